/*
 * Shows a full-screen dialog holding a WebView of the agreement page at UrlRes.xieyiUrl and
 * records the user's choice under the "showys" preference: "1" after agreeing, an empty string for
 * basic mode, and nothing at all after declining. The four show methods build the same dialog,
 * with the same WebView client and key handling, and differ only in which layout parts are visible
 * and what each button does afterwards. Links tapped in the page go through openAgreementLink,
 * which keeps same-origin pages inside the WebView and hands every other link to the system.
 * Agreeing is the only path that calls initThirdConfig, which prepares preferences, the crash
 * handler and the UMeng analytics and share SDKs on a background thread.
 */
package io.cordova.puyi.globle;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import io.cordova.puyi.AppException;
import io.cordova.puyi.Main2Activity;
import io.cordova.puyi.R;
import io.cordova.puyi.UrlRes;
import io.cordova.puyi.activity.SplashActivity;
import io.cordova.puyi.utils.AndroidJs;
import io.cordova.puyi.utils.MobileInfoUtils;
import io.cordova.puyi.utils.MyApp;
import io.cordova.puyi.utils.SPUtil;
import io.cordova.puyi.utils.SPUtils;
import io.cordova.puyi.widget.MyDialog;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class DialogServiceUtls {
    /**
     * Shared by all four show methods: each call replaces it, and every button listener dismisses
     * through this static field rather than a local, so a listener always acts on the most
     * recently created dialog, not necessarily the one it belongs to.
     */
    private static MyDialog agreementDialog;
    /**
     * Splash flow: agreeing stores "1", starts third-party setup, opens Main2Activity and finishes
     * the calling activity; basic mode opens Main2Activity without consent; declining only
     * finishes the activity, leaving the preference as it was.
     */
    public static void showMySplashDialog(final Context context, final Activity activity) {
        agreementDialog = new MyDialog(context, R.style.dialogdialog);
        View view = View.inflate(context, R.layout.alert_ys2, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        agreementDialog.setContentView(view, params);
        final WebView webView = view.findViewById(R.id.webView);
        TextView noAgree = view.findViewById(R.id.no_agree);
        TextView agree = view.findViewById(R.id.agree);
        TextView tv_jiben = view.findViewById(R.id.tv_jiben);
        webView.loadUrl(UrlRes.xieyiUrl);
        // Every override of shouldOverrideUrlLoading returns true through openAgreementLink, so
        // the WebView never follows a link by itself, and an SSL error cancels that load instead
        // of proceeding past the certificate problem.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //页面加载前做准备工作
                return openAgreementLink(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载成功后，可隐藏ProgressBar
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Touching outside cannot close the dialog and the key listener below swallows Back, so
        // one of the three buttons is the only way to leave it.
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        // JavaScript is enabled and the AndroidJs bridge is exposed to the page under the name
        // "AndroidJs", so scripts in the agreement page can call into that object.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidJs(context), "AndroidJs");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                // "1" marks consent. SpDataUtils.hasAgreed checks for exactly this value, so the two
                // must stay in step.
                SPUtils.put(context, "showys", "1");
                initThirdConfig(context);
                SplashActivity.getLocalVersionName(context);
                Intent intent = new Intent(context, Main2Activity.class);
                // The "splash" extra is passed to Main2Activity; finishing the calling activity
                // afterwards removes it from the back stack, so Back from Main2Activity does not
                // return here.
                intent.putExtra("splash", "splash");
                context.startActivity(intent);
                activity.finish();
            }
        });
        noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                // Declining leaves "showys" untouched and opens no other screen, so closing the
                // calling activity is the whole effect.
                activity.finish();
            }
        });
        tv_jiben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                // An empty string means basic mode without consent; hasAgreed then reports false and
                // initThirdConfig is not called.
                SPUtils.put(context, "showys", "");
                Intent intent = new Intent(context, Main2Activity.class);
                intent.putExtra("splash", "splash");
                context.startActivity(intent);
                activity.finish();
            }
        });
        agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A first Back press (repeat count 0) returns true and is consumed; for a held
                // Back (repeat count above 0) or any other key, true is returned only while the
                // WebView has history, otherwise false lets the dialog handle the event normally.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                    return true;
                } else if (webView.canGoBack()) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Same dialog as the splash flow but with ll_bottom hidden; agreeing stores "1" and runs
     * initThirdConfig, basic mode only clears the flag, and neither button opens a new screen or
     * finishes the caller, so the calling activity stays in place. Only declining finishes it.
     */
    public static void showCameraDialog(final Context context, final Activity activity) {
        agreementDialog = new MyDialog(context, R.style.dialogdialog);
        View view = View.inflate(context, R.layout.alert_ys2, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        agreementDialog.setContentView(view, params);
        final WebView webView = view.findViewById(R.id.webView);
        TextView noAgree = view.findViewById(R.id.no_agree);
        TextView agree = view.findViewById(R.id.agree);
        TextView tv_jiben = view.findViewById(R.id.tv_jiben);
        // ll_bottom is looked up and set to GONE before the page loads, so the dialog is already
        // laid out without it when show is called.
        LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.GONE);
        webView.loadUrl(UrlRes.xieyiUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //页面加载前做准备工作
                return openAgreementLink(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载成功后，可隐藏ProgressBar
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidJs(context), "AndroidJs");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                // Here agreeing only records consent and starts setup; the caller remains
                // responsible for whatever screen follows once the dialog is gone.
                SPUtils.put(context, "showys", "1");
                initThirdConfig(context);
                SplashActivity.getLocalVersionName(context);
            }
        });
        noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                activity.finish();
            }
        });
        tv_jiben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                SPUtils.put(context, "showys", "");
            }
        });
        agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                    return true;
                } else if (webView.canGoBack()) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Differs from showCameraDialog only in the basic-mode button, which here also finishes the
     * calling activity after clearing the flag, so both decline and basic mode leave the login
     * screen.
     */
    public static void showLoginDialog(final Context context, final Activity activity) {
        agreementDialog = new MyDialog(context, R.style.dialogdialog);
        View view = View.inflate(context, R.layout.alert_ys2, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        agreementDialog.setContentView(view, params);
        final WebView webView = view.findViewById(R.id.webView);
        TextView noAgree = view.findViewById(R.id.no_agree);
        TextView agree = view.findViewById(R.id.agree);
        TextView tv_jiben = view.findViewById(R.id.tv_jiben);
        LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.GONE);
        webView.loadUrl(UrlRes.xieyiUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //页面加载前做准备工作
                return openAgreementLink(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载成功后，可隐藏ProgressBar
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidJs(context), "AndroidJs");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                SPUtils.put(context, "showys", "1");
                initThirdConfig(context);
                SplashActivity.getLocalVersionName(context);
            }
        });
        noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                activity.finish();
            }
        });
        tv_jiben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                SPUtils.put(context, "showys", "");
                // Basic mode ends this screen as declining does; the difference is that the
                // preference is written as an empty string first.
                activity.finish();
            }
        });
        agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                    return true;
                } else if (webView.canGoBack()) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Download variant: its behaviour matches showCameraDialog line for line.
     */
    public static void showDownLoadDialog(final Context context, final Activity activity) {
        agreementDialog = new MyDialog(context, R.style.dialogdialog);
        View view = View.inflate(context, R.layout.alert_ys2, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        agreementDialog.setContentView(view, params);
        final WebView webView = view.findViewById(R.id.webView);
        TextView noAgree = view.findViewById(R.id.no_agree);
        TextView agree = view.findViewById(R.id.agree);
        TextView tv_jiben = view.findViewById(R.id.tv_jiben);
        LinearLayout ll_bottom = view.findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.GONE);
        webView.loadUrl(UrlRes.xieyiUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //页面加载前做准备工作
                return openAgreementLink(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载成功后，可隐藏ProgressBar
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new AndroidJs(context), "AndroidJs");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                SPUtils.put(context, "showys", "1");
                initThirdConfig(context);
                SplashActivity.getLocalVersionName(context);
            }
        });
        noAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                activity.finish();
            }
        });
        tv_jiben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                SPUtils.put(context, "showys", "");
            }
        });
        agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                    return true;
                } else if (webView.canGoBack()) {
                    return true;
                }
                return false;
            }
        });
    }

    private static boolean openAgreementLink(WebView view, String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(UrlRes.xieyiUrl);
        // Scheme and host compare case-insensitively; a link with no scheme or host makes
        // equalsIgnoreCase return false, so it falls through to the external intent rather than
        // loading in the WebView.
        if (base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort()) {
            view.loadUrl(url);
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, target);
                // NEW_TASK lets startActivity succeed even when the WebView's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Always true, so the WebView itself never performs the navigation; any in-place load
        // happens through the explicit loadUrl above.
        return true;
    }

    /**
     * Starts a new thread on each call and does not wait for it, so the caller continues at once
     * and the SDKs may not be ready when the next screen opens. It runs only from an agree button,
     * after "showys" has been set to "1".
     */
    private static void initThirdConfig(Context context) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The "FingerprintLoginSP" store is opened in private mode before the remaining
                // setup steps in this thread run.
                SPUtil.init(context, "FingerprintLoginSP", Context.MODE_PRIVATE);
                String versionName = SplashActivity.getLocalVersionName(context);
                String imei = MobileInfoUtils.getIMEI(context);
                // The app version and the value from MobileInfoUtils.getIMEI are saved to
                // preferences so other code can read them without recomputing.
                SPUtils.put(context, "versionName", versionName);
                SPUtils.put(context, "imei", imei);
                // AppException is initialised on this background thread, after the version and
                // device values have been stored.
                AppException.getInstance().init(context);
                UMShareAPI.get(context);
                // UMeng is initialised for device type phone on channel "umeng", and SDK logging
                // is switched on by the next call.
                UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng",
                        UMConfigure.DEVICE_TYPE_PHONE, "");
                UMConfigure.setLogEnabled(true);
                UMConfigure.isDebugLog();
                // E_UM_NORMAL selects UMeng's normal analytics scenario for this app.
                MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
                UMShareConfig config = new UMShareConfig();
                // The share config requests authorisation whenever user info is fetched and is
                // applied to the same UMShareAPI instance obtained earlier in this thread.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(context).setShareConfig(config);
                // App credentials are registered for WeChat, Sina Weibo with its OAuth redirect
                // address, and QQ Zone, so share and login calls through UMeng can reach these
                // platforms.
                PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
                PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                        "https://api.weibo.com/oauth2/default.html");
                PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
            }
        }.start();
    }

    private static void initOkGo(Context context) {
        // Collects the OkHttp settings (logging, cookies, timeouts) that OkGo will use for every
        // request once the client is built and passed in below.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("feng");        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        //cookie持久化
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(context)));        //基于sp的持久话cookie

        // 其他统一的配置
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);  // 全局的读取超时时间
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS); // 全局的写入超时时间
        // The connect timeout is ten times shorter than the read and write timeouts, so an
        // unreachable server fails fast while slow transfers on an open connection are given 30
        // seconds.
        builder.connectTimeout(3000, TimeUnit.MILLISECONDS);// 全局的连接超时时间
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(context)));

        // OkGo is initialised with the application object from MyApp, not with the context passed
        // in here.
        OkGo.getInstance().init(MyApp.getInstance())                       //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient，不设置将使用默认的
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)               //全局统一缓存模式
                .setCacheTime(-1)          //全局统一缓存时间，永不过期
                .setRetryCount(3);                  //全局统一超时重连次数，最差的情况会请求4次(一次原始请求，三次重连请求)
    }
}
