/*
 * Binds a list of action items into CarControolItemView cells and, in edit mode, overlays an add
 * or delete badge on each cell. The owning screen fills it with setDataList and supplies the
 * current selection through setSelect or showSelect. Badge taps come back through the ActionImpl
 * set with setAction. A cell shows the delete badge when its title matches an entry of the
 * selection list at bind time.
 */
package com.pelrolia.ev.ui.control.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.CarControolItemView;
import com.pelrolia.ev.utils.CarActionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarAction2Adapter extends RecyclerView.Adapter<CarAction2Adapter.ViewHolder> {

    public List<CarActionUtil.ActionItem> getDataList() {
        return dataList;
    }

    /**
     * The adapter keeps its own list: setDataList clears it and copies the caller's items in.
     */
    private List<CarActionUtil.ActionItem> dataList = new ArrayList<>();
    private Context mContext;

    public CarAction2Adapter(Context context) {
        mContext = context;
    }

    private boolean isSelect = false;
    /**
     * Unlike dataList, this holds the caller's list itself, so changes made to that list appear on
     * the next bind.
     */
    private List<CarActionUtil.ActionItem> selectList = new ArrayList<>();
    public void setSelect(List<CarActionUtil.ActionItem> list) {
        selectList = list;
        notifyDataSetChanged();
    }
    /**
     * Each call flips edit mode, so a second call returns to the normal view.
     */
    public void showSelect(List<CarActionUtil.ActionItem> list) {
        isSelect = !isSelect;
        selectList = list;
        notifyDataSetChanged();
    }
    public void setDataList(List<CarActionUtil.ActionItem> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so items added twice appear twice.
     */
    public void addData(List<CarActionUtil.ActionItem> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Left empty because RecyclerView binds through the payloads overload below, which is
     * overridden and never delegates here.
     */
    @Override
    public void onBindViewHolder(@NonNull CarAction2Adapter.ViewHolder holder, int position) {


    }

    @Override
    public void onBindViewHolder(@NonNull CarAction2Adapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        CarActionUtil.ActionItem entity = dataList.get(position);

        holder.mCarItem.setControl(entity.actionKey, entity.actionValue,entity.closeValue);
        holder.mCarItem.setConfig(entity.title, entity.res, entity.dft,entity.closeRes);



        // The badge tag records the state: "1" means the item is not a shortcut and a tap adds it,
        // "2" means its title is in selectList and a tap deletes it.
        if (isSelect) {
            holder.mCarItem.setFlag(false);
            holder.mSelect.setVisibility(View.VISIBLE);
            holder.mSelect.setImageResource(R.mipmap.custom_icon_add);
            holder.mSelect.setTag("1");

            // Matching is by title, so two items with the same title both get the delete badge
            // when either is selected.
            for (CarActionUtil.ActionItem a : selectList) {
                if (a.title.equals(entity.title)) {
                    holder.mSelect.setTag("2");
                    mMaps.put(position,a);
                    holder.mSelect.setImageResource(R.mipmap.custom_icon_delete);
                }
            }
            holder.mSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String s = (String) view.getTag();
                    if (mAction != null) {
                        // Passes true for delete only when the tag is "2"; the listener is set
                        // again on every bind, so a recycled holder reports its current entity.
                        mAction.dataChange(entity, s.equals("2"));
                    }


                }
            });
        } else {
            // Outside edit mode the badge is INVISIBLE, so it still takes up its layout space.
            holder.mCarItem.setFlag(true);
            holder.mSelect.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public CarAction2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_car_action,parent,false);
        return new CarAction2Adapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        CarControolItemView mCarItem;
        ImageView mSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mCarItem = itemView.findViewById(R.id.item_action_view);
            mSelect = itemView.findViewById(R.id.select_icon);
        }
    }

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, CarActionUtil.ActionItem> mMaps = new HashMap<>();

    public void setAction(ActionImpl mAction) {
        this.mAction = mAction;
    }

    private ActionImpl mAction;
    /**
     * Implemented by the owning screen: dataChange carries the tapped item and whether the tap was
     * a delete.
     */
    public interface ActionImpl {
        public void dataChange(CarActionUtil.ActionItem item,boolean isDelete);
        public void onLike(int p,String status);
    }
}
