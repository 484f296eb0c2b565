/*
 * Serves a fixed set of prebuilt fragments to a ViewPager, taking each page's title from a
 * parallel list at the same position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fragments and titles pair by index. getCount follows fragments, so titles needs at least as
     * many entries.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabsPagerAdapter(final FragmentManager fragmentManager, final List<Fragment> fragments, final List<String> titles) {
        // Defaults to BEHAVIOR_SET_USER_VISIBLE_HINT; the other constructor lets the caller
        // choose.
        this(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT, fragments, titles);
    }

    public TabsPagerAdapter(final FragmentManager fragmentManager, final int behavior, final List<Fragment> fragments, final List<String> titles) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }

    /**
     * FragmentPagerAdapter asks for a fragment only when none is attached for that position, and
     * it gets the stored instance.
     */
    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }
}
