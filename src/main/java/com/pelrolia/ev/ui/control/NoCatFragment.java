/*
 * Shows an auto-scrolling ad banner, turning every 5 seconds, when there is no car to control,
 * with a row of indicator images below it. initData wires the banner to bannerAdapter, which
 * shares bannerList. requestBanners first draws the ad JSON cached in AccountPrefs and then
 * fetches fresh ads. parseBannerResponse refills bannerList from a response, rebuilds the
 * indicators and refreshes the adapter, and page changes restyle the indicators so the selected
 * one stands out.
 */
package com.pelrolia.ev.ui.control;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import chen.lion.hilib.base.HiBaseFragment;
import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ADBean;
import com.pelrolia.ev.model.BannerEntity;
import com.pelrolia.ev.ui.control.adapter.NoJetourBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import m.d0.a.account.AccountPrefs;
import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;
import lib.core.common.util.DensityUtils;

public class NoCatFragment extends HiBaseFragment {

    @HiView(R.id.home_banner)
    public Banner bannerView;
    public NoJetourBannerAdapter bannerAdapter;
    @HiView(R.id.linearlayout_dots)
    public LinearLayout indicatorLayout;
    /**
     * Shared with bannerAdapter, so it is cleared and refilled in place rather than replaced.
     */
    public List<BannerEntity> bannerList = new ArrayList<>();
    /**
     * Set only when the last parsed response had result code 0 and was read fully; requestBanners
     * uses it to decide whether to cache that response.
     */
    private boolean lastResponseValid;

    public final void buildIndicators() {
        if (getActivity() == null) {
            return;
        }
        // With zero or one banner there is nothing to page through, so the indicator row is
        // hidden.
        if (bannerList.size() <= 1) {
            indicatorLayout.setVisibility(View.GONE);
            return;
        }
        indicatorLayout.setVisibility(View.VISIBLE);
        indicatorLayout.removeAllViews();
        // One indicator per banner; the one matching the banner's current item is styled as
        // active.
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView view = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMarginStart(DensityUtils.dp2px(4.0F));
            layoutParams.setMarginEnd(DensityUtils.dp2px(4.0F));
            view.setLayoutParams(layoutParams);
            applyIndicatorStyle(view, i == bannerView.getCurrentItem());
            indicatorLayout.addView(view);
        }
    }

    public final void parseBannerResponse(String response) {
        // Reset first, so a rejected or failed parse leaves it false.
        lastResponseValid = false;
        try {
            ADBean adBean = new Gson().fromJson(response, ADBean.class);
            if (adBean != null && adBean.getResultCode() == 0) {
                // The list is cleared only after a result code 0 response, so a rejected response
                // keeps the old banners on screen.
                bannerList.clear();
                for (ADBean.DataBean.ListBean listBean : adBean.getData().getList()) {
                    bannerList.add(new BannerEntity(listBean.getImage(), listBean.getLink(), listBean.getTitle(), listBean.getType()));
                }
                lastResponseValid = true;
                buildIndicators();
                bannerAdapter.notifyDataSetChanged();
                if (bannerList.size() > 0)
                    bannerView.setCurrentItem(1);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        bannerAdapter = new NoJetourBannerAdapter(bannerList);
        bannerView.addBannerLifecycleObserver(this)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions with no matching indicator are ignored.
                        if (indicatorLayout.getChildCount() <= position) {
                            return;
                        }
                        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                            applyIndicatorStyle((ImageView) indicatorLayout.getChildAt(i), i == position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setAdapter(bannerAdapter)
                .setLoopTime(5000)
                .start();
        requestBanners();
    }

    public static void setIndicatorActive(NoCatFragment noCatFragment, ImageView imageView, boolean active) {
        noCatFragment.applyIndicatorStyle(imageView, active);
    }

    public static void onBannerResponse(NoCatFragment noCatFragment, String response) {
        noCatFragment.parseBannerResponse(response);
    }

    /**
     * Active indicators get a fixed 16 by 8 dp size and the active image, while inactive ones fill
     * their parent and use the other image. Nothing happens once the fragment has no activity.
     */
    public final void applyIndicatorStyle(ImageView indicator, boolean active) {
        if (getActivity() == null) {
            return;
        }
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        int src = R.mipmap.cricle_gray_core;
        if (active) {
            params.width = DensityUtils.dp2px(16.0F);
            params.height = DensityUtils.dp2px(8.0F);
            src = R.mipmap.cricle_blue_core;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        indicator.setLayoutParams(params);
        indicator.setImageResource(src);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_control_nocat;
    }

    /**
     * Cache first, network second: a saved response is drawn at once, and the fresh one replaces
     * it only if its text differs.
     */
    public void requestBanners() {
        String savedAd = AccountPrefs.getNoVehAd();
        if (!TextUtils.isEmpty(savedAd))
            parseBannerResponse(savedAd);
        ApiClient.getAds(3, 1, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Replies that arrive after the fragment has left its activity are dropped.
                if (getActivity() == null) {
                    return;
                }
                // Example: with A cached, reply A does nothing. A reply B with result code 0 is
                // shown and saved. A reply B that fails is parsed but not saved, so A stays
                // cached.
                if (!TextUtils.equals(response, savedAd)) {
                    onBannerResponse(NoCatFragment.this, response);
                    if (lastResponseValid)
                        AccountPrefs.setNoVehAd(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
