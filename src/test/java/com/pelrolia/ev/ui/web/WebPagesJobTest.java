/*
 * Drives the app under Robolectric to check which address each in-app web screen loads: each test
 * reaches a web activity through real clicks or builds it directly, then reads the WebView
 * shadow's last loaded URL. The My-tab test also covers the help screen's back icon and an
 * insurance prompt that must be confirmed before its page opens. The upload tests check the image
 * chooser's camera intent and the page's default address. A fresh AppRun, with its app, fake
 * server and session, is the state every test shares with setUp and tearDown.
 */
package com.pelrolia.ev.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nav.UserSession;

/** J20: the in-app web pages open on the address their caller names (the WebView only loads it here). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesJobTest {

    /**
     * Built anew for each test; gives the Application, the fake server and helpers for login,
     * starting screens and taking the next opened activity.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        Utils.init(run.app); // blankj's provider, which would hand it each new Application, is not in the manifest
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so each test's AppRun is stopped before the next
        // one is built.
        run.stop();
    }

    @Test
    public void myTabOpensOnlineServiceAndInsurancePages() {
        // The My tab's service and insurance entries need a signed-in user; without login the same
        // tab leads to LoginActivity, as the agreement test shows.
        run.login("13800000005", "abc12345");
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        // Lets the tab switch finish before its entries are clicked.
        AppRun.settle(300);

        main.findViewById(R.id.online_service_layout).performClick();
        JSHelpWebActivity help = run.next(JSHelpWebActivity.class);
        // The chat address is the fake server's base URL plus the signed-in user's id, so it
        // follows whatever port this run's server got.
        assertEquals(run.server.baseUrl() + "/im/chat?userId=" + UserSession.getUserId(run.app), shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(AppRun.texts(help.getWindow().getDecorView()).contains("在线客服"));
        // the screen's only back shows a picture, and a touch on it leaves
        ImageView back = help.findViewById(R.id.backIcon);
        AppRun.settle(100);
        // A drawable, visibility and a non-zero width after settling show the icon is laid out and
        // can be hit, which the touch below needs.
        assertTrue(back.getDrawable() != null && back.isShown() && back.getWidth() > 0);
        AppRun.tap(back);
        assertTrue(help.isFinishing());

        main.findViewById(R.id.insurance_layout).performClick();
        // The insurance entry first shows a dialog whose text comes from the server config; the
        // page opens only after its confirm button, labelled with the confirm_delete string.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(prompt.getWindow().getDecorView()).contains("请确认保险信息")); // the server's config
        AppRun.viewWithText(prompt.getWindow().getDecorView(), run.app.getString(R.string.confirm_delete)).performClick();
        AgentWebActivity page = run.next(AgentWebActivity.class);
        // AgentWebActivity hosts the page in a fragment in R.id.content, so the WebView is reached
        // through that fragment's agentWeb.
        AgentWebFragment web = (AgentWebFragment) page.getSupportFragmentManager().findFragmentById(R.id.content);
        String url = shadowOf(web.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
        // Only the query keys are checked, since their values depend on the account and car; the
        // URL itself is the failure message.
        assertTrue(url, url.contains("memberId=") && url.contains("&vin="));
    }

    @Test
    public void loginScreenOpensTheUserAgreement() {
        // No login here, so the My tab sends the user to LoginActivity.
        MainActivity main = run.start();
        main.findViewById(R.id.tab_my_layout).performClick();
        LoginActivity login = run.next(LoginActivity.class);
        login.findViewById(R.id.tvCarTerms).performClick();
        WebActivity page = run.next(WebActivity.class);
        // The agreement address is fixed, not built from the fake server's URL.
        assertEquals("https://app.example/license/license/", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(AppRun.texts(page.getWindow().getDecorView()).contains("用户协议"));
    }

    @Test
    public void anImageUploadOpensTheChooserWithTheCamera() {
        // The camera and storage permissions are granted and a camera activity is registered for
        // ACTION_IMAGE_CAPTURE, so the page has a camera app to put in its chooser.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Shoot";
        shadowOf(run.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        WebViewWithFileActivity page = Robolectric.buildActivity(WebViewWithFileActivity.class).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Parameters as a WebView passes them for picking one image: open mode, image types only,
        // no direct capture.
        WebChromeClient.FileChooserParams image = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // true means the chrome client takes the request; the result callback is empty because no
        // file is picked here.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, image));
        // The started activity is the chooser, and its first initial intent is the camera capture
        // intent checked below.
        Intent shoot = (Intent) shadowOf(page).getNextStartedActivity().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        // the camera gets a content address it may write to, not a file:// one, which Android 7 and later refuse to hand out
        assertEquals("content", shoot.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getScheme());
        assertTrue((shoot.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void theUploadPageStartedWithoutAnAddressOpensItsOwn() {
        // Built with a bare intent, so the page has no address from its caller and loads its own.
        WebViewWithFileActivity page = Robolectric.buildActivity(WebViewWithFileActivity.class).setup().get();
        assertEquals("https://web.example:18443/api/v0/h5/utility/redirect/ulzck01d", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
