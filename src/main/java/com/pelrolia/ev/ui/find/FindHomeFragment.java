/*
 * Builds the discover home screen. It has a ViewPager of five child fragments, a SlidingTabLayout
 * titled from TAB_TITLES, a separate row of five tab TextViews, and an indicator that slides under
 * the tabs. Page scrolling moves the indicator, and page selection restyles both tab rows. Clicks
 * on the TextViews switch pages. A publish button opens a popup: its dynamic entry shows a photo
 * or album action sheet to logged-in users and sends everyone else to login, while its post entry
 * opens CarMakeActivity. The action sheet and its items are created after the listeners that use
 * them, but they are read only at click time.
 */
package com.pelrolia.ev.ui.find;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.nav.UserSession;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.control.make.CarMakeActivity;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.find.info.FindInfoFragment;
import com.pelrolia.ev.ui.find.post.CreatePostActivity;
import com.pelrolia.ev.ui.login.LoginActivity;

import lib.core.common.log.AppLog;
import lib.core.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import com.example.zhouwei.library.CustomPopWindow;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

public class FindHomeFragment extends HiBaseFragment {

    /**
     * The order matches the fragments list and the indexes 0 to 4 used by the click handlers and
     * selectTab.
     */
    public static final String[] TAB_TITLES = new String[]{
            "推荐", "活动", "资讯", "社区", "视频"
    };

    @HiView(R.id.tab_discover)
    public TextView tabDiscover;
    @HiView(R.id.tab_activity)
    public TextView tabActivity;
    @HiView(R.id.tab_community)
    public TextView tabCommunity;
    @HiView(R.id.tab_news)
    public TextView tabNews;
    @HiView(R.id.tab_video)
    public TextView tabVideo;
    @HiView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @HiView(R.id.view_pager)
    public ViewPager viewPager;

    @HiView(R.id.publish_button)
    public ImageView publishButton;
    @HiView(R.id.indicator)
    public ImageView indicator;

    public CustomPopWindow popup;
    public ConfirmDialog actionSheet;

