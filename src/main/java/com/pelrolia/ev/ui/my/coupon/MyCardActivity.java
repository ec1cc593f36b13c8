/*
 * Hosts three pages of card lists in a ViewPager, with three tab labels above them and a cursor
 * image that slides beneath the labels. Clicking a tab selects its page. The pager's scroll
 * callbacks move the cursor by changing its start margin, and selecting a page restyles the
 * labels. The cursor's own width, read on the first scroll, is used as the width of one tab step.
 */
package com.pelrolia.ev.ui.my.coupon;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.my.coupon.fragment.CardListFragment;

import lib.core.common.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends CheryBaseActivity {

    @HiView(R.id.first_tab)
    public TextView firstTab;

    @HiView(R.id.second_tab)
    public TextView secondTab;

    @HiView(R.id.third_tab)
    public TextView thirdTab;

    @HiView(R.id.pager)
    public ViewPager pager;

    @HiView(R.id.cursor)
    public ImageView cursor;

    /**
     * Width in pixels of one cursor step. It stays 0 until the cursor has been measured (see
     * onPageScrolled).
     */
    public float tabWidth = 0;

    /**
     * Resets all three labels to 15dip #8B8B8B, then gives only the label at index 0, 1 or 2 the
     * 18dip #333333 style. Any other index leaves all three labels in the reset style.
     */
    public void highlightTab(int index) {
        firstTab.setTextColor(Color.parseColor("#8B8B8B"));
        secondTab.setTextColor(Color.parseColor("#8B8B8B"));
        thirdTab.setTextColor(Color.parseColor("#8B8B8B"));
        firstTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        secondTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        thirdTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        switch (index) {
            case 0:
                firstTab.setTextColor(Color.parseColor("#333333"));
                firstTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
            case 1:
                secondTab.setTextColor(Color.parseColor("#333333"));
                secondTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
            case 2:
                thirdTab.setTextColor(Color.parseColor("#333333"));
                thirdTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                break;
        }
    }

    /**
     * Sets the cursor's start margin to (position + positionOffset) × tabWidth. For example,
     * tabWidth 120, position 1 and offset 0.5 give 180, halfway between the second and third tabs.
     * The cast requires the cursor's parent to be a LinearLayout.
     */
    public void moveCursor(int position, float positionOffset) {
        AppLog.log(positionOffset + "");
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        lp.setMarginStart((int) (position * tabWidth + tabWidth * positionOffset));
        cursor.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        showEmptyState("优惠卡券",null);
        // The order of this list fixes the page indices used by the tab clicks and highlightTab:
        // page 0 is type 1, page 1 is type 5 and page 2 is type 10.
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(CardListFragment.newInstance(1));
        fragmentList.add(CardListFragment.newInstance(5));
        fragmentList.add((CardListFragment.newInstance(10)));

        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(0);
            }
        });

        secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(1);
            }
        });

        thirdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(2);
            }
        });

        DiscoverPagerAdapter pagerAdapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragmentList);
        pager.setAdapter(pagerAdapter);
        pager.setOffscreenPageLimit(4);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Retried on every scroll until the cursor reports a nonzero width. Before layout,
                // getWidth returns 0, and with that width the cursor would not move.
                if (tabWidth == 0) {
                    tabWidth = cursor.getWidth();
                }
                AppLog.log(position + "," + positionOffset);
                moveCursor(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                highlightTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_card_activity;
    }

}
