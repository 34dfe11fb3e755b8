/*
 * Static entry point that keeps one Context and a MinecraftPluginInternal built from it, and uses
 * them to forward mod imports, check whether a package is installed and open an app or its store
 * page. Initialize must be called first, because every other method reads the static fields it
 * sets.
 */
package com.belvarel.mcplugin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class MinecraftPlugin {
    private static MinecraftPluginInternal internalPlugin;
    private static Context context;

    public static void Initialize(Context instance) {
        context = instance;
        internalPlugin = new MinecraftPluginInternal(context);
    }

    public static void AddMod(String modPath) {
        internalPlugin.AddMod(modPath);
    }

    public static boolean IsAppInstalled(String packageName) {
        return isPackageInstalled(packageName, context.getPackageManager());
    }

    public static void OpenApp(String packageName) {
        startNewActivity(packageName);
    }


    private static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
            // return means the package is installed.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void startNewActivity(String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        // NEW_TASK lets startActivity run from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Unity", e.toString());
        }
    }

}
