/*
 * Holds typed references to the views of the item_mymake_completed_view layout, a LinearLayout
 * root with two buttons and three text views. Inflating goes through bind, which checks every
 * required child in a fixed order and throws on the first one absent, so the public fields are
 * never null on a returned binding.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemMymakeCompletedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goServiceCan;

  @NonNull
  public final Button goServiceCommit;

  @NonNull
  public final TextView oderCodeTv;

  @NonNull
  public final TextView oderServiceDateTv;

  @NonNull
  public final TextView oderServiceTv;

  private ItemMymakeCompletedViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button goServiceCan, @NonNull Button goServiceCommit,
      @NonNull TextView oderCodeTv, @NonNull TextView oderServiceDateTv,
      @NonNull TextView oderServiceTv) {
    this.rootView = rootView;
    this.goServiceCan = goServiceCan;
    this.goServiceCommit = goServiceCommit;
    this.oderCodeTv = oderCodeTv;
    this.oderServiceDateTv = oderServiceDateTv;
    this.oderServiceTv = oderServiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMymakeCompletedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes in XML are not applied; inside a list or other container, use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMymakeCompletedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mymake_completed_view, parent, false);
    // Passing true with a null parent fails here on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMymakeCompletedViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.go_service_can;
      Button goServiceCan = rootView.findViewById(id);
      if (goServiceCan == null) {
        break missingId;
      }

      id = R.id.go_service_commit;
      Button goServiceCommit = rootView.findViewById(id);
      if (goServiceCommit == null) {
        break missingId;
      }

      id = R.id.oder_code_tv;
      TextView oderCodeTv = rootView.findViewById(id);
      if (oderCodeTv == null) {
        break missingId;
      }

      id = R.id.oder_service_date_tv;
      TextView oderServiceDateTv = rootView.findViewById(id);
      if (oderServiceDateTv == null) {
        break missingId;
      }

      id = R.id.oder_service_tv;
      TextView oderServiceTv = rootView.findViewById(id);
      if (oderServiceTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here even after every child was found.
      return new ItemMymakeCompletedViewBinding((LinearLayout) rootView, goServiceCan,
          goServiceCommit, oderCodeTv, oderServiceDateTv, oderServiceTv);
    }
    // getResourceName turns the numeric ID left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
