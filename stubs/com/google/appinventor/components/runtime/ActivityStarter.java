/*
 * Stand-in for the component runtime's ActivityStarter: starts another app's activity with an
 * Intent of the action, data URI and data type that the blocks set.
 */
package com.google.appinventor.components.runtime;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.appinventor.components.runtime.errors.YailRuntimeError;

public class ActivityStarter {

    private final Form container;

    private String action;

    private String dataType;

    private String dataUri;

    public ActivityStarter(Form container) {
        this.container = container;
    }

    public void Action(String action) {
        this.action = action;
    }

    public void DataType(String dataType) {
        this.dataType = dataType;
    }

    public void DataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    public void StartActivity() {
        // The started app may read a content URI of this app's, as a viewer needs to.
        Intent intent = new Intent(action).setDataAndType(Uri.parse(dataUri), dataType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            container.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new YailRuntimeError("No activity found to handle " + intent, "ActivityStarter");
        }
    }
}
