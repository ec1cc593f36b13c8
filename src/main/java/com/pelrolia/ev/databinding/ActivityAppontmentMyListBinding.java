/*
 * Binds R.layout.activity_appontment_my_list: a LinearLayout root plus five id'd views, namely an
 * ImageView, a ConstraintLayout, a RecyclerView, a SmartRefreshLayout and a TextView. inflate
 * creates the tree and passes its root to bind. bind finds all five views by id and throws for the
 * first one that is absent.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAppontmentMyListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final ConstraintLayout placeHolder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvMsg;

    private ActivityAppontmentMyListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTopBg, @NonNull ConstraintLayout placeHolder,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.ivTopBg = ivTopBg;
        this.placeHolder = placeHolder;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppontmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppontmentMyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout root, which bind needs; the parent,
        // if any, receives it only afterwards.
        View root = inflater.inflate(R.layout.activity_appontment_my_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppontmentMyListBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // A break skips the return and lands on the throw. Example: a layout without
        // refresh_layout passes three lookups, leaves id at R.id.refresh_layout, and throws naming
        // it.
        missingId: {
            id = R.id.iv_top_bg;
            ImageView ivTopBg = rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            // This id is camel case, unlike the others, so the layout must use exactly
            // placeHolder.
            id = R.id.placeHolder;
            ConstraintLayout placeHolder = rootView.findViewById(id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // Casting rootView assumes the layout root is a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityAppontmentMyListBinding((LinearLayout) rootView, ivTopBg,
                    placeHolder, recyclerView, refreshLayout, tvMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the package:id/entry name of the one view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
