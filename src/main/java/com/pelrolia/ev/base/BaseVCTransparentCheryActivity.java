/*
 * Abstract ViewBinding counterpart of the data-binding transparent base: no title bar, no title
 * and no divider line, plus a transparent status bar with dark text.
 */
package com.pelrolia.ev.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.common.aac.BaseVCActivity;
import com.common.aac.R;
import com.solsalix.template.bar.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

@Deprecated
public abstract class BaseVCTransparentCheryActivity<VB extends ViewBinding> extends BaseVCActivity<VB> {
    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        super.onTitleBarLoaded(titleBar);
        titleBar.getLineView().setVisibility(View.GONE);
    }

    @Override
    public void setStatusBarStyle(boolean transparent) {
        // The transparent argument is ignored; every subclass gets the same bar styling and light
        // navigation-bar icons.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar()
                .navigationBarColor(R.color.template_navi_bar_bg)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public String initTitle() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }
}
