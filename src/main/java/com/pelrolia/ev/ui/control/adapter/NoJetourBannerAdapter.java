/*
 * Binds promotional images for a banner carousel and routes each tap by the entry's numeric type.
 * Types 1 and 2 open post detail screens with the url as the post id, type 5 opens a shop page,
 * and type 100 saves the image. Type 3 opens either a car model screen or a web page, and any
 * other type does nothing on tap.
 */
package com.pelrolia.ev.ui.control.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ImageLoader2;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.BannerEntity;
import com.pelrolia.ev.ui.control.make.CarMakeActivity;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;
import com.pelrolia.ev.ui.find.exercise.ExerciseDetailsActivity;
import com.pelrolia.ev.ui.shop.ui.ShopInfoActivity;
import com.pelrolia.ev.ui.web.WebActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class NoJetourBannerAdapter extends BannerAdapter<BannerEntity, NoJetourBannerAdapter.BannerViewHolder> {

    public NoJetourBannerAdapter(List<BannerEntity> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        View view = BannerUtils.getView(parent, R.layout.item_shop_ads_banner);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerEntity data, int position, int size) {
        ImageLoader2.loadImageWithPlaceholder(holder.itemView.getContext(), data.getImage(), R.mipmap.default_image_icon, holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These are separate ifs rather than else-if, but type holds one value, so at most
                // one branch runs per tap.
                if (data.type == 1) {
                    Intent intent = new Intent(v.getContext(), ExerciseDetailsActivity.class);
                    // For post types the url field carries the post id, not a web address.
                    intent.putExtra("postId", data.url);
                    v.getContext().startActivity(intent);
                }
                if (data.type == 2) {
                    Intent intent = new Intent(v.getContext(), FindDetailsActivity.class);
                    intent.putExtra("postId", data.url);
                    v.getContext().startActivity(intent);
                }
                if (data.type == 5) {
                    ShopInfoActivity.launch(data.url, v.getContext());
                }
                if (data.type == 100) {
                    // Type 100 saves the image shown in this holder instead of navigating
                    // anywhere.
                    ImageLoader2.saveImage(data.getImage(), v.getContext(), holder.imageView);
                }
                if (data.type == 3) {
                    // Any url containing car-type= goes to the car model screen, and every other
                    // url opens in a web page titled with the banner title.
                    if (data.url.contains("car-type=")) {
                        Intent intent = new Intent(v.getContext(), CarMakeActivity.class);
                        // the last character of the url is the car type index
                        int index =1;
                        try {
                            index = Integer.parseInt(data.url.substring(data.url.length() - 1));
                        } catch (Exception e) {

                        }
                        intent.putExtra("index", index);
                        v.getContext().startActivity(intent);
                    } else {
                        WebActivity.start(data.url, data.title, v.getContext());
                    }
                }
            }
        });
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
