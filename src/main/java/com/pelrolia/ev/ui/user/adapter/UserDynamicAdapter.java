/*
 * Shows a user's posts in a RecyclerView, choosing a card layout from the number of images a post
 * has and opening a details screen on tap. getItemViewType turns each post into a type.
 * onCreateViewHolder maps types 2 and 3 to the two- and three-image cards and every other type to
 * the single card. The payload bind fills in the images, title, time and description. Data arrives
 * through replaceData or addData, and holders records the last holder bound at each position.
 */
package com.pelrolia.ev.ui.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.FindList;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;
import com.pelrolia.ev.ui.find.details.PostDetailsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.nav.ImageLoader2;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.DialogItemListener;
import widget.dialog.sheet.ConfirmDialog;

public class UserDynamicAdapter  extends RecyclerView.Adapter<UserDynamicAdapter.ViewHolder> {
    public List<FindList.DataBean> items = new ArrayList<>();
    public Context context;

    /**
     * Appends a page without clearing; the whole list is redrawn.
     */
    public void addData(List<FindList.DataBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * context must be an Activity, because the constructor casts it.
     */
    public UserDynamicAdapter(Context context) {
        this.context = context;
        new ConfirmDialog((Activity) context);
        ActionSheetItem complaint  =  new ActionSheetItem("举报", new DialogItemListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {

            }
        });
        ActionSheetItem cancel  =  new ActionSheetItem("取消",null);
    }

    // The view type is the number of images; posts with a video use the default layout.
    @Override
    public int getItemViewType(int position) {
        // For posts without a video, getImgs must not be null, since its size is read. Example: no
        // video and three images gives type 3, while one or five images give types 1 and 5, which
        // fall to the single card in onCreateViewHolder.
        if (items.get(position).getVideo() != null) {
            return 0;
        } else if (items.get(position).getImgs().size() >0){
            return items.get(position).getImgs().size();
        }
        return 0;
    }

    @Override
    @NonNull
    public UserDynamicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.cell_user_dynamic_card, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.cell_user_dynamic_card, parent, false);
        }
        // Types 2 and 3 replace the default inflation; every other type keeps the single card.
        if  (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.cell_user_dynamic_2_images_card, parent, false);
        }
        if  (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.cell_user_dynamic_3_images_card, parent, false);
        }
        holder =  new ViewHolder(view);

        return holder;
    }



    public void replaceData(List<FindList.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Maps each position to the holder most recently bound there; rebinding a position replaces
     * its entry, and nothing removes entries.
     */
    public HashMap<Integer, ViewHolder> holders = new HashMap<>();

    @Override
    public void onBindViewHolder(@NonNull UserDynamicAdapter.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull UserDynamicAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        FindList.DataBean item = items.get(position);
        holders.put(position, holder);
        // With two or more images, up to the first three load into the three image views; with one
        // or none, the post's major image goes into the first view. Example: four images load
        // indices 0, 1 and 2 and skip the fourth.
        if (items.get(position).getImgs() != null && items.get(position).getImgs().size() > 1){
            if (item.getImgs().size() > 0) {
                ImageLoader2.loadImage(context, item.getImgs().get(0).getUrl(), holder.firstImage);
                if (item.getImgs().size() > 1) {
                    ImageLoader2.loadImage(context, item.getImgs().get(1).getUrl(), holder.secondImage);
                }
                if (item.getImgs().size() > 2) {
                    ImageLoader2.loadImage(context, item.getImgs().get(2).getUrl(), holder.thirdImage);
                }
            }
        } else {
            ImageLoader2.loadImage(context, item.getMajorImg(), holder.firstImage);
        }
        holder.titleView.setText(item.getTitle());
        // createTime is a date string that Date parses.
        holder.timeView.setText(CheryBaseActivity.dotDateTimeFormat.format(new Date(item.getCreateTime())));
        holder.descView.setText(item.getDesc());
        holder.itemView.setOnClickListener(v -> {
            openDetails(item, v);
        });
    }


    /**
     * Type 5 posts open PostDetailsActivity and all others open FindDetailsActivity; both receive
     * the same postId and checkState extras.
     */
    private void openDetails(FindList.DataBean item, View view) {
        if (item.getType() == 5) {
            Intent intent = new Intent(context, PostDetailsActivity.class);
            intent.putExtra("checkState", item.getChecked());
            intent.putExtra("postId", item.getPostId());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, FindDetailsActivity.class);
            intent.putExtra("postId", item.getPostId());
            intent.putExtra("checkState", item.getChecked());
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null)return 0;
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One holder class serves all three layouts; a view id missing from the inflated layout
         * leaves its field null.
         */
        public ImageView firstImage, secondImage, thirdImage;
        public TextView titleView, timeView, descView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(R.id.first_image);
            secondImage = itemView.findViewById(R.id.second_image);
            thirdImage = itemView.findViewById(R.id.third_image);
            titleView = itemView.findViewById(R.id.title);
            timeView = itemView.findViewById(R.id.post_time);
            descView = itemView.findViewById(R.id.desc);
        }
    }

}
