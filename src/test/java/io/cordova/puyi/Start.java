package io.cordova.puyi;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, with Robolectric as its host and this class as the phone: it launches the manifest's
 * launcher activity, then takes the steps given in -Dsteps (comma separated): a view id to tap, "back" for
 * the back key, or "launch" to launch the app again. It follows each activity that the app starts, and
 * after each step prints the foreground activity, the dialog if one shows, and the texts that show.
 * It is no test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        print("launch", activity);
        // Without -Dsteps the split yields one empty step, which is skipped, so only the launch
        // prints.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            // Read before the step: a tap or back goes to the dialog while it shows, otherwise to
            // the activity.
            Dialog dialog = showingDialog();
            if (step.equals("launch")) {
                activity = launch();
            } else if (step.equals("back")) {
                Window.Callback target = dialog != null ? dialog : activity;
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                View root = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
                // Steps are id resource names, e.g. btn_my. An unknown name resolves to 0 and
                // finds no view.
                root.findViewById(app.getResources().getIdentifier(step, "id", app.getPackageName())).performClick();
            }
            // Run posted work so the step's effects land before the started intents are read.
            shadowOf(getMainLooper()).idle();
            // Drain every started intent. The last one inside the package becomes the activity
            // that later steps act on.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // Intents for other apps, such as the camera or a browser, are printed but not
                // followed.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    activity = open(next);
                } else {
                    System.out.println("started outside the app: " + next);
                }
            }
            print(step, activity);
        }
    }

    private Activity launch() throws ClassNotFoundException {
        // The manifest's launcher intent, as a home screen would send it.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, and makes its window visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning a dismissed dialog, so only a showing one counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void print(String step, Activity activity) {
        Dialog dialog = showingDialog();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== after " + step + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finished)" : "") + (dialog != null ? ", dialog showing" : ""));
        if (dialog != null) {
            texts.add("| dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("   " + String.join("  ", texts));
    }

    /** The texts of the views that show, each behind its view id where it has one. */
    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so return before visiting the children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Views with no id have a non-positive id and get no prefix.
            String id = view.getId() > 0 ? "[" + view.getResources().getResourceEntryName(view.getId()) + "] " : "";
            texts.add(id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
