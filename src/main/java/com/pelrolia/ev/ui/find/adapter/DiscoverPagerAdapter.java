/*
 * Supplies a fixed list of pages and their tab titles to a FragmentPagerAdapter. Titles start as
 * an empty list and must be given with setTitles before tabs ask for them. With stableIds on, each
 * page's item id is its fragment's hash code rather than its position.
 */
package com.pelrolia.ev.ui.find.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

// 发现页面适配器
public class DiscoverPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public boolean stableIds = false;
    public List<String> titles;

    public DiscoverPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        titles = new ArrayList<>();
        this.fragments = fragments;
    }

    public DiscoverPagerAdapter(FragmentManager fm, List<Fragment> fragments, boolean stableIds) {
        super(fm);
        this.fragments = fragments;
        this.stableIds = stableIds;
        titles = new ArrayList<>();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Hash-based ids make the fragment manager look pages up by fragment identity, so a
        // different fragment placed at the same position is added anew rather than an older one
        // reused.
        return this.stableIds ? getItem(position).hashCode() : super.getItemId(position);
    }

    //返回标题
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold an entry for every page index, or this lookup throws.
        return titles.get(position);
    }
}
