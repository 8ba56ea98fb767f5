package com.org.nic.ts.rythubandhu.Model.cropsurvey;

/**
 * One top-level entry of the navigation drawer's ExpandableNavigationListView.
 */
public class HeaderModel {

    private String title;

    public HeaderModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
