/*
 * Binds the activity_my_card_info layout, exposing thirteen required views under a LinearLayout
 * root, among them a project CodeText and a plain View. inflate builds the tree and delegates to
 * bind. bind resolves the ids one at a time in field order, and either constructs the binding with
 * all of them or throws naming the first absent id. Because every field is assigned once from a
 * non-null lookup, code holding the binding can read any field without a null check.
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
import com.pelrolia.ev.ui.view.CodeText;

public final class ActivityMyCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as the project's CodeText, so the code_tv entry must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CodeText codeTv;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final LinearLayout itemBgLayout;

  /**
   * Typed only as View, so any widget class at jiage_line satisfies bind. Only its presence is
   * checked.
   */
  @NonNull
  public final View jiageLine;

  @NonNull
  public final TextView jiageTv;

  @NonNull
  public final TextView jiageTvTis;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only from bind, after every argument has been checked for null. The fields simply take
   * these references.
   */
  private ActivityMyCardInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull CodeText codeTv, @NonNull TextView dataTv, @NonNull TextView descTv,
      @NonNull ImageView endImage, @NonNull LinearLayout itemBgLayout, @NonNull View jiageLine,
      @NonNull TextView jiageTv, @NonNull TextView jiageTvTis, @NonNull TextView rightTv,
      @NonNull TextView testTv, @NonNull TextView titleName, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.codeTv = codeTv;
    this.dataTv = dataTv;
    this.descTv = descTv;
    this.endImage = endImage;
    this.itemBgLayout = itemBgLayout;
    this.jiageLine = jiageLine;
    this.jiageTv = jiageTv;
    this.jiageTvTis = jiageTvTis;
    this.rightTv = rightTv;
    this.testTv = testTv;
    this.titleName = titleName;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against a container,
    // and the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root. A true
    // attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast happens only in the final constructor call, after all thirteen lookups succeed.
   * A missing id is therefore reported even when the root has the wrong type.
   */
  @NonNull
  public static ActivityMyCardInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.code_tv;
      CodeText codeTv = rootView.findViewById(id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.end_image;
      ImageView endImage = rootView.findViewById(id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.item_bg_layout;
      LinearLayout itemBgLayout = rootView.findViewById(id);
      if (itemBgLayout == null) {
        break missingId;
      }

      id = R.id.jiage_line;
      // The generic findViewById infers View here, so no type cast can fail for this entry.
      View jiageLine = rootView.findViewById(id);
      if (jiageLine == null) {
        break missingId;
      }

      id = R.id.jiage_tv;
      TextView jiageTv = rootView.findViewById(id);
      if (jiageTv == null) {
        break missingId;
      }

      id = R.id.jiage_tv_tis;
      TextView jiageTvTis = rootView.findViewById(id);
      if (jiageTvTis == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      // Example: if test_tv and title_tv are both missing, the break fires here first, so the
      // error names test_tv.
      id = R.id.test_tv;
      TextView testTv = rootView.findViewById(id);
      if (testTv == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments are passed in field order. Reordering them could silently swap two TextView
      // fields, because many of them share a type.
      return new ActivityMyCardInfoBinding((LinearLayout) rootView, backIcon, codeTv, dataTv, descTv,
          endImage, itemBgLayout, jiageLine, jiageTv, jiageTvTis, rightTv, testTv, titleName,
          titleTv);
    }
    // getResourceName maps the failed id back to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
