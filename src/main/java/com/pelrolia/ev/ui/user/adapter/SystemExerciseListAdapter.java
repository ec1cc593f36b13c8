/*
 * Lists activities in a RecyclerView. Each cell shows a cover image, a start-to-end date range, a
 * title and an action button whose text and style follow the activity state and whether the user
 * has applied. Data arrives through replaceData, which swaps the whole list, or addData, which
 * appends a page; both refresh every cell. Tapping the button or anywhere in the cell opens the
 * details screen with the item's postId.
 */
package com.pelrolia.ev.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.find.exercise.ExerciseDetailsActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.nav.ImageLoader2;

public class SystemExerciseListAdapter extends RecyclerView.Adapter<SystemExerciseListAdapter.ViewHolder> {

    public Context context;

    public List<ExerciseList.DataBean> items = new ArrayList<>();

    public SystemExerciseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns the default type, so every cell uses one layout.
        return super.getItemViewType(position);
    }

    /**
     * Appends without clearing, so adding the same page twice shows its items twice.
     */
    public void addData(List<ExerciseList.DataBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SystemExerciseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        View view = LayoutInflater.from(context).inflate(R.layout.cell_find_exercise, parent, false);
        holder =  new ViewHolder(view);
        return holder;
    }

    public void replaceData(List<ExerciseList.DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SystemExerciseListAdapter.ViewHolder holder, int position) {


    }

    @Override
    public void onBindViewHolder(@NonNull SystemExerciseListAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ExerciseList.DataBean item =  this.items.get(position);
        ImageLoader2.loadImage(context, item.getMajorImg(), holder.cover);
        // Start and end times are date strings that Date parses, shown as "start-end" in the
        // shared slash date format.
        holder.time.setText(CheryBaseActivity.slashDateFormat.format(new Date(item.getActivityStartTime())) +"-"+CheryBaseActivity.slashDateFormat.format(new Date(item.getActivityEndTime())));
        holder.title.setText(item.getTitle());

        // Order matters: the state checks run before the apply check, so an activity in state 2 or
        // 0 shows the gray solid button even if the user applied. Example: state 1 with apply 0
        // reaches the green solid branch, and state 1 with apply 1 reaches the last branch, which
        // has an outlined green button and teal text.
        if (item.getActivityState() == 2) {
            holder.actionButton.setText("报名结束");
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.actionButton.setBackgroundResource(R.drawable.cery_button_gray_solid);
        } else  if (item.getActivityState() == 0) {
            holder.actionButton.setText("尚未开始");
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.actionButton.setBackgroundResource(R.drawable.cery_button_gray_solid);
        } else if (item.getApply() == 0) {
            holder.actionButton.setText("马上报名");
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.actionButton.setBackgroundResource(R.drawable.cery_button_green_solid);
        } else if (item.getActivityState() == 1) {
            holder.actionButton.setText("报名成功");
            holder.actionButton.setTextColor(Color.parseColor("#ff3bbecc"));
            holder.actionButton.setBackgroundResource(R.drawable.cery_button_green);
        }

        // When no branch above matches, such as a state other than 0, 1 or 2 with apply not 0, the
        // button's text and style are not set here.
        holder.actionButton.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("postId", item.getPostId());
            Intent intent = new Intent(context, ExerciseDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        // The whole cell starts the same details screen as the button, so a tap anywhere in the
        // cell behaves alike.
        holder.itemView.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("postId", item.getPostId());
            Intent intent = new Intent(context, ExerciseDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;
        public ImageView cover;
        public Button actionButton;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.exercise_title);
            time =itemView.findViewById(R.id.exercise_time);
            cover =  itemView.findViewById(R.id.exercise_cover);
            actionButton =  itemView.findViewById(R.id.actionButton);
        }
    }



}
