/*
 * Supplies the shortcut entries for the vehicle service screen, one IntPair per entry, drawn by a
 * single view-binding binder. In each pair, first is an id, second is a drawable and tag is a
 * string resource for the label. buildItems creates several pairs but puts only the charging entry
 * in the list, plus the VIP entry when needVip is true.
 */
package com.pelrolia.ev.ui.pelvivan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.pelrolia.ev.R;
import com.pelrolia.ev.databinding.LayoutVehServiceItemBinding;

import java.util.ArrayList;
import java.util.List;

import app.pelvivan.ctrl.IntPair;

/**
 * 车辆服务主界面的快捷功能
 */
public class VehServiceAdapter extends BaseBinderAdapter {

    /**
     * The binder must be registered before the data is added, so the adapter can draw IntPair
     * items.
     */
    public VehServiceAdapter(Context context, boolean needVip) {
        addItemBinder(IntPair.class, new ServiceItemBinder(context));
        addData(buildItems(needVip));
    }

    public List<IntPair> buildItems(boolean needVip) {
        List<IntPair> list = new ArrayList<>();

        IntPair pairCharge = new IntPair(1, R.drawable.ic_pelvivan_charging_center_enable);
        pairCharge.tag = R.string.title_service_item_charging_center;

        IntPair pairMaintenance = new IntPair(2, R.drawable.ic_pelvivan_maintenance);
        pairMaintenance.tag = R.string.title_maintenance;

        IntPair pairVip = new IntPair(3, R.drawable.ic_pelvivan_vip);
        pairVip.tag = R.string.title_vip;

        IntPair pairFaultCode = new IntPair(5, R.drawable.ic_pelvivan_fault_detection);
        pairFaultCode.tag = R.string.title_veh_service_fault_detection;

        IntPair pairService = new IntPair(4, R.drawable.ic_pelvivan_service);
        pairService.tag = R.string.title_call_service;

        list.add(pairCharge);
        // The list order is charging first, then VIP.
        if (needVip) {
            list.add(pairVip);
        }

        return list;
    }

    /**
     * Returns 0 instead of failing when there is no data list.
     */
    public int dataSize() {
        List<Object> data = getData();
        return data != null ? data.size() : 0;
    }

    @Override
    public IntPair getItem(int position) {
        // The cast holds for every entry buildItems adds, since each is an IntPair.
        return (IntPair) super.getItem(position);
    }

    public final static class ServiceItemBinder extends QuickViewBindingItemBinder<IntPair, LayoutVehServiceItemBinding> {

        public Context context;

        public ServiceItemBinder(Context context) {
            this.context = context;
        }

        @Override
        public void convert(@NonNull BinderVBHolder<LayoutVehServiceItemBinding> holder, IntPair data) {
            // A tag of 0 means there is no string resource, so the pair's name is shown instead.
            holder.getViewBinding().title.setText(data.tag != 0 ? context.getText(data.tag) : data.name);
            holder.getViewBinding().icon.setImageResource(data.second);
        }

        @Override
        public void onClick(@NonNull BinderVBHolder<LayoutVehServiceItemBinding> holder, @NonNull View view, IntPair data, int position) {
            super.onClick(holder, view, data, position);
        }

        @NonNull
        @Override
        public LayoutVehServiceItemBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int viewType) {
            // The binding is inflated without a parent view group.
            return LayoutVehServiceItemBinding.inflate(layoutInflater);
        }
    }
}
