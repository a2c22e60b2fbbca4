/*
 * Stand-in for the NiotronDeviceInfo component: facts about the device.
 */
package com.google.appinventor.components.runtime;

import android.os.Build;

public class NiotronDeviceInfo {

    public NiotronDeviceInfo(Form container) {
    }

    public int SDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
