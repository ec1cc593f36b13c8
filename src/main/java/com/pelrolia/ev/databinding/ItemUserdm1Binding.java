/*
 * Binds the item_userdm1 layout: a ConstraintLayout root with one cover ImageView, a LinearLayout
 * and three TextViews. inflate builds the layout and passes its root to bind. bind looks up the
 * five children in a fixed order and constructs the binding only when all are found. A missing
 * view stops the lookups and causes a NullPointerException naming that id. A view or root of
 * another type causes a ClassCastException.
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

public final class ItemUserdm1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout titleLayoutArticle;

  @NonNull
  public final TextView titleLayoutContent;

  @NonNull
  public final TextView titleLayoutDatee;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemUserdm1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout titleLayoutArticle, @NonNull TextView titleLayoutContent,
      @NonNull TextView titleLayoutDatee, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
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
  public static ItemUserdm1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserdm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent only resolves layout params, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_userdm1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserdm1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // For example, if iv_cover and title_layout_article are present but title_layout_content is
      // not, the block breaks with id set to R.id.title_layout_content, and the message names that
      // id.
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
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

      // Reached only after all five lookups succeed; the root cast throws if the layout root is
      // not a ConstraintLayout.
      return new ItemUserdm1Binding((ConstraintLayout) rootView, ivCover, titleLayoutArticle,
          titleLayoutContent, titleLayoutDatee, tvTitle);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
