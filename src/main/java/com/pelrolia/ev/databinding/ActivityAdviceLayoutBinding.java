/*
 * Holds typed references to the six child views of the activity_advice_layout layout, whose root
 * is a LinearLayout: an EditText, three TextViews, a RecyclerView and a Button. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each id in a fixed order
 * and calls the private constructor only when all six are present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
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

import com.pelrolia.ev.R;

public final class ActivityAdviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final TextView formEdit;

  @NonNull
  public final TextView formNameTv;

  @NonNull
  public final RecyclerView selectImageView;

  @NonNull
  public final Button sendBtn;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the non-null
   * fields hold.
   */
  private ActivityAdviceLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText descEdit,
      @NonNull TextView editCount, @NonNull TextView formEdit, @NonNull TextView formNameTv,
      @NonNull RecyclerView selectImageView, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.editCount = editCount;
    this.formEdit = formEdit;
    this.formNameTv = formNameTv;
    this.selectImageView = selectImageView;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the next lines so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_advice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdviceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On the first null lookup the break leaves id at that lookup's value and skips the remaining
    // searches.
    missingId: {
      id = R.id.descEdit;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.editCount;
      TextView editCount = rootView.findViewById(id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.formEdit;
      TextView formEdit = rootView.findViewById(id);
      if (formEdit == null) {
        break missingId;
      }

      id = R.id.formNameTv;
      TextView formNameTv = rootView.findViewById(id);
      if (formNameTv == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      RecyclerView selectImageView = rootView.findViewById(id);
      if (selectImageView == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // views were found.
      return new ActivityAdviceLayoutBinding((LinearLayout) rootView, descEdit, editCount,
          formEdit, formNameTv, selectImageView, sendBtn);
    }
    // Example: if selectImageView is missing, id holds R.id.selectImageView and the message ends
    // with a name of the form package:id/selectImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
