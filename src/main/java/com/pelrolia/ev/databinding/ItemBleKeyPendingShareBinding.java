/*
 * Binds the item_ble_key_pending_share layout, whose ConstraintLayout root holds eight required
 * child views: seven TextViews plus divide_ine as a plain View. inflate creates the tree without
 * letting the inflater attach it, adds it to the parent itself if asked, then calls bind. bind
 * resolves each child by ID and only then constructs the binding, so no field is ever null.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemBleKeyPendingShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Declared as a plain View rather than a TextView, so bind accepts any view type at divide_ine.
   */
  @NonNull
  public final View divideIne;

  @NonNull
  public final TextView pendingInvite;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView validDateTitle;

  @NonNull
  public final TextView validDateTo;

  private ItemBleKeyPendingShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull View divideIne, @NonNull TextView pendingInvite,
      @NonNull TextView shareBtn, @NonNull TextView statusDesc, @NonNull TextView statusTitle,
      @NonNull TextView validDateTitle, @NonNull TextView validDateTo) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.divideIne = divideIne;
    this.pendingInvite = pendingInvite;
    this.shareBtn = shareBtn;
    this.statusDesc = statusDesc;
    this.statusTitle = statusTitle;
    this.validDateTitle = validDateTitle;
    this.validDateTo = validDateTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleKeyPendingShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleKeyPendingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters without adding the root yet. Because addView is called separately, attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ble_key_pending_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleKeyPendingShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id set to the lookup that failed. The checks run from
    // cancel_btn to valid_date_to, so if only valid_date_to is missing, all seven earlier lookups
    // succeed and the message names valid_date_to.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.divide_ine;
      View divideIne = rootView.findViewById(id);
      if (divideIne == null) {
        break missingId;
      }

      id = R.id.pending_invite;
      TextView pendingInvite = rootView.findViewById(id);
      if (pendingInvite == null) {
        break missingId;
      }

      id = R.id.share_btn;
      TextView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.status_desc;
      TextView statusDesc = rootView.findViewById(id);
      if (statusDesc == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = rootView.findViewById(id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.valid_date_title;
      TextView validDateTitle = rootView.findViewById(id);
      if (validDateTitle == null) {
        break missingId;
      }

      id = R.id.valid_date_to;
      TextView validDateTo = rootView.findViewById(id);
      if (validDateTo == null) {
        break missingId;
      }

      return new ItemBleKeyPendingShareBinding((ConstraintLayout) rootView, cancelBtn, divideIne,
          pendingInvite, shareBtn, statusDesc, statusTitle, validDateTitle, validDateTo);
    }
    // getResourceName gives the full package:type/name of the failing ID, which is then prefixed
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
