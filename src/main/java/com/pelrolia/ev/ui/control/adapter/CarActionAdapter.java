/*
 * Renders car control actions, each bound to a custom control view plus a corner icon that appears
 * only in edit mode. Callers feed it through setActions, setSelectedActions, setVehicleDriving and
 * toggleEditMode, and each of these stores the new state and then redraws every row. In edit mode
 * a row counts as selected when its title matches an item in the selected list. Tapping the icon
 * reports the action and that state to the listener, and the adapter changes nothing itself until
 * the caller supplies a new selection.
 */
package com.pelrolia.ev.ui.control.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.CarActionManager;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CarControolItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarActionAdapter extends RecyclerView.Adapter<CarActionAdapter.ViewHolder> {
    public Context context;
    public List<CarActionManager.ActionItem> actions;
    public boolean editMode;
    public boolean vehicleDriving;
    /**
     * Held by reference rather than copied, so later changes the caller makes to this list show up
     * on the next bind.
     */
    public List<CarActionManager.ActionItem> selectedActions;
    /**
     * Filled during edit-mode binding, keyed by adapter position, with the selected item for each
     * row whose title matched.
     */
    public HashMap<Integer, CarActionManager.ActionItem> selectedMap;
    public OnActionToggleListener listener;

    public CarActionAdapter(Context context) {
        this.actions = new ArrayList<>();
        this.editMode = false;
        this.vehicleDriving = false;
        this.selectedActions = new ArrayList<>();
        this.selectedMap = new HashMap<>();
        this.context = context;
    }

    @Override
    @NonNull
    public CarActionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_car_control_item, parent, false);
        return new CarActionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarActionAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        final CarActionManager.ActionItem action = this.actions.get(position);
        holder.controlView.setControl(action.command, action.subCode, action.extraCode);
        holder.controlView.setConfig(action.title, action.iconRes, action.pressedIconRes, action.normalIconRes);
        holder.controlView.setVehDriving(this.vehicleDriving);
        if (this.editMode) {
            holder.controlView.setFlag(false);
            holder.actionIcon.setVisibility(View.VISIBLE);
            holder.actionIcon.setImageResource(R.mipmap.car_edit_unselected);
            // Reset to unselected first, because a recycled holder may still carry "2" from the
            // row it showed before.
            holder.actionIcon.setTag("1");

            // tag "2" marks an action that is already in the selected list
            for (CarActionManager.ActionItem item : this.selectedActions) {
                // Titles are the only match key, and TextUtils.equals treats two null titles as
                // equal.
                if (TextUtils.equals(item.title, action.title)) {
                    holder.actionIcon.setTag("2");
                    this.selectedMap.put(position, item);
                    holder.actionIcon.setImageResource(R.mipmap.car_edit_selected);
                }
            }

            holder.actionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String isSelect = (String) view.getTag();
                    if (CarActionAdapter.this.listener != null) {
                        // The tag is read at click time, so it gives the state before the tap: "2"
                        // gives selected=true. The icon is not flipped here, so the caller must
                        // push a new selection to redraw the row.
                        CarActionAdapter.this.listener.onActionToggled(action, isSelect.equals("2"));
                    }

                }
            });
        } else {
            holder.controlView.setFlag(true);
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // in both modes.
            holder.actionIcon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull CarActionAdapter.ViewHolder holder, int position) {
    }

    public void setListener(OnActionToggleListener listener) {
        this.listener = listener;
    }

    public void setActions(List<CarActionManager.ActionItem> actions) {
        // Copies into the adapter's own list, so the caller's list can change afterwards without
        // affecting the rows.
        this.actions.clear();
        this.actions.addAll(actions);
        this.notifyDataSetChanged();
    }

    public void setSelectedActions(List<CarActionManager.ActionItem> actions) {
        this.selectedActions = actions;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.actions == null ? 0 : this.actions.size();
    }

    public void setVehicleDriving(boolean driving) {
        this.vehicleDriving = driving;
        this.notifyDataSetChanged();
    }

    public void toggleEditMode(List<CarActionManager.ActionItem> selected) {
        // Each call flips the mode, so two calls return to normal mode, and the selection list is
        // replaced either way.
        this.editMode = !this.editMode;
        this.selectedActions = selected;
        this.notifyDataSetChanged();
    }

    public static OnActionToggleListener getListener(CarActionAdapter carActionAdapter) {
        return carActionAdapter.listener;
    }

    public interface OnActionToggleListener {
        void onActionToggled(CarActionManager.ActionItem item, boolean selected);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CarControolItemView controlView;
        public ImageView actionIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.controlView = (CarControolItemView) itemView.findViewById(R.id.control_car_item);
            this.actionIcon = (ImageView) itemView.findViewById(R.id.image_action_icon);
        }
    }
}
