/*
 * Fragment that only inflates an empty-view layout and returns it, with no further setup or state.
 */
package com.pelrolia.ev.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelrolia.ev.R;

public class DashboardFragment extends Fragment {


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.view_empty_view2, container, false);
        return root;
    }
}
