/*
 * ViewPager adapter whose public fields the owner sets directly. fragments supplies the pages, and
 * updateFlags marks by index which pages must be rebuilt. Nothing here clears the flags, so the
 * owner has to reset them after a rebuild.
 */
package com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One ProductOrderFragment page per adopted order. A page whose flag in updateFlags is set is
 * rebuilt on the next data change instead of being kept.
 */
public class ProductOrderPagerAdapter extends FragmentStatePagerAdapter {

    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;
    public boolean[] updateFlags;

    public ProductOrderPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragment equality is identity, so a page keeps its place only while the same instance is
        // still in the list.
        int index = fragments == null ? -1 : fragments.indexOf(object);
        // Example: with fragments [A, B] and updateFlags [false, true], A keeps index 0 and B gets
        // POSITION_NONE and is recreated. Pages past the end of a shorter flags array are kept.
        if (index < 0 || (updateFlags != null && index < updateFlags.length && updateFlags[index])) {
            return POSITION_NONE;
        }
        return index;
    }
}
