/*
 * Shows one AgentWebFragment in the shared container layout, setting up the title bar from intent
 * extras and handing the launch URL to the fragment.
 */
package com.pelrolia.ev.ui.web;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.common.aac.BaseVCActivity;
import com.common.aac.databinding.CommonActivityContainerBinding;
import com.solsalix.template.bar.TitleBar;
import com.lib.ut.R;
import com.blankj.utilcode.util.FragmentUtils;

public class AgentWebActivity extends BaseVCActivity<CommonActivityContainerBinding> {

    @Override
    public boolean showTitleBar() {
        // The title bar stays hidden unless the caller sets "key.title.show" to true.
        return getIntent().getBooleanExtra("key.title.show",false);
    }
    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        super.onTitleBarLoaded(titleBar);
        // Falls back to the web-close drawable when no "key.close.icon" extra was passed.
        int icon=getIntent().getIntExtra("key.close.icon",com.pelrolia.ev.R.drawable.ic_web_close);
        titleBar.getLeftView().setIcon(icon);
    }
    @Override
    public String initTitle() {
        return getIntent().getStringExtra("key.title");
    }
    @Override
    public void initData(View rootView) {
        addWebFragment();
    }

    public void addWebFragment(){
        Fragment fragment=new AgentWebFragment();
        Bundle bundle=new Bundle();
        // The caller's "key.url" extra is passed on under "url_key"; a missing extra stores null.
        bundle.putString("url_key",getIntent().getStringExtra("key.url"));
        fragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(),fragment,R.id.content);
    }
}
