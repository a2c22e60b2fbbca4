/*
 * Stand-in for the ViewPdf extension. The screen only creates it and calls none of its blocks.
 */
package uk.co.metricrat.viewpdf;

import com.google.appinventor.components.runtime.Form;

public class ViewPdf {

    public ViewPdf(Form container) {
    }
}
