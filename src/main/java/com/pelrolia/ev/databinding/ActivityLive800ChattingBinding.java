/*
 * Gives typed access to a layout whose LinearLayout root holds an ImageView, two TextViews and a
 * web view widget. Both inflate overloads build the tree detached and pass it to bind, which
 * checks backIcon, rightTv, titleTv and webView in that order. The root field is not looked up at
 * all: it is the root view itself, so it and getRoot() return the same object.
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
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

import live800.com.tencentx5demo.X5WebView;

public final class ActivityLive800ChattingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView rightTv;

    /**
     * Same object as rootView, exposed as a public field; it needs no lookup.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final X5WebView webView;

    private ActivityLive800ChattingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIcon, @NonNull TextView rightTv, @NonNull LinearLayout root,
            @NonNull TextView titleTv, @NonNull X5WebView webView) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.rightTv = rightTv;
        this.root = root;
        this.titleTv = titleTv;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLive800ChattingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLive800ChattingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is fixed, so the inflated root comes back for bind, not the parent.
        View root = inflater.inflate(R.layout.activity_live800_chatting, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLive800ChattingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.backIcon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.rightTv;
            TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            // No findViewById and no null check are needed here, because rootView is itself the
            // layout's root. The cast can fail only with ClassCastException, if that root is not a
            // LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Example: a layout with every view except webView reaches this lookup and breaks, and
            // the exception names the webView id.
            id = R.id.webView;
            X5WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityLive800ChattingBinding((LinearLayout) rootView, backIcon, rightTv,
                    root, titleTv, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