    public ActionSheetItem takePhotoItem;
    public ActionSheetItem albumItem;
    /**
     * Unlike the other two items, this one is created with the field and has no click listener.
     */
    public ActionSheetItem cancelItem = new ActionSheetItem("取消", null);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_home;
    }

    @Override
    public void initData() {

        // Pager order: 0 is FindInfoFragment type 1, 1 is ExerciseFragment, then FindInfoFragment
        // types 3, 5 and 6. The tab indexes below depend on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(FindInfoFragment.newInstance(1));
        fragments.add(new ExerciseFragment());
        fragments.add(FindInfoFragment.newInstance(3));
        fragments.add(FindInfoFragment.newInstance(5));
        fragments.add(FindInfoFragment.newInstance(6));

        tabDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });

        tabActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });

        tabNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
            }
        });

        tabCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(3);
            }
        });

        tabVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(4);
            }
        });


        DiscoverPagerAdapter pagerAdapter = new DiscoverPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers the four other pages, so every fragment stays alive and keeps its
        // state while the user swipes.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // The width is read on the first scroll callback, after layout has measured the
                // indicator. Before layout, getWidth returns 0.
                if(indicatorWidth == 0)
                    indicatorWidth = indicator.getWidth();
                AppLog.debug(i +","+v);
                moveIndicator(i,v);
            }

            @Override
            public void onPageSelected(int position) {

                // The selected SlidingTabLayout title gets 20 and every other title gets 17.
                for (int j = 0; j < TAB_TITLES.length; j++) {
                    if(j == position)
                    {
                        tabLayout.getTitleView(j).setTextSize(20);
                    }else
                    {
                        tabLayout.getTitleView(j).setTextSize(17);
                    }

                }

                // Keeps the row of TextViews in step with the selected page.
                selectTab(position);
                }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Inflated without a parent, because the view becomes the popup's content below.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_publish_popup_window, null);
        TextView publishDynamicView = inflate.findViewById(R.id.btn_publish_dynamic);
        publishDynamicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserSession.isLoggedIn()) {

                    // Only logged-in users get the choice between album and camera. Everyone else
                    // is sent to login instead.
                    actionSheet.showActionSheet("你想要",true,cancelItem,albumItem,takePhotoItem);
                } else {
                    openActivity(LoginActivity.class);
                }
                // The popup is dismissed on both branches.
                popup.dissmiss();
            }
        });
        inflate.findViewById(R.id.btn_publish_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openActivity(CarMakeActivity.class);
                popup.dissmiss();
            }
        });

        // Bound after the adapter is set, so the tab layout shows the five titles over the pager's
        // pages.
        tabLayout.setViewPager(viewPager, TAB_TITLES);


        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getActivity());
        builder.setView(inflate);
        // 128 x 125 dp, converted to pixels for the popup size.
        builder.size(DensityUtils.dp2px(getActivity(), 128), DensityUtils.dp2px(getActivity(), 125));
        builder.setFocusable(false);
        builder.setBgDarkAlpha(0.7f);
        popup = builder.create();
        // Marks tab 0 as selected and enlarges its title, because ViewPager does not call
        // onPageSelected for the initial page.
        tabLayout.onPageSelected(0);
        tabLayout.getTitleView(0).setTextSize(20);

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Shows the popup below the publish button, shifted 50 px left and 20 px down.
                popup.showAsDropDown(publishButton, -50, 20);

            }
        });

        actionSheet = new ConfirmDialog(getActivity());

        takePhotoItem = new ActionSheetItem("拍照", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem actionSheetItem) {

                CreatePostActivity.start(1,getActivity());
            }
        });
        albumItem = new ActionSheetItem("从相册选择", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem actionSheetItem) {

                CreatePostActivity.start(2,getActivity());
            }
        });
        takePhotoItem.setTextSize(15);
        albumItem.setTextSize(15);
        cancelItem.setTextColor(Color.parseColor("#3BBECC"));
    }

    /**
     * Resets all five TextViews to grey at 15 sp, then marks only the one at position in dark grey
     * at 18 sp. tabNews is index 2 and tabCommunity index 3, as in the click handlers. A position
     * outside 0 to 4 leaves every tab unselected.
     */
    public void selectTab(int position) {
        // reset all textview color
        tabDiscover.setTextColor(Color.parseColor("#8B8B8B"));
        tabActivity.setTextColor(Color.parseColor("#8B8B8B"));
        tabNews.setTextColor(Color.parseColor("#8B8B8B"));
        tabCommunity.setTextColor(Color.parseColor("#8B8B8B"));
        tabVideo.setTextColor(Color.parseColor("#8B8B8B"));
        tabDiscover.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabCommunity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabNews.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tabVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        switch (position) {
            case 0:
                tabDiscover.setTextColor(Color.parseColor("#333333"));
                tabDiscover.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 1:
                tabActivity.setTextColor(Color.parseColor("#333333"));
                tabActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 2:
                tabNews.setTextColor(Color.parseColor("#333333"));
                tabNews.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 3:
                tabCommunity.setTextColor(Color.parseColor("#333333"));
                tabCommunity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 4:
                tabVideo.setTextColor(Color.parseColor("#333333"));
                tabVideo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
        }
    }

    /**
     * Stays 0 until the first scroll callback stores the measured indicator width.
     */
    public float indicatorWidth = 0;

    /**
     * Margin start = (position + positionOffset) * indicatorWidth, so the indicator moves one
     * width per page. Example: width 60 px, position 1 and offset 0.5 give 90 px, halfway between
     * tabs 1 and 2. The cast requires the indicator's parent to be a LinearLayout.
     */
    public void moveIndicator(int position, float positionOffset ) {

        AppLog.debug(positionOffset+"");
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) indicator.getLayoutParams();

        ll.setMarginStart((int) ((position*indicatorWidth) + positionOffset*indicatorWidth));
        // Setting the params back applies the new margin and requests a new layout.
        indicator.setLayoutParams(ll);
    }
}
