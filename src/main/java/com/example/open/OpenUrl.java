package com.example.open;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class OpenUrl {
    /**
     * Every method reads this shared activity, so setActivity or installMode must run first;
     * otherwise they throw NullPointerException.
     */
    private static Activity _activity;
    private static String _appDataName;
    private static String _dataPath;
    // set the activity used by the other methods
    public static void setActivity(final Activity activity)
    {
        _activity = activity;
    }
    public static void installMode(String appDataName,String dataPath, Activity activity){
        _activity = activity;
        _appDataName =appDataName;
        _dataPath = dataPath;
        // The fields are set before this call because the install check and installNewMode read
        // them.
        checkIsAppInstall();

    }
    // Check if application is installed or not, if not installed then open play store app for app install
    private static  void checkIsAppInstall ()
    {
        // check util function is app install or not
        if(appInstalledOrNot(_appDataName))
        {
            installNewMode();
            Log.i("One","Application is already installed.");
        }
        else
        {
            Log.i("One","Application is not currently installed.");
            try {
                _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+_appDataName)));
            } catch (ActivityNotFoundException anfe) {
                _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+_appDataName)));
            }
        }
    }
    // Check app is install or not into device
    private static boolean appInstalledOrNot(String appName) {
        PackageManager pm = _activity.getPackageManager();
        try {
            // Only whether the package exists matters, so flags are 0; NameNotFoundException means
            // it is not installed.
            pm.getPackageInfo(appName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("Error",e.toString());
        }
        return false;
    }
    //Install new mode
    private static void installNewMode(){
        Uri uri = Uri.parse(_dataPath);
        // open the data uri with a view intent
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Lets the receiving app read _dataPath when it is a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _activity.startActivity(intent);
    }
    // get the path of local mods storage
    public static String getDataPath() {

        File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        return sdCard.getAbsolutePath() + "/modsMine/";
    }
    // delete the given file and return its canonical path
    public static String getFileInformation(String fileName) {
        File path = new File(fileName);
        try {
            path.getCanonicalFile().delete();
            // Only the file name is used here, so this removes a same-named file from the app's
            // private storage.
            _activity.getApplicationContext().deleteFile(path.getName());

            // The path is still resolved after deletion. If resolving it throws IOException,
            // "Error" is returned.
            return path.getCanonicalFile().getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "Error";
    }
    // show a short toast
    public static void showToast (String message) {
        Toast.makeText(_activity, message, Toast.LENGTH_SHORT).show();

    }
}
