/*
 * Checks Button2's hand-off of the PDF, with Button2 shown once Button1 finds the file. With a
 * viewer available, the started intent must be ACTION_VIEW of type application/pdf, with a content
 * URI granted for reading whose bytes equal the file. With no viewer installed, an ActivityStarter
 * alert names the intent's type.
 */
package com.cynetro.adityaopcltd185i.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class OpenFileTest extends ScreenTestCase {

    @Test
    public void openFileTapHandsThePdfToAViewer() throws Exception {
        createPdf();
        // A short header makes the byte comparison through the content URI check real content
        // rather than an empty file.
        Files.write(Paths.get(PDF), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        launch();
        // Button1's tap finds the file and shows Button2, which must come before Button2 is
        // tapped.
        view(BUTTON1).performClick();
        view(BUTTON2).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/pdf", intent.getType());
        // Android 7 and later refuse to hand a file URI to another app: the viewer gets a content
        // URI that it is granted to read.
        assertEquals("content", intent.getData().getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream pdf = screen.getContentResolver().openInputStream(intent.getData())) {
            assertArrayEquals(Files.readAllBytes(Paths.get(PDF)), pdf.readAllBytes());
        }
    }

    @Test
    public void openFileTapWithNoViewerShowsTheReason() throws Exception {
        // Makes startActivity throw ActivityNotFoundException when no activity matches the intent.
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
