/*
 * Shows a launch advertisement and then hands control to MainActivity. One second after initData,
 * loadAd fetches the ad list. Any parse failure, non-zero result code, empty list or request error
 * opens MainActivity and finishes at once. Once an image loads, showAd reveals the skip controls,
 * starts a one-second countdown and schedules a three-second timeout. All three delayed tasks
 * share the main-thread handler, which onDestroy clears. The adClicked flag is shared by the skip
 * button, the ad tap and the timeout, so that after a click the timeout only finishes this screen
 * instead of opening MainActivity again.
 */
package com.pelrolia.ev.ui.ad;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ADBean;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;
import com.pelrolia.ev.ui.find.exercise.ExerciseDetailsActivity;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;
import com.pelrolia.ev.ui.web.WebActivity;

import braderia.net.api.ApiClient;

import lib.core.common.callback.ApiCallbacks;

import app.nav.ImageLoader2;

public class StartAdActivity extends CheryBaseActivity {

    @HiView(R.id.ad_image)
    public ImageView adImage;

    @HiView(R.id.ad_click_view)
    public View skipView;

    /**
     * Set by the skip button and by an ad tap; onAdTimeout reads it to decide whether it still has
     * to open MainActivity.
     */
    public boolean adClicked = false;

    // 3秒倒计时
    @HiView(R.id.time_tv)
    public TextView countdownText;
    /**
     * Starts at 3, so the label shows 2, 1 and 0 at one-second steps after showAd posts the first
     * tick.
     */
    public int countdown = 3;
    /**
     * Bound to the main looper so the delayed tasks can touch views; onDestroy empties it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The value stops at 0, and the runnable stops reposting itself once it gets there.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
            }
            countdownText.setText(countdown + "");
            if (countdown > 0) {
                handler.postDelayed(this, 1000); // 每秒更新一次
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_ad;
    }

    @Override
    public void onDestroy() {
        // Removing everything with a null token cancels a pending loadAd, countdown tick or
        // timeout, so none of them runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The ad request is delayed one second, so the layout shows by itself for that second
        // before any network work starts.
        handler.postDelayed(this::loadAd, 1000);

        findViewById(R.id.skin_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the click first means a timeout that is already scheduled will finish
                // this screen without opening MainActivity a second time.
                adClicked = true;
                openActivity(MainActivity.class);
            }
        });
    }

    //获取广告图片链接
    private void loadAd() {
        ApiClient.getAds(1, 1, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                // A JSON syntax error from Gson is caught below and treated like a failed request,
                // falling back to MainActivity.
                ADBean bean = null;
                try {
                    bean = new Gson().fromJson(json, ADBean.class);
                } catch (Exception e) {
                    openActivity(MainActivity.class);
                    finish();
                    return;
                }
                // A result code of 0 counts as success; a null bean or any other code takes the
                // fallback branch.
                if (bean != null && bean.getResultCode() == 0) {
                    if (bean.getData().getList().size() == 0) {
                        openActivity(MainActivity.class);
                        finish();
                    }
                    for (ADBean.DataBean.ListBean item : bean.getData().getList()) {
                        // showAd runs from the loader's callback, so the skip controls and timers
                        // start only once the loader calls back, not when the request returns.
                        ImageLoader2.loadImageWithCallback(context, item.getImage(), adImage, () -> {
                            showAd(item);
                        });
                    }
                } else {
                    openActivity(MainActivity.class);
                    finish();
                }
            }

            private void showAd(ADBean.DataBean.ListBean item) {
                // The transparent click view over the ad only becomes visible and tappable here,
                // once there is an item to open.
                skipView.setVisibility(View.VISIBLE);
                skipView.setOnClickListener(v -> onAdClick(item, v));
                findViewById(R.id.skin_btn).setVisibility(View.VISIBLE);

                // The first tick lands one second from now; the timeout below fires three seconds
                // from now, the same moment the countdown reaches 0.
                handler.postDelayed(countdownRunnable, 1000);

                int duration = 3000;
                handler.postDelayed(() -> {
                    onAdTimeout();
                }, duration);
            }

            @Override
            public void onError(int code, String msg) {
                openActivity(MainActivity.class);
                finish();
            }

            // MainActivity is opened before the ad target, so the target is launched after it.
            private void onAdClick(ADBean.DataBean.ListBean item, View v) {
                adClicked = true;
                openActivity(MainActivity.class);
                handleAdClick(item);
            }

            private void onAdTimeout() {
                // After a click MainActivity has already been opened, so the timeout only has to
                // close this screen.
                if (!adClicked) {
                    openActivity(MainActivity.class);
                }
                finish();
            }
        });
    }

    /**
     * Starts the screen the ad's type points to, using the link as that screen's id or URL;
     * exceptions from the launch are swallowed and this activity finishes either way.
     */
    public final void handleAdClick(ADBean.DataBean.ListBean item) {
        String link = item.getLink();
        // With no link nothing is started and finish is skipped, so the pending timeout is what
        // closes the screen.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        try {
            // Types 1 and 2 pass the link as a post id, 3 opens it as a web page titled with the
            // ad title, and 5 passes it as a shop id; any other type, such as 4, starts nothing
            // but still finishes.
            switch (item.getType()) {
                case 1:
                    Intent intent0 = new Intent(context, ExerciseDetailsActivity.class);
                    intent0.putExtra("postId", link);
                    startActivity(intent0);
                    break;
                case 2:
                    Intent intent = new Intent(context, FindDetailsActivity.class);
                    intent.putExtra("postId", link);
                    startActivity(intent);
                    break;
                case 3:
                    // H5页面
                    WebActivity.start(link, item.getTitle(), context);
                    break;
                case 5:
                    // 门店详情
                    Intent shopIntent = new Intent(context, ShopInfoActivity.class);
                    shopIntent.putExtra("shopId", link);
                    startActivity(shopIntent);
                    break;
            }
        } catch (Exception e) {

        }
        finish();
    }
}
