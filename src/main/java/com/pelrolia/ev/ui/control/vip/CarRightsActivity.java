/*
 * Shows a banner image scaled to the full screen width. initData loads the drawable through Glide.
 * When the drawable is ready, the callback sets the banner's layout params to the screen width and
 * a proportional height, then displays the image.
 */
package com.pelrolia.ev.ui.control.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chen.lion.hilib.view.bind.HiView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;

import lib.core.common.util.DensityUtils;

public class CarRightsActivity extends CheryBaseActivity {

    /**
     * Bound to the layout's banner view by the HiView annotation before initData runs.
     */
    @HiView(R.id.banner)
    public ImageView banner;

    @Override
    public void initData() {
        showEmptyState("", null);

        Intent intent = getIntent();
        int k = intent.getIntExtra("type", 1);

        // Skips the Glide request when the activity is no longer alive.
        if(!ActivityUtils.isActivityAlive(context))
        {
            return;
        }
        Glide.with(this)
                .load(R.drawable.bg_car_rights)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        // fit the banner to the screen width, keeping the 750:2747 aspect ratio of the image
                        int h = DensityUtils.getScreenWidth(context) * 2747/750;
                        // Example: a screen 1080 px wide gives 1080 * 2747 = 2966760, and 2966760
                        // / 750 = 3955 px after integer division. Multiplying first keeps the
                        // precision that dividing first (2747 / 750 = 3) would lose.
                        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();

                        // Without layout params there is nothing to size, so the drawable is not
                        // shown either.
                        if(layoutParams==null)
                        {
                            return;
                        }
                        layoutParams.height = h;
                        layoutParams.width =  DensityUtils.getScreenWidth(context);
                        banner.setImageDrawable(resource);
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_rights;
    }


}
