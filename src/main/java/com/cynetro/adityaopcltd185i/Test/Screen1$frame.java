/*
 * Routes each call of a ModuleMethod to Screen1 by the method's selector number. applyN switches
 * on method.selector and calls either an instance method on $main or a static method of Screen1,
 * casting the raw arguments to the types each target needs. Cases that call a void method return
 * null. Any selector without a case throws IllegalArgumentException naming that selector.
 */
package com.cynetro.adityaopcltd185i.Test;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

/**
 * The frame of the Screen1 module: runs the Screen1 code of each selector that Screen1's
 * constructor gives its ModuleMethods.
 */
public class Screen1$frame extends ModuleBody implements ModuleMethod.Body {

    /**
     * The Screen1 instance that instance selectors run on. It must be assigned before such a
     * selector is applied, since those cases dereference it.
     */
    public Screen1 $main;

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        switch (method.selector) {
            case 1: return $main.getSimpleName(args[0]);
            case 2: $main.onCreate((Bundle) args[0]); return null;
            case 3: $main.androidLogForm(args[0]); return null;
            case 4: $main.addToFormEnvironment((Symbol) args[0], args[1]); return null;
            // Selector 5 serves both arities. One argument uses the one-argument lookup, and any
            // other count passes args[1] as the second argument.
            case 5: return args.length == 1
                    ? $main.lookupInFormEnvironment((Symbol) args[0])
                    : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
            case 7: return $main.isBoundInFormEnvironment((Symbol) args[0]);
            case 8: $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]); return null;
            case 9: $main.addToEvents(args[0], args[1]); return null;
            case 10: $main.addToComponents(args[0], args[1], args[2], args[3]); return null;
            case 11: $main.addToGlobalVars(args[0], args[1]); return null;
            case 12: $main.addToFormDoAfterCreation(args[0]); return null;
            case 13: $main.sendError(args[0]); return null;
            case 14: $main.processException(args[0]); return null;
            // args[1] and args[2] go through toString, so a null there throws
            // NullPointerException. args[3] must already be an Object[].
            case 15: return $main.dispatchEvent((Component) args[0], args[1].toString(), args[2].toString(),
                    (Object[]) args[3]);
            // The test is by reference, so any args[2] other than the Boolean.FALSE instance
            // counts as true. That includes null and a separately allocated false Boolean.
            case 16: $main.dispatchGenericEvent((Component) args[0], args[1].toString(), args[2] != Boolean.FALSE,
                    (Object[]) args[3]); return null;
            case 17: return $main.lookupHandler(args[0], args[1]);
            // Selectors 18, 20, 22-23, 25-26 and 28-39 call static methods of Screen1 and never
            // touch $main.
            case 18: return Screen1.returnNull();
            case 19: $main.$define(); return null;
            case 20: return Screen1.applyFormSettings();
            case 21: return $main.Screen1$Initialize();
            case 22: return Screen1.button1ReplSetup();
            case 23: return Screen1.button1CompilerSetup();
            case 24: return $main.Button1$Click();
            case 25: return Screen1.button2ReplSetup();
            case 26: return Screen1.button2CompilerSetup();
            case 27: return $main.Button2$Click();
            case 28: return Screen1.progressReplSetup();
            case 29: return Screen1.progressCompilerSetup();
            case 30: return Screen1.label1ReplSetup();
            case 31: return Screen1.label1CompilerSetup();
            case 32: return Screen1.label2ReplSetup();
            case 33: return Screen1.label2CompilerSetup();
            case 34: return Screen1.label3ReplSetup();
            case 35: return Screen1.label3CompilerSetup();
            case 36: return Screen1.label4ReplSetup();
            case 37: return Screen1.label4CompilerSetup();
            case 38: return Screen1.webViewReplSetup();
            case 39: return Screen1.webViewCompilerSetup();
            case 40: return $main.Downloader1$StartedOrResumed();
            case 41: return $main.Downloader1$ProgressChangedBytes(args[0], args[1]);
            case 42: return $main.Downloader1$ErrorOccurred(args[0]);
            case 43: return $main.Downloader1$DownloadCompleted();
            default: throw new IllegalArgumentException("no code for selector " + method.selector);
        }
    }
}
