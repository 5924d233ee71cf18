/*
 * Packs a working directory into a zip at a content URI, or unpacks such a zip into that
 * directory, reporting progress and watching for cancellation through two shared state objects.
 * invoke gets the directory from workDir, then either walks it with pack or reads the zip's
 * entries in order. Both paths move bytes through copy. Cancellation is checked between files, not
 * inside one file's bytes, so a file that has begun is always finished.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The copy between a backup file (a zip) and the working directory, run on the io dispatcher.
 * Mode 0 packs the directory into the file at uri; mode 1 empties the directory and unpacks the
 * file into it. Each entry's name shows in status as it is copied; once cancelled is true the copy
 * stops. Returns true when the whole file was copied; on an error its message is left in status.
 */
public final class BackupCopyTask implements Function2<Object, Object, Object> {
    /**
     * Called once per run to get the directory that is packed or restored into.
     */
    public final Function0 workDir;
    public final Context context;
    public final Uri uri;
    public final MutableState cancelled;
    public final MutableState status;
    public final Object unused;
    public final byte mode;

    public BackupCopyTask(Function0 workDir, Context context, Uri uri, MutableState cancelled, MutableState status,
            Object unused, byte mode) {
        this.workDir = workDir;
        this.context = context;
        this.uri = uri;
        this.cancelled = cancelled;
        this.status = status;
        this.unused = unused;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        File dir = (File) workDir.invoke();
        try {
            if (mode == 0) {
                // Mode "wt" truncates the target, so a shorter new backup leaves no bytes of an
                // older, longer one; closing the zip stream writes the zip's central directory.
                try (ZipOutputStream out = new ZipOutputStream(context.getContentResolver().openOutputStream(uri, "wt"))) {
                    pack(dir, "", out);
                }
            } else {
                // The directory is emptied first, so files that the backup does not contain do not
                // survive the restore.
                DensityUtils.deleteTree(dir);
                try (ZipInputStream in = new ZipInputStream(context.getContentResolver().openInputStream(uri))) {
                    ZipEntry entry;
                    // Cancellation is polled before each entry is read, never in the middle of an
                    // entry.
                    while (!isCancelled() && (entry = in.getNextEntry()) != null) {
                        status.setValue(entry.getName());
                        // Entry names are the '/'-separated relative paths that pack writes, so
                        // resolving them against dir rebuilds the tree.
                        File file = new File(dir, entry.getName());
                        if (entry.isDirectory()) {
                            file.mkdirs();
                        } else {
                            // Parents are created because a file entry may come before its
                            // directory's entry, or have no such entry at all.
                            file.getParentFile().mkdirs();
                            try (OutputStream out = new FileOutputStream(file)) {
                                copy(in, out);
                            }
                        }
                    }
                }
            }
            // A cancelled run returns false even though no exception occurred.
            return !isCancelled();
        } catch (IOException | RuntimeException e) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            status.setValue(String.valueOf(e.getMessage()));
            return false;
        }
    }

    private boolean isCancelled() {
        return Boolean.TRUE.equals(cancelled.getValue());
    }

    /**
     * Writes the children of dir under the prefix path, which is "" at the top and ends in '/'
     * below it; for example, file b inside folder a becomes entry "a/b". Each folder gets its own
     * entry ending in '/', so empty folders come back on a restore.
     */
    private void pack(File dir, String path, ZipOutputStream out) throws IOException {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or on an I/O error; the loop then writes
        // nothing.
        for (int i = 0; files != null && i < files.length && !isCancelled(); i++) {
            String name = path + files[i].getName();
            if (files[i].isDirectory()) {
                out.putNextEntry(new ZipEntry(name + "/"));
                pack(files[i], name + "/", out);
            } else {
                // Only files are shown in status; folders pass silently.
                status.setValue(name);
                out.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(files[i])) {
                    copy(in, out);
                }
            }
        }
    }

    /** Copies in to out; both stay open, since one of them is the zip itself. */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // On a ZipInputStream, read returns -1 at the end of the current entry, so one call copies
        // exactly one entry.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
