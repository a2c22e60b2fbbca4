/*
 * Stand-in for the component runtime's RetValManager, the channel to the blocks editor's
 * companion. That host is not rebuilt here: this plain stand-in logs what would be sent.
 */
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager {

    private RetValManager() {
    }

    public static void sendError(String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
