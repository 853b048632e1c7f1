/*
 * Uncaught-exception handler that logs under the app's package name as tag, then chains to the
 * default handler that was set before it.
 */
package com.valvora.NRU.exceptionHandler;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was set before this one.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionHandler(Context context) {
        this.context = context;
        // Records whichever default handler exists when this object is built, so it must be built
        // before being installed as the default.
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(context.getPackageName(), "Uncaught exception in " + thread.getName(), throwable);
        // With no previous handler, the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
