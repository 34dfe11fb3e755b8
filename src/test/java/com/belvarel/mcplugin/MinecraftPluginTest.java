/*
 * Unit-tests MinecraftPlugin's three calls against Robolectric's shadow application and package
 * manager. setUp initializes the plugin before each test and keeps the shadow application, whose
 * queue of started activities each test reads to check the intent built.
 */
package com.belvarel.mcplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MinecraftPluginTest {
    private static final String GAME = "com.example.game";
    private ShadowApplication phone;

    @Before
    public void setUp() {
        MinecraftPlugin.Initialize(RuntimeEnvironment.getApplication());
        phone = shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addModViewsImportUri() {
        MinecraftPlugin.AddMod("/sdcard/a b.mcaddon");
        Intent intent = phone.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("minecraft://?import=/sdcard/a b.mcaddon", intent.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
        phone.checkActivities(true);
        MinecraftPlugin.AddMod("/sdcard/a b.mcaddon");
    }

    @Test
    public void isAppInstalledOnceInstalled() {
        assertFalse(MinecraftPlugin.IsAppInstalled(GAME));
        HostExample.installLauncherApp(GAME);
        assertTrue(MinecraftPlugin.IsAppInstalled(GAME));
    }

    @Test
    public void openAppLaunchesInstalledAppElseStore() {
        HostExample.installLauncherApp(GAME);
        MinecraftPlugin.OpenApp(GAME);
        // installLauncherApp registered this component, so OpenApp is expected to start it
        // directly.
        assertEquals(new ComponentName(GAME, GAME + ".MainActivity"), phone.getNextStartedActivity().getComponent());

        MinecraftPlugin.OpenApp("com.example.absent");
        Intent store = phone.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.absent"), store.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
        // No store app resolves, so the repeat call checks that OpenApp does not throw.
        phone.checkActivities(true);
        MinecraftPlugin.OpenApp("com.example.absent");
    }
}
