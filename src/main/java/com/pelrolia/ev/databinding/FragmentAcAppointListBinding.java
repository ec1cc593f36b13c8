package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * A view binding class for the layout resource {@code R.layout.fragment_ac_appoint_list}.
 *
 * <p>Instances of this class provide direct, type-safe access to Views within
 * the layout, including those with android:id attributes. Use
 * {@link #inflate(LayoutInflater)} or its overloads to create new instances.
 *
 * <p>Note: The root view of the layout is exposed via
 * {@link androidx.viewbinding.ViewBinding#getRoot()}.
 */
public final class FragmentAcAppointListBinding implements ViewBinding {
  /**
   * Root of the layout. bind() requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView acAppointList;

  @NonNull
  public final TextView addAppoint;

  private FragmentAcAppointListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView acAppointList, @NonNull TextView addAppoint) {
    this.rootView = rootView;
    this.acAppointList = acAppointList;
    this.addAppoint = addAppoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcAppointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcAppointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params without attaching. Attaching happens only
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ac_appoint_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcAppointListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it names the view that was missing. The list is
    // checked before the add button.
    int id;
    missingId: {
      id = R.id.ac_appoint_list;
      RecyclerView acAppointList = rootView.findViewById(id);
      if (acAppointList == null) {
        break missingId;
      }

      id = R.id.add_appoint;
      TextView addAppoint = rootView.findViewById(id);
      if (addAppoint == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after both children are found.
      return new FragmentAcAppointListBinding((ConstraintLayout) rootView, acAppointList,
          addAppoint);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
