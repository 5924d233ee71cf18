/*
 * Formats log lines for the review service and writes them to logcat only when the tag's level is
 * loggable. The prefix holding uid, pid and name is built once per instance. Each message is
 * formatted in the US locale, and only when arguments are given.
 */
package unnamed;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Play Core's logger: messages go to the "PlayCore" tag, prefixed with the process and the
 * service name.
 */
public final class PlayLogger {
    public final String prefix;

    public PlayLogger(String name) {
        this.prefix = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + name;
    }

    public final void info(String message, Object... args) {
        // Level 4 is Log.INFO, and when info logging is off for the tag no formatting work is done
        // at all.
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", format(this.prefix, message, args));
        }
    }

    public final void d(String message, Object... args) {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("PlayCore", 3)) {
            Log.d("PlayCore", format(this.prefix, message, args));
        }
    }

    public static String format(String prefix, String message, Object... args) {
        // With no arguments the message is used verbatim, so a stray % in it cannot trigger a
        // format error.
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(message), e);
                // The fallback keeps the arguments visible: "got %d" with argument "x" fails to
                // format and becomes "got %d [x]".
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        // Example: prefix "UID: [10123]  PID: [456] ReviewService" and message "done" give "UID:
        // [10123]  PID: [456] ReviewService : done".
        return prefix + " : " + message;
    }
}
