/*
 * Drives MinecraftPlugin from the command line under Robolectric. System properties name the
 * packages to install, the app to check and open, and the mod file to add, and each result is
 * printed. MinecraftPluginTest reuses installLauncherApp.
 */
package com.belvarel.mcplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Stands in for the game, which can't run here. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Registers packageName.MainActivity with a MAIN/LAUNCHER intent filter in the shadow package
     * manager, so a launch lookup for the package resolves to that component.
     */
    static void installLauncherApp(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        phone.addActivityIfNotPresent(main);
        phone.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void run() {
        // An unset property defaults to "", which splits to one empty entry that isEmpty skips, so
        // nothing is installed; "a,,b" installs a and b.
        for (String packageName : System.getProperty("installed", "").split(",")) {
            if (!packageName.isEmpty()) installLauncherApp(packageName);
        }
        String app = System.getProperty("app");
        Application application = RuntimeEnvironment.getApplication();
        MinecraftPlugin.Initialize(application);
        System.out.println("IsAppInstalled(" + app + "): " + MinecraftPlugin.IsAppInstalled(app));
        MinecraftPlugin.OpenApp(app);
        Intent started = shadowOf(application).getNextStartedActivity();
        System.out.println("OpenApp started: component " + started.getComponent() + ", data " + started.getData());
        MinecraftPlugin.AddMod(System.getProperty("mod"));
        System.out.println("AddMod started: " + shadowOf(application).getNextStartedActivity().getData());
    }
}
