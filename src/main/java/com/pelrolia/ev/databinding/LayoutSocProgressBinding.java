/*
 * Binds layout_soc_progress, a LinearLayout with an AppCompatSeekBar and three TextViews for
 * start, current and end values. inflate passes the new root to bind, which looks up
 * curr_seek_bar, curr_soc, end_soc and start_soc in that order and builds the binding only if all
 * four exist. The fields are final, so a binding keeps the same views for as long as it lives.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutSocProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar currSeekBar;

  @NonNull
  public final TextView currSoc;

  @NonNull
  public final TextView endSoc;

  @NonNull
  public final TextView startSoc;

  private LayoutSocProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar currSeekBar, @NonNull TextView currSoc, @NonNull TextView endSoc,
      @NonNull TextView startSoc) {
    this.rootView = rootView;
    this.currSeekBar = currSeekBar;
    this.currSoc = currSoc;
    this.endSoc = endSoc;
    this.startSoc = startSoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_soc_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocProgressBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.curr_seek_bar;
      // The generic findViewById result is cast to AppCompatSeekBar on assignment, so a view of
      // another type at curr_seek_bar throws ClassCastException here rather than reaching the null
      // check.
      AppCompatSeekBar currSeekBar = rootView.findViewById(id);
      if (currSeekBar == null) {
        break missingId;
      }

      id = R.id.curr_soc;
      TextView currSoc = rootView.findViewById(id);
      if (currSoc == null) {
        break missingId;
      }

      id = R.id.end_soc;
      TextView endSoc = rootView.findViewById(id);
      if (endSoc == null) {
        break missingId;
      }

      id = R.id.start_soc;
      TextView startSoc = rootView.findViewById(id);
      if (startSoc == null) {
        break missingId;
      }

      return new LayoutSocProgressBinding((LinearLayout) rootView, currSeekBar, currSoc, endSoc,
          startSoc);
    }
    // Only the first missing ID is reported; later views are never checked once a lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
