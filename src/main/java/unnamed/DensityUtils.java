/*
 * Stateless helpers on platform APIs. They convert dp to pixels, find a view's screen bounds,
 * change visibility with a fade, and handle file I/O for JSON objects, PNG images and folder
 * trees. readJson, writeJson and saveImage report failure by returning null or false. copy and
 * copyFolders pass IOException on to the caller. copy closes both streams itself, which
 * copyFolders depends on, since it opens streams it never closes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Static helpers for sizes, view bounds and visibility, and for the small JSON and image files the
 * app keeps under files/.
 */
public abstract class DensityUtils {

    /**
     * Shared scratch array for getLocationOnScreen; main thread only.
     */
    public static final int[] tmpLocation = new int[2];

    /**
     * applyDimension multiplies dp by the display density, so 16 dp at density 2.625 gives 42 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The view's bounds in screen coordinates.
     */
    public static Rect getViewBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A 100x40 view at screen point (10, 200) gives left 10, top 200, right 110, bottom 240.
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Changes the visibility with a fade; a view that already has it is left alone.
     */
    public static void setViewVisibility(Context context, View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            // The fade depends only on the new value: VISIBLE fades in, while INVISIBLE and GONE
            // both fade out.
            view.startAnimation(AnimationUtils.loadAnimation(context,
                    visibility == View.VISIBLE ? android.R.anim.fade_in : android.R.anim.fade_out));
        }
    }

    /**
     * Returns null when the file is missing or is not a JSON object.
     */
    public static JSONObject readJson(File file) {
        // A missing path or a directory returns null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            // Bytes are decoded as UTF-8, matching writeJson.
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static boolean writeJson(JSONObject json, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            // FileOutputStream truncates an existing file first, so a failed write can leave it
            // partial while false is returned.
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the whole stream and closes both ends.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Saves a Bitmap as PNG; anything else is not an image and is not saved.
     */
    public static boolean saveImage(Parcelable image, File file) {
        if (!(image instanceof Bitmap)) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect. The result is compress's own success
            // flag.
            return ((Bitmap) image).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes file, and a directory with everything in it.
     */
    public static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing path, which stops the recursion.
        // Children go first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /**
     * Copies each named folder (or file) of from, with everything in it, into to; a missing one is
     * skipped.
     */
    public static void copyFolders(File from, String[] names, File to) throws IOException {
        for (String name : names) {
            File source = new File(from, name);
            File target = new File(to, name);
            // A directory recurses over all of its own child names. mkdirs also creates any
            // missing parents of the target.
            if (source.isDirectory()) {
                target.mkdirs();
                copyFolders(source, source.list(), target);
            } else if (source.isFile()) {
                // An existing target file is overwritten, and copy closes both streams once done.
                copy(new FileInputStream(source), new FileOutputStream(target));
            }
        }
    }
}
