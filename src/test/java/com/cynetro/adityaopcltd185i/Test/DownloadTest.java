/*
 * Exercises Screen1's download flow against an HttpServer on a free port of 127.0.0.1. The server
 * sends a 20000-byte body at /file.pdf. At /slow.pdf it sends the first half, then the second only
 * after the rest latch opens. Tests either tap Button1, whose https download refuseHttps points at
 * a closed local port, or call StartDownload on the server's URL. idleUntil then waits for the
 * main-thread events to change the labels. stop opens the latch before stopping the server and
 * clears the proxy properties, so neither a parked handler nor the properties outlive a test.
 */
package com.cynetro.adityaopcltd185i.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DownloadTest extends ScreenTestCase {

    /**
     * Filled in serve with i cast to byte, so values repeat every 256 bytes. 20000 bytes need at
     * least three reads of an 8192-byte buffer.
     */
    static final byte[] BODY = new byte[20000];

    HttpServer server;

    /** Lets /slow.pdf send the second half of its body. */
    final CountDownLatch rest = new CountDownLatch(1);

    @Before
    public void serve() throws Exception {
        for (int i = 0; i < BODY.length; i++) {
            BODY[i] = (byte) i;
        }
        // Port 0 lets the system choose a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file.pdf", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            exchange.getResponseBody().write(BODY);
            exchange.close();
        });
        server.createContext("/slow.pdf", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            // 10000 bytes go out and are flushed, so the client can report 10000/20000 while this
            // handler waits.
            exchange.getResponseBody().write(BODY, 0, BODY.length / 2);
            exchange.getResponseBody().flush();
            try {
                // Waits for a test or stop to count down. On interrupt it restores the flag and
                // sends the second half anyway.
                rest.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.getResponseBody().write(BODY, BODY.length / 2, BODY.length / 2);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Opening the latch first lets a /slow.pdf handler still waiting finish, so stop(0) does
        // not leave it blocked.
        rest.countDown();
        server.stop(0);
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadTapWithoutTheFileReportsTheFailedDownload() throws Exception {
        refuseHttps();
        launch();
        view(BUTTON1).performClick();
        assertTrue(shown(PROGRESS));
        assertDownloadFailed("Connection refused");
    }

    /** Points the blocks' https download at a port of this machine where nothing listens. */
    void refuseHttps() throws IOException {
        int closedPort;
        // Closing the socket leaves a port that was free a moment ago. Connections to it are
        // refused unless something else takes it meanwhile.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Sends HttpURLConnection's https requests through the closed port. stop clears both
        // properties.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closedPort));
    }

    /** ErrorOccurred puts the reason into Label3 and hides the progress; nothing is saved. */
    void assertDownloadFailed(String reason) throws InterruptedException {
        // Label3 starts as ----, so any other text means ErrorOccurred has run.
        idleUntil(() -> !text(LABEL3).equals("----"));
        assertTrue(text(LABEL3), text(LABEL3).contains(reason));
        assertFalse(shown(PROGRESS));
        assertFalse(shown(BUTTON2));
        assertFalse(new File(PDF).exists());
    }

    @Test
    public void downloadTapWithTheFileReportsIt() throws Exception {
        createPdf();
        launch();
        view(BUTTON1).performClick();
        assertEquals("जनसत्ता.pdf Exists", text(LABEL1));
        assertTrue(shown(BUTTON2));
        assertFalse(shown(PROGRESS));
    }

    @Test
    public void downloadFromServerShowsProgressAndSavesTheFile() throws Exception {
        launch();
        List<String> progress = new ArrayList<>();
        ((TextView) view(LABEL2)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                progress.add(s.toString());
            }
        });
        // Shown by hand because this test calls StartDownload without the tap. Completion must
        // then hide it.
        view(PROGRESS).setVisibility(android.view.View.VISIBLE);
        screen.Downloader1.StartDownload(url("/file.pdf"), "Download", "जनसत्ता.pdf");
        idleUntil(() -> text(LABEL1).equals("Download Completed"));
        // Progress came in more than one step. Each text is a positive byte count over the 20000
        // total, for example 8192/20000.
        assertTrue(progress.size() > 1);
        for (String shown : progress) {
            assertTrue(shown, shown.matches("[1-9][0-9]*/20000"));
        }
        assertEquals("20000/20000", text(LABEL2));
        assertFalse(shown(PROGRESS));
        assertTrue(shown(BUTTON2));
        assertArrayEquals(BODY, Files.readAllBytes(Paths.get(PDF)));
    }

    @Test
    public void downloadOfAMissingFileReportsTheError() throws Exception {
        launch();
        view(PROGRESS).setVisibility(android.view.View.VISIBLE);
        screen.Downloader1.StartDownload(url("/missing.pdf"), "Download", "जनसत्ता.pdf");
        // A status of 400 or more becomes an IOException naming it, before StartedOrResumed, so
        // Label1 stays ----.
        assertDownloadFailed("404");
        assertEquals("----", text(LABEL1));
    }

    @Test
    public void downloadTapDuringADownloadDoesNotTakeThePartForTheFile() throws Exception {
        launch();
        screen.Downloader1.StartDownload(url("/slow.pdf"), "Download", "जनसत्ता.pdf");
        // Waits for the first 10000 bytes, so the tap comes mid-download.
        idleUntil(() -> text(LABEL2).equals("10000/20000"));
        // A second download started by the tap would fail against the refused port rather than
        // reach the server.
        refuseHttps();
        view(BUTTON1).performClick();
        // The partial file has its own .part name, so the tap must not report the PDF or show Open
        // File.
        assertFalse(shown(BUTTON2));
        assertEquals("Download Started", text(LABEL1));
        rest.countDown();
        idleUntil(() -> text(LABEL1).equals("Download Completed"));
        assertArrayEquals(BODY, Files.readAllBytes(Paths.get(PDF)));
    }

    @Test
    public void completedDownloadIsFoundByTheNextTap() throws Exception {
        launch();
        screen.Downloader1.StartDownload(url("/file.pdf"), "Download", "जनसत्ता.pdf");
        idleUntil(() -> text(LABEL1).equals("Download Completed"));
        view(BUTTON1).performClick();
        assertEquals("जनसत्ता.pdf Exists", text(LABEL1));
    }
}
