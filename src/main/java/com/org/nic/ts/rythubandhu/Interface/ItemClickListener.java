/*
 * Callback contract that reports a clicked view, its position, and whether the press was a long
 * click.
 */
package com.org.nic.ts.rythubandhu.Interface;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
