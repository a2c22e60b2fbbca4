/*
 * Stand-in for the component runtime's Permission option list: the Android permissions that the
 * blocks ask for; the text of each is the permission's Android name.
 */
package com.google.appinventor.components.common;

import android.Manifest;

public enum Permission {
    WriteExternalStorage(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    ReadExternalStorage(Manifest.permission.READ_EXTERNAL_STORAGE);

    private final String androidName;

    Permission(String androidName) {
        this.androidName = androidName;
    }

    @Override
    public String toString() {
        return androidName;
    }
}
