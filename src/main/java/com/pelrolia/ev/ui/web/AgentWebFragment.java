/*
 * Loads one page through the AgentWeb library into the fragment's own vertical LinearLayout and
 * passes the fragment's lifecycle on to the library. onViewCreated builds agentWeb and loads the
 * url_key argument. onPause, onResume and onDestroyView all use that instance, so they rely on
 * onViewCreated having run.
 */
package com.pelrolia.ev.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.just.agentweb.AgentWeb;

/**
 * Shows the page whose address is in the "url_key" argument through AgentWeb, filling the
 * fragment.
 */
public class AgentWebFragment extends Fragment {

    public AgentWeb agentWeb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment without arguments passes a null url to go.
        String url = getArguments() != null ? getArguments().getString("url_key") : null;
        agentWeb = AgentWeb.with(requireActivity())
                .setAgentWebParent((ViewGroup) view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb().ready().go(url);
    }

    @Override
    public void onPause() {
        // The page is paused before the fragment's own onPause runs.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The web view is destroyed together with the fragment's view, not with the fragment
        // itself.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
