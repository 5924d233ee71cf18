/*
 * Drives the backup export with two function objects that launch into a shared screen coroutine
 * scope. ExportAction prepares a working directory off the main thread and then opens the document
 * picker. BackupAction takes the picked Uri and copies that directory out while state holders
 * drive a progress message. Both read the same workDir provider, so ExportAction must fill the
 * directory before its picker result reaches BackupAction.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.ss.folderinfolder.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The preferences a backup holds: the keys RestoreBackupCoroutine copies back. */
private val BACKUP_KEYS = arrayOf(
    "theme", "narrowTitle", "rowNum", "iconSize", "widgetIconSize", "noBgWidget", "iconPack", "adaptiveIcon",
    "themedIcon", "forceThemedIcon", "themedIconFg", "themedIconBg", "legacyShortcut", "animation", "animationDuration"
)

/**
 * Starts a backup: on the io dispatcher the working directory is emptied and gets the backup's
 * content, a "prefs" file (the "FolderInFolder" marker restore looks for and the set preferences
 * restore copies) and the folders of FileUtils.folderNames; then the create-document picker
 * (backupLauncher) opens, and BackupAction packs the directory into the chosen file.
 */
class ExportAction(
    private val scope: ScreenCoroutineScope,
    private val workDir: () -> Any?,
    private val context: Context,
    private val launcher: LauncherHandle,
    @Suppress("unused") private val mode: Byte
) : () -> Any {

    override fun invoke(): Any {
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val dir = workDir.invoke() as File
                    // Emptying the directory first keeps files from an earlier backup out of this
                    // one.
                    DensityUtils.deleteTree(dir)
                    dir.mkdirs()
                    val prefs = JSONObject().put("FolderInFolder", true)
                    val stored = PreferenceManager.of(context).all
                    for (key in BACKUP_KEYS) {
                        // Only keys that are actually stored go in; unset preferences are left out
                        // rather than written as defaults.
                        stored[key]?.let { prefs.put(key, it) }
                    }
                    // writeJson reports failure by returning false, which is turned into an
                    // IOException so the same catch shows the toast.
                    if (!DensityUtils.writeJson(prefs, File(dir, "prefs"))) throw IOException("prefs")
                    DensityUtils.copyFolders(context.filesDir, FileUtils.folderNames, dir)
                }
            } catch (e: IOException) {
                // Only an IOException is caught here; its message goes into the toast, and the
                // picker never opens.
                Toast.makeText(context, context.getString(R.string.backup_failed, e.message), Toast.LENGTH_LONG).show()
                return@launch
            }
            // Formats today as year-month-day in the root locale, so the suggested file name keeps
            // ASCII digits whatever the device language is.
            val name = context.getString(R.string.app_name) + " " + SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
            launcher.launch(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/zip").putExtra(Intent.EXTRA_TITLE, "$name.zip"))
        }
        return Unit
    }
}

/**
 * The result of the backup file picker: packs the working directory ExportAction filled into the
 * chosen file (BackupCopyTask mode 0) while the message dialog shows the progress, then tells
 * whether it worked; a failure shows its message. Cancelling the dialog stops the copy without a
 * failure message. A cancelled pick (no Uri) does nothing.
 */
class BackupAction(
    private val scope: ScreenCoroutineScope,
    private val title: String,
    private val context: Context,
    private val showMessage: MutableState,
    private val messageTitle: MutableState,
    private val messageText: MutableState,
    private val messageDismissible: MutableState,
    private val messageAcknowledged: MutableState,
    private val workDir: () -> Any?
) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        // A picker closed without a choice yields no Uri, and nothing happens.
        val uri = result as? Uri ?: return Unit
        scope.launch {
            messageTitle.setValue(title)
            messageText.setValue("")
            messageDismissible.setValue(true)
            messageAcknowledged.setValue(false)
            showMessage.setValue(true)
            val task = BackupCopyTask(workDir, context, uri, messageAcknowledged,
                messageText, null, 0)
            // The copy runs on the io dispatcher, and its Boolean result decides which toast
            // follows.
            val ok = withContext(Dispatchers.IO) { task.invoke(this, null) as Boolean }
            // On failure, a true acknowledged flag means the dialog was cancelled and no failure
            // toast is shown; otherwise the text the task left in messageText is reported.
            if (ok) {
                Toast.makeText(context, R.string.backup_success, Toast.LENGTH_LONG).show()
            } else if (messageAcknowledged.value != true) {
                Toast.makeText(context, context.getString(R.string.backup_failed, messageText.value), Toast.LENGTH_LONG).show()
            }
            // The message is hidden on every path once the copy returns, whether it succeeded or
            // not.
            showMessage.setValue(false)
        }
        return Unit
    }
}
