/*
 * Binds the item_userdm3 layout: a ConstraintLayout root with three cover ImageViews, a
 * LinearLayout named as their container, another LinearLayout and three TextViews. inflate builds
 * the layout and passes the root to bind. bind resolves eight ids in order and constructs the
 * binding only if every one is found. Its required ids and types are those of ItemUserdm2Binding
 * plus iv_cover3, so a root accepted here also passes ItemUserdm2Binding.bind and
 * ItemUserdm1Binding.bind. A missing view raises a NullPointerException naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemUserdm3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final ImageView ivCover3;

  @NonNull
  public final LinearLayout ivCoverLayout;

  @NonNull
  public final LinearLayout titleLayoutArticle;

  @NonNull
  public final TextView titleLayoutContent;

  @NonNull
  public final TextView titleLayoutDatee;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all eight views are found.
   */
  private ItemUserdm3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivCover2, @NonNull ImageView ivCover3,
      @NonNull LinearLayout ivCoverLayout, @NonNull LinearLayout titleLayoutArticle,
      @NonNull TextView titleLayoutContent, @NonNull TextView titleLayoutDatee,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCover2 = ivCover2;
    this.ivCover3 = ivCover3;
    this.ivCoverLayout = ivCoverLayout;
    this.titleLayoutArticle = titleLayoutArticle;
    this.titleLayoutContent = titleLayoutContent;
    this.titleLayoutDatee = titleLayoutDatee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemUserdm3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserdm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_userdm3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserdm3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // For example, if iv_cover and iv_cover2 are found but iv_cover3 is not, the break leaves id
      // as R.id.iv_cover3, and the exception names it even when later ids are also missing.
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      ImageView ivCover2 = (ImageView) rootView.findViewById(id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      ImageView ivCover3 = (ImageView) rootView.findViewById(id);
      if (ivCover3 == null) {
        break missingId;
      }

      // Typed as LinearLayout, so a view with this id of another type throws a ClassCastException
      // here rather than counting as missing.
      id = R.id.iv_cover_layout;
      LinearLayout ivCoverLayout = (LinearLayout) rootView.findViewById(id);
      if (ivCoverLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_article;
      LinearLayout titleLayoutArticle = (LinearLayout) rootView.findViewById(id);
      if (titleLayoutArticle == null) {
        break missingId;
      }

      id = R.id.title_layout_content;
      TextView titleLayoutContent = (TextView) rootView.findViewById(id);
      if (titleLayoutContent == null) {
        break missingId;
      }

      id = R.id.title_layout_datee;
      TextView titleLayoutDatee = (TextView) rootView.findViewById(id);
      if (titleLayoutDatee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemUserdm3Binding((ConstraintLayout) rootView, ivCover, ivCover2, ivCover3,
          ivCoverLayout, titleLayoutArticle, titleLayoutContent, titleLayoutDatee, tvTitle);
    }
    // Converts the failing id into its resource name; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
