/*
 * Abstract data-binding activity base that turns off the title bar (null title, no divider line)
 * and uses a transparent status bar with dark status-bar text over a fixed navigation-bar colour.
 */
package com.pelrolia.ev.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.common.aac.BaseActivity;
import com.common.aac.R;
import com.common.aac.vm.BaseViewModel;
import com.solsalix.template.bar.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

@Deprecated
public abstract class BaseTransparentCheryActivity<VDB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<VDB, VM> {

    @Override
    public void onTitleBarLoaded(TitleBar titleBar) {
        super.onTitleBarLoaded(titleBar);
        titleBar.getLineView().setVisibility(View.GONE);
    }

    @Override
    public void setStatusBarStyle(boolean transparent) {
        // The transparent argument is ignored, so every subclass gets this same styling, with
        // light navigation-bar icons.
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
