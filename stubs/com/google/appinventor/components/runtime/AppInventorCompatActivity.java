/*
 * Stand-in for the component runtime's AppInventorCompatActivity: the activity that a form is.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {

    /** Whether the screens use the classic look, as the compiled blocks set it. */
    private static boolean classicMode;

    public static void setClassicModeFromYail(boolean classic) {
        classicMode = classic;
    }
}
