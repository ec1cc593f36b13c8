/*
 * AppCompatActivity base that wraps a subclass's content view in a template layout with a title
 * bar, a page background and stubs for no-data, failure and snack-bar views, and styles the system
 * bars through ImmersionBar. onCreate fixes the order: initParams, full-screen flags and
 * keep-screen-on, initContentView, optional wrapping in the template root, setContentView, bar
 * styling, title bar loading, then onContentAdded. Behaviour is chosen by overridable boolean and
 * color-id hooks, many of which read boolean resources. The page-state and snack-bar helpers use
 * mRootBinding, which is only set when useThemeLayout returns true.
 */
package com.solsalix.template;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solsalix.template.bar.TitleBar;
import com.solsalix.template.databinding.TemplateBaseActivityBinding;
import com.gyf.immersionbar.ImmersionBar;

import module.helper.app.AppSettings;

/**
 * 基类，包含透明状态栏设置等
 */
public abstract class ThemeActivity extends AppCompatActivity {

    /**
     * Null when useThemeLayout returns false. Otherwise it holds the title bar, the content
     * container and the view stubs.
     */
    public TemplateBaseActivityBinding mRootBinding;

    /**
     * Created in setStatusBarStyle only when isImmersionBarEnabled is true; otherwise it stays
     * null.
     */
    public ImmersionBar mImmersionBar;

    /**
     * Each view is inflated from its stub on first show and is null until then. A stub can be
     * inflated only once, so the fields are reused afterwards.
     */
    private View mFailView, mNoDataView, mSnackBar;
    // 顶部提示 bar 视图高度
    private int mSnackBarHeight;
    // 顶部显示 snack view 的展示动画，高度从 0 到设置的 view 实际高度
    private ValueAnimator mSnackShowAnim;
    // 顶部显示 snack view 的隐藏动画，高度从显示时高度到 0
    private ValueAnimator mSnackHideAnim;
    // 动画持续时间, ms
    private final int SNACK_ANIM_DURATION = 300;

    private TextView mSnackBarDesc;

    /**
     * 当前界面 context
     */
    public Context mContext;

    public Context mAppContext;

    public Bundle mSavedInstanceState;

    /**
     * 标题栏控件点击事件，和 xml 中 view 的设置的 tag 匹配
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches by the String tag set on each title bar view in its layout. Any other tag
            // does nothing.
            String tag = (String) view.getTag();
            switch (tag) {
                case "right-view":
                    handTitleBarRightViewClick(view);
                    break;
                case "right-second-view":
                    handTitleBarRightSecondViewClick(view);
                    break;
                case "title-view":
                    handTitleBarTitleViewClick(view);
                    break;
                case "left-view":
                    handTitleBarLeftViewClick(view);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * page 页面的页面数据失败视图里面点击事件处理，默认无任何操作，子 activity 重写。
     */
    public void handPageFailViewClick() {
        // 默认无任何操作
    }

    /**
     * 标题栏左边 view 点击事件处理，默认为关闭 activity。
     * @param view
     */
    public void handTitleBarLeftViewClick(View view) {
        finish();
    }

    /**
     * 标题栏 title view 点击事件处理。
     * @param view
     */
    public void handTitleBarTitleViewClick(View view) {
        // 默认无任何操作
    }

    /**
     * 标题栏 title 右侧第二个位置的 view 的点击事件处理。
     * @param view
     */
    public void handTitleBarRightSecondViewClick(View view) {
        // 默认无任何操作
    }

