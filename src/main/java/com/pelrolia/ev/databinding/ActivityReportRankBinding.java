/*
 * Binds the activity_report_rank layout, whose root is a FrameLayout, to five typed child views,
 * among them a CircleImageView from chen.lion.hilib and a ListView. inflate inflates the layout
 * without attaching it, adds it to the parent if asked, and passes the root to bind. bind checks
 * each id in order and throws on the first missing view, so a returned binding never holds a null
 * field.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chen.lion.hilib.view.CircleImageView;

import com.pelrolia.ev.R;

public final class ActivityReportRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView headPortrait;

  @NonNull
  public final TextView name;

  @NonNull
  public final ListView rankLv;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView rankTitle;

  private ActivityReportRankBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView headPortrait, @NonNull TextView name, @NonNull ListView rankLv,
      @NonNull TextView rankNum, @NonNull TextView rankTitle) {
    this.rootView = rootView;
    this.headPortrait = headPortrait;
    this.name = name;
    this.rankLv = rankLv;
    this.rankNum = rankNum;
    this.rankTitle = rankTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since the root is attached with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityReportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, say, rank_lv and rank_title were both absent, head_portrait and name would resolve, the
   * break would leave id at R.id.rank_lv, and only rank_lv would appear in the message.
   */
  @NonNull
  public static ActivityReportRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.head_portrait;
      CircleImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank_lv;
      ListView rankLv = rootView.findViewById(id);
      if (rankLv == null) {
        break missingId;
      }

      id = R.id.rank_num;
      TextView rankNum = rootView.findViewById(id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = rootView.findViewById(id);
      if (rankTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout and throws ClassCastException
      // otherwise; by this point all five children have been found.
      return new ActivityReportRankBinding((FrameLayout) rootView, headPortrait, name, rankLv,
          rankNum, rankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
