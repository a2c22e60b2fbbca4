/*
 * Stand-in for the TaifunFile extension: file operations on device paths.
 */
package com.puravidaapps;

import android.net.Uri;

import com.google.appinventor.components.runtime.Form;

import java.io.File;

public class TaifunFile {

    public TaifunFile(Form container) {
    }

    public boolean Exists(String path) {
        return new File(path).exists();
    }

    /** The file's URI, which a viewer app can open. */
    public String GetUri(String path) {
        return Uri.fromFile(new File(path)).toString();
    }
}
