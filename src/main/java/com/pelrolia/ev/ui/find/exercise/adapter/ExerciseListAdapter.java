/*
 * Shows event cards, each with a cover image, a start-end date range, a title and a status button.
 * ExerciseActivity fills the items list through replaceData for a first page and addData for later
 * pages; each call redraws every card. Tapping a card or its button opens ExerciseDetailsActivity
 * with the event's post id.
 */
package com.pelrolia.ev.ui.find.exercise.adapter;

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

public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ViewHolder> {

    /**
     * Filled only through replaceData and addData, both of which notify the whole list.
     */
    public List<ExerciseList.DataBean> items = new ArrayList<>();
    public Context context;

    public ExerciseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Left empty because the payload overload below does the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView calls this payload overload, so all binding happens here. Start and end
        // times are date strings that Date parses, shown as "start-end".
        ExerciseList.DataBean item = items.get(position);
        // 封面
        ImageLoader2.loadImage(context, item.getMajorImg(), holder.coverView);
        // 时间
        holder.timeView.setText(CheryBaseActivity.slashDateFormat.format(new Date(item.getActivityStartTime())) +
                "-" + CheryBaseActivity.slashDateFormat.format(new Date(item.getActivityEndTime())));
        // 标题
        holder.titleView.setText(item.getTitle());
        // 按钮
        if(item.getActivityState() == 2) {
            holder.actionButton.setText("报名结束");
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.actionButton.setBackgroundResource(R.drawable.shape_findtable_unload_bg);
        } else if (item.getActivityState() == 0) {
            holder.actionButton.setText("尚未开始");
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.actionButton.setBackgroundResource(R.drawable.shape_findtable_unload_bg);
        }else if (item.getApply() == 0) {
            holder.actionButton.setText("马上报名");
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            holder.actionButton.setBackgroundResource(R.drawable.shape_findtable_submit_bg);
        } else if (item.getActivityState() == 1) {
            holder.actionButton.setText("报名成功");
            // 设置按钮文字颜色为RGBA(59,190,204,1)
            holder.actionButton.setTextColor(Color.parseColor("#ff3bbecc"));
            holder.actionButton.setBackgroundResource(R.drawable.shape_findtable_submit_tv_bg);
        }

        // The button and the whole card start the same screen, passing the post id under the key
        // "postId".
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("postId", item.getPostId());
                Intent intent =
                        new Intent(getContext(ExerciseListAdapter.this),
                                ExerciseDetailsActivity.class);
                intent.putExtras(bundle);
                // The Context passed to the constructor starts the new activity.
                getContext(ExerciseListAdapter.this).startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("postId", item.getPostId());
                Intent intent =
                        new Intent(getContext(ExerciseListAdapter.this),
                                ExerciseDetailsActivity.class);
                intent.putExtras(bundle);
                getContext(ExerciseListAdapter.this).startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, matching the single view type below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exercise_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The default value is the same for every position, so all holders are interchangeable.
        return super.getItemViewType(position);
    }

    /**
     * Passing an empty list clears every card, which ExerciseActivity uses when a first page comes
     * back empty.
     */
    public void replaceData(List<ExerciseList.DataBean> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void addData(List<ExerciseList.DataBean> newItems) {
        // Appends in the order received, after the existing cards.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Static accessor used by the click listeners to reach the adapter's Context.
     */
    public static Context getContext(ExerciseListAdapter adapter) {
        return adapter.context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public ImageView coverView;
        public Button actionButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The four views are looked up once per holder and reused on every bind.
            titleView = itemView.findViewById(R.id.tv_exercise_title);
            timeView = itemView.findViewById(R.id.tv_exercise_time);
            coverView = itemView.findViewById(R.id.iv_exercise_icon);
            actionButton = itemView.findViewById(R.id.btn_exercise_operate);
        }
    }
}
