/*
 * Finds the launcher activity through PackageManager's launch intent, builds it with that intent
 * through Robolectric's full setup lifecycle, then prints its class name and title and lists the
 * text views under the content root.
 */
package com.zenrevel.e180.accordsalud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: starts the manifest's launcher activity and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class ShowLauncher {

    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, which ends
        // this run in a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println(activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // Button and EditText are TextViews, so they print too, with a hint when set; other
        // non-group views are skipped, and the indent never grows, so nested groups print flat.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() != null ? " hint \"" + text.getHint() + "\"" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
