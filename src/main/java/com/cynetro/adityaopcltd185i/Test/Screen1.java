/*
 * Runs a one-screen App Inventor app that looks for a fixed PDF file in the device's Download
 * folder. If the file is missing, it downloads it and shows progress on labels and a circular
 * progress view; once the file is there, it opens it in another app through an activity starter.
 * The constructor wraps each handler and setup routine in a ModuleMethod. $define then calls run,
 * which acts at once when the runtime's REPL flag is set and otherwise queues component specs,
 * event registrations, global thunks and deferred form settings in list fields. $define empties
 * those lists in a fixed order, and dispatchEvent later finds handlers by names such as
 * Button1$Click in the form environment that run filled.
 */
package com.cynetro.adityaopcltd185i.Test;

import android.os.Bundle;

import com.google.appinventor.components.common.Permission;
import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Downloader;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.NiotronCircularProgress;
import com.google.appinventor.components.runtime.NiotronDeviceInfo;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.puravidaapps.TaifunFile;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import gnu.mapping.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

import uk.co.metricrat.viewpdf.ViewPdf;

/**
 * The top-level class for the Screen1 screen.
 * This class contains the components used on this screen and their
 * associated logic, in the form of Kawa code, compiled into JVM
 * byte codes.
 */
public class Screen1 extends Form implements Runnable {

    /**
     * The instance of this screen, set once the form has been defined.
     */
    public static Screen1 Screen1;

    /**
     * Symbols bound for this form: the form itself, its components
     * and its event handlers.
     */
    public Environment form$Mnenvironment;

    /**
     * The name of this form.
     */
    public Symbol form$Mnname$Mnsymbol;

    /**
     * Set to false by run; nothing shown here reads it.
     */
    public Boolean $Stdebug$Mnform$St;

    /**
     * The global variables of this form.
     */
    public Environment global$Mnvar$Mnenvironment;

    /**
     * Component and event name pairs registered when the form is defined.
     */
    public LList events$Mnto$Mnregister;

    /**
     * Container, type, name and init thunk of each component
     * created when the form is defined.
     */
    public LList components$Mnto$Mncreate;

    /**
     * Each entry pairs a symbol with a thunk producing its value. The list grows by prepending, so
     * $define reverses it to install globals in the order they were added.
     */
    public LList global$Mnvars$Mnto$Mncreate;

    /**
     * Promises forced when the form is defined.
     */
    public LList form$Mndo$Mnafter$Mncreation;

    /* The following fields are the component declarations for the program */

    public Button Button1;

    /**
     * Each component field stays null until $define creates the component and writes it here
     * through SlotSet by name, so every field name must equal the component symbol passed to
     * addToComponents.
     */
    public Button Button2;

    public NiotronCircularProgress Circular_Progress1;

    public Label Label1;

    public Label Label2;

    public Label Label3;

    public Label Label4;

    public WebViewer Web_View1;

    public Downloader Downloader1;

    public NiotronDeviceInfo Device_Info1;

    public TaifunFile TaifunFile1;

    public ViewPdf ViewPdf1;

    public ActivityStarter Activity_Starter1;

    // Symbols, strings and numbers used by the compiled blocks.

    static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;

    /**
     * Each SimpleSymbol below names a runtime procedure, a component, a property, an event or a
     * coercion type, and is passed to the runtime instead of a literal string.
     */
    static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;

    static final SimpleSymbol DISPATCH_EVENT_SYMBOL;

    static final SimpleSymbol SEND_ERROR_SYMBOL;

    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;

    static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;

    static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;

    static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;

    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;

    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;

    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;

    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;

    static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;

    static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;

    /**
     * Each component class appears as two equal FString copies; run passes one of them on the REPL
     * path and the other on the queued path.
     */
    static final FString ACTIVITY_STARTER_CLASS_NAME;

    static final FString ACTIVITY_STARTER_CLASS_NAME_ALT;

    static final FString VIEW_PDF_CLASS_NAME_ALT;

    static final SimpleSymbol VIEW_PDF1;

    static final FString VIEW_PDF_CLASS_NAME;

    static final FString TAIFUN_FILE_CLASS_NAME;

    static final FString TAIFUN_FILE_CLASS_NAME_ALT;

    static final FString DEVICE_INFO_CLASS_NAME;

    static final FString DEVICE_INFO_CLASS_NAME_ALT;

    static final SimpleSymbol DOWNLOAD_COMPLETED;

    static final SimpleSymbol DOWNLOADER1_DOWNLOAD_COMPLETED_SYMBOL;

    static final SimpleSymbol ERROR_OCCURRED;

    static final SimpleSymbol DOWNLOADER1_ERROR_OCCURRED_SYMBOL;

    static final SimpleSymbol ERROR_MESSAGE;

    static final SimpleSymbol PROGRESS_CHANGED_BYTES;

    static final SimpleSymbol DOWNLOADER1_PROGRESS_CHANGED_SYMBOL;

    static final SimpleSymbol TEXT;

    /**
     * Holds one type symbol for each of the three join arguments (current bytes, "/", total
     * bytes), plus a source file name and position, and is passed as the call-site argument of
     * callYailPrimitive.
     */
    static final PairWithPosition JOIN_CALL_SITE;

    static final SimpleSymbol TOTAL_BYTES;

    static final SimpleSymbol CURRENT_BYTES;

    static final SimpleSymbol STARTED_OR_RESUMED;

    static final SimpleSymbol DOWNLOADER1_STARTED_OR_RESUMED_SYMBOL;

    static final FString DOWNLOADER_CLASS_NAME;

    static final FString DOWNLOADER_CLASS_NAME_ALT;

    static final FString WEB_VIEWER_CLASS_NAME_ALT;

    static final SimpleSymbol WEB_VIEW1;

    static final FString WEB_VIEWER_CLASS_NAME;

    static final FString LABEL_CLASS_NAME_4;

    static final SimpleSymbol LABEL4;

    static final FString LABEL_CLASS_NAME_4_ALT;

    static final FString LABEL_CLASS_NAME_3;

    static final SimpleSymbol LABEL3;

    static final FString LABEL_CLASS_NAME_3_ALT;

    static final FString LABEL_CLASS_NAME_2;

    static final SimpleSymbol LABEL2;

    static final FString LABEL_CLASS_NAME_2_ALT;

    static final FString LABEL_CLASS_NAME_ALT;

    /**
     * Handed unchanged to the TextAlignment property of all four labels.
     */
    static final IntNum TEXT_ALIGNMENT_VALUE;

    static final SimpleSymbol TEXT_ALIGNMENT;

    static final FString LABEL_CLASS_NAME;

    static final FString CIRCULAR_PROGRESS_CLASS_NAME_ALT;

    static final SimpleSymbol HEIH_PADDING;

    /**
     * Built from a two-word int array and passed as the progress view's Color with the number
     * type.
     */
    static final IntNum PROGRESS_COLOR_VALUE;

    static final SimpleSymbol COLOR;

    static final FString CIRCULAR_PROGRESS_CLASS_NAME;

    static final SimpleSymbol BUTTON2_CLICK_SYMBOL;

    static final SimpleSymbol START_ACTIVITY;

    /**
     * The call-site lists follow one pattern: each holds one type symbol per argument of its call.
     * GetUri takes one text path, StartDownload three texts, InitializeDownloader two numbers and
     * the SDK comparison two numbers.
     */
    static final PairWithPosition GET_URI_CALL_SITE;

    static final SimpleSymbol GET_URI;

    static final SimpleSymbol DATA_URI;

    static final SimpleSymbol DATA_TYPE;

    static final SimpleSymbol ACTION;

    static final SimpleSymbol ACTIVITY_STARTER1;

    static final FString BUTTON_CLASS_NAME_2_ALT;

    static final FString BUTTON_CLASS_NAME_2;

    static final SimpleSymbol CLICK;

    static final SimpleSymbol BUTTON1_CLICK_SYMBOL;

    static final SimpleSymbol CIRCULAR_PROGRESS1;

    static final PairWithPosition START_DOWNLOAD_CALL_SITE;

    static final SimpleSymbol START_DOWNLOAD;

