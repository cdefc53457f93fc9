/*
 * ViewPager adapter that serves fragments straight from a list it holds by reference. setFragments
 * swaps the list and notifies. getItemPosition always answers POSITION_NONE, so every existing
 * page is destroyed and rebuilt from the new list.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * One page per adopt order of the yesterday-income screen. A new list rebuilds every page.
 */
public class IncomePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public IncomePagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // Only the visible page is resumed; the pages kept beside it stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked to read from it.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
