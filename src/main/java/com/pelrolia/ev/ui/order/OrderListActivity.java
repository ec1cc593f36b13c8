/*
 * Shows shop orders and car orders as two pages of a ViewPager. Tapping a tab text switches the
 * page, a page selection restyles the tabs through selectTab, and every scroll frame slides the
 * indicator image through moveIndicator.
 */
package com.pelrolia.ev.ui.order;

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
import com.pelrolia.ev.ui.order.fragment.CarOrderFragment;
import com.pelrolia.ev.ui.order.fragment.OrderShopFragment;

import lib.core.common.log.AppLog;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends CheryBaseActivity {

    @HiView(R.id.viewPager)
    public ViewPager viewPager;

    @HiView(R.id.shopTab)
    public TextView shopTab;

    @HiView(R.id.carTab)
    public TextView carTab;

    @HiView(R.id.indicator)
    public ImageView indicator;

    /**
     * Zero means not yet measured. It is filled on the first scroll callback and then used as the
     * distance the indicator travels per page.
     */
    public float indicatorWidth = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData() {
        showEmptyState("我的订单",null);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderShopFragment());
        fragments.add(new CarOrderFragment());





        shopTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        carTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        DiscoverPagerAdapter adapter = new DiscoverPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 4 keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The width is read lazily because a view reports 0 before layout. If it is still
                // 0, the next scroll frame tries again.
                if(indicatorWidth == 0){
                    indicatorWidth = indicator.getWidth();
                }
                AppLog.log(position+","+positionOffset);
                moveIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    /**
     * Both tabs are reset to gray at 15dp, then the selected one is set dark at 18dp. Positions
     * other than 0 or 1 leave both tabs gray.
     */
    public void selectTab(int pos){
        shopTab.setTextColor(Color.parseColor("#8B8B8B"));
        carTab.setTextColor(Color.parseColor("#8B8B8B"));
        shopTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        carTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        switch (pos){
            case 0:
                shopTab.setTextColor(Color.parseColor("#333333"));
                shopTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                break;
            case 1:
                carTab.setTextColor(Color.parseColor("#333333"));
                carTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                break;
        }
    }

    public void moveIndicator(int position, float positionOffset){
        AppLog.log(""+positionOffset);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        // The margin is (position + offset) × indicatorWidth. With a width of 120px, position 0
        // and offset 0.5, the margin is 60px, halfway to the second tab. The cast requires the
        // indicator's parent to be a LinearLayout.
        layoutParams.setMarginStart((int) (position * indicatorWidth + indicatorWidth * positionOffset));
        indicator.setLayoutParams(layoutParams);
    }

}
