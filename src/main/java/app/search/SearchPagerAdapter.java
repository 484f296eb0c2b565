/*
 * Adds nothing to TabsPagerAdapter: the fragment manager, behavior flag, page fragments and titles
 * go to its constructor unchanged.
 */
package app.search;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.adapter.TabsPagerAdapter;

/**
 * The search pages and their titles, matched by index.
 */
public class SearchPagerAdapter extends TabsPagerAdapter {

    public SearchPagerAdapter(final FragmentManager fragmentManager, final int behavior, final List<Fragment> fragments, final List<String> titles) {
        super(fragmentManager, behavior, fragments, titles);
    }
}
