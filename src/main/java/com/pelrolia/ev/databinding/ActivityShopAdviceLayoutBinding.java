/*
 * Binds activity_shop_advice_layout to four required children on a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind looks up desc_edit, edit_count, select_image_view and
 * send_btn in that order. It constructs the binding only when all four exist, and otherwise throws
 * a NullPointerException naming the first absent ID.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityShopAdviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final TextView editCount;

  /**
   * Stored as found. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView selectImageView;

  @NonNull
  public final Button sendBtn;

  private ActivityShopAdviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText descEdit, @NonNull TextView editCount,
      @NonNull RecyclerView selectImageView, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.editCount = editCount;
    this.selectImageView = selectImageView;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAdviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAdviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_shop_advice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAdviceLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still set. If edit_count and send_btn are both
    // missing, edit_count is named.
    missingId: {
      id = R.id.desc_edit;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.edit_count;
      TextView editCount = rootView.findViewById(id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      RecyclerView selectImageView = rootView.findViewById(id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments follow the constructor's parameter order.
      return new ActivityShopAdviceLayoutBinding((LinearLayout) rootView, descEdit, editCount,
          selectImageView, sendBtn);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
