/*
 * Wraps the inflated activity_user_post layout and exposes its views as final fields: a
 * LinearLayout root, a top image, a placeholder, a RecyclerView inside a SmartRefreshLayout, and a
 * message TextView. Both inflate overloads end in bind. bind resolves every child by id once and
 * passes them to the private constructor, so a caller never holds a partly filled instance.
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

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityUserPostBinding implements ViewBinding {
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

    private ActivityUserPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg, @NonNull ConstraintLayout placeHolder, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMsg) {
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
        return this.rootView;
    }

    @NonNull
    public static ActivityUserPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and
        // attaching is done by hand below. Passing attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_user_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserPostBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, so a missing one can be reported by name
        int id = R.id.iv_top_bg;
        // Each lookup runs only if the one before it succeeded, so the first missing view ends the
        // chain while id still holds that view's id.
        ImageView ivTopBg = rootView.findViewById(id);
        if (ivTopBg != null) {
            id = R.id.place_holder;
            ConstraintLayout placeHolder = rootView.findViewById(id);
            if (placeHolder != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        id = R.id.tv_msg;
                        TextView tvMsg = rootView.findViewById(id);
                        if (tvMsg != null) {
                            // The cast assumes the layout root is a LinearLayout; any other root
                            // type throws ClassCastException here.
                            return new ActivityUserPostBinding((LinearLayout) rootView, ivTopBg, placeHolder, recyclerView, refreshLayout, tvMsg);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if refresh_layout is absent, id
        // equals R.id.refresh_layout and its full resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
