/*
 * Hosts one web page in an AgentWeb WebView and wires it to native screens in both directions. A
 * static launcher either hands the link to an external browser or starts this activity with
 * extras. initData reads those extras, appends the user token to the link, styles the toolbar and
 * loads the page. The page calls native code through JsBridge, exposed as "android". Native code
 * calls page functions through evaluateJavascript on back, pause and scan results. currentPageUrl,
 * set as each page starts, gates token access. downloadUrl, set by the long-press menu or the
 * bridge, is read by SaveImageTask once storage permission is granted.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.Constants;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.ToastHelper;
import com.zalravik.merchant.mvp.model.entity.ScanBean;
import com.orhanobut.dialogplus.DialogPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;
import navigation.ActivityNavigator;
import navigation.ClickUtil;
import utils.Logger;

/**
 * @describe webView
 */
public class WebActivity extends MyBaseActivity {

    RelativeLayout toolbarBack;

    TextView toolbarTitle;

    LinearLayout webContainer;
    ImageView backImage;

    /**
     * 是否需要长按保存图片
     */
    private boolean needSaveImage = false;
    private String title;
    private String linkUrl;

    /**
     * Lets onReceivedTitle treat the first title a page reports differently from later ones; it is
     * never reset, so only the first load of this activity counts.
     */
    private boolean isFirstTitle = true;

    /**
     * Image address shared between onCreateContextMenu or JsBridge.downloadImg, which write it,
     * and SaveImageTask, which reads it later on a worker thread.
     */
    private String downloadUrl;

    AgentWeb agentWeb;
    TextView toolbarRightTitle;
    private DialogPlus loadingDialog;

    /**
     * Set once from the starting link, so pages reached later inside the WebView keep the chat
     * back behaviour of the first page.
     */
    private boolean isChatPage;

    /**
     * Volatile because onPageStarted writes it on the main thread, while JsBridge methods read it
     * on the WebView's JavaScript thread.
     */
    private volatile String currentPageUrl;

