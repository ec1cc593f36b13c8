/*
 * Builds the shop home screen: a category tab strip tied to a ViewPager of ShopPagerFragment
 * pages, the user's points total, and a cart icon with a count badge. initData fills the points
 * when logged in, sends cart and points clicks to their screens or to login, registers with
 * EventBus, refreshes the badge and requests the categories. Pages are rebuilt only when
 * isCategoryListDifferent reports a change against the titles already shown. A UserInfoHolder
 * event updates the points, an UpdataShopHome event with code 417 reloads categories, and onResume
 * refreshes the cart badge, which lives in a static field.
 */
package com.pelrolia.ev.ui.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.BadgeView;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ShopClassList;
import com.pelrolia.ev.model.ShopcarList;
import com.pelrolia.ev.model.UpdataShopHome;
import com.pelrolia.ev.ui.find.adapter.DiscoverPagerAdapter;
import com.pelrolia.ev.ui.login.LoginActivity;
import com.pelrolia.ev.ui.my.CheckActivity;
import com.pelrolia.ev.ui.shop.ui.ShopPagerFragment;
import com.pelrolia.ev.ui.shop.ui.car.ShopCarActivity;
import com.pelrolia.ev.ui.tab.tablayout.TabLayout;

import braderia.net.api.ApiClient;
import app.model.UserInfoHolder;
import app.nav.UserSession;

import lib.core.common.callback.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城主页
 */
public class ShopHomeFragment extends HiBaseFragment {

