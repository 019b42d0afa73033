/*
 * Drives the main screen under Robolectric. Each test starts a fresh Main2Activity, taps views and
 * runs queued main-looper work through ConsentTest's shared helpers. It then checks which fragment
 * shows, which fields are bound, what was stored, which intent was started and whether the
 * activity finishes. The last two tests check the round image and the pager on their own.
 */
package io.cordova.puyi.fragment.home;

import static android.os.Looper.getMainLooper;
import static io.cordova.puyi.globle.ConsentTest.agreeAndAwaitSetup;
import static io.cordova.puyi.globle.ConsentTest.inDialog;
import static io.cordova.puyi.globle.ConsentTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;

import io.cordova.puyi.Main2Activity;
import io.cordova.puyi.R;
import io.cordova.puyi.activity.SplashActivity;
import io.cordova.puyi.utils.SPUtils;
import io.cordova.puyi.widget.AutoHeightViewPager;
import io.cordova.puyi.widget.XCRoundImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Main2Activity main;

    @Before
    public void launch() {
        main = Robolectric.setupActivity(Main2Activity.class);
    }

    /**
     * The page is whichever fragment fl_content holds now.
     */
    private Fragment page() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /**
     * The tap idles the looper, so the replace transaction has committed before the page is read.
     */
    private MyFragment myPage() {
        tap(main.findViewById(R.id.btn_my));
        return (MyFragment) page();
    }

    /** Every field that a binding sets (the fragment's non-private ones) is bound, or every one is cleared. */
    private static void assertBound(Fragment page, boolean bound) throws IllegalAccessException {
        // Private fields such as the Unbinder are skipped. Each other declared field must be
        // non-null while bound and null once unbound, and its name labels a failure.
        for (Field field : page.getClass().getDeclaredFields()) {
            if (!Modifier.isPrivate(field.getModifiers())) {
                assertEquals(field.getName(), bound, field.get(page) != null);
            }
        }
    }

    private String nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Each call consumes one started intent; null means nothing more was started.
        return intent == null ? null : intent.getAction();
    }

    @Test
    public void barSwitchesPagesAndReleasesTheOldBindings() throws IllegalAccessException {
        HomeFragment home = (HomeFragment) page();
        assertBound(home, true);
        assertEquals(LinearLayout.HORIZONTAL, home.tablayout.getOrientation());
        MyFragment my = myPage();
        // Replacing home destroyed its view, so unbind has already cleared every bound field.
        assertBound(home, false);
        assertBound(my, true);
        tap(main.findViewById(R.id.btn_home));
        assertTrue(page() instanceof HomeFragment);
        assertBound(my, false);
    }

    @Test
    public void scanningAsksForConsentFirst() throws InterruptedException {
        HomeFragment home = (HomeFragment) page();
        // With no stored consent, the tap opens the camera consent dialog with its bottom bar
        // hidden and starts nothing.
        tap(home.iv_qr);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, inDialog(R.id.ll_bottom).getVisibility());
        assertNull(nextStarted());
        // Agreeing stores "1" under showys, closes the dialog and leaves the main screen running.
        agreeAndAwaitSetup();
        assertEquals("1", SPUtils.get(main, "showys", ""));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        tap(home.iv_qr);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted());
        // The latest dialog being the same object shows that the second tap, now with consent,
        // opened no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheCameraAgreementFinishes() {
        tap(((HomeFragment) page()).iv_qr);
        // Refusing in the camera dialog finishes the main screen and closes the dialog.
        tap(inDialog(R.id.no_agree));
        assertTrue(main.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSecondTapInTheSameBurstIsDropped() {
        // Consent is stored first, so each tap that goes through starts capture at once.
        SPUtils.put(main, "showys", "1");
        View qr = ((HomeFragment) page()).iv_qr;
        // Two clicks with no looper run between them form one burst and start only one capture.
        // After idling, taps that are each followed by an idle each start one.
        qr.performClick();
        qr.performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted());
        assertNull(nextStarted());
        shadowOf(getMainLooper()).idle();
        tap(qr);
        tap(qr);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted());
    }

    @Test
    public void userDataAndCollectionShowAndHide() {
        MyFragment my = myPage();
        // Both sections start hidden, and each tap flips only its own section.
        assertEquals(View.GONE, my.llMyData.getVisibility());
        tap(my.rvUserData);
        assertEquals(View.VISIBLE, my.llMyData.getVisibility());
        assertEquals(View.GONE, my.llMyCollection.getVisibility());
        tap(my.rvUserData);
        assertEquals(View.GONE, my.llMyData.getVisibility());
        View collection = my.getView().findViewById(R.id.rv_my_collection);
        tap(collection);
        assertEquals(View.VISIBLE, my.llMyCollection.getVisibility());
        assertEquals(View.GONE, my.llMyData.getVisibility());
        tap(collection);
        assertEquals(View.GONE, my.llMyCollection.getVisibility());
    }

    @Test
    public void logoutForgetsEverythingAndGoesBackToTheSplash() {
        SPUtils.put(main, "showys", "1");
        // A second key is stored so the test shows that logout removes every entry, not only
        // consent.
        SPUtils.put(main, "imei", "356938035643809");
        tap(myPage().getView().findViewById(R.id.exit_login));
        assertFalse(main.getSharedPreferences("share_data", 0).contains("showys"));
        assertFalse(main.getSharedPreferences("share_data", 0).contains("imei"));
        // The next intent names the splash, and the main screen finishes.
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsOpenThisAppsDetails() {
        tap(myPage().getView().findViewById(R.id.tv_app_setting1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The URI carries this app's own package name.
        assertEquals(Uri.parse("package:io.cordova.puyi"), intent.getData());
        assertFalse(main.isFinishing());
    }

    @Test
    public void clickedViewsKeepTheIdsTheirBindingsName() {
        // Pins the five clicked ids to these exact integers, so a resource change that renumbers
        // any of them fails here.
        assertArrayEquals(new int[]{2131296796, 2131296790, 2131296424, 2131296907, 2131296503},
                new int[]{R.id.rv_user_data, R.id.rv_my_collection, R.id.exit_login, R.id.tv_app_setting1, R.id.iv_qr});
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundImageDrawsOnlyInsideItsCircle() {
        XCRoundImageView image = new XCRoundImageView(main, null);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        image.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        // The circle has centre (20,20) and radius 20. The centre and (20,2) lie inside and stay
        // red, while (2,2), about 25.5 from the centre, lies outside and stays transparent.
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        assertEquals(Color.RED, bitmap.getPixel(20, 2));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2));
    }

    @Test
    public void pagerIsAsTallAsItsTallestPage() {
        AutoHeightViewPager pager = new AutoHeightViewPager(main, null);
        // Each page has only a minimum height, and a bare View measured with unspecified height
        // reports that minimum, so the tallest is 70.
        for (int height : new int[]{30, 70, 50}) {
            View view = new View(main);
            view.setMinimumHeight(height);
            pager.addView(view);
        }
        // The parent offers an unspecified height, so the result rests only on the pages.
        pager.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(70, pager.getMeasuredHeight());
    }
}
