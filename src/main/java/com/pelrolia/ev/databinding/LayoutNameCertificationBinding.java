/*
 * Exposes the views of the layout_name_certification layout: a root LinearLayout and the
 * nameCertDesc, nameCertRawRule, nextCert and nowCert TextViews. Callers get an instance from
 * inflate, which inflates the layout and calls bind, or from bind on a tree they already have.
 * bind checks each of the four views in turn and throws a NullPointerException naming the first ID
 * that findViewById cannot resolve.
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

public final class LayoutNameCertificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameCertDesc;

  @NonNull
  public final TextView nameCertRawRule;

  @NonNull
  public final TextView nextCert;

  @NonNull
  public final TextView nowCert;

  private LayoutNameCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameCertDesc, @NonNull TextView nameCertRawRule,
      @NonNull TextView nextCert, @NonNull TextView nowCert) {
    this.rootView = rootView;
    this.nameCertDesc = nameCertDesc;
    this.nameCertRawRule = nameCertRawRule;
    this.nextCert = nextCert;
    this.nowCert = nowCert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNameCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters suited to that
    // parent while keeping it detached until the addView below.
    View root = inflater.inflate(R.layout.layout_name_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNameCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found; for example, a missing next_cert yields its full resource name in the message.
    missingId: {
      id = R.id.name_cert_desc;
      TextView nameCertDesc = rootView.findViewById(id);
      if (nameCertDesc == null) {
        break missingId;
      }

      id = R.id.name_cert_rawRule;
      TextView nameCertRawRule = rootView.findViewById(id);
      if (nameCertRawRule == null) {
        break missingId;
      }

      id = R.id.next_cert;
      TextView nextCert = rootView.findViewById(id);
      if (nextCert == null) {
        break missingId;
      }

      id = R.id.now_cert;
      TextView nowCert = rootView.findViewById(id);
      if (nowCert == null) {
        break missingId;
      }

      return new LayoutNameCertificationBinding((LinearLayout) rootView, nameCertDesc,
          nameCertRawRule, nextCert, nowCert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