    @HiView(R.id.viewpage)
    public ViewPager viewPager;
    @HiView(R.id.tab_layout)
    public TabLayout tabLayout;
    @HiView(R.id.tvPointsValue)
    public TextView pointsView;
    @HiView(R.id.imgShopCar)
    public ImageView cartIcon;
    /**
     * Static, so it outlives a single fragment instance; refreshCartBadge detaches any previous
     * badge before creating a new one, and onDestroy clears it only when it belongs to this
     * fragment's activity.
     */
    public static BadgeView cartBadge;
    public DiscoverPagerAdapter pagerAdapter;
    /**
     * Kept index-aligned with titles: entry i is the page for the category whose name is titles
     * entry i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Also serves as the snapshot compared against each new category reply to decide whether the
     * pager must be rebuilt.
     */
    public List<String> titles = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_home;
    }


    /**
     * Receives user info on the main thread and shows the new points total only while logged in;
     * registration happens in initData, so events posted before it are not delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUser(UserInfoHolder value){
        if(UserSession.isLoggedIn()){
            pointsView.setText(value.user.getTotalPoints()+"");
        }
    }

    @Override
    public void initData() {
        refreshCartBadge();
        if(UserSession.isLoggedIn()){
            pointsView.setText(UserSession.getUser(getActivity()).getTotalPoints()+"");
        }
        cartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserSession.isLoggedIn()){
                    openActivity(ShopCarActivity.class);
                }else {
                    openActivity(LoginActivity.class);
                }
            }
        });
        // Uses the same id as pointsView, so tapping the points opens CheckActivity, or login when
        // signed out.
        findViewById(R.id.tvPointsValue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserSession.isLoggedIn()){
                    openActivity(CheckActivity.class);
                }else {
                    openActivity(LoginActivity.class);
                }
            }
        });
        // Guarded so a repeated call does not register twice, which EventBus refuses with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        loadCategories();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // Another instance may own the current badge for its own activity; comparing contexts
        // leaves that badge in place.
        if (cartBadge != null && cartBadge.getContext() == getActivity()) {
            cartBadge = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up cart changes made while this screen was not visible.
        refreshCartBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopHomeUpdated(UpdataShopHome updataShopHome) {
        if (updataShopHome != null) {
            // Only result code 417 triggers a category reload; any other code or a null event is
            // ignored.
            if (updataShopHome.mResultCode == 417) {
                loadCategories();
            }
        }
    }

    /**
     * Builds one custom-view tab from tab_title_normal; index 0 is added as selected so the first
     * category starts active, and later ones are added unselected.
     */
    public void addCategoryTab(String label,int index){
        //默认Tab
        TextView tvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_title_normal,null);
        tvTitle.setText(label);
        TextView tvTitleSelected = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_title_normal,null);
        tvTitleSelected.setText(label);
        tvTitleSelected.setVisibility(View.INVISIBLE);
        TabLayout.Tab tab = tabLayout.newTab();
        tab.setCustomView(tvTitle);
        if(index==0){
            tabLayout.addTab(tab,true);
        }else{
            tabLayout.addTab(tab);
        }
    }

    public void refreshCartBadge(){
        ApiClient.getCartItems(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                FragmentActivity activity = getActivity();
                // The reply can arrive after the activity has gone, so this returns before any
                // badge is built on a dead context.
                if (!ActivityUtils.isActivityAlive(activity)) return;

                ShopcarList result = new Gson().fromJson(data, ShopcarList.class);
                if(result!=null){
                    if(result.getResultCode() == 0){
                        int count = 0;
                        // Counts the entries one at a time; three cart items give a count of 3.
                        for (ShopcarList.DataBeanX.DataBean item : result.getData().getData()) {
                            count++;
                        }
                        // A positive count tears down any existing badge (zeroed, hidden,
                        // detached) and attaches a fresh one to cartIcon; a zero count removes the
                        // badge with no replacement.
                        if(count>0){
                            if(cartBadge!=null){
                                cartBadge.setBadgeCount(0);
                                cartBadge.setHideOnNull(true);
                                cartBadge.setTargetView(null);
                                cartBadge = null;
                            }
                            cartBadge = new BadgeView(activity);
                            cartBadge.setBadgeCount(count);
                            cartBadge.setTargetView(cartIcon);
                        }else if(cartBadge != null){
                            cartBadge.setBadgeCount(0);
                            cartBadge.setHideOnNull(true);
                            cartBadge.setTargetView(null);
                            cartBadge = null;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    public void loadCategories() {
        ApiClient.getProductCategories(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String data) {
                final ShopClassList result = new Gson().fromJson(data, ShopClassList.class);
                if (result != null) {
                    // Checked after parsing but before touching views, because the activity may be
                    // finished by the time the reply arrives.
                    if (!ActivityUtils.isActivityAlive(getActivity())) return;

                    if (result.getResultCode() == 0) {
                        //比较hoom菜单类型和页码是否一致
                        if(isCategoryListDifferent(result,titles)) {
                            // i is passed to addCategoryTab so that only the first new tab is
                            // selected.
                            int i = 0;
                            // Both lists are cleared before refilling so they stay aligned
                            // one-to-one with the new categories.
                            titles.clear();
                            fragments.clear();
                            for (ShopClassList.DataBean.CategoriesBean category : result.getData().getCategories()) {
                                addCategoryTab(category.getName(), i);
                                titles.add(category.getName());
                                fragments.add(ShopPagerFragment.newInstance(category.getCategoryId()));
                                i++;
                            }

                            // A fresh adapter wraps the new fragment list and goes to the pager
                            // first, so setupWithViewPager ties the tab strip to a pager that
                            // already has its pages.
                            pagerAdapter = new DiscoverPagerAdapter(getChildFragmentManager(),
                                    fragments, true);
                            pagerAdapter.setTitles(titles);
                            viewPager.setAdapter(pagerAdapter);
                            // Keeps up to four pages on each side of the current one alive, so
                            // moving between nearby categories does not recreate their fragments.
                            viewPager.setOffscreenPageLimit(4);
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Treats the lists as equal only when the sizes match and every new name appears among the old
     * titles; order is not compared, so old A,B against new B,A gives false, while old A,B against
     * new A,C gives true on reaching C.
     */
    public final boolean isCategoryListDifferent(ShopClassList result, List<String> titles) {
        if (titles == null || result == null || result.getData() == null) return true; // 如果原始列表或新列表为空，认为它们是不同的

        // 检查新列表是否为null，如果是，则认为它们是不同的
        List<ShopClassList.DataBean.CategoriesBean> newList = result.getData().getCategories();
        if (newList == null) {
            return true;
        }

        // 检查列表大小是否相同，如果不同，则列表肯定不同
        if (titles.size() != newList.size()) {
            return true;
        }

        // 遍历新列表，检查每个类别名称是否仍然存在于原始列表中
        for (ShopClassList.DataBean.CategoriesBean newCategory : newList) {
            // 如果原始列表中不包含新列表中的类别名称，则列表不同
            if (!titles.contains(newCategory.getName())) {
                return true;
            }
        }

        // 如果所有来自新列表的类别名称都存在于原始列表中，并且两个列表长度相同，则列表相同
        return false;
    }
}
