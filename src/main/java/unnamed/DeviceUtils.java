/*
 * Static helpers for an Android activity and for files. One helper computes an inverted luminance.
 * Another fills a Rect with system-window insets, trying three ways to get them in turn. Others
 * read a stream into a UTF-8 string, write a string to a file, and scale an animation duration by
 * the system setting. getWindowInsets uses the shared realSize point as scratch space, and each
 * call overwrites it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowInsets;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public abstract class DeviceUtils {

    /**
     * Scratch point for getWindowInsets; every call overwrites it with the display's real size.
     */
    public static final Point realSize = new Point();

    public static float luminance(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Returns 1 minus the weighted brightness scaled to 0..1, so black gives 1.0 and white
        // gives 0.0. Example: pure red gives 1 - 255*0.299/255 = 0.701.
        return 1.0f - (((blue * 0.114f) + ((green * 0.587f) + (red * 0.299f))) / 255.0f);
    }

    public static void getWindowInsets(Activity activity, Rect rect) {
        int statusHeight;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 30 and above, with insets available, each edge is read from the typed insets for
        // the given mask.
        if (sdkInt >= 30 && activity.getWindow().getDecorView().getRootWindowInsets() != null) {
            WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            rect.left = InsetsEdges.left(InsetsTypes.get(rootWindowInsets, InsetsTypes.mask()));
            rect.top = InsetsEdges.top(InsetsTypes.get(rootWindowInsets, InsetsTypes.mask()));
            rect.right = InsetsEdges.right(InsetsTypes.get(rootWindowInsets, InsetsTypes.mask()));
            rect.bottom = InsetsEdges.bottom(InsetsTypes.get(rootWindowInsets, InsetsTypes.mask()));
            return;
        }
        // On older APIs with insets available, stable insets are used, which do not change when
        // system bars are hidden for a moment.
        if (activity.getWindow().getDecorView().getRootWindowInsets() != null) {
            WindowInsets rootWindowInsets2 = activity.getWindow().getDecorView().getRootWindowInsets();
            rect.left = rootWindowInsets2.getStableInsetLeft();
            rect.top = rootWindowInsets2.getStableInsetTop();
            rect.right = rootWindowInsets2.getStableInsetRight();
            rect.bottom = rootWindowInsets2.getStableInsetBottom();
            return;
        }
        // Reached only when root insets were null. If reading the top inset throws, for example
        // getStableInsetTop on null, the status_bar_height dimension is used instead, or 0 if that
        // resource is not found.
        try {
            if (sdkInt >= 30) {
                statusHeight = InsetsEdges.top(InsetsTypes.get(activity.getWindow().getDecorView().getRootWindowInsets(), InsetsTypes.mask()));
            } else {
                statusHeight = activity.getWindow().getDecorView().getRootWindowInsets().getStableInsetTop();
            }
        } catch (Exception unused) {
            int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusHeight = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
        }
        rect.top = statusHeight;
        // Side and bottom insets are taken as the gap between the real display size and the app's
        // display metrics.
        activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Rotation 3 (ROTATION_270) puts the width gap on the left; every other rotation puts it
        // on the right. Example: a real width of 2400 and a metrics width of 2268 give 132 on that
        // side.
        if (activity.getWindowManager().getDefaultDisplay().getRotation() != 3) {
            rect.right = realSize.x - displayMetrics.widthPixels;
            rect.left = 0;
        } else {
            rect.left = realSize.x - displayMetrics.widthPixels;
            rect.right = 0;
        }
        // The bottom inset always takes the height difference, whatever the rotation.
        rect.bottom = realSize.y - displayMetrics.heightPixels;
    }

    /**
     * Reads to end of stream and decodes the bytes as UTF-8. On any exception it prints the error
     * and returns null. The finally block closes the buffered stream on every path.
     */
    public static String readStream(FileInputStream fileInputStream) {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
        try {
            try {
                byte[] buffer = new byte[1024];
                // available() is only an initial size estimate; the output buffer grows as more
                // data is written.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bufferedInputStream.available());
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read <= -1) {
                        // read returns -1 at end of stream. Android 13 and above decode through
                        // the helper; older versions use toString with a charset name, and any
                        // exception that throws is caught below.
                        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ThemedIconExtractor.toUtf8String(byteArrayOutputStream) : byteArrayOutputStream.toString("UTF-8");
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace(System.err);
                try {
                    bufferedInputStream.close();
                    return null;
                } catch (IOException e2) {
                    e2.printStackTrace(System.err);
                    return null;
                }
            }
        } finally {
            try {
                bufferedInputStream.close();
            } catch (IOException e3) {
                e3.printStackTrace(System.err);
            }
        }
    }

    /**
     * Writes the string as UTF-8 and replaces the file's contents. It returns true once the write
     * succeeds, even if closing fails. It returns false if the file can't be opened or if the
     * write throws, for example on a null string.
     */
    public static boolean writeStringToFile(String str, File file) {
        try {
            // This constructor throws FileNotFoundException when the path can't be opened for
            // writing; that is the only way to reach the outer catch.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
                try {
                    fileOutputStream.close();
                    return true;
                } catch (IOException e) {
                    e.printStackTrace(System.err);
                    return true;
                }
            } catch (Exception unused) {
                try {
                    fileOutputStream.close();
                    return false;
                } catch (IOException e2) {
                    e2.printStackTrace(System.err);
                    return false;
                }
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace(System.err);
                }
            }
        } catch (FileNotFoundException e4) {
            e4.printStackTrace(System.err);
            return false;
        }
    }

    public static long getAnimationDuration(Context context, long duration) {
        try {
            // Scales the duration by the global window_animation_scale. Example: 300 ms at scale
            // 0.5 gives 150, and a scale of 0 gives 0. If the setting is missing, the scale is
            // treated as 1.
            return (long) (duration * Settings.Global.getFloat(context.getContentResolver(), "window_animation_scale"));
        } catch (Settings.SettingNotFoundException unused) {
            return (long) (1.0f * duration);
        }
    }
}
