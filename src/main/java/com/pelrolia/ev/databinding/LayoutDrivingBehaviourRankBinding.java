/*
 * Gives typed access to the layout_driving_behaviour_rank layout: a root LinearLayout holding the
 * beatRatio, noTag and scoreRank TextViews and a FlowLayout named labelFlowLayout. Callers use
 * inflate to build the tree or call bind on one that already exists. inflate always ends in bind,
 * so the lookups and the missing-view check live in one place.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutDrivingBehaviourRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beatRatio;

  @NonNull
  public final FlowLayout labelFlowLayout;

  @NonNull
  public final TextView noTag;

  @NonNull
  public final TextView scoreRank;

  private LayoutDrivingBehaviourRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beatRatio, @NonNull FlowLayout labelFlowLayout, @NonNull TextView noTag,
      @NonNull TextView scoreRank) {
    this.rootView = rootView;
    this.beatRatio = beatRatio;
    this.labelFlowLayout = labelFlowLayout;
    this.noTag = noTag;
    this.scoreRank = scoreRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrivingBehaviourRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrivingBehaviourRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which bind
    // then casts to LinearLayout; a root of another type would throw ClassCastException there.
    View root = inflater.inflate(R.layout.layout_driving_behaviour_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrivingBehaviourRankBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order and the first null one stops the search, so only that
    // view's name is reported even if later ones are missing too.
    missingId: {
      id = R.id.beat_ratio;
      TextView beatRatio = rootView.findViewById(id);
      if (beatRatio == null) {
        break missingId;
      }

      id = R.id.label_flow_layout;
      FlowLayout labelFlowLayout = rootView.findViewById(id);
      if (labelFlowLayout == null) {
        break missingId;
      }

      id = R.id.no_tag;
      TextView noTag = rootView.findViewById(id);
      if (noTag == null) {
        break missingId;
      }

      id = R.id.score_rank;
      TextView scoreRank = rootView.findViewById(id);
      if (scoreRank == null) {
        break missingId;
      }

      return new LayoutDrivingBehaviourRankBinding((LinearLayout) rootView, beatRatio,
          labelFlowLayout, noTag, scoreRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
