package com.cynetro.adityaopcltd185i.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Launches Screen1 as Android launches it, and reads its screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestCase {

    static final String PDF = "/storage/emulated/0/Download/जनसत्ता.pdf";

    /** The visible components' places on the screen, in creation order. */
    static final int BUTTON1 = 0, BUTTON2 = 1, PROGRESS = 2, LABEL1 = 3, LABEL2 = 4, LABEL3 = 5;

    Screen1 screen;

    /** External storage lies where a phone has it, where the blocks' paths point. */
    Screen1 launch() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/storage/emulated/0"));
        return screen = Robolectric.buildActivity(Screen1.class).setup().get();
    }

    View view(int place) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(place);
    }

    String text(int place) {
        return ((TextView) view(place)).getText().toString();
    }

    boolean shown(int place) {
        return view(place).getVisibility() == View.VISIBLE;
    }

    /** Runs what other threads post to the main thread until done, for ten seconds at most. */
    void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    void createPdf() throws Exception {
        File pdf = new File(PDF);
        pdf.getParentFile().mkdirs();
        assertTrue(pdf.createNewFile());
    }

    @After
    public void removePdf() {
        // The folders go too, where they are left empty.
        for (File written = new File(PDF); written.getParentFile() != null; written = written.getParentFile()) {
            written.delete();
        }
    }
}
