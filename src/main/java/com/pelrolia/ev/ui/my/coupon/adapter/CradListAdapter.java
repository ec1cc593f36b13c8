/*
 * Supplies a RecyclerView with coupon cards held in the adapter's own list. Callers either replace
 * the whole list or append a page, and each call redraws all rows. Binding a row colors its
 * rounded background and cost text with the card's theme color. It also fills in the name, expiry,
 * cost, instructions and expiry icon, and makes a tap open MyCardInfoActivity with the card
 * serialized to JSON.
 */
package com.pelrolia.ev.ui.my.coupon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.CouponbyStatus;
import com.pelrolia.ev.ui.my.coupon.MyCardInfoActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CradListAdapter extends RecyclerView.Adapter<CradListAdapter.ViewHolder> {

    public Context context;
    /**
     * Owned by the adapter: addAll copies the callers' items into this list, so later changes to a
     * caller's list do not appear here.
     */
    public List<CouponbyStatus.DataBean.ListBean> cards = new ArrayList<>();

    public CradListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Used for the first page of results: it drops every card held so far before copying in the
     * new ones.
     */
    public void replaceData(List<CouponbyStatus.DataBean.ListBean> newData) {
        cards.clear();
        cards.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Used for later pages: it appends after the cards already held and does not check for
     * duplicates.
     */
    public void addData(List<CouponbyStatus.DataBean.ListBean> newData) {
        cards.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponbyStatus.DataBean.ListBean cradInfo = cards.get(position);

        // Builds a rounded background (corner radius 15 px) filled with the card's theme color,
        // the same color used for the cost text.
        int bgColor = Color.parseColor(cradInfo.getThemeColor());
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(bgColor);
        gd.setCornerRadius(15);
        holder.container.setBackground(gd);
        holder.costLabel.setTextColor(bgColor);
        holder.costText.setTextColor(bgColor);
        holder.costLabel.setTextColor(bgColor);

        holder.nameText.setText(cradInfo.getCpName());

        // The expiry text uses the same static date format from CheryBaseActivity that the detail
        // page uses.
        holder.validityText.setText("有效期至" + CheryBaseActivity.dateFormat.format(new Date(cradInfo.getExpireEnd())));
        // Each branch sets both the text and the label state because holders are recycled.
        // Clearing costText here keeps a previous row's cost from appearing on a card whose cost
        // is 0 or less.
        if (cradInfo.getCost() > 0) {
            holder.costText.setText(cradInfo.getCost() + "");
            holder.costLabel.setVisibility(View.VISIBLE);
        } else {
            holder.costLabel.setVisibility(View.INVISIBLE);
            holder.costText.setText("");
        }
        if (!TextUtils.isEmpty(cradInfo.getInstructions())) {
            holder.instructionsText.setVisibility(View.VISIBLE);
            holder.instructionsText.setText(cradInfo.getInstructions());
        } else {
            holder.instructionsText.setVisibility(View.GONE);
        }
        if (cradInfo.isWillExpire()) {
            holder.expiredIcon.setVisibility(View.VISIBLE);
        } else {
            holder.expiredIcon.setVisibility(View.GONE);
        }

        // The listener captures the card from this binding. Rebinding the holder replaces the
        // listener, so a tap always opens the card currently shown in that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCardInfoActivity.class);
                intent.putExtra("json", new Gson().toJson(cradInfo));
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.my_card_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Looks up each row's views once, so binding a row does no view searching.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;
        public TextView validityText;
        public TextView costText;
        public TextView costLabel;
        public TextView instructionsText;
        public ImageView expiredIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            nameText = itemView.findViewById(R.id.name_text);
            validityText = itemView.findViewById(R.id.validity_text);
            costText = itemView.findViewById(R.id.cost_text);
            costLabel = itemView.findViewById(R.id.cost_label);
            instructionsText = itemView.findViewById(R.id.instructions_text);
            expiredIcon = itemView.findViewById(R.id.expired_icon);
        }
    }
}
