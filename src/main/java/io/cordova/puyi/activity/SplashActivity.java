/*
 * Routes the app's start by stored consent. With consent it opens the main screen and finishes;
 * without it, the consent dialog's choice decides whether the main screen opens or the splash
 * finishes.
 */
package io.cordova.puyi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.cordova.puyi.Main2Activity;
import io.cordova.puyi.globle.DialogServiceUtls;
import io.cordova.puyi.globle.SpDataUtils;

/** The launcher: asks for consent to the privacy agreement once, then opens the main screen. */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpDataUtils.hasAgreed(this)) {
            startActivity(new Intent(this, Main2Activity.class));
            // Finishing keeps the splash out of the back stack, so back from the main screen does
            // not return here.
            finish();
        } else {
            DialogServiceUtls.showMySplashDialog(this, this);
        }
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields "" and not an exception.
            return "";
        }
    }
}
