/*
 * Checks the consent flow under Robolectric, from the splash and from the dialogs the main screen
 * can open, and holds the helpers that MainScreenTest shares. Each test launches activities,
 * reaches dialog views through the latest dialog, taps and runs the looper. It then checks stored
 * keys in share_data, started intents, finishing and whether the dialog still shows. Agreeing also
 * starts setup on another thread, so tests wait through agreeAndAwaitSetup before reading what
 * setup wrote.
 */
package io.cordova.puyi.globle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.cordova.puyi.AppException;
import io.cordova.puyi.Main2Activity;
import io.cordova.puyi.R;
import io.cordova.puyi.UrlRes;
import io.cordova.puyi.activity.SplashActivity;
import io.cordova.puyi.utils.SPUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Clicks, then runs every queued main-looper task, so work the click posted has happened
     * before the caller checks, such as a fragment transaction or a dialog dismissal.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Searches only the most recent dialog, so it must be called after the wanted dialog has
     * opened.
     */
    public static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Taps agree and waits, bounded, for the setup thread to hand over its last keys. */
    public static void agreeAndAwaitSetup() throws InterruptedException {
        // Clearing first makes the wait see keys set by this agree and not by an earlier one.
        PlatformConfig.keys.clear();
        tap(inDialog(R.id.agree));
        // Polls at most 500 times, 10 ms apart, about 5 seconds in all; the assert below fails the
        // test if "qq" never arrives.
        for (int i = 0; i < 500 && !PlatformConfig.keys.containsKey("qq"); i++) {
            Thread.sleep(10);
        }
        assertTrue(PlatformConfig.keys.containsKey("qq"));
    }

    private static String started(Activity activity) {
        // Consumes the next started intent; it throws NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheDialogThatOnlyAChoiceCloses() {
        Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, inDialog(R.id.ll_bottom).getVisibility());
        // Neither a touch outside nor back closes the first-launch dialog, which has its bottom
        // bar shown; only a choice closes it.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -10, -10, 0));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void launchAfterConsentGoesStraightToTheMainScreen() {
        // With "1" stored, the splash starts the main screen, finishes and never opens a dialog.
        SPUtils.put(app, "showys", "1");
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(Main2Activity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void splashChoices() throws InterruptedException {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        // Agreeing stores "1", puts "splash" under the splash extra of the main-screen intent, and
        // finishes the splash.
        agreeAndAwaitSetup();
        assertEquals("1", SPUtils.get(app, "showys", ""));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), main.getComponent().getClassName());
        assertEquals("splash", main.getStringExtra("splash"));
        assertTrue(splash.isFinishing());

        // Clearing the store gives the next splash no consent, so its dialog shows again.
        SPUtils.clear(app);
        splash = Robolectric.setupActivity(SplashActivity.class);
        // Refusing finishes the splash without starting anything or storing consent.
        tap(inDialog(R.id.no_agree));
        assertTrue(splash.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("share_data", 0).contains("showys"));

        splash = Robolectric.setupActivity(SplashActivity.class);
        // tv_jiben stores "" under showys, which is not consent, yet it still opens the main
        // screen and finishes the splash.
        tap(inDialog(R.id.tv_jiben));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", SPUtils.get(app, "showys", "1"));
        assertEquals(Main2Activity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementLinksLoadInPlaceOrLeave() {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        WebView web = (WebView) inDialog(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A page under HOME_URL loads inside the dialog's WebView and starts nothing.
        String same = UrlRes.HOME_URL + "/more.html";
        assertTrue(client.shouldOverrideUrlLoading(web, same));
        assertEquals(same, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A different scheme, port or host each goes out as an ACTION_VIEW intent with
        // FLAG_ACTIVITY_NEW_TASK, while the WebView keeps its last page.
        for (String other : new String[]{"https://localhost:8080/a", "http://localhost:9090/a", "http://example.com:8080/a"}) {
            assertTrue(client.shouldOverrideUrlLoading(web, other));
            Intent view = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(other), view.getData());
            assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        assertEquals(same, shadowOf(web).getLastLoadedUrl());

        // With activity checking on, a link no installed app can open is still consumed, and
        // nothing is recorded as started.
        shadowOf(splash.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, "http://example.com/a"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void setupAfterConsentStoresDeviceFactsAndInstallsTheCrashHandler() throws Exception {
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // A recording handler is made the current default, so the test can see whether the crash
        // handler passes the exception on.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow phone reports a device id, so setup has an IMEI to store.
        shadowOf(phone).setDeviceId("356938035643809");
        Robolectric.setupActivity(SplashActivity.class);
        agreeAndAwaitSetup();
        // Setup stores the version name and IMEI, then sets UMConfigure's app key and the qq and
        // weixin key pairs.
        assertEquals("1.0", SPUtils.get(app, "versionName", ""));
        assertEquals("356938035643809", SPUtils.get(app, "imei", ""));
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.appKey);
        assertArrayEquals(new String[]{"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"}, PlatformConfig.keys.get("qq"));
        assertArrayEquals(new String[]{"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET"}, PlatformConfig.keys.get("weixin"));

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Setup installs AppException as the default; calling it directly appends the trace to
        // crash.log and hands the exception to the recorded handler exactly once.
        assertSame(AppException.getInstance(), handler);
        RuntimeException crash = new RuntimeException("crash for the log");
        handler.uncaughtException(Thread.currentThread(), crash);
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "crash.log").toPath()));
        assertTrue(log.contains("crash for the log"));
        assertEquals(1, handedOn.size());
        // The default handler is JVM-wide, so it is restored for the tests that follow.
        Thread.setDefaultUncaughtExceptionHandler(before);

        SPUtils.clear(app);
        // Without phone-state permission the IMEI read falls back to "", and setup still stores
        // that under imei.
        shadowOf(phone).setReadPhoneStatePermission(false);
        Robolectric.setupActivity(SplashActivity.class);
        agreeAndAwaitSetup();
        assertEquals("", SPUtils.get(app, "imei", "unread"));
    }

    @Test
    public void onlyOneMeansConsent() {
        // Only the exact string "1" counts: no value, "", "0", "true" and " 1" with a leading
        // space all fail.
        assertFalse(SpDataUtils.hasAgreed(app));
        for (String value : new String[]{"", "0", "true", " 1"}) {
            SPUtils.put(app, "showys", value);
            assertFalse(value, SpDataUtils.hasAgreed(app));
        }
        SPUtils.put(app, "showys", "1");
        assertTrue(SpDataUtils.hasAgreed(app));
    }

    @Test
    public void loginAndDownloadDialogsHideTheBarAndFinishOnlyAsTold() throws InterruptedException {
        Activity main = Robolectric.setupActivity(Main2Activity.class);
        // The login dialog hides its bottom bar, and agreeing in it stores consent without
        // finishing the main screen.
        DialogServiceUtls.showLoginDialog(main, main);
        assertEquals(View.GONE, inDialog(R.id.ll_bottom).getVisibility());
        agreeAndAwaitSetup();
        assertEquals("1", SPUtils.get(app, "showys", ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        DialogServiceUtls.showDownLoadDialog(main, main);
        assertEquals(View.GONE, inDialog(R.id.ll_bottom).getVisibility());
        // In the download dialog tv_jiben stores "" and closes it without finishing, while
        // no_agree below finishes the activity.
        tap(inDialog(R.id.tv_jiben));
        assertEquals("", SPUtils.get(app, "showys", "1"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        DialogServiceUtls.showDownLoadDialog(main, main);
        tap(inDialog(R.id.no_agree));
        assertTrue(main.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        main = Robolectric.setupActivity(Main2Activity.class);
        DialogServiceUtls.showLoginDialog(main, main);
        // In the login dialog tv_jiben also finishes the activity besides closing the dialog.
        tap(inDialog(R.id.tv_jiben));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(main.isFinishing());

        DialogServiceUtls.showLoginDialog(main, main);
        // no_agree in the login dialog closes the dialog as well.
        tap(inDialog(R.id.no_agree));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
