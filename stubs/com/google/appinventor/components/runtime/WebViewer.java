/*
 * Stand-in for the component runtime's WebViewer: a web view.
 */
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer extends AndroidViewComponent {

    public WebViewer(Form container) {
        super(container, new WebView(container));
    }
}
