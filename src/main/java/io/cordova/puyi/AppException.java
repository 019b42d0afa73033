package io.cordova.puyi;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Crash handler: writes an uncaught exception's stack trace to crash.log in the app's files folder,
 * then hands the exception on to the handler that was installed before.
 */
public class AppException implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly, so every caller gets the same handler and the guard in init can compare
     * against it.
     */
    private static final AppException INSTANCE = new AppException();
    private Thread.UncaughtExceptionHandler previous;
    private File logFile;

    public static AppException getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so two concurrent setups can't both read the old handler and install twice. The
     * log file is set on every call, even when the handler is already installed.
     */
    public synchronized void init(Context context) {
        logFile = new File(context.getFilesDir(), "crash.log");
        // Each agree runs the setup again; installing twice would make this handler its own previous one.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Append mode keeps earlier traces. A failed write is only printed and still reaches the
        // hand-on below.
        try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
            ex.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // previous is null when no default handler existed before init. In that case nothing
        // further is called from here.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
