// Stand-in for BottomBar (com.roughike.bottombar): a horizontal LinearLayout whose tabs are its child
// views (in the layout: tab_users, tab_search, tab_liked_post, tab_gallery). Clicking a child or
// selectTabAtPosition selects that tab: the select listener hears a new tab, the reselect listener
// the tab that was already selected. The first tab starts selected.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;
    private int currentTabPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> selectTabAtPosition(indexOfChild(v)));
        child.setSelected(indexOfChild(child) == currentTabPosition);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= getChildCount())
            throw new IndexOutOfBoundsException("Can't select tab at position " + position + ". This BottomBar has no items at that position.");
        final int previous = currentTabPosition;
        currentTabPosition = position;
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setSelected(i == position);
        final int tabId = getChildAt(position).getId();
        if (position != previous) {
            if (onTabSelectListener != null) onTabSelectListener.onTabSelected(tabId);
        } else if (onTabReselectListener != null)
            onTabReselectListener.onTabReSelected(tabId);
    }
}
