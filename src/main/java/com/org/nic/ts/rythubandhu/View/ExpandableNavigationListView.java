/*
 * Turns an ExpandableListView into a flat, one-level menu. Each header passed to addHeaderModel
 * becomes a group of the anonymous adapter that build creates. Each group row is drawn with the
 * platform's simple expandable list item layout and the header's title. init must run before
 * build, because getGroupView inflates rows through the stored activity. The adapter reads
 * headerModels directly, so a later init call empties what an adapter already set will show.
 */
package com.org.nic.ts.rythubandhu.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.org.nic.ts.rythubandhu.Model.cropsurvey.HeaderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation drawer's menu, set up in a chain: init, addHeaderModel for each entry, build,
 * then the click listeners. Each header is a group without children, and a group's id is its
 * position, so the click listeners can branch on the id.
 */
public class ExpandableNavigationListView extends ExpandableListView {

    private Activity activity;
    /**
     * Final and read live by the adapter; init clears it in place rather than replacing it, so
     * calling init again restarts the header list.
     */
    private final List<HeaderModel> headerModels = new ArrayList<>();

    public ExpandableNavigationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the activity whose layout inflater getGroupView uses; the adapter built afterwards
     * needs this set before the list draws its first row.
     */
    public ExpandableNavigationListView init(Activity activity) {
        this.activity = activity;
        headerModels.clear();
        return this;
    }

    public ExpandableNavigationListView addHeaderModel(HeaderModel headerModel) {
        headerModels.add(headerModel);
        return this;
    }

    public ExpandableNavigationListView build() {
        setAdapter(new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return headerModels.size();
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // Every group has zero children, so groups open onto nothing and only the group
                // click listener has anything to react to.
                return 0;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return headerModels.get(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return null;
            }

            @Override
            public long getGroupId(int groupPosition) {
                // The position doubles as the id, which is what the click listeners branch on;
                // hasStableIds holds as long as the headers keep their order.
                return groupPosition;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return childPosition;
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                // A recycled row is reused and only a fresh one is inflated; the title is set on
                // both paths, so a reused row never keeps the previous header's text.
                if (convertView == null) {
                    convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
                }
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(headerModels.get(groupPosition).getTitle());
                return convertView;
            }

            // never called: the headers have no children
            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                return null;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return true;
            }
        });
        return this;
    }

    public ExpandableNavigationListView addOnGroupClickListener(OnGroupClickListener listener) {
        setOnGroupClickListener(listener);
        return this;
    }

    public ExpandableNavigationListView addOnChildClickListener(OnChildClickListener listener) {
        setOnChildClickListener(listener);
        return this;
    }

    public void setSelected(int groupPosition) {
        setSelectedGroup(groupPosition);
    }

    public void setSelected(int groupPosition, int childPosition) {
        // The true argument expands the group before the child is selected.
        setSelectedChild(groupPosition, childPosition, true);
    }
}
