/*
 * Stand-in for the TaifunFile extension: file operations on device paths.
 */
package com.puravidaapps;

import androidx.core.content.FileProvider;

import com.google.appinventor.components.runtime.Form;

import java.io.File;

public class TaifunFile {

    private final Form container;

    public TaifunFile(Form container) {
        this.container = container;
    }

    public boolean Exists(String path) {
        return new File(path).exists();
    }

    /**
     * The file's content URI, which a viewer app can open when it is granted read access: Android
     * 7 and later refuse to hand a file URI to another app.
     */
    public String GetUri(String path) {
        return FileProvider.getUriForFile(container, container.getPackageName() + ".fileprovider", new File(path))
                .toString();
    }
}
