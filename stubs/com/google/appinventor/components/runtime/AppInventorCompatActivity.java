// Stand-in for the blocks runtime's AppInventorCompatActivity: the Activity a screen is; it keeps
// whether the screens are in classic mode.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
    private static boolean classicMode;

    public static void setClassicModeFromYail(boolean classic) {
        classicMode = classic;
    }
}
