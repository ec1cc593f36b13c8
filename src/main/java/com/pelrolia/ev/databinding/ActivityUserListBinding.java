/*
 * Holds typed references to the views of the activity_user_list layout, together with a nested
 * binding built from its title_layout view. inflate builds the layout under an optional parent and
 * delegates to bind. bind finds each required ID once, in a fixed order, and either returns a
 * fully populated instance or throws, naming the first ID it could not resolve.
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

public final class ActivityUserListBinding implements ViewBinding {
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
   * Unlike the other fields, this holds another binding object rather than a view; bind builds it
   * from the view whose ID is title_layout.
   */
  @NonNull
  public final AppTitleViewBBinding titleLayout;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityUserListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root while still using
    // the parent, if any, to build fitting layout parameters; attaching happens next, by hand.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all twelve IDs somewhere in rootView's subtree, and rootView itself must be a
   * ConstraintLayout. Otherwise it throws: NullPointerException for a missing ID,
   * ClassCastException for the wrong root type.
   */
  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_user_edit;
      TextView findUserEdit = rootView.findViewById(id);
      if (findUserEdit == null) {
        break missingId;
      }

      id = R.id.firadGo;
      ConstraintLayout firadGo = rootView.findViewById(id);
      if (firadGo == null) {
        break missingId;
      }

      id = R.id.itemDateTv;
      TextView itemDateTv = rootView.findViewById(id);
      if (itemDateTv == null) {
        break missingId;
      }

      id = R.id.itemImage;
      CircleImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemImage2;
      CircleImageView itemImage2 = rootView.findViewById(id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.qunliao;
      ConstraintLayout qunliao = rootView.findViewById(id);
      if (qunliao == null) {
        break missingId;
      }

      id = R.id.rvView;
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

      // Looked up as a plain View, because only its presence is checked here; the nested binding
      // built below is what callers receive for it.
      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs right after the title_layout check and before top_layout is sought, so the nested
      // binding is created only once title_layout is known to exist.
      AppTitleViewBBinding binding_titleLayout = AppTitleViewBBinding.bind(titleLayout);

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityUserListBinding((ConstraintLayout) rootView, findUserEdit, firadGo,
          itemDateTv, itemImage, itemImage2, itemTitle, qunliao, rvView, showTv, sortlist,
          binding_titleLayout, topLayout);
    }
    // id still holds the ID of the failed lookup, for example R.id.show_tv if that view were
    // absent. The message therefore names that resource and no later one, since the lookups stop
    // at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
