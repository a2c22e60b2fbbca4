/*
 * Checks Screen1 as first launched. The launcher intent of the package must target Screen1, and
 * each component field must have exactly its runtime class. It also checks the initial button
 * texts and visibility, the four centered ---- labels, the hidden action bar, portrait orientation
 * and the read-storage request. writeIsAskedForOnlyBelowSdk30 grants reading and launches twice:
 * on the running SDK and with SDK_INT forced to 29. The real SDK_INT is restored in finally
 * because the static field is shared with later tests.
 */
package com.cynetro.adityaopcltd185i.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.Gravity;
import android.widget.TextView;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Downloader;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.NiotronCircularProgress;
import com.google.appinventor.components.runtime.NiotronDeviceInfo;
import com.google.appinventor.components.runtime.WebViewer;
import com.puravidaapps.TaifunFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import uk.co.metricrat.viewpdf.ViewPdf;

public class LaunchTest extends ScreenTestCase {

    @Test
    public void launchShowsTheScreenAndAsksToRead() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(Screen1.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(app).getComponent().getClassName());
        launch();
        Object[] fields = {screen.Button1, screen.Button2, screen.Circular_Progress1, screen.Label1, screen.Label2,
            screen.Label3, screen.Label4, screen.Web_View1, screen.Downloader1, screen.Device_Info1, screen.TaifunFile1,
            screen.ViewPdf1, screen.Activity_Starter1};
        Class<?>[] types = {Button.class, Button.class, NiotronCircularProgress.class, Label.class, Label.class,
            Label.class, Label.class, WebViewer.class, Downloader.class, NiotronDeviceInfo.class, TaifunFile.class,
            ViewPdf.class, ActivityStarter.class};
        for (int i = 0; i < types.length; i++) {
            // getClass is compared for equality, so a subclass of the expected type fails.
            assertEquals(types[i], fields[i].getClass());
        }
        assertEquals("Download", text(BUTTON1));
        assertTrue(shown(BUTTON1));
        assertEquals("Open File", text(BUTTON2));
        assertFalse(shown(BUTTON2));
        assertFalse(shown(PROGRESS));
        // LABEL1 to LABEL1 + 3 covers the four labels at places 3 to 6.
        for (int label = LABEL1; label <= LABEL1 + 3; label++) {
            assertEquals("----", text(label));
            // The mask keeps only horizontal gravity, so any vertical gravity also set does not
            // matter.
            assertEquals(Gravity.CENTER_HORIZONTAL, ((TextView) view(label)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        assertFalse(screen.getActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        // Joining every requested permission checks that reading was the only one in the last
        // request.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                String.join(",", shadowOf(screen).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void writeIsAskedForOnlyBelowSdk30() {
        // Reading is granted, so a request left is the write request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launch();
        // With reading granted and the running SDK, no permission is requested at all.
        assertNull(shadowOf(screen).getLastRequestedPermission());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is final, so it is set by reflection. The second launch reads 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            launch();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    String.join(",", shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
