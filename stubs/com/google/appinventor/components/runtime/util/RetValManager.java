// Stand-in for the blocks runtime's RetValManager: where errors go for the live companion; a built
// app has none, so they go to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        // Only logged here; App Inventor's RetValManager queues the error as a result for the
        // companion to read.
        Log.e("RetValManager", String.valueOf(error));
    }
}
