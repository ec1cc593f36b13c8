/*
 * Holds typed references to the views of the fragment_my_card layout, whose root is a
 * LinearLayout. Instances come only from bind, reached directly or through inflate. bind throws a
 * NullPointerException naming the first of its six ids that is not found, so no field of a
 * returned binding is null.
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
import com.pelrolia.ev.ui.view.GrayFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 卡列表
 */
public final class FragmentMyCardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given view to LinearLayout, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GrayFrameLayout grayLayout;

  /**
   * The ids for this and the next four fields carry the same R.id names as in
   * FragmentMsgHomeListBinding. Because findViewById only searches under the given root, each
   * binding gets the views of its own layout.
   */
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

  private FragmentMyCardBinding(@NonNull LinearLayout rootView,
      @NonNull GrayFrameLayout grayLayout, @NonNull ImageView ivTopBg,
      @NonNull ConstraintLayout placeHolder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.grayLayout = grayLayout;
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
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is the layout root
    // that bind expects, not parent.
    View root = inflater.inflate(R.layout.fragment_my_card, parent, false);
    // parent must be non-null when attachToParent is true; the view is added before bind, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being looked up, so after a break it names the missing view for the message
    // below.
    missingId: {
      id = R.id.gray_layout;
      GrayFrameLayout grayLayout = rootView.findViewById(id);
      if (grayLayout == null) {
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

      // Reached only once all six lookups succeed; nothing is stored before that point.
      return new FragmentMyCardBinding((LinearLayout) rootView, grayLayout, ivTopBg, placeHolder,
          recyclerView, refreshLayout, tvMsg);
    }
    // For example, if gray_layout is missing, the very first lookup breaks and the message ends in
    // id/gray_layout, with none of the other ids checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
