/*
 * Serves pages straight from the list given to the constructor, so page n is fragments.get(n) and
 * the adapter never creates fragments itself.
 */
package com.dalribex.mebikeapp.feature.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages a fixed list of fragments in list order.
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, the base class reports page visibility through
        // setUserVisibleHint rather than by capping lifecycle states.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