    /**
     * 标题栏 title 右侧第一个位置的 view 的点击事件处理。
     * @param view
     */
    public void handTitleBarRightViewClick(View view) {
        // 默认无任何操作
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppSettings.init(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        mAppContext = getApplicationContext();
        mSavedInstanceState = savedInstanceState;
        // initParams runs before any window or view setup, so subclasses can set fields that later
        // hooks such as supportFullScreen or useThemeLayout read.
        initParams();

        // 确保全屏功能在状态栏等设置前进行，否则后续的设置收不到效果。
        boolean windowFullScreen = setWindowFullScreen();
        // 设置屏幕常亮
        setScreenOn();

        // The subclass view is built before the template root so it can be added into baseContent.
        // It must have no parent, or addView fails.
        View contentView = initContentView();

        boolean useThemeLayout = useThemeLayout();
        if (useThemeLayout) {
            mRootBinding = TemplateBaseActivityBinding.inflate(getLayoutInflater());
            LinearLayout rootView = mRootBinding.getRoot();
            // The root color takes precedence: when supportRootBgColorSet is true, the content
            // color hook is not consulted at all.
            if (supportRootBgColorSet()) {
                setRootBgColor(rootView);
                // 如果设置了 root 背景颜色，则内容区域背景需要设置为透明，避免出现两层背景颜色叠加。
                mRootBinding.baseContent.setBackgroundColor(Color.TRANSPARENT);
            } else if (supportContentBgColorSet()) {
                int bgColor = mContext.getResources().getColor(getContentBgColorResId());
                mRootBinding.baseContent.setBackgroundColor(bgColor);
            }
            // 将 contentview 添加到模板 root view 的内容区域中
            mRootBinding.baseContent.addView(contentView);
            setContentView(rootView);
        } else {
            setContentView(contentView);
        }

        // 内容视图设置成功后才去使用 ImmersionBar 设置 view 相关的系统颜色。
        setStatusBarStyle(windowFullScreen);
        // Only the template layout contains a title bar, so it is loaded only in that case.
        if (useThemeLayout) {
            loadTitleBar();
        }

        // Called last, after the content, the bars and the title bar are in place, so subclasses
        // can look up child views and adjust the title bar.
        onContentAdded(contentView);
    }

    /**
     * 设置是否需要显示 title bar， 不影响是否需要全屏，该方法只是是否显示 bar view。
     * @return
     */
    public boolean showTitleBar() {

        return true;
    }

    /**
     * 是否需要全屏，默认不支持全屏。注意：全屏也涉及到透明状态栏设置。
     * @return
     */
    public boolean supportFullScreen() {

        return false;
    }

    /**
     * 是否设置背景颜色，不同页面背景色不同场景使用。
     * @return
     */
    public boolean supportRootBgColorSet() {

        return false;
    }

    /**
     * 是否支持 page 内容背景颜色设置。
     * @return
     */
    public boolean supportContentBgColorSet() {

        return getResources().getBoolean(R.bool.template_content_bg_support);
    }

    /**
     * 是否使用透明状态栏。
     * @return
     */
    public boolean transparentStatusBar() {

        return false;
    }

    /**
     * 全屏时候是否透明导航栏
     * @return
     */
    public boolean transparentNaviBarOnFullScreen() {
        // Returns the inverse of the resource. A true resource value yields false here, and
        // setNormalBarStyle then colors the navigation bar instead of making it transparent.
        boolean support = getResources().getBoolean(R.bool.template_navi_bar_on_fullscreen);

        return !support;
    }

    /**
     * 全屏时候是否透明状态栏
     * @return
     */
    public boolean transparentStatusBarOnFullScreen() {
        // Also inverted. A true resource value makes setWindowFullScreen skip FEATURE_NO_TITLE and
        // FLAG_FULLSCREEN, while the page is still treated as full screen elsewhere in onCreate.
        boolean support = getResources().getBoolean(R.bool.template_status_bar_on_fullscreen);

        return !support;
    }

    /**
     * 是否需要接管状态栏设置
     * @return
     */
    public boolean isImmersionBarEnabled() {

        return true;
    }

    /**
     * Returning false sets the subclass view directly and skips the title bar. It also leaves
     * mRootBinding null, so the page-state and snack-bar helpers cannot be used.
     */
    public boolean useThemeLayout() {

        return true;
    }

    /**
     * 加载自定义的页面 title bar，如果该方法返回了有效 view，
     * 则认为自定义了 title bar，直接加载该 view，否则采用默认的 team 配置属性主体色
     * 此方法与 showTitleBar() 独立，即如果想自定义 title bar ，需要 bar 显示。
     * @return
     */
    public View getCustomTitleBar() {

        return null;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the update listeners from resizing the snack bar after the activity is
        // destroyed.
        super.onDestroy();
        if (mSnackShowAnim != null) {
            mSnackShowAnim.cancel();
        }
        if (mSnackHideAnim != null) {
            mSnackHideAnim.cancel();
        }
    }

    /**
     * Must return a view without a parent, because it is either added into baseContent or set
     * directly as the content view.
     */
    public abstract View initContentView();

    /**
     * 初始化参数，界面创建之前的参数初始化工作在该方法内完成
     */
    public abstract void initParams();

    /**
     * 内容视图添加结束回调，通知调用者使用子视图。
     * @param contentView
     */
    public abstract void onContentAdded(View contentView);

    /**
     * Called at the end of loadTitleBar, and only when the title bar is shown. It is not called
     * when the bar is hidden or the page is full screen.
     */
    public void onTitleBarLoaded(TitleBar titleBar) {

    }

    public void setStatusBarStyle(boolean windowFullScreen) {
        // Returning here leaves mImmersionBar null, which also turns setStatusBarBlackFont into a
        // no-op.
        if (!isImmersionBarEnabled()) {// 不使用 ImmersionBar 设置系统栏颜色
            return;
        }
        mImmersionBar = ImmersionBar.with(this);
        if (!transparentStatusBar()) {
            // 普通系统栏设置，需要注意不论是否全屏，只要使用这套就按照规范设置 navigation bar 和 status bar，
            // 内部方法会判定是否全屏，从而设置必要的属性。
            setNormalBarStyle(windowFullScreen);
        } else {
            setTransparentBarStyle();
        }

        // The dark status bar font gets its own init call after either style branch, so it layers
        // on top of whichever style was applied.
        if (supportBlackFont()) {
            setStatusBarBlackFont();
        }
    }

    public void setTransparentBarStyle() {
        // Here the navigation bar gets the color resource id. The status bar becomes transparent,
        // and loadTitleBar later pads the title bar by the status bar height.
        int navigationBarColor = getNavigationBarColorResId();
        mImmersionBar.transparentStatusBar()
                .navigationBarColor(navigationBarColor)
                .navigationBarDarkIcon(naviBarBlackIcon())
                .init();
    }

    public void setNormalBarStyle(boolean windowFullScreen) {
        int naviBarColor = getNavigationBarColorResId();
        boolean naviBarBlackIcon = naviBarBlackIcon();
        if (!windowFullScreen) {// 注意，非全屏的界面状态栏应该和 tittle bar 背景颜色保持一致
            int statusBarColor;
            if (customerStatusBarColor()) {
                statusBarColor = getStatusBarColor();
            } else {
                statusBarColor = getTitleBarColor();
            }
            // statusBarView points ImmersionBar at status_bar_view in the loaded layout.
            // barColorInt takes a resolved color, which is why the color getters below resolve
            // their ids first.
            mImmersionBar.statusBarView(R.id.status_bar_view)
                    .barColorInt(statusBarColor)
                    .navigationBarColor(naviBarColor)
                    .navigationBarDarkIcon(naviBarBlackIcon)
                    .init();
        } else {// 全屏界面根据是否透明导航栏来设置
            // fullScreen(true) is requested in both branches; only the navigation bar treatment
            // differs.
            if (transparentNaviBarOnFullScreen()) {
                mImmersionBar.transparentNavigationBar()
                        .navigationBarDarkIcon(naviBarBlackIcon)
                        .fullScreen(true)
                        .init();
            } else {
                mImmersionBar.navigationBarColor(naviBarColor)
                        .navigationBarDarkIcon(naviBarBlackIcon)
                        .fullScreen(true)
                        .init();
            }

        }
    }

    /**
     * 状态栏背景颜色是否采用用户自定义的颜色，默认为 false，即设置颜色和 title bar 相同
     * @return
     */
    public boolean customerStatusBarColor() {

        return false;
    }

    public int getStatusBarColorResId() {

        return R.color.template_status_bar_bg;
    }

    @ColorInt
    private int getStatusBarColor() {
        // Context.getColor exists only from API 23, so earlier versions fall back to the Resources
        // form.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            return getColor(getStatusBarColorResId());
        }
        return getResources().getColor(getStatusBarColorResId());
    }

