/*
 * Stand-in for the Downloader component: downloads a URL into a public folder of external storage
 * on a background thread, and raises its events on the main thread.
 */
package com.google.appinventor.components.runtime;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader implements Component {

    private final Form container;

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private int connectTimeout;

    private int readTimeout;

    public Downloader(Form container) {
        this.container = container;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    /** The timeouts, in milliseconds, of connecting and of reading. */
    public void InitializeDownloader(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public void StartDownload(String url, String directory, String fileName) {
        File target = new File(new File(Environment.getExternalStorageDirectory(), directory), fileName);
        new Thread(() -> download(url, target)).start();
    }

    private void download(String url, File target) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
            }
            raise("StartedOrResumed");
            long totalBytes = connection.getContentLengthLong();
            target.getParentFile().mkdirs();
            // Written to a file of its own and renamed when whole, so a part never passes for the file.
            File partial = File.createTempFile(target.getName(), ".part", target.getParentFile());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long currentBytes = 0;
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                    currentBytes += read;
                    raise("ProgressChangedBytes", currentBytes, totalBytes);
                }
            } catch (IOException e) {
                partial.delete();
                throw e;
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Can't save " + target);
            }
            raise("DownloadCompleted");
        } catch (IOException e) {
            raise("ErrorOccurred", e.toString());
        }
    }

    private void raise(String eventName, Object... args) {
        mainThread.post(() -> EventDispatcher.dispatchEvent(this, eventName, args));
    }
}
