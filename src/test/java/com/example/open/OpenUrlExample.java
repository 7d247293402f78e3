/*
 * Runs OpenUrl's static entry points once under Robolectric, using inputs taken from system
 * properties, and prints what each one produced. Each package named in "installed" is first
 * registered with the shadow package manager, so installMode finds those apps installed. The test
 * then reads back the intent that was started, the mods folder path, the delete result and the
 * latest toast text.
 */
package com.example.open;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Stands in for the game (a Unity host that isn't rebuilt): hands a plain Activity to OpenUrl as the
// game hands its own and runs each job once on the -D values that README.md names.
@RunWith(RobolectricTestRunner.class)
public class OpenUrlExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Splitting an empty or absent property gives one empty entry, and "a,,b" gives "a", "",
        // "b"; the check below drops those empty names.
        for (String name : System.getProperty("installed", "").split(",")) {
            if (name.isEmpty()) continue;
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        OpenUrl.installMode(System.getProperty("app"), System.getProperty("data"), activity);
        // If installMode started no activity this is null, and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The flags print in hex, so read access plus a new task shows as 0x10000001.
        System.out.println("started: " + started.getAction() + " " + started.getData()
                + " flags 0x" + Integer.toHexString(started.getFlags()));
        System.out.println("mods folder: " + OpenUrl.getDataPath());
        System.out.println("delete: " + OpenUrl.getFileInformation(System.getProperty("file")));
        OpenUrl.showToast(System.getProperty("message"));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
}