    public int getTitleBarColorResId() {

        return R.color.template_title_bar_bg;
    }

    @ColorInt
    private int getTitleBarColor() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            return getColor(getTitleBarColorResId());
        }
        return getResources().getColor(getTitleBarColorResId());
    }

    public int getNavigationBarColorResId() {

        return R.color.template_navi_bar_bg;
    }

    public int getRootBgColorResId() {

        return R.color.template_root_view_bg;
    }

    public int getContentBgColorResId() {

        return R.color.template_content_bg;
    }

    public boolean naviBarBlackIcon() {

        return getResources().getBoolean(R.bool.template_navi_bar_black_icon);
    }

    /**
     * 是否需要沉浸式状态栏字体颜色为黑色
     * @return
     */
    public boolean supportBlackFont() {

        return getResources().getBoolean(R.bool.template_status_bar_black_font);
    }

    public void setRootBgColor(View rootView) {
        // Uses Resources.getColor on every API level, unlike the version split used for the bar
        // colors.
        rootView.setBackgroundColor(mContext.getResources().getColor(getRootBgColorResId()));
    }

    /**
     * 是否显示标题分割线
     * @return
     */
    public boolean showTitleBarBottomDivideLine() {

        return getResources().getBoolean(R.bool.template_title_bar_divide_line);
    }

    private void loadTitleBar() {
        if (!showTitleBar() || supportFullScreen()) { // 如果不显示 title bar 或者支持全屏则直接隐藏 title bar
            mRootBinding.titleBar.setVisibility(View.GONE);
            return;
        }
        // 加载用户自定义的 title bar
        View customTitleBar = getCustomTitleBar();
        // A custom bar replaces the default behaviour entirely: neither the title bar color nor
        // the tag-based click listeners are applied to it here.
        if (customTitleBar != null) {
            mRootBinding.titleBar.setCustomTitleBar(customTitleBar);
        } else { // 采用默认的 title bar 行为

            mRootBinding.titleBar.setBackgroundColor(getTitleBarColor());
            bindTitleBarClick();
        }

        // With a transparent status bar the layout extends under the status bar, so the title bar
        // is pushed down by the status bar height to keep its content visible.
        if (transparentStatusBar()) {
            mRootBinding.titleBar.setPadding(0, getStatusBarHeight(), 0, 0);
        }

        // The divider visibility is set for custom and default bars alike.
        View divideLine = mRootBinding.titleBar.getLineView();
        divideLine.setVisibility(showTitleBarBottomDivideLine() ? View.VISIBLE : View.GONE);

        onTitleBarLoaded(mRootBinding.titleBar);
    }

    private void bindTitleBarClick() {
        mRootBinding.titleBar.getLeftView().setOnClickListener(mOnClickListener);
        mRootBinding.titleBar.getTitleView().setOnClickListener(mOnClickListener);
        mRootBinding.titleBar.getRightSecondView().setOnClickListener(mOnClickListener);
        mRootBinding.titleBar.getRightView().setOnClickListener(mOnClickListener);
    }


    /**
     * 获取状态栏高度。
     * @return
     */
    public int getStatusBarHeight() {
        // Starts at 0 so that 0 is what remains when neither lookup finds a height.
        int statusBarHeight = 0;

        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        //根据资源ID获取响应的尺寸值
        statusBarHeight = resources.getDimensionPixelSize(resourceId);

        // A non-positive result triggers a second lookup through reflection on the framework's
        // internal dimen class. Any failure there is printed, and the first lookup's value is
        // returned.
        if (statusBarHeight <= 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object o = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(o).toString());
                statusBarHeight = getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }




    /**
     * 如果继承自本基类的activity需要保持屏幕常亮，则实现该函数返回true
     * @return
     */
    public boolean keepScreenOn() {

        return getResources().getBoolean(R.bool.template_page_keep_screen_on);
    }


    /**
     * 将状态栏设置为黑色字体。
     */
    private void setStatusBarBlackFont() {
        // Null when isImmersionBarEnabled is false, in which case the font color is left as it
        // was.
        if (mImmersionBar == null) {
            return;
        }
        boolean isBlackFont = true;
        float alpha = 0.2f;
        mImmersionBar.statusBarDarkFont(isBlackFont, alpha).init();
    }

    /**
     * 设置全屏内容区域显示模式，默认不支持全屏
     * 注意：全屏时候 MUST 不需要设置 Title bar相关的东西
     * @return
     */
    private boolean setWindowFullScreen() {
        // The return value reports the hook, not whether window flags were applied, so
        // setStatusBarStyle treats the page as full screen in both cases.
        boolean fullScreen = supportFullScreen();
        if (fullScreen) {
            // These calls happen before setContentView because requestWindowFeature must run
            // before content is added to the window.
            if (transparentStatusBarOnFullScreen()) {
                // 设置无标题
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 设置全屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        return fullScreen;
    }

    /**
     * 设置界面屏幕常亮。
     */
    private void setScreenOn(){
        if (keepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 隐藏界面时的无数据显示视图
     */
    public void hidePageNoDataView() {
        if (mNoDataView == null) {
            return;
        }
        mNoDataView.setVisibility(View.GONE);
    }

    /**
     * 显示页面无数据视图。
     */
    public void showPageNoDataView() {
        // Showing no-data hides the failure view, and showPageFailView does the reverse, so these
        // two methods leave at most one page-state view visible.
        if (mNoDataView == null) {
            mNoDataView = mRootBinding.baseNoData.inflate();
        }
        hidePageFailView();
        mNoDataView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示界面获取数据失败视图。
     */
    public void showPageFailView() {
        if (mFailView == null) {
            mFailView = mRootBinding.baseFailed.inflate();
            // The retry listener is attached once, at inflation, and forwards every click to
            // handPageFailViewClick.
            mFailView.findViewById(R.id.fail_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handPageFailViewClick();// 子 activity 里面处理具体事件逻辑。
                }
            });

        }

        hidePageNoDataView();
        mFailView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏获取数据失败视图。
     */
    public void hidePageFailView() {
        if (mFailView == null) {
            return;
        }
        mFailView.setVisibility(View.GONE);
    }


    /**
     * 描述：加载自定义layout.
     * @param baseLayout 布局
     * @return 加载得到的 view
     */
    public View inflate(@LayoutRes int baseLayout) {
        // With a null root, the layout root's layout_ attributes are not applied. The overload
        // below attaches the view to root when one is given.
        return LayoutInflater.from(this).inflate(baseLayout, null);
    }

    public View inflate(@LayoutRes int baseLayout, @Nullable ViewGroup root) {
        return LayoutInflater.from(this).inflate(baseLayout, root);
    }

    public void showSnackBar(String desc) {
        // A bar that is already visible keeps its old text and drops the new one. This includes a
        // bar still running its hide animation, which stays VISIBLE until its height reaches 0.
        if (mSnackBar != null && mSnackBar.getVisibility() == View.VISIBLE) {
            return;
        }

        if (mSnackBar == null) {
            // The first show inflates the stub and caches the description view for later calls.
            mSnackBar = mRootBinding.snackBar.inflate();
            mSnackBarDesc = mSnackBar.findViewById(R.id.snack_desc);
        }
        mSnackBarDesc.setText(desc);
        startShowAnim(mSnackBar);
    }

    private void startShowAnim(View target) {
        mSnackBar.setVisibility(View.VISIBLE);
        // Zero stands for not yet measured. The height is measured once with unspecified specs and
        // cached, so later shows reuse it even if new text would need more lines.
        if (mSnackBarHeight == 0) {
            mSnackBar.measure(0, 0);
            mSnackBarHeight = mSnackBar.getMeasuredHeight();
        }

        // Each show creates a new animator that steps target's layout height from 0 to the cached
        // height, for example 0 to 120 px over 300 ms. Both callers pass mSnackBar as target.
        mSnackShowAnim = ValueAnimator.ofInt(0, mSnackBarHeight);
        mSnackShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = value;
                target.setLayoutParams(layoutParams);
            }
        });

        mSnackShowAnim.setDuration(SNACK_ANIM_DURATION);
        mSnackShowAnim.start();
    }

    public void hideSnackBar() {
        // Skips a bar that was never shown or is already GONE. A bar mid-hide is still VISIBLE, so
        // calling this again starts another hide animation.
        if (mSnackBar != null && mSnackBar.getVisibility() != View.GONE) {
            startHideAnim(mSnackBar);
        }
    }

    private void startHideAnim(View target) {

        // 最高到最低动画，完了隐藏
        mSnackHideAnim = ValueAnimator.ofInt(mSnackBarHeight, 0);
        mSnackHideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = value;
                target.setLayoutParams(layoutParams);
                // The animated value is an int, so this holds only at the final 0 step. That is
                // when the bar is set GONE and becomes showable again.
                if (value <= 0.001) {
                    target.setVisibility(View.GONE);
                }
            }
        });
        mSnackHideAnim.setDuration(SNACK_ANIM_DURATION);
        mSnackHideAnim.start();
    }
}
