package com.cynetro.adityaopcltd185i.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class OpenFileTest extends ScreenTestCase {

    @Test
    public void openFileTapHandsThePdfToAViewer() throws Exception {
        createPdf();
        launch();
        view(BUTTON1).performClick();
        view(BUTTON2).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(screen.TaifunFile1.GetUri(PDF), intent.getData().toString());
        assertEquals(PDF, intent.getData().getPath());
        assertEquals("application/pdf", intent.getType());
    }

    @Test
    public void openFileTapWithNoViewerShowsTheReason() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        createPdf();
        launch();
        view(BUTTON1).performClick();
        view(BUTTON2).performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("ActivityStarter", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains("typ=application/pdf"));
    }
}
