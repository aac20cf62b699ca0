package com.zenreria.zdzq;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as the manifest says (App, then the launcher activity) and prints
 * what its first screen shows. Run by the README's start command, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest, so no screen is named here.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity first = Robolectric.buildActivity(screen, launcher).setup().get();
        // Runs pending main-thread work, so posted results show before the texts are read.
        shadowOf(getMainLooper()).idle();
        System.out.println(app.getClass().getName() + " started " + screen.getName() + ", which shows:");
        // Only prints the texts. Nothing is asserted.
        System.out.println(Screens.texts(first.getWindow().getDecorView()));
    }
}
