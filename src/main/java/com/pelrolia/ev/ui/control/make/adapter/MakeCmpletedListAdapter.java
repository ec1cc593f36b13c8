/*
 * Binds completed test-drive records to list rows and sends each row to one of two review screens.
 * The owning fragment feeds pages through replaceData for a first page and addData for later ones,
 * and both redraw the whole list. Row filling happens in the payload overload of onBindViewHolder,
 * which shows the commit button when reviewed is 0 and the view button otherwise, each starting
 * its activity with an "id" extra.
 */
package com.pelrolia.ev.ui.control.make.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.TestCarCompletedList;
import com.pelrolia.ev.ui.control.make.MackShowCommitActivity;
import com.pelrolia.ev.ui.control.make.MakeCommitActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MakeCmpletedListAdapter extends RecyclerView.Adapter<MakeCmpletedListAdapter.ViewHolder> {

    /**
     * Rows in display order; getItemCount and binding both read this list by position.
     */
    public List<TestCarCompletedList.DataBean> data = new ArrayList<>();
    /**
     * Used to inflate rows and to start activities; the fragment passes its hosting activity.
     */
    public Context context;

    public MakeCmpletedListAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<TestCarCompletedList.DataBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        TestCarCompletedList.DataBean bean = data.get(position);
        holder.carType.setText(bean.getCarType());
        holder.distributorName.setText(bean.getDistributorName());
        // operationTime is treated as epoch milliseconds and formatted with the format shared
        // through CheryBaseActivity.
        holder.operationTime.setText(CheryBaseActivity.dateTimeFormat.format(new Date(bean.getOperationTime())));
        // Both buttons' visibility is set in each branch because holders are recycled; a holder
        // last bound to a reviewed record would otherwise keep showing the wrong button.
        if (bean.getReviewed() == 0) {
            holder.commitButton.setVisibility(View.VISIBLE);
            holder.viewCommitButton.setVisibility(View.GONE);
            // The listener is replaced on each bind and captures this row's bean, so a recycled
            // holder opens the record now shown, not an earlier one.
            holder.commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MakeCommitActivity.class);
                    // Unreviewed records pass testDriveId while reviewed ones below pass reviewId,
                    // so the two activities get different kinds of id under the same key.
                    intent.putExtra("id", bean.getTestDriveId());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.viewCommitButton.setVisibility(View.VISIBLE);
            holder.commitButton.setVisibility(View.GONE);
            holder.viewCommitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MackShowCommitActivity.class);
                    intent.putExtra("id", bean.getReviewId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_make_completed_item, parent,
                false);

        return new ViewHolder(view);
    }

    /**
     * Clears before adding so a refresh replaces earlier pages instead of appending after them.
     */
    public void replaceData(List<TestCarCompletedList.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView carType;
        public TextView distributorName;
        public TextView operationTime;
        public TextView commitButton;
        public TextView viewCommitButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            carType = itemView.findViewById(R.id.car_type);
            distributorName = itemView.findViewById(R.id.distributor_name);
            operationTime = itemView.findViewById(R.id.create_time);
            commitButton = itemView.findViewById(R.id.commit_button);
            viewCommitButton = itemView.findViewById(R.id.view_commit_button);

        }
    }
}
