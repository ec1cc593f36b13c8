/*
 * Serves a caller-supplied fragment list to a pager by position, with the list size as the page
 * count. Every page title is an empty string.
 */
package com.pelrolia.ev.ui.my.carlist;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HiFragmentPagerAdapter extends FragmentPagerAdapter {


    public List<Fragment> fragments;

    public HiFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    //返回标题
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // An empty title leaves any attached tab strip without labels.
        return "";
    }
}
