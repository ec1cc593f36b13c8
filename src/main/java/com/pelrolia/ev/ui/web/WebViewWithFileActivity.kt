/*
 * Hosts a WebView page whose URL, title, back behaviour and scaling come from intent extras, and
 * answers the page's file inputs with a system chooser. CustomWebChromeClient hands file requests
 * to startFileChooser. That method stores the WebView callback in filePathCallback, may add camera
 * intents that write to mediaFile, and starts the chooser. onActivityResult then returns the
 * picked URIs or the captured file through that callback and clears both fields. For full-screen
 * video, toggleFullScreen swaps the WebView for a decor-view container and forces landscape.
 * handleBack checks that orientation to choose between leaving full screen, going back in history,
 * or finishing.
 */
package com.pelrolia.ev.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.common.aac.BaseVCActivity
import com.solsalix.template.bar.TitleBar
import com.blankj.utilcode.util.PathUtils
import com.lib.ut.util.ToastUtils
import com.pelrolia.ev.R
import com.pelrolia.ev.databinding.ActivityFileUploadWebviewBinding
import app.ui.dialog.AppHelper
import app.ui.dialog.SwitchConfig

import java.io.File

@SuppressLint("SetJavaScriptEnabled")
@Deprecated(message = "请使用AgentWebActivity")
class WebViewWithFileActivity : BaseVCActivity<ActivityFileUploadWebviewBinding>() {

    /**
     * Holds the full-screen media view while it is shown; toggleFullScreen(true) creates it, and
     * toggleFullScreen(false) empties and nulls it.
     */
    private var customViewContainer: FrameLayout? = null
    /**
     * Set by onShowCustomView; handleBack invokes it to leave full screen and then drops it.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Read once from the intent; when true the page opens zoomed out with a wide viewport, as set
     * in setupWebView.
     */
    private val overViewLazy by lazy { intent.getBooleanExtra("isOverView", false) }
    /**
     * Defaults to true; when false, the title-bar Up button finishes at once, while the system
     * Back key still walks the page history.
     */
    private val canBackLazy by lazy { intent.getBooleanExtra("IS_NEED_CAN_BACK", true) }
    private val isCanBack: Boolean
        get() = canBackLazy
    private val isOverView: Boolean
        get() = overViewLazy

    /**
     * Created lazily and kept for the activity's life; it holds the activity so its callbacks can
     * reach toggleFullScreen, startFileChooser and customViewCallback.
     */
    private val chromeClientLazy by lazy { CustomWebChromeClient(this) }
    private val chromeClient: CustomWebChromeClient
        get() = chromeClientLazy

    /**
     * Camera output directory, created on first use if it does not exist; each capture file is
     * named inside it.
     */
    private val mediaDirLazy by lazy {
        File(PathUtils.getExternalAppDcimPath()).also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
    }
    private val mediaDir: File
        get() = mediaDirLazy

    /**
     * Callback of the chooser now open; onActivityResult answers and clears it, and
     * startFileChooser clears it if the chooser cannot start.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Fallback page, used when the intent carries no "key.url" extra.
     */
    var url: String? = "https://web.example:18443/api/v0/h5/utility/redirect/ulzck01d"

    /**
     * Target file of the latest capture intents; onActivityResult uses it when the chooser returns
     * no URI, then resets it.
     */
    var mediaFile: File? = null

    /**
     * REQUEST_PERMISSIONS tags the runtime permission request, REQUEST_CODE_FILE the chooser, and
     * RESULT_SELECTOR_PICTURE a result that finishes this activity with RESULT_OK.
     */
    private val REQUEST_PERMISSIONS = 10000
    private val REQUEST_CODE_FILE = 10086
    private val RESULT_SELECTOR_PICTURE = 151

