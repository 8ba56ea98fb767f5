package com.org.nic.ts.rythubandhu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A one-line ticker: after startScroll() the text runs from the right edge across the view until
 * it has left on the left, then starts again. The speed is fixed in pixels per second.
 */
public class ScrollTextView extends TextView {

    private static final int PIXELS_PER_SECOND = 100;
    private Scroller scroller;

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lays the text out on one line and starts the first pass.
     */
    public void startScroll() {
        setSingleLine(true);
        setEllipsize(null);
        scroller = new Scroller(getContext(), new LinearInterpolator());
        setScroller(scroller);
        nextPass();
    }

    /**
     * Scrolls from just past the right edge to just past the left edge. Before the first layout
     * the view width is 0, so the first pass starts at the left edge.
     */
    private void nextPass() {
        int viewWidth = getWidth() - getTotalPaddingLeft() - getTotalPaddingRight();
        int distance = viewWidth + (int) getPaint().measureText(getText().toString());
        scroller.startScroll(-viewWidth, 0, distance, 0, distance * 1000 / PIXELS_PER_SECOND);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // A finished pass starts the next one, so the ticker keeps running.
        if (scroller != null && scroller.isFinished()) {
            nextPass();
        }
    }
}
