/*
 * Checks how Screen1's runtime handles events and failing blocks on a Robolectric-launched screen.
 * The tests drive it through EventDispatcher, form-environment bindings and simulated taps. They
 * bind recording ProcedureN handlers to symbols such as Downloader1$ErrorOccurred with
 * addToFormEnvironment. They then assert on the recorded argument arrays, on label text and on the
 * latest AlertDialog. Each test launches the screen itself. replDefinesTheSameScreen sets the
 * runtime's static REPL flag around its launch and restores it in finally, so later tests do not
 * start in REPL mode.
 */
package com.cynetro.adityaopcltd185i.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.youngandroid.runtime;

import gnu.mapping.ProcedureN;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.List;

import kawa.lib.misc;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BlocksTest extends ScreenTestCase {

    /**
     * Kawa's string$To$Symbol interns, so equal names give the same Symbol. The assertSame in
     * symbolAppendJoinsTheNames relies on this.
     */
    static Symbol symbol(String name) {
        return misc.string$To$Symbol(name);
    }

    /** A block handler that records its arguments, then throws what it is given, if anything. */
    static ProcedureN handler(List<Object[]> calls, RuntimeException thrown) {
        // The args array is stored as passed. Null is returned when there is nothing to throw.
        return new ProcedureN() {
            @Override
            public Object applyN(Object[] args) {
                calls.add(args);
                if (thrown != null) {
                    throw thrown;
                }
                return null;
            }
        };
    }

    /**
     * Gives null when no dialog has been shown in the current test, which the assertNull checks
     * rely on.
     */
    static AlertDialog alert() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void failingHandlersShowAnAlertWhoseButtonEndsTheScreen() throws Exception {
        launch();
        // Raising ErrorOccurred with a Package rather than a string makes its handler fail. The
        // failure is expected as an Unbound Variable alert, not as a thrown exception.
        EventDispatcher.dispatchEvent(screen.Downloader1, "ErrorOccurred", String.class.getPackage());
        assertEquals("Unbound Variable", shadowOf(alert()).getTitle().toString());
        assertEquals("The variable $errorMessage is not bound in the current context",
                shadowOf(alert()).getMessage().toString());

        // ProgressChangedBytes is raised with no arguments. The result is a Runtime Error alert
        // whose neutral button ends the application.
        EventDispatcher.dispatchEvent(screen.Downloader1, "ProgressChangedBytes");
        assertEquals("Runtime Error", shadowOf(alert()).getTitle().toString());
        assertTrue(shadowOf(alert()).getMessage().toString().contains("too few arguments"));
        assertEquals("End Application", alert().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the main looper until the activity is finishing, failing after about ten seconds.
        idleUntil(screen::isFinishing);
    }

    @Test
    public void genericHandlersHearTheEventAndWhetherAHandlerTookIt() {
        launch();
        List<Object[]> generic = new ArrayList<>();
        // An any$<type>$<event> binding receives the component, a flag, then the event's
        // arguments. The flag is FALSE here after the screen's own ErrorOccurred block took the
        // event, and TRUE below when no handler took it.
        screen.addToFormEnvironment(symbol("any$Downloader$ErrorOccurred"), handler(generic, null));
        EventDispatcher.dispatchEvent(screen.Downloader1, "ErrorOccurred", "lost");
        assertEquals("lost", text(LABEL3));
        assertArrayEquals(new Object[] {screen.Downloader1, Boolean.FALSE, "lost"}, generic.get(0));

        // A handler ended by StopBlocksExecution did not take the event, and shows no alert.
        List<Object[]> stopped = new ArrayList<>();
        // Rebinding this name replaces the screen's ErrorOccurred block, so Label3 keeps "lost".
        screen.addToFormEnvironment(symbol("Downloader1$ErrorOccurred"), handler(stopped, new StopBlocksExecution()));
        EventDispatcher.dispatchEvent(screen.Downloader1, "ErrorOccurred", "again");
        assertEquals(1, stopped.size());
        assertArrayEquals(new Object[] {screen.Downloader1, Boolean.TRUE, "again"}, generic.get(1));
        assertEquals("lost", text(LABEL3));
        assertNull(alert());
    }

    @Test
    public void permissionExceptionsRaisePermissionDeniedOrAnAlertFromPermissionNeeded() {
        launch();
        List<Object[]> denied = new ArrayList<>();
        screen.addToFormEnvironment(symbol("any$Screen1$PermissionDenied"), handler(denied, null));
        // The PermissionException thrown from Click becomes a generic PermissionDenied on the
        // screen. That event carries TRUE, the button, the event name and the permission, and no
        // alert is shown.
        screen.addToFormEnvironment(symbol("Button2$Click"),
                handler(new ArrayList<>(), new PermissionException(Manifest.permission.CAMERA)));
        view(BUTTON2).performClick();
        assertArrayEquals(new Object[] {screen, Boolean.TRUE, screen.Button2, "Click", Manifest.permission.CAMERA},
                denied.get(0));
        assertNull(alert());

        // Once delegated, PermissionNeeded reaches its binding. A PermissionException thrown there
        // shows an alert naming the permission instead of raising PermissionDenied again, so
        // denied keeps its one entry.
        EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionNeeded");
        screen.addToFormEnvironment(symbol("Screen1$PermissionNeeded"),
                handler(new ArrayList<>(), new PermissionException(Manifest.permission.CAMERA)));
        EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
        assertTrue(shadowOf(alert()).getMessage().toString().contains(Manifest.permission.CAMERA));
        assertEquals(1, denied.size());
    }

    @Test
    public void eventsForAnUnboundNameAreNoLongerDelegated() {
        launch();
        // Ghost is unbound when the first event arrives, and that drops the delegation. The later
        // bindings of Ghost and its handler therefore get no call, while Downloader1's own block
        // still sets Label3.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "ErrorOccurred");
        EventDispatcher.dispatchEvent(screen.Downloader1, "ErrorOccurred", "lost");
        List<Object[]> ghost = new ArrayList<>();
        screen.addToFormEnvironment(symbol("Ghost"), screen.Downloader1);
        screen.addToFormEnvironment(symbol("Ghost$ErrorOccurred"), handler(ghost, null));
        EventDispatcher.dispatchEvent(screen.Downloader1, "ErrorOccurred", "again");
        assertEquals("again", text(LABEL3));
        assertEquals(0, ghost.size());
    }

    @Test
    public void symbolAppendJoinsTheNames() throws Throwable {
        // Button1, $ and Click are joined into one interned symbol, Button1$Click.
        assertSame(symbol("Button1$Click"),
                Screen1.symbolAppend(new Object[] {symbol("Button1"), symbol("$"), symbol("Click")}));
    }

    @Test
    public void replDefinesTheSameScreen() throws Exception {
        createPdf();
        // The runtime's static REPL flag. With TRUE, launch defines the screen the REPL way, and
        // finally resets it even if launch throws.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            launch();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        // lookupInFormEnvironment gives FALSE for an unbound name, so each component must be
        // bound.
        for (String name : new String[] {"Button1", "Button2", "Circular_Progress1", "Label1", "Label2", "Label3",
            "Label4", "Web_View1", "Downloader1", "Device_Info1", "TaifunFile1", "ViewPdf1", "Activity_Starter1"}) {
            assertNotEquals(name, Boolean.FALSE, screen.lookupInFormEnvironment(symbol(name)));
        }
        assertEquals("Download", text(BUTTON1));
        assertFalse(shown(BUTTON2));
        assertFalse(shown(PROGRESS));
        assertEquals("----", text(LABEL3));
        assertFalse(screen.getActionBar().isShowing());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // createPdf made the file beforehand, so the tap reports it instead of downloading.
        view(BUTTON1).performClick();
        assertEquals("जनसत्ता.pdf Exists", text(LABEL1));
        assertTrue(shown(BUTTON2));
    }
}
