/*
 * Stand-in for the NiotronCircularProgress component: a spinning circular progress indicator.
 */
package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class NiotronCircularProgress extends AndroidViewComponent {

    public NiotronCircularProgress(Form container) {
        super(container, new ProgressBar(container));
    }

    public void Color(int argb) {
        ((ProgressBar) view).setIndeterminateTintList(ColorStateList.valueOf(argb));
    }
}
