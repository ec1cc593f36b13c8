/*
 * Shows two test-drive lists in a ViewPager, the created records first and the completed ones
 * second, under two text tabs with a cursor image beneath them. initData builds both fragments,
 * makes each tab click select its page, and registers a page listener: onPageScrolled drives
 * moveCursor and onPageSelected drives updateTabStyle. cursorWidth is shared by the two and is
 * read from the cursor view on the first scroll callback.
 */
package com.pelrolia.ev.ui.control.make;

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
import com.pelrolia.ev.ui.control.make.fragment.OrderMymakeCompletedfragment;
import com.pelrolia.ev.ui.control.make.fragment.OrderMymakefragment;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;

import lib.core.common.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class MakeListActivity extends CheryBaseActivity {

    @HiView(R.id.first_tab)
    public TextView firstTab;

    @HiView(R.id.second_tab)
    public TextView secondTab;

    @HiView(R.id.cursor)
    public ImageView cursor;

    @HiView(R.id.vp)
    public ViewPager viewPager;


    /**
     * Stays 0 until the first onPageScrolled, because the cursor has no measured width before
     * layout; after that it is the pixel step from one tab to the next.
     */
    public float cursorWidth = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_make;
    }

    /**
     * Resets both tabs to grey 15dp first, so the previously active tab is cleared, then darkens
     * and enlarges only the selected one; a position other than 0 or 1 leaves both grey.
     */
    public void updateTabStyle(int position) {
        firstTab.setTextColor(Color.parseColor("#8B8B8B"));
        secondTab.setTextColor(Color.parseColor("#8B8B8B"));

        firstTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.f);
        secondTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.f);

        switch (position) {
            case 0:
                firstTab.setTextColor(Color.parseColor("#333333"));
                firstTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.f);
                break;
            case 1:
                secondTab.setTextColor(Color.parseColor("#333333"));
                secondTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.f);
                break;
        }
    }

    /**
     * The start margin is the page index plus the swipe fraction, times cursorWidth: with a 180 px
     * cursor, position 0 and offset 0.5 give 90 (halfway), and position 1 with offset 0 gives 180.
     */
    public void moveCursor(int position, float positionOffset) {
        AppLog.log(positionOffset + "");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        params.setMarginStart((int) (cursorWidth * position + cursorWidth * positionOffset));//这里获取0 1 2发现和点击的不同位置设置params的LeftMargin值，然后重设params即可动态改变位置
        cursor.setLayoutParams(params);
    }

    @Override
    public void initData() {
        showEmptyState("试驾记录", null);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderMymakefragment());
        fragments.add(new OrderMymakeCompletedfragment());
        firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the page fires onPageSelected, which restyles the tabs, so the click
                // handlers do not call updateTabStyle themselves.
                viewPager.setCurrentItem(0);

            }
        });
        secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        DiscoverPagerAdapter pagerAdapter = new DiscoverPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages this limit keeps both fragments attached, so switching tabs does not
        // recreate either list.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // If the width is still 0 here, the cursor stays at margin 0 and the read is tried
                // again on the next scroll event.
                if (cursorWidth == 0)
                    cursorWidth = cursor.getWidth();
                AppLog.log(position + "," + positionOffset);
                moveCursor(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
