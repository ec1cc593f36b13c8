/*
 * Holds typed references to the views of the fragment_msg_home_list layout, whose root is a
 * ConstraintLayout. Instances come only from bind, which is called directly or through the inflate
 * methods. Those methods inflate the layout detached, optionally add it to a parent, then bind it.
 * bind looks up each id in order and throws a NullPointerException naming the first one not found,
 * so every field of a returned binding is non-null.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * 消息主界面
 */
public final class FragmentMsgHomeListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it is given to ConstraintLayout, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentId;

  @NonNull
  public final ImageView fdAdd;

  @NonNull
  public final ImageView fdList;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout msgHomeTitleTv;

  @NonNull
  public final ConstraintLayout placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the field of the same name in FragmentMeBinding, this one is found by id under the root
   * rather than being the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMsg;

  private FragmentMsgHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentId, @NonNull ImageView fdAdd, @NonNull ImageView fdList,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout msgHomeTitleTv,
      @NonNull ConstraintLayout placeHolder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.contentId = contentId;
    this.fdAdd = fdAdd;
    this.fdList = fdList;
    this.ivTopBg = ivTopBg;
    this.msgHomeTitleTv = msgHomeTitleTv;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. This way parent only supplies
    // layout parameters, addView does the attaching, and bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_msg_home_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgHomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so after a break the failure path below can name the view that
    // was missing.
    missingId: {
      id = R.id.content_id;
      FrameLayout contentId = rootView.findViewById(id);
      if (contentId == null) {
        break missingId;
      }

      id = R.id.fd_add;
      ImageView fdAdd = rootView.findViewById(id);
      if (fdAdd == null) {
        break missingId;
      }

      id = R.id.fd_list;
      ImageView fdList = rootView.findViewById(id);
      if (fdList == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.msg_home_title_tv;
      LinearLayout msgHomeTitleTv = rootView.findViewById(id);
      if (msgHomeTitleTv == null) {
        break missingId;
      }

      // Typed as ConstraintLayout, so a view with this id of another class throws
      // ClassCastException here instead of breaking out.
      id = R.id.placeHolder;
      ConstraintLayout placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the root is cast to ConstraintLayout for
      // rootView.
      return new FragmentMsgHomeListBinding((ConstraintLayout) rootView, contentId, fdAdd, fdList,
          ivTopBg, msgHomeTitleTv, placeHolder, recyclerView, refreshLayout, tvMsg);
    }
    // For example, a missing tv_msg gives a message ending in id/tv_msg, after the eight lookups
    // before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
