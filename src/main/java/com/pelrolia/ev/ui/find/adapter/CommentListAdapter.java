/*
 * Shows a list of feed posts with one image, author avatar, title and raw counters, and opens the
 * post's details on tap. It has no constructor, so the caller must assign the public items and
 * context fields before the list is shown. All binding is in the payload overload of
 * onBindViewHolder, and every card uses the item_boutique_grid layout.
 */
package com.pelrolia.ev.ui.find.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.FindList;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;

import java.util.List;

import app.nav.ImageLoader2;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder>
{
    /**
     * Assigned from outside. getItemCount treats null as an empty list.
     */
    public List<FindList.DataBean> items;

    public Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_boutique_grid, viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i, @NonNull List<Object> payloads)
    {
        final FindList.DataBean item = items.get(i);

        if (item.getImgs().size() > 0) {
            ImageLoader2.loadImage(context, item.getImgs().get(0).getUrl(), holder.imageView);
        } else {
            // A null URL is still passed when there are no images, so a recycled image view goes
            // through the loader and does not just keep the last picture.
            ImageLoader2.loadImage(context, null, holder.imageView);
        }

        // The logo is the placeholder while the avatar loads.
        ImageLoader2.loadImageWithPlaceholder(context, item.getAuthor().getAvatarUrl(), R.drawable.logo, holder.avatarView);

        holder.titleView.setText(item.getTitle());

        // The counts are shown as plain numbers, with no count formatting.
        String readCount = "" + item.getReadCount();
        String replyCount = "" + item.getReplyCount();
        String likeCount = "" + item.getLikeCount();

        holder.readCountView.setText(readCount);
        holder.replyCountView.setText(replyCount);
        holder.likeCountView.setText(likeCount);

        //设置点击响应
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails(item, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public CircleImageView avatarView;
        public ImageView imageView;
        public TextView titleView;
        public TextView readCountView;
        public TextView replyCountView;
        public TextView likeCountView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            imageView = itemView.findViewById(R.id.image_1);
            titleView = itemView.findViewById(R.id.title);
            readCountView = itemView.findViewById(R.id.readCount);
            replyCountView = itemView.findViewById(R.id.replyCount);
            likeCountView = itemView.findViewById(R.id.likeCount);
        }
    }

    /**
     * Always opens FindDetailsActivity whatever the post type, and passes the post id and checked
     * state as extras.
     */
    private void openDetails(FindList.DataBean bean, View view)
    {
        Intent intent = new Intent(this.context, FindDetailsActivity.class);
        intent.putExtra("postId", bean.getPostId());
        intent.putExtra("checkState", bean.getChecked());
        this.context.startActivity(intent);
    }
}
