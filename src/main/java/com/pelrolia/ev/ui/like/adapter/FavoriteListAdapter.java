/*
 * Lists favorited posts, each row showing the post image, title, author name and formatted
 * creation time; tapping a row opens a details screen picked by the post type. replaceData swaps
 * the whole list and addData appends a page, and both are followed by a full refresh. Binding
 * lives in the payload overload of onBindViewHolder, which RecyclerView calls for every bind, so
 * the two-argument overload stays empty.
 */
package com.pelrolia.ev.ui.like.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.FavoriteList;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;
import com.pelrolia.ev.ui.find.exercise.ExerciseDetailsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.nav.ImageLoader2;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.ViewHolder> {

    public Context context;

    /**
     * Starts as an empty list; replaceData and addData change it in place rather than replacing
     * it.
     */
    public List<FavoriteList.DataBean> items = new ArrayList<>();

    public FavoriteListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FavoriteListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_find_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteListAdapter.ViewHolder holder, int i, @NonNull List<Object> payloads) {
        FavoriteList.DataBean item = items.get(i);
        ImageLoader2.loadImage(context, item.getMajorImg(), holder.image);
        holder.title.setText(item.getTitle());
        holder.author.setText(item.getAuthor().getName());
        // getCreateTime() is a date string that java.util.Date parses.
        holder.time.setText(CheryBaseActivity.dateFormat.format(new Date(item.getCreateTime())));
        // A fresh listener is set on each bind, so a recycled row opens the post it currently
        // shows and not an earlier one.
        holder.itemView.setOnClickListener(v -> openDetail(item, v));
    }

    private void openDetail(FavoriteList.DataBean postInfo, View view) {

        // type 4 posts open the exercise details screen
        if (postInfo.getType() == 4) {
            // Exercise details get postId through a Bundle of extras; the other branch puts the
            // same key straight on the Intent, which lands in the same extras.
            Bundle bundle = new Bundle();
            bundle.putString("postId", postInfo.getPostId());
            Intent intent1 = new Intent(context, ExerciseDetailsActivity.class);
            intent1.putExtras(bundle);
            context.startActivity(intent1);
        } else {
            Intent intent2 = new Intent(context, FindDetailsActivity.class);
            intent2.putExtra("postId", postInfo.getPostId());
            context.startActivity(intent2);
        }


    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return items == null ? 0 : items.size();
    }

    public void replaceData(List<FavoriteList.DataBean> list) {
        // Clearing before adding makes this a full replacement; an empty list leaves the adapter
        // with no rows.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView author;
        public TextView title;
        public TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            author = itemView.findViewById(R.id.author);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
        }
    }


    public void addData(List<FavoriteList.DataBean> list) {
        // Appends after the existing rows, so two pages of 10 give 20 rows, then redraws
        // everything.
        this.items.addAll(list);
        notifyDataSetChanged();
    }
}