    /**
     * From Android 13 (TIRAMISU) only the camera is requested; older versions also ask for storage
     * read and write.
     */
    private val REQUIRED_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.CAMERA)
    } else arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )

    /**
     * Returns true only when every permission is granted; otherwise it toasts, starts the
     * permission request and returns false, so the current chooser attempt is dropped and the page
     * must ask again.
     */
    private fun checkPermissions(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //小于安卓M(6.x)版本，不需要预先检查这些权限
            return true
        }
        //动态检查权限
        var failed = false
        REQUIRED_PERMISSIONS.forEach {
            if (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED) {
                failed = true
                return@forEach
            }
        }
        if (failed) {
            ToastUtils.showShort("请授予相关必要权限")
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_PERMISSIONS)
            return false
        }
        return true
    }

    private fun createImageCaptureIntents(): Array<Intent> {
        // The millisecond timestamp gives each capture its own name, in the form IMG_<millis>.jpg.
        mediaFile = File(mediaDir.absolutePath, "IMG_${System.currentTimeMillis()}.jpg")
        // The camera app writes through a content URI from the app's FileProvider; getUriForFile
        // throws if that provider does not cover mediaDir.
        val outputUri = FileProvider.getUriForFile(this, AppHelper.getFileProviderAuthority(), mediaFile!!)
        // One explicit intent per installed camera app, each granted read and write on the output
        // URI so it can store the photo there.
        val intents = resolveIntentActivities(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        intents.forEach {
            it.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        return intents.toTypedArray()
    }

    /**
     * Same flow as image capture, but for ACTION_VIDEO_CAPTURE with an .mp4 name.
     */
    private fun createVideoCaptureIntents(): Array<Intent> {
        mediaFile = File(mediaDir.absolutePath, "VIDEO_${System.currentTimeMillis()}.mp4")
        val outputUri = FileProvider.getUriForFile(this, AppHelper.getFileProviderAuthority(), mediaFile!!)
        val intents = resolveIntentActivities(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
        intents.forEach {
            it.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        return intents.toTypedArray()
    }

    /**
     * Copies the intent once per matching activity, pinning each copy to that component so the
     * chooser lists each app as its own entry; with no matches it returns an empty list.
     */
    private fun resolveIntentActivities(intent: Intent): ArrayList<Intent> {
        val intents = ArrayList<Intent>()
        packageManager.queryIntentActivities(intent, 0).forEach {
            val newIntent = Intent(intent)
            newIntent.component = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
            newIntent.setPackage(it.activityInfo.packageName)
            intents.add(newIntent)
        }
        return intents
    }

    private fun setupWebView() {
        val webView = findViewById<WebView>(R.id.webView)!!
        // An initial scale of 1 percent lets overview mode fit the whole page width on screen.
        if (isOverView) {
            webView.setInitialScale(1);
        }
        val webSettings = webView.settings
        webSettings.setDefaultTextEncodingName("UTF-8")
        webSettings.allowContentAccess = true
        webSettings.allowFileAccess = true
        // File URLs may still be loaded, but their scripts cannot read other files or other
        // origins.
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        /**
         * 设置为true以将内容放大到屏幕宽度。
         */
        webSettings.loadWithOverviewMode = isOverView
        /**
         * 设置为true以启动宽视口支持。即：实现网页自适应
         */
        webSettings.useWideViewPort = isOverView
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        // Remote debugging of the page is switched by SwitchConfig.isAvailable().
        WebView.setWebContentsDebuggingEnabled(SwitchConfig.isAvailable())

        // 创建自定义 WebViewClient 类来处理页面导航
        webView.webViewClient = PageWebViewClient()

        webView.webChromeClient = chromeClient

        // Only a long press on an image with a non-blank URL is consumed; returning false in every
        // other case keeps the default long-press handling.
        webView.setOnLongClickListener {
            val hitTestResult = webView.hitTestResult
            val imageUrl = hitTestResult.extra
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE ||
                hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {
                if (!imageUrl.isNullOrBlank()) {
                    showSaveImageDialog(imageUrl)
                    return@setOnLongClickListener true
                } else {
                    return@setOnLongClickListener false
                }
            } else {
                return@setOnLongClickListener false
            }
        }
    }

    /**
     * Returning false lets the WebView load every navigation itself instead of passing it to
     * another app.
     */
    private class PageWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // 返回 true 表示我们已经处理了这个 URL，不再交给默认的处理程序处理
            // 返回 false 表示我们没有处理此 URL，让默认的处理程序来处理
            return false
        }

        override fun onPageStarted(webview: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(webview, url, favicon)
        }
    }

    private class CustomWebChromeClient(private val activity: WebViewWithFileActivity) : WebChromeClient() {
        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            super.onShowCustomView(view, callback)
            activity.toggleFullScreen(true, view) // 设置为全屏模式
            activity.customViewCallback = callback // 保存回调对象
        }

        /**
         * When the activity cannot open a chooser, this falls back to the base implementation,
         * which declines the request.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            if (activity.startFileChooser(filePathCallback, fileChooserParams)) {
                return true
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

        override fun onHideCustomView() {
            super.onHideCustomView()
            activity.toggleFullScreen(false) // 退出全屏模式
        }
    }


    /**
     * With customView null the container stays empty. On exit the container is emptied and
     * dropped, so the next full-screen call builds a fresh one.
     */
    private fun toggleFullScreen(isFullScreen: Boolean, customView: View? = null) {
        val decorView = window.decorView as FrameLayout
        val webView = findViewById<WebView>(R.id.webView)!!
        if (isFullScreen) {
            // handleBack later reads this landscape request to tell that full screen is active.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE // 设置屏幕方向为横屏
            }

            customViewContainer = FrameLayout(this)
            customView?.let { customViewContainer!!.addView(it) }
            decorView.addView(customViewContainer)
            webView.visibility = View.GONE
        } else {
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // 设置屏幕方向为竖屏
            }
            webView.visibility = View.VISIBLE
            decorView.removeView(customViewContainer)
            customViewContainer?.removeAllViews()
            customViewContainer = null
        }
    }

    /**
     * Only the positive button passes the URL on to downloadImage; both buttons dismiss the
     * dialog.
     */
    private fun showSaveImageDialog(imageUrl: String) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("保存图片到本地")
            .setPositiveButton("确定") { dialogInterface, _ ->
                downloadImage(imageUrl)
                dialogInterface?.dismiss()
            }
            .setNegativeButton("取消") { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }
            .create()
            .show()
    }

    fun downloadImage(imageUrl: String) {

    }

    /**
     * Returns true only when the chooser started and the callback is stored. False sends
     * CustomWebChromeClient to its default handling.
     */
    private fun startFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        if (filePathCallback == null) return false
        // createIntent reflects the page's accept types; without params, a generic picker for
        // openable content is used.
        val fileIntent = fileChooserParams?.createIntent()
            ?: Intent(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_OPENABLE) }

        val mimeType = fileChooserParams?.acceptTypes?.takeIf { it.isNotEmpty() }?.first()

        val extraIntents = when (mimeType) {
            "image/*" -> {
                if (!checkPermissions()) return false
                createImageCaptureIntents()
            }

            "video/*", "video/mp4" -> {
                if (!checkPermissions()) return false
                createVideoCaptureIntents()
            }

            else -> {
                if (!checkPermissions()) return false
                if (fileIntent.type != "*/*") {
                    arrayOf(Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        setType("*/*")
                    })
                } else {
                    emptyArray<Intent>()
                }
            }
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)
            putExtra(Intent.EXTRA_INTENT, fileIntent)
            putExtra(Intent.EXTRA_TITLE, "请选择需要上传的文件")
        }

        return try {
            // Stored before starting so onActivityResult can find it; reset when the start throws,
            // for example ActivityNotFoundException.
            this.filePathCallback = filePathCallback
            startActivityForResult(chooserIntent, REQUEST_CODE_FILE)
            true
        } catch (e: Exception) {
            Log.e("WebViewWithFileActivity", "Unable to open file chooser", e)
            this.filePathCallback = null
            false
        }
    }

    /**
     * isForce is true from the system Back key and false from the title-bar Up button.
     */
    private fun handleBack(isForce: Boolean) {
        // Landscape here stands for full-screen video, so Back only tells the WebView to hide the
        // custom view.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
            requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ) {
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
            return
        }
        // With no history left, or on Up while IS_NEED_CAN_BACK is false, the activity finishes.
        if (isCanBack || isForce) {
            if (findViewById<WebView>(R.id.webView)!!.canGoBack()) {
                findViewById<WebView>(R.id.webView)!!.goBack()
                return
            }
        }
        finish()
    }

    override fun initData(content: View?) {
        // The extra overrides the default URL; the window and settings are configured before
        // loadUrl, so the first load uses them.
        url = intent.getStringExtra("key.url") ?: url
        initView()
        setupWebView()
        val webView = findViewById<WebView>(R.id.webView)!!
        webView.loadUrl(url!!)
    }

    override fun initTitle(): String? {
        return intent.getStringExtra("key.title")
    }

    private fun initView() {
        window.setFormat(PixelFormat.TRANSLUCENT)
        // The keyboard starts hidden, and the window resizes so page inputs stay visible while
        // typing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onBackPressed() {
        handleBack(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_FILE -> {
                filePathCallback?.let { callback ->
                    var results: Array<Uri>? = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                    if (results.isNullOrEmpty()) {
                        mediaFile?.takeIf { it.exists() }?.let { file ->
                            results = arrayOf(Uri.fromFile(file))
                        }
                    }
                    // When neither source has a URI, the callback receives null, which ends the
                    // page's file request.
                    callback.onReceiveValue(results)
                }
                // Cleared even when no callback was pending, so the next chooser request starts
                // with no stale state.
                this.filePathCallback = null
                mediaFile = null
            }

            RESULT_SELECTOR_PICTURE -> {
                if(resultCode == Activity.RESULT_OK){
                    // Returns this activity's own starting intent as the result data.
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // 生命周期方法，控制 WebView 的行为
    override fun onResume() {
        super.onResume()
        // The WebView is paused and resumed together with the activity.
        val webView = findViewById<WebView>(R.id.webView)!!
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        val webView = findViewById<WebView>(R.id.webView)!!
        webView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        val webView = findViewById<WebView>(R.id.webView)!!
        // Releases the WebView once the activity itself is destroyed.
        webView.destroy() // 销毁 WebView
    }

    override fun showTitleBar(): Boolean {
        //是否显示标题栏
        return intent.getBooleanExtra("key.title.show", false)
    }

    override fun onTitleBarLoaded(titleBar: TitleBar?) {
        super.onTitleBarLoaded(titleBar)
        // 默认使用关闭图标资源
        val resId = intent.getIntExtra("key.close.icon", R.drawable.ic_web_close)
        titleBar?.leftView?.setIcon(resId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up honours IS_NEED_CAN_BACK, unlike the Back key, which forces history
                // navigation.
                handleBack(false)
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