    static final SimpleSymbol NUMBER;

    static final PairWithPosition INITIALIZE_DOWNLOADER_CALL_SITE;

    /**
     * Button1$Click passes DOWNLOADER_CONNECT_TIMEOUT (30000) first and this value (50000) second
     * to InitializeDownloader.
     */
    static final IntNum DOWNLOADER_READ_TIMEOUT;

    static final IntNum DOWNLOADER_CONNECT_TIMEOUT;

    static final SimpleSymbol INITIALIZE_DOWNLOADER;

    static final SimpleSymbol DOWNLOADER1;

    static final SimpleSymbol VISIBLE;

    static final SimpleSymbol BUTTON2;

    static final SimpleSymbol LABEL1;

    static final PairWithPosition EXISTS_CALL_SITE;

    static final SimpleSymbol EXISTS;

    static final SimpleSymbol TAIFUN_FILE1;

    static final FString BUTTON_CLASS_NAME_ALT;

    static final SimpleSymbol TEXT_PROPERTY;

    static final SimpleSymbol HEIH_MARGIN;

    static final SimpleSymbol BUTTON1;

    static final FString BUTTON_CLASS_NAME;

    static final SimpleSymbol INITIALIZE;

    static final SimpleSymbol SCREEN1_INITIALIZE_SYMBOL;

    static final PairWithPosition READ_PERMISSION_CALL_SITE;

    static final PairWithPosition WRITE_PERMISSION_CALL_SITE;

    static final SimpleSymbol ASK_FOR_PERMISSION;

    static final PairWithPosition SDK_VERSION_COMPARISON;

    /**
     * Screen1$Initialize compares SDKVersion against this with a strict less-than, so a value of
     * 29 asks for write permission and a value of 30 does not.
     */
    static final IntNum SDK_VERSION_THRESHOLD;

    static final SimpleSymbol SDK_VERSION;

    static final SimpleSymbol DEVICE_INFO1;

    static final SimpleSymbol TITLE_VISIBLE;

    static final SimpleSymbol TITLE;

    static final SimpleSymbol SIZING;

    static final SimpleSymbol SHOW_LISTS_AS_JSON;

    static final SimpleSymbol SCROLLABLE;

    static final SimpleSymbol SCREEN_ORIENTATION;

    static final SimpleSymbol APP_NAME;

    static final IntNum ALIGN_VERTICAL_VALUE;

    static final SimpleSymbol ALIGN_VERTICAL;

    static final IntNum ALIGN_HORIZONTAL_VALUE;

    static final SimpleSymbol ALIGN_HORIZONTAL;

    static final SimpleSymbol BOOLEAN;

    static final SimpleSymbol ACTION_BAR;

    static final IntNum ACCENT_COLOR_VALUE;

    static final SimpleSymbol ACCENT_COLOR;

    /**
     * $define binds this symbol as a global variable whose value is nullGlobalValue.
     */
    static final SimpleSymbol THE_NULL_VALUE;

    static final SimpleSymbol GET_MESSAGE;

    static final SimpleSymbol SCREEN1_NAME;

