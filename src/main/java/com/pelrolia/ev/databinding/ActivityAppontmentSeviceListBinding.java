/*
 * Binds R.layout.activity_appontment_sevice_list: the LinearLayout root plus eight id'd views,
 * namely two ImageViews, a ConstraintLayout, a RecyclerView, a SmartRefreshLayout and three
 * TextViews. Both inflate overloads end in bind. bind resolves the views in a fixed order and
 * either returns a binding with every field non-null or throws for the first id it could not find.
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

public final class ActivityAppontmentSeviceListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The fields are final and filled only by the private constructor, so a binding's views never
     * change after bind.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final ConstraintLayout placeHolder;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvMsg;

    private ActivityAppontmentSeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIcon, @NonNull ImageView ivTopBg,
            @NonNull ConstraintLayout placeHolder, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView rightTv,
            @NonNull TextView titleTv, @NonNull TextView tvMsg) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.ivTopBg = ivTopBg;
        this.placeHolder = placeHolder;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rightTv = rightTv;
        this.titleTv = titleTv;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppontmentSeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters from the layout file are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppontmentSeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but is not attached here, so inflate returns the
        // layout root. The addView below attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_appontment_sevice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppontmentSeviceListBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // A break skips the return and reaches the throw with id still set to the lookup that
        // failed. For example, a missing right_tv leaves five found views unused and reports
        // right_tv.
        missingId: {
            id = R.id.back_icon;
            // The lookup result is cast to the declared type, so a view of another class under
            // this id throws ClassCastException rather than taking the missing-view path.
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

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

            id = R.id.right_tv;
            TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            // Arguments follow the constructor's order. rightTv, titleTv and tvMsg are all
            // TextViews, so swapping them would still compile.
            return new ActivityAppontmentSeviceListBinding((LinearLayout) rootView, backIcon,
                    ivTopBg, placeHolder, recyclerView, refreshLayout, rightTv, titleTv, tvMsg);
        }
        // The resolved name has the package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
