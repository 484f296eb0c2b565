// Stand-in for BottomBar (com.roughike.bottombar) OnTabReselectListener: told the id of a tab
// selected again while already selected.
package com.roughike.bottombar;

public interface OnTabReselectListener {
    void onTabReSelected(int tabId);
}