    static {
        // A failure anywhere in this block passes through rethrow$, so it surfaces unwrapped while
        // the class initializes.
        try {
            // readResolve is called on each new SimpleSymbol, and the result is what gets stored,
            // so the field holds the symbol object that readResolve returns for that name.
            LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            ACTIVITY_STARTER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            ACTIVITY_STARTER_CLASS_NAME_ALT = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            VIEW_PDF_CLASS_NAME_ALT = new FString("uk.co.metricrat.viewpdf.ViewPdf");
            VIEW_PDF1 = (SimpleSymbol) new SimpleSymbol("ViewPdf1").readResolve();
            VIEW_PDF_CLASS_NAME = new FString("uk.co.metricrat.viewpdf.ViewPdf");
            TAIFUN_FILE_CLASS_NAME = new FString("com.puravidaapps.TaifunFile");
            TAIFUN_FILE_CLASS_NAME_ALT = new FString("com.puravidaapps.TaifunFile");
            DEVICE_INFO_CLASS_NAME = new FString("com.google.appinventor.components.runtime.NiotronDeviceInfo");
            DEVICE_INFO_CLASS_NAME_ALT = new FString("com.google.appinventor.components.runtime.NiotronDeviceInfo");
            DOWNLOAD_COMPLETED = (SimpleSymbol) new SimpleSymbol("DownloadCompleted").readResolve();
            DOWNLOADER1_DOWNLOAD_COMPLETED_SYMBOL = (SimpleSymbol) new SimpleSymbol("Downloader1$DownloadCompleted").readResolve();
            ERROR_OCCURRED = (SimpleSymbol) new SimpleSymbol("ErrorOccurred").readResolve();
            DOWNLOADER1_ERROR_OCCURRED_SYMBOL = (SimpleSymbol) new SimpleSymbol("Downloader1$ErrorOccurred").readResolve();
            ERROR_MESSAGE = (SimpleSymbol) new SimpleSymbol("$errorMessage").readResolve();
            PROGRESS_CHANGED_BYTES = (SimpleSymbol) new SimpleSymbol("ProgressChangedBytes").readResolve();
            DOWNLOADER1_PROGRESS_CHANGED_SYMBOL = (SimpleSymbol) new SimpleSymbol("Downloader1$ProgressChangedBytes").readResolve();
            TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // Nested PairWithPosition.make calls build a three-element list, innermost element
            // first; each element carries a file name and position.
            JOIN_CALL_SITE = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 536752), "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 536747), "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 536741);
            TOTAL_BYTES = (SimpleSymbol) new SimpleSymbol("$totalBytes").readResolve();
            CURRENT_BYTES = (SimpleSymbol) new SimpleSymbol("$currentBytes").readResolve();
            STARTED_OR_RESUMED = (SimpleSymbol) new SimpleSymbol("StartedOrResumed").readResolve();
            DOWNLOADER1_STARTED_OR_RESUMED_SYMBOL = (SimpleSymbol) new SimpleSymbol("Downloader1$StartedOrResumed").readResolve();
            DOWNLOADER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Downloader");
            DOWNLOADER_CLASS_NAME_ALT = new FString("com.google.appinventor.components.runtime.Downloader");
            WEB_VIEWER_CLASS_NAME_ALT = new FString("com.google.appinventor.components.runtime.WebViewer");
            WEB_VIEW1 = (SimpleSymbol) new SimpleSymbol("Web_View1").readResolve();
            WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
            LABEL_CLASS_NAME_4 = new FString("com.google.appinventor.components.runtime.Label");
            LABEL4 = (SimpleSymbol) new SimpleSymbol("Label4").readResolve();
            LABEL_CLASS_NAME_4_ALT = new FString("com.google.appinventor.components.runtime.Label");
            LABEL_CLASS_NAME_3 = new FString("com.google.appinventor.components.runtime.Label");
            LABEL3 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
            LABEL_CLASS_NAME_3_ALT = new FString("com.google.appinventor.components.runtime.Label");
            LABEL_CLASS_NAME_2 = new FString("com.google.appinventor.components.runtime.Label");
            LABEL2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            LABEL_CLASS_NAME_2_ALT = new FString("com.google.appinventor.components.runtime.Label");
            LABEL_CLASS_NAME_ALT = new FString("com.google.appinventor.components.runtime.Label");
            // IntNum.make gives Kawa integers, which the runtime accepts wherever the number type
            // is given for coercion.
            TEXT_ALIGNMENT_VALUE = IntNum.make(1);
            TEXT_ALIGNMENT = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            LABEL_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Label");
            CIRCULAR_PROGRESS_CLASS_NAME_ALT = new FString("com.google.appinventor.components.runtime.NiotronCircularProgress");
            HEIH_PADDING = (SimpleSymbol) new SimpleSymbol("HeihPadding").readResolve();
            // The two-int array form of IntNum.make is used here and for the accent color; the
            // number type is given when the value is set.
            PROGRESS_COLOR_VALUE = IntNum.make(new int[]{-16602892, 0});
            COLOR = (SimpleSymbol) new SimpleSymbol("Color").readResolve();
            CIRCULAR_PROGRESS_CLASS_NAME = new FString("com.google.appinventor.components.runtime.NiotronCircularProgress");
            BUTTON2_CLICK_SYMBOL = (SimpleSymbol) new SimpleSymbol("Button2$Click").readResolve();
            START_ACTIVITY = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
            GET_URI_CALL_SITE = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 196978);
            GET_URI = (SimpleSymbol) new SimpleSymbol("GetUri").readResolve();
            DATA_URI = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
            DATA_TYPE = (SimpleSymbol) new SimpleSymbol("DataType").readResolve();
            ACTION = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
            ACTIVITY_STARTER1 = (SimpleSymbol) new SimpleSymbol("Activity_Starter1").readResolve();
            BUTTON_CLASS_NAME_2_ALT = new FString("com.google.appinventor.components.runtime.Button");
            BUTTON_CLASS_NAME_2 = new FString("com.google.appinventor.components.runtime.Button");
            CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            BUTTON1_CLICK_SYMBOL = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
            CIRCULAR_PROGRESS1 = (SimpleSymbol) new SimpleSymbol("Circular_Progress1").readResolve();
            START_DOWNLOAD_CALL_SITE = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 144153), "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 144148), "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 144142);
            START_DOWNLOAD = (SimpleSymbol) new SimpleSymbol("StartDownload").readResolve();
            NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            INITIALIZE_DOWNLOADER_CALL_SITE = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 143800), "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 143792);
            // The two timeout values go to InitializeDownloader in the order connect, then read.
            DOWNLOADER_READ_TIMEOUT = IntNum.make(50000);
            DOWNLOADER_CONNECT_TIMEOUT = IntNum.make(30000);
            INITIALIZE_DOWNLOADER = (SimpleSymbol) new SimpleSymbol("InitializeDownloader").readResolve();
            DOWNLOADER1 = (SimpleSymbol) new SimpleSymbol("Downloader1").readResolve();
            VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            BUTTON2 = (SimpleSymbol) new SimpleSymbol("Button2").readResolve();
            LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            EXISTS_CALL_SITE = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 143513);
            EXISTS = (SimpleSymbol) new SimpleSymbol("Exists").readResolve();
            TAIFUN_FILE1 = (SimpleSymbol) new SimpleSymbol("TaifunFile1").readResolve();
            BUTTON_CLASS_NAME_ALT = new FString("com.google.appinventor.components.runtime.Button");
            TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            HEIH_MARGIN = (SimpleSymbol) new SimpleSymbol("HeihMargin").readResolve();
            BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
            BUTTON_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
            INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SCREEN1_INITIALIZE_SYMBOL = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
            READ_PERMISSION_CALL_SITE = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 98798);
            WRITE_PERMISSION_CALL_SITE = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 98628);
            ASK_FOR_PERMISSION = (SimpleSymbol) new SimpleSymbol("AskForPermission").readResolve();
            SDK_VERSION_COMPARISON = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 98444), "/tmp/1643637452397_0.10134653555303985-0/youngandroidproject/../src/com/cynetro/sampleuser/Test/Screen1.yail", 98436);
            SDK_VERSION_THRESHOLD = IntNum.make(30);
            SDK_VERSION = (SimpleSymbol) new SimpleSymbol("SDKVersion").readResolve();
            DEVICE_INFO1 = (SimpleSymbol) new SimpleSymbol("Device_Info1").readResolve();
            TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            SHOW_LISTS_AS_JSON = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            SCROLLABLE = (SimpleSymbol) new SimpleSymbol("Scrollable").readResolve();
            SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            ALIGN_VERTICAL_VALUE = IntNum.make(2);
            ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
            ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            ACCENT_COLOR_VALUE = IntNum.make(new int[]{-15531800, 0});
            ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
            THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SCREEN1_NAME = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    static Object returnNull() {
        return null;
    }

    /**
     * The constructor also overwrites the static setup and null ModuleMethod fields, so the most
     * recently built Screen1 decides which frame those static fields point at.
     */
    public Screen1() {
        // Registers this module instance with Kawa's ModuleInfo before any procedure wrappers
        // exist.
        ModuleInfo.register(this);

        // The frame gets a back-reference to this screen, so every ModuleMethod built on it below
        // can reach this instance's state.
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        // In Kawa's numArgs encoding, the low bits hold the minimum argument count and the bits
        // from 12 up hold the maximum. So 0x1001 means exactly one argument, 0x2002 exactly two,
        // 0x4004 exactly four, 0x2001 one or two, and 0 none.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYMBOL,
                0x1001);
        this.onCreate = new ModuleMethod(frame, 2, "onCreate", 0x1001);
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_SYMBOL,
                0x1001);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4,
                ADD_TO_FORM_ENVIRONMENT_SYMBOL, 0x2002);

        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5,
                LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 0x2001);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7,
                IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 0x1001);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8,
                ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 0x2002);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 9,
                ADD_TO_EVENTS_SYMBOL, 0x2002);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10,
                ADD_TO_COMPONENTS_SYMBOL, 0x4004);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11,
                ADD_TO_GLOBAL_VARS_SYMBOL, 0x2002);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12,
                ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 0x1001);
        this.send$Mnerror = new ModuleMethod(frame, 13,
                SEND_ERROR_SYMBOL, 0x1001);
        this.process$Mnexception = new ModuleMethod(frame, 14,
                "process-exception", 0x1001);
        this.dispatchEvent = new ModuleMethod(frame, 15,
                DISPATCH_EVENT_SYMBOL, 0x4004);
        this.dispatchGenericEvent = new ModuleMethod(frame, 16,
                DISPATCH_GENERIC_EVENT_SYMBOL, 0x4004);
        this.lookup$Mnhandler = new ModuleMethod(frame, 17,
                LOOKUP_HANDLER_SYMBOL, 0x2002);
        // This argument-less method is the value later installed for *the-null-value*; its
        // source-location property points into the runtime's Scheme file.
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime4223896740695474109.scm:627");
        nullGlobalValue = nullValueMethod;

        // Handlers registered in the form environment are these wrapper objects rather than Java
        // methods, so the runtime can call them as Scheme procedures.
        this.$define = new ModuleMethod(frame, 19, "$define", 0);
        applyFormSettings = new ModuleMethod(frame, 20, null, 0);
        this.Screen1$Initialize = new ModuleMethod(frame, 21,
                SCREEN1_INITIALIZE_SYMBOL, 0);

        button1ReplSetup = new ModuleMethod(frame, 22, null, 0);
        button1CompilerSetup = new ModuleMethod(frame, 23, null, 0);

        this.Button1$Click = new ModuleMethod(frame, 24,
                BUTTON1_CLICK_SYMBOL, 0);
        button2ReplSetup = new ModuleMethod(frame, 25, null, 0);
        button2CompilerSetup = new ModuleMethod(frame, 26, null, 0);

        this.Button2$Click = new ModuleMethod(frame, 27,
                BUTTON2_CLICK_SYMBOL, 0);
        progressReplSetup = new ModuleMethod(frame, 28, null, 0);
        progressCompilerSetup = new ModuleMethod(frame, 29, null, 0);

        label1ReplSetup = new ModuleMethod(frame, 30, null, 0);
        label1CompilerSetup = new ModuleMethod(frame, 31, null, 0);
        label2ReplSetup = new ModuleMethod(frame, 32, null, 0);
        label2CompilerSetup = new ModuleMethod(frame, 33, null, 0);
        label3ReplSetup = new ModuleMethod(frame, 34, null, 0);
        label3CompilerSetup = new ModuleMethod(frame, 35, null, 0);
        label4ReplSetup = new ModuleMethod(frame, 36, null, 0);
        label4CompilerSetup = new ModuleMethod(frame, 37, null, 0);
        webViewReplSetup = new ModuleMethod(frame, 38, null, 0);
        webViewCompilerSetup = new ModuleMethod(frame, 39, null, 0);

        // The argument counts match each handler: none for StartedOrResumed and DownloadCompleted,
        // two for the byte counts and one for the error message.
        this.Downloader1$StartedOrResumed = new ModuleMethod(frame, 40,
                DOWNLOADER1_STARTED_OR_RESUMED_SYMBOL, 0);
        this.Downloader1$ProgressChangedBytes = new ModuleMethod(frame, 41,
                DOWNLOADER1_PROGRESS_CHANGED_SYMBOL, 0x2002);
        this.Downloader1$ErrorOccurred = new ModuleMethod(frame, 42,
                DOWNLOADER1_ERROR_OCCURRED_SYMBOL, 0x1001);
        this.Downloader1$DownloadCompleted = new ModuleMethod(frame, 43,
                DOWNLOADER1_DOWNLOAD_COMPLETED_SYMBOL, 0);

    }

    @Override
    public void onCreate(Bundle icicle) {
        // Set before super.onCreate, so the flag is already in place while the base form runs its
        // own creation.
        AppInventorCompatActivity.setClassicModeFromYail(true);

        super.onCreate(icicle);

    }

    /**
     * The body is empty, so every message built for it is dropped, though callers still pay for
     * formatting it first.
     */
    public void androidLogForm(Object message) {
    }

    //
    // Environment Helper methods
    //

    public void addToFormEnvironment(final Symbol var, Object val) {
        // Builds a debug string from the symbol, the environment and the value, then stores the
        // binding; an existing binding for the same symbol is replaced by put.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
                var, this.form$Mnenvironment, val));
        this.form$Mnenvironment.put(var, val);
    }

    /**
     * Returns the default both before run has created the environment (field still null) and when
     * the symbol is unbound. The one-argument overload uses Boolean.FALSE as that default, which
     * callers test for.
     */
    public Object lookupInFormEnvironment(Symbol var,
            Object default$Mnvalue) {
        Environment env = this.form$Mnenvironment;
        return ((env != null && env.isBound(var)) ? env.get(var) : default$Mnvalue);
    }

    /**
     * Unlike lookupInFormEnvironment, this has no null check, so it needs run to have created the
     * environment first.
     */
    public boolean isBoundInFormEnvironment(final Symbol var) {
        return (this.form$Mnenvironment.isBound(var));
    }

    /**
     * Stores into the separate global-variable environment, named "Screen1-global-vars" by run, so
     * globals never clash with component or handler names.
     */
    public void addToGlobalVarEnvironment(final Symbol var, Object val) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
                var, this.global$Mnvar$Mnenvironment, val));
        global$Mnvar$Mnenvironment.put(var, val);
    }

    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        // Prepends the (component . event) pair, so the newest registration is first; $define
        // walks the list in that order when registering delegation.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname),
                events$Mnto$Mnregister);
    }

    /**
     * Entries are (container type name init-thunk), and $define reads them with car, cadr, caddr
     * and cadddr; the init thunk may be Boolean.FALSE to mean no setup.
     */
    public void addToComponents(Object container$Mncomponent, Object component$Mntype,
            Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mncomponent,
                component$Mntype,
                component$Mnname,
                init$Mnthunk),
                components$Mnto$Mncreate);
    }

    /**
     * Each entry is a two-element list of symbol and thunk, read by $define with car and cadr.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk),
                global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Holds promises that $define forces after reversing the list, so they run in the order they
     * were added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Passes the error's string form, or null for a null error, to RetValManager.
     */
    public void sendError(Object error) {
        RetValManager.sendError((error == null ? null : error.toString()));
    }

    /**
     * Extracts the message by calling the exception's getMessage through Kawa's named-part lookup.
     * It then raises a runtime alert with that message, the YailRuntimeError's error type or
     * "Runtime Error", and "End Application".
     */
    public void processException(Object ex) {
        try {
            Object obj = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));

            // A null message is passed on as null rather than as the string "null".
            RuntimeErrorAlert.alert(this, obj == null ? null : obj.toString(),
                    ex instanceof YailRuntimeError
                    ? ((YailRuntimeError) ex).getErrorType()
                    : "Runtime Error", "End Application");
        } catch (Throwable e) {
            // Any failure while raising the alert is rethrown unwrapped.
            throw rethrow$(e);
        }
    }

    /**
     * Returns true only when a matching handler ran to completion. A StopBlocksExecution, any
     * other throwable, or a name bound to a different object leaves it false.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName,
            final String eventName, Object[] args) {
        // Component names are turned into symbols because the form environment is keyed by
        // symbols, such as Button1 for "Button1".
        final Symbol compName = misc.string$To$Symbol(componentName);
        boolean result = false;
        // A name with no binding means the component is not known to this form, so the delegation
        // for that component/event pair is removed; see the else branch.
        if (isBoundInFormEnvironment(compName)) {
            // The identity check stops an event from a component that merely shares the name with
            // the bound object from reaching the handler.
            if (lookupInFormEnvironment(compName) == component) {
                // Finds the handler under the full event name; for "Button1" and "Click" the key
                // must match the Button1$Click symbol that run bound.
                final Object $SlashUnknown$SlashEvent$Mnhandler = lookupHandler(componentName,
                        eventName);
                try {
                    // The Object[] args become a Scheme list, so the handler receives them as
                    // separate arguments; a ProgressChangedBytes event with two values calls the
                    // two-argument handler.
                    Scheme.apply.apply2($SlashUnknown$SlashEvent$Mnhandler,
                            LList.makeList(args, 0));
                    result = true;
                } catch (StopBlocksExecution e) {
                    /* just bail out of the method */
                } catch (Throwable ex) {
                    // A permission failure inside the form's own PermissionNeeded handler goes to
                    // the error alert. A permission failure anywhere else is routed to
                    // PermissionDenied with the permission that was needed.
                    if (ex instanceof PermissionException) {
                        ex.printStackTrace();
                        // The guard prevents looping: handling a permission failure from
                        // PermissionNeeded with PermissionDenied could raise the same failure
                        // again.
                        if ((this == component) && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
                            processException(ex);
                        } else {
                            PermissionDenied(component, eventName,
                                    ((PermissionException) ex).getPermissionNeeded());
                        }

                    } else {
                        androidLogForm(ex.getMessage());
                        ex.printStackTrace();
                        processException(ex);
                    }
                }
            }
        } else {
            // Removing the delegation here means later events for that pair are no longer sent to
            // this form.
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return result;
    }

    /**
     * Handles "any component" events. Handlers are found by the component's Java class name, not
     * its instance name, and receive the component and the not-already-handled flag in front of
     * the event's own arguments.
     */
    @Override
    public void dispatchGenericEvent(final Component component,
            final String eventName,
            boolean notAlreadyHandled,
            Object[] args) {
        // The key is "any$" plus the simple class name, "$" and the event; a Button's Click
        // becomes any$Button$Click.
        final Object $SlashUnknown$SlashEvent$Mnhandler = lookupInFormEnvironment(misc
                .string$To$Symbol(
                        mstrings.stringAppend("any$",
                                getSimpleName(component),
                                "$",
                                eventName)));
        // The one-argument lookup returns Boolean.FALSE when nothing is bound, so no handler means
        // nothing happens.
        if (($SlashUnknown$SlashEvent$Mnhandler != Boolean.FALSE)) {
            try {
                // The Java boolean is turned into Boolean.TRUE or Boolean.FALSE, so the handler
                // sees a Scheme boolean as its second argument.
                Scheme.apply
                        .apply2($SlashUnknown$SlashEvent$Mnhandler,
                                lists.cons(component, lists.cons(notAlreadyHandled
                                        ? Boolean.TRUE
                                        : Boolean.FALSE, LList.makeList(args,
                                                0))));
            } catch (StopBlocksExecution e) {
                /* just bail out of the method */
            } catch (Throwable ex) {
                // The same permission and error routing as in dispatchEvent applies here.
                if (ex instanceof PermissionException) {
                    ex.printStackTrace();
                    if ((this == component) && Scheme.isEqual.apply(eventName, "PermissionNeeded")) {
                        processException(ex);
                    } else {
                        PermissionDenied(component, eventName,
                                ((PermissionException) ex).getPermissionNeeded());
                    }

                } else {
                    androidLogForm(ex.getMessage());
                    ex.printStackTrace();
                    processException(ex);
                }
            }
        }
    }

    /**
     * Returns the handler procedure, or Boolean.FALSE when no handler is bound under the full
     * event name.
     */
    public Object lookupHandler(Object component$Mnname,
            Object event$Mnname) {
        // Null names are passed as null, not "null", to EventDispatcher.makeFullEventName.
        return lookupInFormEnvironment(misc
                .string$To$Symbol(
                        EventDispatcher.makeFullEventName(
                                (component$Mnname == null ? null
                                        : component$Mnname
                                                .toString()),
                                (event$Mnname == null
                                        ? null
                                        : event$Mnname.toString()))));
    }

    /**
     * Order matters. run fills the pending lists; the screen binds itself under "Screen1" so
     * component containers can be found; events are registered; then the lists are drained. An
     * exception from run is only reported, so definition goes on with whatever run managed to
     * queue.
     */
    @Override
    public void $define() {
        try {
            // Scheme is made the default language before run, so the Kawa procedures it uses
            // resolve against Scheme.
            Language.setDefaults(Scheme.getInstance());

            //  run all the initializations
            try {
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }

            // The static Screen1 field, set to null inside run, now points at this instance.
            Screen1 = this;
            // Every queued component names SCREEN1_NAME as its container, so this binding must
            // exist before the creation loop looks containers up.
            addToFormEnvironment(SCREEN1_NAME, this);

            // Each element is a (component . event) pair; car gives the component name and cdr the
            // event name, and both are converted to strings for registration.
            for (Object event$Mninfo = events$Mnto$Mnregister;
                    event$Mninfo != LList.Empty;
                    event$Mninfo = ((Pair) event$Mninfo).getCdr()) {
                final Object eachEventInfo = ((Pair) event$Mninfo).getCar();
                Object componentName = lists.car.apply1(eachEventInfo);
                Object eventName = lists.cdr.apply1(eachEventInfo);
                EventDispatcher.registerEventForDelegation(this,
                        componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
            }

            try {
                // Components were prepended, so reversing gives declaration order; Button1 is then
                // created first and Activity_Starter1 last.
                Object component$Mninfos = lists.reverse(components$Mnto$Mncreate);

                // add the null into the global
                addToGlobalVars(THE_NULL_VALUE, nullGlobalValue);

                // force the pending promises in the order they were added
                for (Object form$Mninit$Mnthunks = lists.reverse(form$Mndo$Mnafter$Mncreation);
                        form$Mninit$Mnthunks != LList.Empty;
                        form$Mninit$Mnthunks = ((Pair) form$Mninit$Mnthunks).getCdr()) {
                    misc.force(((Pair) form$Mninit$Mnthunks).getCar());
                }

                // create components and add them to the form
                for (Object rest = component$Mninfos;
                        rest != LList.Empty;
                        rest = ((Pair) rest).getCdr()) {
                    final Object eachComponentInfo = ((Pair) rest).getCar();
                    Object component$Mnname = lists.caddr.apply1(eachComponentInfo);
                    Object componentType = lists.cadr.apply1(eachComponentInfo);
                    Symbol container$Mncomponent = (Symbol) lists.car.apply1(eachComponentInfo);
                    // Invoke.make builds an instance of the class named by the type string,
                    // passing the container object found in the form environment. A container must
                    // therefore be created, and bound, before anything placed inside it.
                    final Object component = Invoke.make.apply2(componentType,
                            lookupInFormEnvironment(container$Mncomponent));
                    // Writes the new component into the Java field with the same name, which
                    // dispatchEvent's identity check and the Initialize loop both depend on.
                    SlotSet.setField.apply3(this, component$Mnname, component);
                    addToFormEnvironment((Symbol) component$Mnname, component);
                }

                // install the global variables
                for (Object global$Mninit$Mnlist = lists.reverse(global$Mnvars$Mnto$Mncreate);
                        global$Mninit$Mnlist != LList.Empty;
                        global$Mninit$Mnlist = ((Pair) global$Mninit$Mnlist).getCdr()) {
                    final Object eachGlobal = ((Pair) global$Mninit$Mnlist).getCar();
                    // Each value thunk is called now, and its result is stored under the symbol;
                    // *the-null-value* was added last, so it is installed after the globals from
                    // run.
                    addToGlobalVarEnvironment((Symbol) lists.car.apply1(eachGlobal),
                            Scheme.applyToArgs.apply1(lists.cadr.apply1(eachGlobal)));
                }

                // run the init thunk of each component that has one
                for (Object rest = component$Mninfos;
                        rest != LList.Empty;
                        rest = ((Pair) rest).getCdr()) {
                    final Object eachComponentInfo = ((Pair) rest).getCar();
                    // The fourth element is the setup routine, such as button1CompilerSetup, or
                    // Boolean.FALSE for components with no designer properties, such as
                    // Downloader1, which are skipped.
                    final Object onInit = lists.cadddr.apply1(eachComponentInfo);
                    if (onInit != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(onInit);
                    }
                }

                // call Initialize of components
                for (;
                        component$Mninfos != LList.Empty;
                        component$Mninfos = ((Pair) component$Mninfos).getCdr()) {
                    final Object eachComponentInfo = ((Pair) component$Mninfos).getCar();
                    Object component$Mnname = lists.caddr.apply1(eachComponentInfo);
                    // Reads each component back from its field and calls callInitialize on it, in
                    // declaration order. This loop reuses component$Mninfos, which it consumes, so
                    // it must stay last.
                    callInitialize(SlotGet.field.apply2(this, component$Mnname));
                }
            } catch (YailRuntimeError ex) {
                // A YailRuntimeError during any draining step stops the remaining steps and shows
                // the alert; other throwables fall through to the outer rethrow.
                processException(ex);
            }
        } catch (Throwable e) {
            // Rethrows the original throwable without wrapping it.
            throw rethrow$(e);
        }
    }

    /**
     * Applies the screen's designer properties through the runtime, each coerced to the given
     * type. run wraps this in a Promise on the non-REPL path, so it runs when $define forces the
     * pending promises, before any component exists.
     */
    static Object applyFormSettings() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, APP_NAME, "Test", TEXT);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SCREEN_ORIENTATION, "portrait", TEXT);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SCROLLABLE, Boolean.TRUE, BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SIZING, "Responsive", TEXT);
        runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, TITLE, "Screen1", TEXT);
        return runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
    }

    /**
     * Requests storage permission when the screen starts. The read request always happens and its
     * result is returned; the write request comes first and only on the lower SDK versions.
     */
    public Object Screen1$Initialize() throws Throwable {

        // Sets the runtime's current form, as every handler here does first, so component symbols
        // in the calls below resolve against this screen.
        runtime.setThisForm();

        // below Android 11, ask for write access as well
        if (runtime.callYailPrimitive(Scheme.numLss,
                LList.list2(runtime.callComponentMethod(DEVICE_INFO1, SDK_VERSION, LList.Empty, LList.Empty), SDK_VERSION_THRESHOLD),
                SDK_VERSION_COMPARISON, "<") != Boolean.FALSE)

        {
            // SDKVersion is read from the device-info component each time Initialize runs; a value
            // of 29 takes this branch.
            runtime.callComponentMethod(SCREEN1_NAME, ASK_FOR_PERMISSION, LList.list1(Permission.WriteExternalStorage), WRITE_PERMISSION_CALL_SITE);
        }

        // The request goes to the screen itself (SCREEN1_NAME) with one permission argument
        // described by the single-element call-site list.
        return runtime.callComponentMethod(SCREEN1_NAME, ASK_FOR_PERMISSION, LList.list1(Permission.ReadExternalStorage), READ_PERMISSION_CALL_SITE);

    }

    /**
     * The REPL and compiled setup routines for each component are identical; run picks the REPL
     * one only when the runtime's REPL flag is set.
     */
    static Object button1ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(BUTTON1, HEIH_MARGIN, "0,0,0,0", TEXT);
        return runtime.setAndCoerceProperty$Ex(BUTTON1, TEXT_PROPERTY, "Download", TEXT);
    }

    /**
     * Queued through addToComponents on the non-REPL path and called by $define after all
     * components exist.
     */
    static Object button1CompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(BUTTON1, HEIH_MARGIN, "0,0,0,0", TEXT);
        return runtime.setAndCoerceProperty$Ex(BUTTON1, TEXT_PROPERTY, "Download", TEXT);
    }

    /**
     * Chooses between showing the open button and starting a download. componentName records which
     * of the two components becomes visible at the end, so both branches share the single final
     * property set.
     */
    public Object Button1$Click() throws Throwable {
        SimpleSymbol componentName;

        // Makes this screen the runtime's current form, so the component symbols below resolve
        // against it.
        runtime.setThisForm();


        // Exists returns Boolean.FALSE when the file is missing; any other value counts as
        // present.
        if (runtime.callComponentMethod(TAIFUN_FILE1, EXISTS,
                LList.list1("/storage/emulated/0/Download/जनसत्ता.pdf"), EXISTS_CALL_SITE) != Boolean.FALSE)

        {
            // Only the "exists" path writes Label1 here; on the download path Label1 is updated
            // later by the StartedOrResumed and DownloadCompleted handlers.
            runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_PROPERTY, "जनसत्ता.pdf Exists", TEXT);
            // The file is already present, so the Open File button, hidden by its setup routine,
            // is the component shown.
            componentName = BUTTON2;
        } else {
            // The downloader is set up before every download, with 30000 then 50000 as its two
            // numeric settings.
            runtime.callComponentMethod(DOWNLOADER1, INITIALIZE_DOWNLOADER, LList.list2(DOWNLOADER_CONNECT_TIMEOUT, DOWNLOADER_READ_TIMEOUT), INITIALIZE_DOWNLOADER_CALL_SITE);
            // Passes the download URL, the text "Download" and the target file name, which matches
            // the name checked by Exists, so a finished download is found on the next click.
            runtime.callComponentMethod(DOWNLOADER1, START_DOWNLOAD, LList.list3("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/%20%E0%A4%9C%E0%A4%A8%E0%A4%B8%E0%A4%A4%E0%A5%8D%E0%A4%A4%E0%A4%BE.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN", "Download", "जनसत्ता.pdf"), START_DOWNLOAD_CALL_SITE);
            // During a download the progress view is shown instead; DownloadCompleted and
            // ErrorOccurred hide it again.
            componentName = CIRCULAR_PROGRESS1;
        }

        // Visible is coerced as a boolean; this returned value is the result of the handler.
        return runtime.setAndCoerceProperty$Ex(componentName, VISIBLE, Boolean.TRUE, BOOLEAN);
    }

    /**
     * Button2 starts hidden and is shown by Button1$Click when the file exists, or by
     * DownloadCompleted.
     */
    static Object button2ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(BUTTON2, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(BUTTON2, TEXT_PROPERTY, "Open File", TEXT);
        return runtime.setAndCoerceProperty$Ex(BUTTON2, VISIBLE, Boolean.FALSE, BOOLEAN);
    }

    static Object button2CompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(BUTTON2, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(BUTTON2, TEXT_PROPERTY, "Open File", TEXT);
        return runtime.setAndCoerceProperty$Ex(BUTTON2, VISIBLE, Boolean.FALSE, BOOLEAN);
    }

    /**
     * The intent is configured fully before StartActivity is called, because the starter reads its
     * properties only when started.
     */
    public Object Button2$Click() throws Throwable {

        runtime.setThisForm();


        // The view action combined with the PDF data type lets the system pick an app that can
        // display the file.
        runtime.setAndCoerceProperty$Ex(ACTIVITY_STARTER1, ACTION, "android.intent.action.VIEW", TEXT);
        runtime.setAndCoerceProperty$Ex(ACTIVITY_STARTER1, DATA_TYPE, "application/pdf", TEXT);
        // GetUri turns the same fixed path used by Button1$Click into a URI string, which becomes
        // the starter's data URI.
        runtime.setAndCoerceProperty$Ex(ACTIVITY_STARTER1, DATA_URI, runtime.callComponentMethod(TAIFUN_FILE1, GET_URI, LList.list1("/storage/emulated/0/Download/जनसत्ता.pdf"), GET_URI_CALL_SITE), TEXT);
        // The empty lists mean no arguments and no argument types are passed to StartActivity.
        return runtime.callComponentMethod(ACTIVITY_STARTER1, START_ACTIVITY, LList.Empty, LList.Empty);
    }

    /**
     * The progress view starts hidden; Button1$Click shows it when a download starts.
     */
    static Object progressReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, COLOR, PROGRESS_COLOR_VALUE, NUMBER);
        runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, HEIH_PADDING, "0,0,0,0", TEXT);
        return runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, VISIBLE, Boolean.FALSE, BOOLEAN);
    }

    static Object progressCompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, COLOR, PROGRESS_COLOR_VALUE, NUMBER);
        runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, HEIH_PADDING, "0,0,0,0", TEXT);
        return runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, VISIBLE, Boolean.FALSE, BOOLEAN);
    }

    /**
     * All four labels start with the same margins, padding, placeholder text "----" and alignment
     * value, and are overwritten by the download handlers: Label1 holds status, Label2 progress
     * and Label3 errors.
     */
    static Object label1ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL1, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    static Object label1CompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL1, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    static Object label2ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL2, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL2, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL2, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL2, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    static Object label2CompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL2, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL2, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL2, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL2, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    static Object label3ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL3, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL3, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL3, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL3, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    static Object label3CompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL3, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL3, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL3, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL3, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    static Object label4ReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL4, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL4, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL4, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL4, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    static Object label4CompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL4, HEIH_MARGIN, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL4, HEIH_PADDING, "0,0,0,0", TEXT);
        runtime.setAndCoerceProperty$Ex(LABEL4, TEXT_PROPERTY, "----", TEXT);
        return runtime.setAndCoerceProperty$Ex(LABEL4, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER);
    }

    /**
     * The web viewer is only given margin and padding; nothing else on this screen uses it.
     */
    static Object webViewReplSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_MARGIN, "0,0,0,0", TEXT);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_PADDING, "0,0,0,0", TEXT);
    }

    static Object webViewCompilerSetup() throws Throwable {
        runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_MARGIN, "0,0,0,0", TEXT);
        return runtime.setAndCoerceProperty$Ex(WEB_VIEW1, HEIH_PADDING, "0,0,0,0", TEXT);
    }

    /**
     * Runs when the downloader reports that a download started or resumed, and writes its status
     * into Label1.
     */
    public Object Downloader1$StartedOrResumed() throws Throwable {

        runtime.setThisForm();


        return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_PROPERTY, "Download Started", TEXT);
    }

    /**
     * Shows progress as current/total in Label2. For 2048 and 10240 the join gives "2048/10240";
     * the "join" name is used by callYailPrimitive to describe the string-append call.
     */
    public Object Downloader1$ProgressChangedBytes(Object currentBytes, Object totalBytes) throws Throwable {
        Object current;
        Object total;
        // Both byte counts go through sanitizeComponentData before use, and this happens before
        // setThisForm.
        Object sanitizedCurrentBytes = runtime.sanitizeComponentData(currentBytes);

        Object sanitizedTotalBytes = runtime.sanitizeComponentData(totalBytes);
        runtime.setThisForm();
        // When a sanitized value is a Package, the variable is reported as unbound through
        // signalRuntimeError, and whatever that call returns is used in place of the value.
        if (sanitizedCurrentBytes instanceof Package) {
            current = runtime.signalRuntimeError(mstrings.stringAppend("The variable ", runtime.getDisplayRepresentation(CURRENT_BYTES), " is not bound in the current context"), "Unbound Variable");
        } else {
            current = sanitizedCurrentBytes;
        }
        if (sanitizedTotalBytes instanceof Package) {
            total = runtime.signalRuntimeError(mstrings.stringAppend("The variable ", runtime.getDisplayRepresentation(TOTAL_BYTES), " is not bound in the current context"), "Unbound Variable");
        } else {
            total = sanitizedTotalBytes;
        }
        // The text is coerced to the text type before Label2 is set.
        return runtime.setAndCoerceProperty$Ex(LABEL2, TEXT_PROPERTY, runtime.callYailPrimitive(Scheme.getInstance().lookup("string-append"), LList.list3(current, "/", total), JOIN_CALL_SITE, "join"), TEXT);
    }

    /**
     * Shows the downloader's error message in Label3 and hides the progress view. Label1 and
     * Button2 are left as they were, so the open button stays hidden after a failed download.
     */
    public Object Downloader1$ErrorOccurred(Object message) throws Throwable {
        Object text;
        Object sanitizedMessage = runtime.sanitizeComponentData(message);
        runtime.setThisForm();
        if (sanitizedMessage instanceof Package) {
            text = runtime.signalRuntimeError(mstrings.stringAppend("The variable ", runtime.getDisplayRepresentation(ERROR_MESSAGE), " is not bound in the current context"), "Unbound Variable");
        } else {
            text = sanitizedMessage;
        }
        // An unbound-variable case takes the value returned by signalRuntimeError, as in the
        // progress handler.
        runtime.setAndCoerceProperty$Ex(LABEL3, TEXT_PROPERTY, text, TEXT);
        // Hiding the spinner matches the success path, so it is hidden after the download ends
        // either way.
        return runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, VISIBLE, Boolean.FALSE, BOOLEAN);
    }

    /**
     * Hides the progress view, reports completion in Label1 and shows the Open File button, so the
     * user can open the downloaded file.
     */
    public Object Downloader1$DownloadCompleted() throws Throwable {

        runtime.setThisForm();


        // Hidden before the label and button change, so the progress view is gone by the time the
        // button appears.
        runtime.setAndCoerceProperty$Ex(CIRCULAR_PROGRESS1, VISIBLE, Boolean.FALSE, BOOLEAN);
        runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_PROPERTY, "Download Completed", TEXT);
        // After this, Button1$Click's Exists check takes the "exists" path on later clicks.
        return runtime.setAndCoerceProperty$Ex(BUTTON2, VISIBLE, Boolean.TRUE, BOOLEAN);
    }

    /**
     * Builds the screen's definition. Each step either goes straight to the live runtime, when
     * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not false, or is queued for $define. Values from
     * REPL steps are written to the context's consumer.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // Resetting the environments and the four pending lists here means a second call to run
        // starts from empty lists instead of adding to old ones.
        this.$Stdebug$Mnform$St = false;
        // Both environments are named after the screen symbol, "Screen1" and
        // "Screen1-global-vars".
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN1_NAME).toString());
        this.global$Mnvar$Mnenvironment = Environment.make(
                mstrings.stringAppend(misc.symbol$To$String(SCREEN1_NAME), "-global-vars").toString());

        // Cleared here and set again by $define after run returns.
        Screen1 = null;
        this.form$Mnname$Mnsymbol = SCREEN1_NAME;
        // The four pending lists all start empty, and the add* helpers below prepend to them.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();

        // Form properties: set now in the REPL, deferred otherwise
        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ACTION_BAR, Boolean.TRUE, BOOLEAN);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, APP_NAME, "Test", TEXT);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SCREEN_ORIENTATION, "portrait", TEXT);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SCROLLABLE, Boolean.TRUE, BOOLEAN);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, SIZING, "Responsive", TEXT);
            runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, TITLE, "Screen1", TEXT);
            Values.writeValues(
                    runtime.setAndCoerceProperty$Ex(SCREEN1_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN),
                    $result);
        } else {
            // Outside the REPL, the form properties are wrapped in a Promise around
            // applyFormSettings, so they are applied only when $define forces it.
            addToFormDoAfterCreation(new Promise(applyFormSettings));
        }
        // The same REPL check is repeated for each step. In the REPL, handlers go into the
        // runtime's current form environment; otherwise they go into this screen's own
        // environment.
        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE_SYMBOL,
                    this.Screen1$Initialize);
        } else {
            addToFormEnvironment(SCREEN1_INITIALIZE_SYMBOL,
                    this.Screen1$Initialize);
        }
        // In the REPL the delegation is registered at once against the runtime's current form;
        // otherwise the pair is queued for $define to register.
        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)
                    runtime.$Stthis$Mnform$St,
                    "Screen1",
                    "Initialize");
        } else {
            addToEvents(SCREEN1_NAME, INITIALIZE);
        }

        // Each component field is nulled before its spec is added, so a rerun does not keep a
        // stale instance.
        this.Button1 = null;

        // In the REPL the component is created and set up immediately with its REPL setup routine;
        // otherwise its spec is queued with the compiled setup routine.
        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    BUTTON_CLASS_NAME,
                    BUTTON1,
                    button1ReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    BUTTON_CLASS_NAME_ALT,
                    BUTTON1,
                    button1CompilerSetup);

        // The handler's binding name, such as Button1$Click, must match what lookupHandler builds
        // from the component and event names.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);
        else
            addToFormEnvironment(BUTTON1_CLICK_SYMBOL, this.Button1$Click);


        // Registration and binding go together: an event registered without a bound handler would
        // have nothing to dispatch to.
        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Button1",
                    "Click");
        } else {
            addToEvents(BUTTON1, CLICK);
        }

        this.Button2 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    BUTTON_CLASS_NAME_2,
                    BUTTON2,
                    button2ReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    BUTTON_CLASS_NAME_2_ALT,
                    BUTTON2,
                    button2CompilerSetup);

        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(BUTTON2_CLICK_SYMBOL, this.Button2$Click);
        else
            addToFormEnvironment(BUTTON2_CLICK_SYMBOL, this.Button2$Click);


        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Button2",
                    "Click");
        } else {
            addToEvents(BUTTON2, CLICK);
        }

        // The progress view has no handlers; it is only shown and hidden by other handlers.
        this.Circular_Progress1 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    CIRCULAR_PROGRESS_CLASS_NAME,
                    CIRCULAR_PROGRESS1,
                    progressReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    CIRCULAR_PROGRESS_CLASS_NAME_ALT,
                    CIRCULAR_PROGRESS1,
                    progressCompilerSetup);

        this.Label1 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    LABEL_CLASS_NAME,
                    LABEL1,
                    label1ReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    LABEL_CLASS_NAME_ALT,
                    LABEL1,
                    label1CompilerSetup);

        this.Label2 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    LABEL_CLASS_NAME_2_ALT,
                    LABEL2,
                    label2ReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    LABEL_CLASS_NAME_2,
                    LABEL2,
                    label2CompilerSetup);

        this.Label3 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    LABEL_CLASS_NAME_3_ALT,
                    LABEL3,
                    label3ReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    LABEL_CLASS_NAME_3,
                    LABEL3,
                    label3CompilerSetup);

        this.Label4 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    LABEL_CLASS_NAME_4_ALT,
                    LABEL4,
                    label4ReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    LABEL_CLASS_NAME_4,
                    LABEL4,
                    label4CompilerSetup);

        this.Web_View1 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    WEB_VIEWER_CLASS_NAME,
                    WEB_VIEW1,
                    webViewReplSetup),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    WEB_VIEWER_CLASS_NAME_ALT,
                    WEB_VIEW1,
                    webViewCompilerSetup);

        // Non-visible helper components are added with Boolean.FALSE as their setup, so $define
        // skips the setup step for them.
        this.Downloader1 = null;

        // The downloader's four handlers are each bound and registered right after it, one pair of
        // steps per event.
        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    DOWNLOADER_CLASS_NAME_ALT,
                    DOWNLOADER1,
                    Boolean.FALSE),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    DOWNLOADER_CLASS_NAME,
                    DOWNLOADER1,
                    Boolean.FALSE);

        // The handlers use the component symbol DOWNLOADER1 as it stands, and the symbol must
        // equal the field name Downloader1 for $define to store the component.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(DOWNLOADER1_STARTED_OR_RESUMED_SYMBOL, this.Downloader1$StartedOrResumed);
        else
            addToFormEnvironment(DOWNLOADER1_STARTED_OR_RESUMED_SYMBOL, this.Downloader1$StartedOrResumed);


        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Downloader1",
                    "StartedOrResumed");
        } else {
            addToEvents(DOWNLOADER1, STARTED_OR_RESUMED);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(DOWNLOADER1_PROGRESS_CHANGED_SYMBOL, this.Downloader1$ProgressChangedBytes);
        else
            addToFormEnvironment(DOWNLOADER1_PROGRESS_CHANGED_SYMBOL, this.Downloader1$ProgressChangedBytes);


        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Downloader1",
                    "ProgressChangedBytes");
        } else {
            addToEvents(DOWNLOADER1, PROGRESS_CHANGED_BYTES);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(DOWNLOADER1_ERROR_OCCURRED_SYMBOL, this.Downloader1$ErrorOccurred);
        else
            addToFormEnvironment(DOWNLOADER1_ERROR_OCCURRED_SYMBOL, this.Downloader1$ErrorOccurred);


        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Downloader1",
                    "ErrorOccurred");
        } else {
            addToEvents(DOWNLOADER1, ERROR_OCCURRED);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)
            runtime.addToCurrentFormEnvironment(DOWNLOADER1_DOWNLOAD_COMPLETED_SYMBOL, this.Downloader1$DownloadCompleted);
        else
            addToFormEnvironment(DOWNLOADER1_DOWNLOAD_COMPLETED_SYMBOL, this.Downloader1$DownloadCompleted);


        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Downloader1",
                    "DownloadCompleted");
        } else {
            addToEvents(DOWNLOADER1, DOWNLOAD_COMPLETED);
        }

        // Device_Info1 supplies SDKVersion to Screen1$Initialize and has no setup or handlers.
        this.Device_Info1 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    DEVICE_INFO_CLASS_NAME_ALT,
                    DEVICE_INFO1,
                    Boolean.FALSE),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    DEVICE_INFO_CLASS_NAME,
                    DEVICE_INFO1,
                    Boolean.FALSE);

        this.TaifunFile1 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    TAIFUN_FILE_CLASS_NAME_ALT,
                    TAIFUN_FILE1,
                    Boolean.FALSE),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    TAIFUN_FILE_CLASS_NAME,
                    TAIFUN_FILE1,
                    Boolean.FALSE);

        this.ViewPdf1 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    VIEW_PDF_CLASS_NAME,
                    VIEW_PDF1,
                    Boolean.FALSE),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    VIEW_PDF_CLASS_NAME_ALT,
                    VIEW_PDF1,
                    Boolean.FALSE);

        this.Activity_Starter1 = null;

        if ((runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE)) {
            Values.writeValues(runtime.addComponentWithinRepl(
                    SCREEN1_NAME,
                    ACTIVITY_STARTER_CLASS_NAME_ALT,
                    ACTIVITY_STARTER1,
                    Boolean.FALSE),
                    $result);
        } else
            addToComponents(SCREEN1_NAME,
                    ACTIVITY_STARTER_CLASS_NAME,
                    ACTIVITY_STARTER1,
                    Boolean.FALSE);

        // Called last, after every component, handler and event has been added or queued.
        runtime.initRuntime();
    }

    /**
     * Swaps the context's consumer for VoidConsumer, so values written by run are discarded, and
     * captures any throwable from run instead of letting it escape directly.
     */
    @Override
    public void run() {
        CallContext $ctx = CallContext.getInstance();
        Consumer $result = $ctx.consumer;
        // The original consumer is kept in $result so runCleanup can receive it.
        $ctx.consumer = VoidConsumer.instance;
        Throwable $ex;
        try {
            run($ctx);
            $ex = null;
        } catch (Throwable e) {
            $ex = e;
        }
        // ModuleBody.runCleanup receives the context, any caught throwable and the saved consumer,
        // and handles the outcome.
        ModuleBody.runCleanup($ctx, $ex, $result);
    }

    /**
     * Uses Boolean.FALSE as the default, which callers such as dispatchGenericEvent compare
     * against to detect a missing binding.
     */
    public Object lookupInFormEnvironment(Symbol var) {
        return this.lookupInFormEnvironment(var, Boolean.FALSE);
    }

    /**
     * Uses the Java class's simple name, so every Button gives "Button"; a null component throws
     * NullPointerException.
     */
    public String getSimpleName(final Object component) {
        return component.getClass().getSimpleName();
    }

    /**
     * Joins the names of the given symbols into one symbol.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        // The array becomes a Scheme list that is walked one pair at a time.
        Object remaining = LList.makeList(symbols, 0);
        // string-append is looked up from the Scheme instance each time this is called.
        Procedure stringAppend = (Procedure) Scheme.getInstance().lookup("string-append");
        LList names = LList.Empty;
        while (remaining != LList.Empty) {
            Pair pair = (Pair) remaining;
            remaining = pair.getCdr();
            // Each symbol's name is prepended, which reverses the order; ["Button1", "$", "Click"]
            // becomes ("Click" "$" "Button1").
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        // reverseInPlace restores the input order before string-append joins the names, so the
        // example gives "Button1$Click".
        Object joined = Scheme.apply.apply2(stringAppend, LList.reverseInPlace(names));
        // The joined string is turned into a symbol, the same kind of key the form environment
        // uses.
        return misc.string$To$Symbol((CharSequence) joined);
    }

    /**
     * Erasure makes the cast to T unchecked, so any throwable, checked or not, leaves this method
     * unwrapped and without a throws clause. The RuntimeException return type only lets callers
     * write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assigned by the constructor and installed by $define as the value of *the-null-value*.
     */
    static ModuleMethod nullGlobalValue = null;

    /**
     * These final fields hold the procedure wrappers built in the constructor; the *Click and
     * Downloader1 handler wrappers are the objects bound in the form environment.
     */
    public final ModuleMethod get$Mnsimple$Mnname;

    public final ModuleMethod onCreate;

    public final ModuleMethod android$Mnlog$Mnform;

    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

    public final ModuleMethod add$Mnto$Mnevents;

    public final ModuleMethod add$Mnto$Mncomponents;

    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

    public final ModuleMethod send$Mnerror;

    public final ModuleMethod process$Mnexception;

    public final ModuleMethod dispatchEvent;

    public final ModuleMethod dispatchGenericEvent;

    public final ModuleMethod lookup$Mnhandler;

    public final ModuleMethod $define;

    /**
     * Wrapped in a Promise by run on the non-REPL path, so form properties are applied when
     * $define forces the pending promises.
     */
    static ModuleMethod applyFormSettings = null;

    public final ModuleMethod Screen1$Initialize;

    /**
     * The static setup wrappers are passed to addComponentWithinRepl or addToComponents, and
     * $define calls the queued ones after all components exist.
     */
    static ModuleMethod button1ReplSetup = null;

    static ModuleMethod button1CompilerSetup = null;

    /**
     * Bound under Button1$Click by run, and called by dispatchEvent when Button1 reports a Click.
     */
    public final ModuleMethod Button1$Click;

    static ModuleMethod button2ReplSetup = null;

    static ModuleMethod button2CompilerSetup = null;

    public final ModuleMethod Button2$Click;

    static ModuleMethod progressReplSetup = null;

    static ModuleMethod progressCompilerSetup = null;

    static ModuleMethod label1ReplSetup = null;

    static ModuleMethod label1CompilerSetup = null;

    static ModuleMethod label2ReplSetup = null;

    static ModuleMethod label2CompilerSetup = null;

    static ModuleMethod label3ReplSetup = null;

    static ModuleMethod label3CompilerSetup = null;

    static ModuleMethod label4ReplSetup = null;

    static ModuleMethod label4CompilerSetup = null;

    static ModuleMethod webViewReplSetup = null;

    static ModuleMethod webViewCompilerSetup = null;

    /**
     * Bound under Downloader1$StartedOrResumed and the matching names for the other three
     * downloader events, each taking the argument count declared when it was built.
     */
    public final ModuleMethod Downloader1$StartedOrResumed;

    public final ModuleMethod Downloader1$ProgressChangedBytes;

    public final ModuleMethod Downloader1$ErrorOccurred;

    public final ModuleMethod Downloader1$DownloadCompleted;
}
