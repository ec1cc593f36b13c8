/*
 * Shows a feed of posts, each with author avatar and name, content, a relative post time, an owner
 * flag and up to three review images. getItemViewType returns the number of review images, and
 * onCreateViewHolder uses that number to pick one of three row layouts, so one ViewHolder class
 * must cope with views a layout lacks. Binding happens in the payload overload of
 * onBindViewHolder, which also records each holder by position in holderMap. The avatar's click
 * listener is set once per holder and reads the author id from the view tag written on each bind.
 */
package com.pelrolia.ev.ui.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.CircleImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ItemPostList;
import com.pelrolia.ev.ui.user.NewUserActivity;

import app.nav.ImageLoader2;

import widget.dialog.sheet.ActionSheetItem;
import widget.dialog.sheet.ConfirmDialog;
import widget.dialog.sheet.DialogItemListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.nav.ToastUtil;

public class ItemShopRVAdapter extends RecyclerView.Adapter<ItemShopRVAdapter.ViewHolder> {

    // 上下文
    public Context context;

    // 数据列表
    public List<ItemPostList.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Maps an adapter position to the holder most recently bound there. A newer bind at the same
     * position replaces the entry, and a recycled holder stays in the map until its position is
     * overwritten.
     */
    public HashMap<Integer,ViewHolder> holderMap;
    public ItemShopRVAdapter(Context context) {
        // 菜单项与对话框只创建，不保存引用
        new ActionSheetItem("取消", null);
        holderMap = new HashMap<>();
        this.context = context;

        // The constructor casts context to Activity for ConfirmDialog, so the adapter must be
        // created with an Activity; any other Context throws ClassCastException here.
        ConfirmDialog confirmDialog = new ConfirmDialog((Activity) context);
        ActionSheetItem reportAction = new ActionSheetItem("举报", new DialogItemListener() {
            @Override
            public void onClick(ActionSheetItem item) {
                ToastUtil.showToast(getContext(ItemShopRVAdapter.this), "举报成功！", Toast.LENGTH_SHORT).show();
            }
        });


    }

    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);

        // 获取时间戳（秒）
        long dateTimestamp = date.getTime() / 1000;
        long currentTimestamp = new Date().getTime() / 1000;

        // 计算时间差
        long timeDifference = currentTimestamp - dateTimestamp;

        // 格式化时间
        if (timeDifference <= 60) {
            return "刚刚";
        } else if (timeDifference <= 3600) {
            return (timeDifference / 60) + "分钟前";
        } else if (timeDifference <= 3600 * 4) {
            return (timeDifference / 3600) + "小时前";
        } else {
            return CheryBaseActivity.monthDayTimeFormat.format(date);
        }
    }

    /**
     * Static accessor used by the anonymous listeners, where the adapter is reached as
     * ItemShopRVAdapter.this.
     */
    public static Context getContext(ItemShopRVAdapter itemShopRVAdapter) {
        return itemShopRVAdapter.context;
    }

    // ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        // 名称
        public TextView nameText;
        // 时间
        public TextView timeText;
        public TextView footerText;
        // 内容
        public TextView contentText;
        // 标签文本
        public TextView tagText1;
        public TextView tagText2;
        public TextView tagText3;
        // 分割线
        public View divider;
        // 图片
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        // 头像
        public CircleImageView avatarImage;
        public ImageView avatarButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.avatar_image);
            // findViewById returns null when the chosen layout has no view with that id, so these
            // image fields may be null. Binding guards them with null checks or setViewVisibility.
            image1 = itemView.findViewById(R.id.image1);
            image2 = itemView.findViewById(R.id.image2);
            image3 = itemView.findViewById(R.id.image3);

            ImageView fourthImage = itemView.findViewById(R.id.fourth_image);
            contentText = itemView.findViewById(R.id.post_content);

            tagText1 = itemView.findViewById(R.id.tag1);
            tagText2 = itemView.findViewById(R.id.tag2);
            divider = itemView.findViewById(R.id.divider);
            // The third tag field is the view with id like_text. Binding hides it together with
            // the other tags.
            tagText3 = itemView.findViewById(R.id.like_text);

            ImageView moreImage = itemView.findViewById(R.id.more_image);
            nameText = itemView.findViewById(R.id.user_name);
            timeText = itemView.findViewById(R.id.post_time);
            footerText = itemView.findViewById(R.id.footer_text);


            // This is the same view as avatarImage, since both look up avatar_image. The listener
            // is set only once per holder. The author's userId travels through the view tag, so
            // NewUserActivity opens with the "userid" extra only when the tag holds a String.
            avatarButton = itemView.findViewById(R.id.avatar_image);
            avatarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag instanceof String){
                        Intent intent = new Intent(getContext(ItemShopRVAdapter.this), NewUserActivity.class);
                        intent.putExtra("userid", (String) tag);
                        ActivityUtils.startActivity(intent);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ItemShopRVAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type is the image count. Type 2 gives find_item_layout_2 and type 3 gives
        // find_item_layout_3. Any other count (0, 1, or more than 3) keeps the default
        // find_item_layout inflated first.
        View itemView = LayoutInflater.from(context).inflate(R.layout.find_item_layout, parent, false);
        if (viewType == 2){
            itemView = LayoutInflater.from(context).inflate(R.layout.find_item_layout_2, parent, false);
        }
        if (viewType == 3){
            itemView = LayoutInflater.from(context).inflate(R.layout.find_item_layout_3, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 获取当前位置的ListBean对象
        ItemPostList.DataBean.ListBean item = items.get(position);

        // Written on every bind, so scrolling keeps the map in step with the holders most recently
        // bound at each position.
        holderMap.put(position, holder);
        // Each slot is shown and loaded only if its view exists and the list has an entry at that
        // index; otherwise it is hidden. For example, with two images, image1 and image2 load and
        // image3 becomes GONE. Every slot is set on each bind because holders are recycled between
        // posts.
        if (item!=null && item.getReviewImages()!=null){
            if (holder.image1!=null && item.getReviewImages().size()>0){
                setViewVisibility(holder.image1, View.VISIBLE);
                ImageLoader2.loadImage(context, item.getReviewImages().get(0), holder.image1);
                // Each tap passes the whole review image list plus the tapped index, 0, 1 or 2, to
                // ImageLoader2.saveImages.
                holder.image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ImageLoader2.saveImages(item.getReviewImages(), getContext(ItemShopRVAdapter.this), 0);
                    }
                });
            }else {
                setViewVisibility(holder.image1, View.GONE);
            }
            if (holder.image2!=null && item.getReviewImages().size()>1){
                setViewVisibility(holder.image2, View.VISIBLE);
                ImageLoader2.loadImage(context, item.getReviewImages().get(1), holder.image2);

                holder.image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageLoader2.saveImages(item.getReviewImages(), getContext(ItemShopRVAdapter.this), 1);
                    }
                });
            }else {
                setViewVisibility(holder.image2, View.GONE);
            }
            if (holder.image3!=null && item.getReviewImages().size()>2){
                holder.image3.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(context, item.getReviewImages().get(2), holder.image3);

                holder.image3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageLoader2.saveImages(item.getReviewImages(), getContext(ItemShopRVAdapter.this), 2);
                    }
                });
            }else {
                setViewVisibility(holder.image3, View.GONE);
            }
        }else {
            setViewVisibility(holder.image1, View.GONE);
            setViewVisibility(holder.image2, View.GONE);
            setViewVisibility(holder.image3, View.GONE);
        }


        ImageLoader2.loadImage(context, item.getAuthor().getAvatarUrl(), holder.avatarImage);

        // The avatar click listener created in ViewHolder reads this tag when the avatar is
        // tapped.
        holder.avatarButton.setTag(item.getAuthor().getUserId());
        // 设置内容文本
        holder.contentText.setText(item.getContent());
        // Tags and the divider are hidden on every bind, so none stay visible from a holder's
        // earlier post.
        holder.tagText1.setVisibility(View.GONE);
        holder.tagText2.setVisibility(View.GONE);
        holder.tagText3.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);

        holder.nameText.setText(item.getAuthor().getName());
        // getCreatedTime is a date string that Date parses.
        holder.timeText.setText(formatTime(new Date(item.getCreatedTime())));
        // Replaces any earlier row listener with one that does nothing.
        holder.itemView.setOnClickListener(v->{});
        // INVISIBLE rather than GONE keeps the flag's space, so rows for owners and non-owners
        // line up the same way.
        if (item.getAuthor().isVehicleOwner()){
            holder.itemView.findViewById(R.id.userflag).setVisibility(View.VISIBLE);
        }else {
            holder.itemView.findViewById(R.id.userflag).setVisibility(View.INVISIBLE);
        }
        // The footer is hidden on every bind, whatever the layout.
        holder.footerText.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 获取当前位置的ListBean对象
        ItemPostList.DataBean.ListBean item = items.get(position);
        // A null item or a null image list counts as 0 images. The count itself becomes the view
        // type, so 3 images give type 3 and find_item_layout_3.
        int count = (item == null || item.getReviewImages() == null) ? 0 : item.getReviewImages().size();
        if (count > 0) {
            return count;
        } else {
            return 0;
        }
    }

    /**
     * 替换适配器中数据
     * @param items
     */

    public void replaceItems(List<ItemPostList.DataBean.ListBean> items){
        // Clearing first drops every earlier post. The given elements are copied in, so the
        // caller's list object is not kept.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    public void addItems(List<ItemPostList.DataBean.ListBean> items){

        // New posts go after the existing ones. The full redraw rebinds visible rows, which also
        // refreshes their holderMap entries.
        this.items.addAll(items);
        notifyDataSetChanged();


    }
    // 视图不为空时设置可见性
    public final void setViewVisibility(View view, int visibility) {
        if (view == null) return;
        view.setVisibility(visibility);
    }

}
