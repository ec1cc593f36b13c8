/*
 * View binding for activity_action_user_list, with a ConstraintLayout root and twelve child
 * references. One of those references is a nested binding for the included title layout. inflate
 * delegates to bind, which resolves each id in field order and stops at the first missing view,
 * throwing a NullPointerException with its resource name. The title include is found as a plain
 * View and then wrapped by AppTitleViewBBinding.bind, so the included layout's own views are
 * checked by that nested bind.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.ViewForSortList;

public final class ActivityActionUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView findUserEdit;

  @NonNull
  public final ConstraintLayout firadGo;

  @NonNull
  public final TextView itemDateTv;

  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final CircleImageView itemImage2;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout qunliao;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView showTv;

  @NonNull
  public final ViewForSortList sortlist;

  /**
   * Binding of the included title layout rather than a view; its fields give access to the title's
   * children.
   */
  @NonNull
  public final AppTitleViewBBinding titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityActionUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView findUserEdit, @NonNull ConstraintLayout firadGo,
      @NonNull TextView itemDateTv, @NonNull CircleImageView itemImage,
      @NonNull CircleImageView itemImage2, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout qunliao, @NonNull RecyclerView rvView, @NonNull TextView showTv,
      @NonNull ViewForSortList sortlist, @NonNull AppTitleViewBBinding titleLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.findUserEdit = findUserEdit;
    this.firadGo = firadGo;
    this.itemDateTv = itemDateTv;
    this.itemImage = itemImage;
    this.itemImage2 = itemImage2;
    this.itemTitle = itemTitle;
    this.qunliao = qunliao;
    this.rvView = rvView;
    this.showTv = showTv;
    this.sortlist = sortlist;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_action_user_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionUserListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id records the one being tried so that the code after the
    // block can name it. For example, a missing rv_view leaves id at R.id.rv_view after the first
    // seven checks pass.
    missingId: {
      id = R.id.find_user_edit;
      TextView findUserEdit = rootView.findViewById(id);
      if (findUserEdit == null) {
        break missingId;
      }

      id = R.id.firad_go;
      ConstraintLayout firadGo = rootView.findViewById(id);
      if (firadGo == null) {
        break missingId;
      }

      id = R.id.item_date_tv;
      TextView itemDateTv = rootView.findViewById(id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.item_image;
      CircleImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image2;
      CircleImageView itemImage2 = rootView.findViewById(id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.qunliao;
      ConstraintLayout qunliao = rootView.findViewById(id);
      if (qunliao == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = rootView.findViewById(id);
      if (showTv == null) {
        break missingId;
      }

      id = R.id.sortlist;
      ViewForSortList sortlist = rootView.findViewById(id);
      if (sortlist == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View, because the typed wrapping of the include is left to the title
      // binding.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Bound before top_layout is checked, so the nested binding is created even if that later
      // lookup fails.
      AppTitleViewBBinding binding_titleLayout = AppTitleViewBBinding.bind(titleLayout);

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. The nested title
      // binding is stored in place of its raw view.
      return new ActivityActionUserListBinding((ConstraintLayout) rootView, findUserEdit, firadGo,
          itemDateTv, itemImage, itemImage2, itemTitle, qunliao, rvView, showTv, sortlist,
          binding_titleLayout, topLayout);
    }
    // Reached only through a break; it resolves the last id tried to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
