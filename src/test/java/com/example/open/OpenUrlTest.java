/*
 * Checks OpenUrl under Robolectric against an Activity whose package manager, started intents and
 * toasts are faked. The tests cover launching an installed app, falling back to the store or the
 * web page, the mods folder path, deleting a mod and its private copy, and showing a toast.
 */
package com.example.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenUrlTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh activity and a fresh
     * shadow package manager.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void installModeOpensDataInInstalledApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.mod.app";
        // Registering the package is what makes OpenUrl treat the app as installed.
        shadowOf(activity.getPackageManager()).installPackage(info);
        OpenUrl.installMode("com.mod.app", "content://mods/a.zip", activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("content://mods/a.zip"), started.getData());
        // The flags are compared exactly, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void installModeOpensStoreOrWebPageWhenAppMissing() {
        // Nothing is installed, and by default Robolectric starts any intent without resolving it,
        // so the market link is accepted.
        OpenUrl.installMode("com.mod.app", "content://mods/a.zip", activity);
        assertEquals("market://details?id=com.mod.app", shadowOf(activity).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mod.app"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Now any intent with no resolver throws when started; only the web URL has one, so the
        // market launch fails and OpenUrl must fall back to the browser page.
        shadowOf(activity.getApplication()).checkActivities(true);
        OpenUrl.installMode("com.mod.app", "content://mods/a.zip", activity);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void getDataPathIsModsFolderInDownloads() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The expected path is the absolute Downloads path plus "modsMine/", with a trailing
        // slash.
        assertEquals(downloads.getAbsolutePath() + "/modsMine/", OpenUrl.getDataPath());
    }

    @Test
    public void getFileInformationDeletesModAndPrivateCopy() throws Exception {
        OpenUrl.setActivity(activity);
        File mod = File.createTempFile("mod", ".zip");
        // This creates a file with the same name in the app's private files folder, so the test
        // can check that both copies are deleted.
        activity.openFileOutput(mod.getName(), 0).close();
        assertEquals(mod.getCanonicalPath(), OpenUrl.getFileInformation(mod.getPath()));
        assertFalse(mod.exists());
        assertFalse(activity.getFileStreamPath(mod.getName()).exists());
        // A NUL character makes the path invalid, so the call must report "Error" instead of a
        // path.
        assertEquals("Error", OpenUrl.getFileInformation("mod\0.zip"));
    }

    @Test
    public void showToastShowsMessage() {
        // showToast takes no context, so the activity has to be set first.
        OpenUrl.setActivity(activity);
        OpenUrl.showToast("Mod installed");
        assertEquals("Mod installed", ShadowToast.getTextOfLatestToast());
    }
}
