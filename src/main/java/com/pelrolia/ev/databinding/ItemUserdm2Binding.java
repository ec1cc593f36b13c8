/*
 * Binds the item_userdm2 layout: a ConstraintLayout root with two cover ImageViews, the
 * LinearLayout that holds them by id name, another LinearLayout and three TextViews. inflate
 * builds the layout and hands its root to bind. bind checks seven ids in order and constructs the
 * binding only if all are found. It requires the same five ids and types as ItemUserdm1Binding
 * plus iv_cover2 and iv_cover_layout, so any root this bind accepts would also be accepted by
 * ItemUserdm1Binding.bind.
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

public final class ItemUserdm2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCover2;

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
   * Private, so a binding exists only after bind has found all seven views.
   */
  private ItemUserdm2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivCover2, @NonNull LinearLayout ivCoverLayout,
      @NonNull LinearLayout titleLayoutArticle, @NonNull TextView titleLayoutContent,
      @NonNull TextView titleLayoutDatee, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCover2 = ivCover2;
    this.ivCoverLayout = ivCoverLayout;
    this.titleLayoutArticle = titleLayoutArticle;
    this.titleLayoutContent = titleLayoutContent;
    this.titleLayoutDatee = titleLayoutDatee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemUserdm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserdm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_userdm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserdm2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both iv_cover and iv_cover2 are missing, only
      // iv_cover appears in the message.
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

      // Typed as LinearLayout, so a view with this id of another type makes the cast throw
      // ClassCastException instead of reporting a missing id.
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

      // Reached only after all seven lookups succeed; the cast throws if the layout root is not a
      // ConstraintLayout.
      return new ItemUserdm2Binding((ConstraintLayout) rootView, ivCover, ivCover2, ivCoverLayout,
          titleLayoutArticle, titleLayoutContent, titleLayoutDatee, tvTitle);
    }
    // id still names the lookup that returned null, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
