/*
 * Shows the user's activities as cells with a cover and a title, and opens the activity details
 * screen with the item's postId when a cell is tapped. replaceData swaps the whole list and
 * refreshes every cell. Binding happens in the payload overload of onBindViewHolder.
 */
package com.pelrolia.ev.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.find.exercise.ExerciseDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.nav.ImageLoader2;

public class UserExerciseAdapter  extends RecyclerView.Adapter<UserExerciseAdapter.ViewHolder> {

    public Context context;

    public List<ExerciseList.DataBean> items = new ArrayList<>();
    public UserExerciseAdapter(Context context) {
        this.context =  context;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position gets type 2 and all others type 1, but onCreateViewHolder inflates the
        // same layout for both. Example: with four items, positions 0 to 2 are type 1 and position
        // 3 is type 2.
        if (position == items.size() -1 ) {
            return 2;
        }
        return 1;
    }

    @Override
    @NonNull
    public UserExerciseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.cell_new_experience, parent, false);
        holder =  new ViewHolder(view);

        return holder;
    }

    public void replaceData(List<ExerciseList.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull UserExerciseAdapter.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull UserExerciseAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A null or empty major image skips loading, so the cover keeps whatever the view already
        // shows.
        if (!TextUtils.isEmpty(items.get(position).getMajorImg())) {
            ImageLoader2.loadImage(context, items.get(position).getMajorImg(), holder.cover);
        }
        // The listener looks the item up at click time, using the position captured when the cell
        // was bound.
        holder.itemView.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("postId", items.get(position).getPostId());
            Intent intent = new Intent(context, ExerciseDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        holder.title.setText(items.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.user_exercise_cover);
            title = itemView.findViewById(R.id.user_exercise_title);
        }
    }



}