    public WebActivity() {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Shows loadingDialog when a message with what 1000 arrives, unless it is already showing.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        }
    };

    @SuppressLint("WebViewApiAvailability")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarBack = findViewById(R.id.toolbar_back);
        toolbarRightTitle = findViewById(R.id.toolbar_right_title);
        toolbarRightTitle.setVisibility(View.GONE);
        toolbarTitle = findViewById(R.id.toolbar_title);

        webContainer = findViewById(R.id.ll_web_container);
        backImage = findViewById(R.id.imgv_back);

        com.jaeger.library.StatusBarUtil.setLightMode(this);
        // The "link" extra must be present, because the contains calls below dereference it
        // directly; share and isCanShare extras are read but not used further here.
        linkUrl = getIntent().getStringExtra("link");
        title = getIntent().getStringExtra("title");
        String shareTitle = getIntent().getStringExtra("shareTitle");
        String shareContent = getIntent().getStringExtra("shareContent");
        needSaveImage = getIntent().getBooleanExtra("needSaveImage", false);
        int isCanShare = getIntent().getIntExtra("isCanShare", 0);
        isThemeToolbar = getIntent().getBooleanExtra("isThemeToolbar", false);

        // Chat pages get special back handling: the page's vm.cancelTip or vm.handlePause runs
        // before the activity navigates back or closes.
        isChatPage = linkUrl.contains("chat.html");

        if (!linkUrl.contains("token=") && !linkUrl.equals("")) {
            linkUrl = linkUrl + (linkUrl.contains("?") ? "&" : "?") + "token=" + UserEntity.getToken();
        }
        Logger.log("打开的URL地址为：" + linkUrl);

        if (isThemeToolbar) {
            webContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.public_theme_color));
            toolbarTitle.setTextColor(Color.WHITE);
            backImage.setImageResource(R.mipmap.btn_title_back_white);
            com.jaeger.library.StatusBarUtil.setDarkMode(this);
        }
        // An explicit title wins, and onReceivedTitle then never replaces it with the page's first
        // title; otherwise the toolbar starts with the help-centre default.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("帮助中心");
        }
        // JsBridge is registered as window.android, and AgentWebSettings applies initWebView on
        // top of the library defaults. STRICT_CHECK and OpenOtherPageWays.ASK are handed to
        // AgentWeb, which handles links to other apps.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById(R.id.ll_web), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .addJavascriptInterface("android", new JsBridge())
                .setAgentWebWebSettings(new AgentWebSettings())
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .ready()
                .go(linkUrl);
        //设置WebView超出滑动边界的处理方式
        agentWeb.getWebCreator().getWebView().setOverScrollMode(2);
        // Without this registration a long press never reaches onCreateContextMenu, so the
        // save-image menu would not appear.
        registerForContextMenu(agentWeb.getWebCreator().getWebView());

        toolbarBack.setOnClickListener(this::onToolbarBackClick);

    }

    /**
     * toolbar返回键点击事件
     */
    private void onToolbarBackClick(View v) {

        // On a chat page with no history left, back only asks the page to show its cancel prompt
        // and does not close. Otherwise the page is paused first (chat only), then the WebView
        // goes back one step, or the activity finishes when there is no history.
        if (isChatPage && !agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:vm.cancelTip()", value -> {
                logGenericResult(value);
            });

        } else {
            if (isChatPage) {
                agentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:vm.handlePause()", value -> {
                    logHandlePauseResult(value);
                });
            }
            if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWeb.back();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same decision as the toolbar back button, except that the last step goes through
        // super.onBackPressed before finish.
        if (isChatPage && !agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:vm.cancelTip()", (ValueCallback<String>) value -> {
                logCancelTipResult(value);
            });
        } else {
            if (isChatPage) {
                agentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:vm.handlePause()", (ValueCallback<String>) value -> {
                    logBackPressedResult(value);
                });
            }
            if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                agentWeb.back();
            } else {
                super.onBackPressed();
                finish();
            }
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuItem.OnMenuItemClickListener onMenuItemClick = this::onSaveImageMenuItem;

        if (v instanceof WebView) {
            // Only image hits (plain or inside a link) build a menu, and only when the launcher
            // asked for needSaveImage; every other hit type leaves the menu empty.
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (null == result) {
                return;
            }
            int type = result.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                return;
            }
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                if (needSaveImage) {
                    // The image address is stored now, because the menu callback and SaveImageTask
                    // run later and read downloadUrl rather than the hit result.
                    downloadUrl = result.getExtra();
                    menu.setHeaderTitle("提示");
                    menu.add(0, v.getId(), 0, "保存到手机").setOnMenuItemClickListener(onMenuItemClick);
                }
            }


        }
    }

    private boolean onSaveImageMenuItem(MenuItem item) {
        // Dispatches on the item's visible title, so this string must match the one added in
        // onCreateContextMenu exactly; any other item returns false and is left to default
        // handling.
        switch (item.getTitle().toString()) {
            case "保存到手机":
                // The download starts only after storage permission is granted; a denial shows a
                // toast and nothing is saved.
                PermissionUtils.permission(Manifest.permission_group.STORAGE)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                new SaveImageTask().execute();
                            }

                            @Override
                            public void onDenied() {
                                showMessage("请打开存储权限");
                            }
                        })
                        .request();
                return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before initData has built agentWeb.
        if (agentWeb != null) {
            agentWeb.destroy();
        }
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own onPause, and the page's homeShut
        // function is then called so the page can react to leaving the foreground; the result is
        // discarded.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

        Logger.log("webView----OnPause()");
        agentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:homeShut()", (ValueCallback<String>) value -> {
            onHomeShutResult(value);
        });

    }

    private static void onHomeShutResult(String s) {
    }


    @Override
    protected void onResume() {
        // Resumes the WebView before the activity, mirroring the order in onPause.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }


    //扫码完成后回调
    @Subscriber(tag = "machine_scan_result")
    public void getScanResult(ScanBean scanBean) {
        //扫码结果
        String scanResult = scanBean.getScanResult();
        Logger.log("返回的machine----->" + scanResult);
        // escape so the scan result stays a single JS string literal
        if (scanResult != null) {
            // Escaping keeps the text one single-quoted JavaScript literal. For example, a'b\c
            // becomes a\'b\\c, and a newline becomes the two characters \n.
            scanResult = scanResult.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
        }
        // A null result is not escaped and becomes the literal 'null' string passed to the page.
        scanResult = "'" + scanResult + "'";

        // Calls vm.getCode(filterType, 'text'); the filter type is inserted as a bare number, as
        // the page passed it to goToMachineScan.
        agentWeb.getWebCreator().getWebView().evaluateJavascript("javascript:vm.getCode(" + scanBean.getMachineScanFilterType() + "," + scanResult + ")", (ValueCallback<String>) value -> {
            logFaqToggleResult(value);
        });
    }

    public class JsBridge {

        @JavascriptInterface
        public String getUserToken() {
            // The token is returned only while the current page's host equals the host of the
            // starting link; any other host receives an empty string.
            if (!isSameHostAsLink(currentPageUrl)) {
                return "";
            }
            return UserEntity.getToken();
        }

        @JavascriptInterface
        public void goToMachineScan(int machineScanFilterType) {

            // The filter type chosen by the page is passed on to the scan screen; its result comes
            // back through the "machine_scan_result" event handled by getScanResult.
            Intent intent = new Intent(WebActivity.this, MachineScanCodeActivity.class);
            intent.putExtra("scanFilterType", machineScanFilterType);
            ActivityNavigator.startWithIntent(MachineScanCodeActivity.class, intent);

        }

        @JavascriptInterface
        public void finishPage() {
            WebActivity.this.finish();
        }

        @JavascriptInterface
        public void goToMine() {
            ActivityNavigator.start(SettingActivity.class);
        }

        @JavascriptInterface
        public void downloadImg(String url) {
            // Same permission-then-download path as the context menu, with the address supplied by
            // the page instead of a hit test.
            downloadUrl = url;
            PermissionUtils.permission(Manifest.permission_group.STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            new SaveImageTask().execute();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请打开存储权限");
                        }
                    })
                    .request();
        }

        @JavascriptInterface
        public void bindEmail() {
            ActivityNavigator.launch(SettingActivity.class);
        }

        @JavascriptInterface
        public void goToShare(String shareTitle, String shareDesc, String shareUrl) {
        }

        @JavascriptInterface
        public void goToFeedback() {
            ActivityNavigator.open(FeedBackActivity.class);
        }

        @JavascriptInterface
        public void goToCreditIdentify() {
            ActivityNavigator.start(CreditCertificationActivity.class);
        }

        /**
         * Opens the merchant search (name and ID-card number verified by the server), the other
         * native identity tool beside the credit certification above.
         */
        @JavascriptInterface
        public void goToMerchantSearch() {
            ActivityNavigator.start(MerchantSearchActivity.class);
        }

        @JavascriptInterface
        public void createPayment(String payType, String orderId, String amount) {

        }

        @JavascriptInterface
        public void goToLogin() {
            // Opens login and closes this page, so the user does not return to it afterwards.
            ActivityNavigator.start(LoginActivity.class);
            finish();
        }
    }


    private void showMessage(String msg) {
        ToastHelper.show(msg);
    }

    private boolean isSameHostAsLink(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(linkUrl)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String linkHost = Uri.parse(linkUrl).getHost();
        return host != null && host.equalsIgnoreCase(linkHost);
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Re-injected after every finished load, because each new document starts without the
            // script.
            injectLongPressScript(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before the page loads, so a bridge call from the new page is checked
            // against its own host.
            currentPageUrl = url;
            Log.i("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load; there is no path that proceeds past an SSL
            // error.
            handler.cancel();
        }

        /**
         * js实现长按手势
         *
         * @param view
         */
        private void injectLongPressScript(WebView view) {
            // Binds touch handlers to elements with class "img" using the page's jQuery: holding
            // for 500 ms calls window.imagelistener.openImage, and moving cancels the timer.
            String js =
                    "javascript:(function(){var self = this;"
                            + "var longClick =0;"
                            + "$(\".img\").on({"
                            + "    touchstart: function(e){"//长按事件触发
                            + "        longClick=0;//设置初始为0"
                            + "        timeOutEvent = setTimeout(function(){//长按"
                            + "            window.imagelistener.openImage(this.src);"
                            + "            longClick=1;//假如长按，则设置为1"
                            + "        },500);"
                            + "    },"
                            + "    touchmove: function(){"//长按移动
                            + "        clearTimeout(timeOutEvent);"
                            + "        timeOutEvent = 0;"
                            + "        e.preventDefault();"
                            + "    },"
                            + "    touchend: function(e){"//长按结束
                            + "        clearTimeout(timeOutEvent);"
                            + "        if(timeOutEvent!=0 && longClick==0){//点击"
                            + "        }"
                            + "        return false;" +
                            "    }" +
                            "});" +
                            "}";
            view.loadUrl(js);
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String myTitle) {
            super.onReceivedTitle(view, myTitle);
            // The first title is shown only when no explicit title was given. Later titles replace
            // the toolbar text unless they are empty or end in .mp4 or .png, which skips titles
            // taken from a bare media address.
            if (isFirstTitle) {
                isFirstTitle = false;

                if (TextUtils.isEmpty(title)) {
                    toolbarTitle.setText("" + myTitle);
                }

            } else {
                if (!TextUtils.isEmpty(myTitle) && !myTitle.endsWith(".mp4") && !myTitle.endsWith(".png")) {
                    toolbarTitle.setText("" + myTitle);
                }

            }
        }
    };
    private boolean isThemeToolbar = false;

    /**
     * Shared WebView configuration with JavaScript, DOM storage, file access and autoplay enabled,
     * and zoom allowed without on-screen controls.
     */
    public static void initWebView(WebView localWebView) {
        localWebView.getSettings().setJavaScriptEnabled(true);
        localWebView.getSettings().setBuiltInZoomControls(false);
        localWebView.getSettings().setDisplayZoomControls(false);
        localWebView.getSettings().setSupportZoom(true);
        localWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        localWebView.getSettings().setUseWideViewPort(true);
        localWebView.getSettings().setDomStorageEnabled(true);
        localWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        localWebView.getSettings().setLoadWithOverviewMode(true);
        localWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        localWebView.getSettings().setBlockNetworkImage(false);
        localWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //是否可以访问文件
        localWebView.getSettings().setAllowFileAccess(true);
        //是否可用数据库
        localWebView.getSettings().setDatabaseEnabled(true);
        //videoView 自动播放
        localWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Caching is disabled, so every load fetches from the network.
        localWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources.
            localWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        localWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        // Remote debugging follows the app's debuggable flag, so it is on only in debuggable
        // builds.
        WebView.setWebContentsDebuggingEnabled((localWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public static void navigation(Context context, String link, String title) {
        // Repeated taps are ignored, and links carrying WEB_OUT_SIDE_FLAG open in an external
        // browser instead of this activity.
        if (ClickUtil.isFastClick(WebActivity.class, ActivityUtils.getTopActivity())) {
            return;
        }

        if (link.contains(Constants.WEB_OUT_SIDE_FLAG)) {
            openBrowser(context, link);
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void navigationThemeToolBar(Context context, String link, String title, boolean isThemeToolbar) {
        if (ClickUtil.isFastClick(WebActivity.class, ActivityUtils.getTopActivity())) {
            return;
        }

        if (link.contains(Constants.WEB_OUT_SIDE_FLAG)) {
            openBrowser(context, link);
            return;
        }

        // isThemeToolbar switches initData to the theme-coloured container, white title, white
        // back icon and dark status bar.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        intent.putExtra("isThemeToolbar", isThemeToolbar);
        context.startActivity(intent);
    }

    //长按保存图片
    public static void navigation(Context context, String link, String title, boolean needSaveImage) {
        if (ClickUtil.isFastClick(WebActivity.class, ActivityUtils.getTopActivity())) {
            return;
        }

        if (link.contains(Constants.WEB_OUT_SIDE_FLAG)) {
            openBrowser(context, link);
            return;
        }

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        // needSaveImage enables the long-press save menu in onCreateContextMenu.
        intent.putExtra("needSaveImage", needSaveImage);
        context.startActivity(intent);
    }

    public class AgentWebSettings extends AbsAgentWebSettings {

        protected AgentWebSettings() {
        }

        @Override
        public AbsAgentWebSettings toSetting(WebView webView) {
            super.toSetting(webView);
            initWebView(webView);
            return this;
        }

        @Override
        protected void bindAgentWebSupport(AgentWeb agentWeb) {
        }
    }


    //分享
    public static void navigation(Context context, String link, String title, String shareTitle, String content, int isCanShare) {
        if (ClickUtil.isFastClick(WebActivity.class, ActivityUtils.getTopActivity())) {
            return;
        }

        if (link.contains(Constants.WEB_OUT_SIDE_FLAG)) {
            openBrowser(context, link);
            return;
        }
        // Unlike the other launchers, this one also lets ClickUtil.shouldIntercept stop the link
        // before the activity starts.
        if (ClickUtil.shouldIntercept(link, context)) return;

        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("title", title);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareContent", content);
        intent.putExtra("isCanShare", isCanShare);
        context.startActivity(intent);
    }

    /**
     * Downloads downloadUrl into the Download folder of external storage. It returns either the
     * saved path or a string starting with the failure marker, which onPostExecute uses to tell
     * the two apart.
     */
    private class SaveImageTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                String savePath = Environment.getExternalStorageDirectory().toString();
                File saveDir = new File(savePath + "/Download");
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                // The extension is the text after the last dot, and the name is the current time
                // in milliseconds, e.g. ".../a.png" saves as "<millis>.png". A URL with no dot
                // makes substring(-1) throw, which ends in the failure string.
                int index = downloadUrl.lastIndexOf(".");
                String postFix = downloadUrl.substring(index);
                File file = new File(savePath + "/Download/" + new Date().getTime() + postFix);
                // 网络请求
                URL url = new URL(downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(20 * 1000);
                InputStream is = null;
                // The body is read only on HTTP 200; any other code leaves the stream null, the
                // read throws, and the catch returns the failure string.
                if (conn.getResponseCode() == 200) {
                    is = conn.getInputStream();
                }
                byte[] buffer = new byte[4096];
                int len = 0;
                FileOutputStream fos = new FileOutputStream(file);
                while ((len = (is.read(buffer))) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                return file.getAbsolutePath();
            } catch (Exception e) {
                // Every exception, including permission, network and I/O errors, becomes a message
                // prefixed with the marker checked in onPostExecute.
                return "保存失败！" + e.getLocalizedMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Relies on the failure marker not appearing in a successful file path.
            if (result.contains("保存失败")) {
                ToastUtils.showShort(result);
                return;
            }
            Uri uri = Uri.fromFile(new File(result));
            // Asks the media scanner to index the new file so it shows up in the gallery.
            WebActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtils.showShort("保存成功");
        }
    }

    public static void openBrowser(Context context, String url) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));

        // The chooser opens only when some app can handle the VIEW intent; otherwise a toast
        // reports a bad link or a missing browser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastHelper.show("链接错误或无浏览器");
        }
    }

    private static void logFaqToggleResult(String value) {
        Logger.log("faqToggle获取返回值为---->" + value);
    }

    private static void logCancelTipResult(String value) {
        Logger.log("cancelTip获取返回值为---->" + value);
    }

    private static void logBackPressedResult(String value) {
        Logger.log("cancelTip获取返回值为---->" + value);
    }

    private static void logHandlePauseResult(String value) {
        Logger.log("handlePause---->" + value);
    }

    private static void logGenericResult(String value) {
        Logger.log("获取返回值为---->" + value);
    }
}
