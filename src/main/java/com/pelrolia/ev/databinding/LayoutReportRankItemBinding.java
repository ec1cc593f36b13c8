/*
 * Binds layout_report_rank_item, a RelativeLayout with three TextViews for account, name and rank
 * number. inflate produces the tree without letting the inflater attach it, optionally adds it to
 * a parent, then bind fills the fields; bind can also wrap a root inflated elsewhere.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutReportRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rankNum;

  private LayoutReportRankItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView account,
      @NonNull TextView name, @NonNull TextView rankNum) {
    this.rootView = rootView;
    this.account = account;
    this.name = name;
    this.rankNum = rankNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout parameters from the root's layout_ attributes;
    // whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportRankItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run account, name, rank_num; with account and name present but rank_num absent, id
    // holds R.id.rank_num when the break jumps to the throw.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank_num;
      TextView rankNum = rootView.findViewById(id);
      if (rankNum == null) {
        break missingId;
      }

      return new LayoutReportRankItemBinding((RelativeLayout) rootView, account, name, rankNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
