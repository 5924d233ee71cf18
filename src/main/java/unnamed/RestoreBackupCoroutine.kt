/*
 * Restores a backup from a settings screen. It marks the screen busy, resets the status fields and
 * copies the backup at backupUri on Dispatchers.IO through BackupCopyTask. On a true result it
 * imports selected preferences and replaces the app folders under filesDir with those from the
 * backup directory. It runs as a two-argument suspending lambda whose single suspension point is
 * the IO task; started records that the task was launched, so the resume reads the task's Boolean
 * result. Each return after the IO task clears busy.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.ss.folderinfolder.R
import com.ss.folderinfolder.SettingsActivity
import java.io.File
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONException

public class RestoreBackupCoroutine(
    public val title: String,
    public val dirSupplier: () -> Any?,
    public val context: Context,
    public val activity: SettingsActivity,
    public val busy: MutableState,
    public val targetTitle: MutableState,
    public val statusText: MutableState,
    public val contentFlag: MutableState,
    public val errorFlag: MutableState,
    public val backupUri: Uri,
    completion: CoroutineContinuation?,
) : SuspendingLambda(2, completion), (Any?, Any?) -> Any? {
    public var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as CoroutineContinuation, scope) as RestoreBackupCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val errorFlag = this.errorFlag
        val backupUri = this.backupUri
        return RestoreBackupCoroutine(
            title,
            dirSupplier,
            context,
            activity,
            busy,
            targetTitle,
            statusText,
            contentFlag,
            errorFlag,
            backupUri,
            completion,
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val wasStarted = this.started
        val errorFlag = this.errorFlag
        val busy = this.busy
        if (wasStarted) {
            if (!wasStarted) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Preferences.checkResult(outcome)
        } else {
            Preferences.checkResult(outcome)
            SettingsActivity.setBooleanState(busy, true)
            targetTitle.value = this.title
            statusText.value = ""
            contentFlag.value = true
            errorFlag.value = false
            val io = Dispatchers.IO
            // The task receives the same errorFlag and statusText. The false branch below reads
            // errorFlag to decide whether to show its own failure toast.
            val task = BackupCopyTask(dirSupplier, this.context, backupUri, this.errorFlag, statusText, null, 1.toByte())
            this.started = true
            outcome = CoroutineHelpers.runWith(io, task, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        val ok = outcome as Boolean
        val unit = Unit
        val context = this.context
        if (ok) {
            val dir = dirSupplier.invoke() as File
            val prefsFile = File(dir, "prefs")
            if (!prefsFile.exists()) {
                SettingsActivity.setBooleanState(busy, false)
                Toast.makeText(context, R.string.no_backup_available, Toast.LENGTH_LONG).show()
                return unit
            }
            val prefsJson = DensityUtils.readJson(prefsFile)
            // The backup counts as valid only if prefs parses and contains the key FolderInFolder
            // or PopupLauncher. A file holding only PopupLauncher passes, and one holding neither
            // shows no_backup_available.
            if (prefsJson == null || !prefsJson.has("FolderInFolder") && !prefsJson.has("PopupLauncher")) {
                SettingsActivity.setBooleanState(busy, false)
                Toast.makeText(context, R.string.no_backup_available, Toast.LENGTH_LONG).show()
                return unit
            }
            // apply is reached only after every key has been copied, so a JSONException from any
            // copy skips it and the restore stops before any folder is touched.
            try {
                val editor = PreferenceManager.of(context).edit()
                Preferences.copyInt(editor, prefsJson, "theme")
                Preferences.copyBoolean(editor, prefsJson, "narrowTitle")
                Preferences.copyInt(editor, prefsJson, "rowNum")
                Preferences.copyInt(editor, prefsJson, "iconSize")
                Preferences.copyInt(editor, prefsJson, "widgetIconSize")
                Preferences.copyBoolean(editor, prefsJson, "noBgWidget")
                Preferences.copyString(editor, prefsJson, "iconPack")
                Preferences.copyInt(editor, prefsJson, "adaptiveIcon")
                Preferences.copyBoolean(editor, prefsJson, "themedIcon")
                Preferences.copyBoolean(editor, prefsJson, "forceThemedIcon")
                Preferences.copyInt(editor, prefsJson, "themedIconFg")
                Preferences.copyInt(editor, prefsJson, "themedIconBg")
                Preferences.copyBoolean(editor, prefsJson, "legacyShortcut")
                Preferences.copyInt(editor, prefsJson, "animation")
                Preferences.copyInt(editor, prefsJson, "animationDuration")
                editor.apply()
            } catch (e: JSONException) {
                Toast.makeText(context, R.string.restore_failed, Toast.LENGTH_LONG).show()
                SettingsActivity.setBooleanState(busy, false)
                return unit
            }
            val filesRoot = context.filesDir
            // Each listed folder is removed before copying, so the copy does not land on an
            // existing entry. Directories go through deleteTree, and plain files through delete.
            for (folderName in FileUtils.folderNames) {
                val itemDir = File(filesRoot, folderName)
                if (itemDir.exists()) {
                    if (itemDir.isDirectory) {
                        DensityUtils.deleteTree(itemDir)
                    } else {
                        itemDir.delete()
                    }
                }
            }
            filesRoot.delete()
            DensityUtils.copyFolders(dir, FileUtils.folderNames, context.filesDir)
            Toast.makeText(context, R.string.restore_success, Toast.LENGTH_LONG).show()
            // recreate runs before the counter, widget and shortcut updates, which use only
            // context and not the activity.
            activity.recreate()
            // Counter of completed restores: it is read with a default of 0 and stored plus one,
            // so the first restore writes 1.
            Preferences.putInt(Preferences.getInt(0, context, "restored") + 1, context, "restored")
            WidgetUpdater.updateAll(context)
            BadgeManager.getInstance(context).syncPinnedShortcuts()
        } else {
            // When the task has set errorFlag, this method shows no toast of its own; only an
            // unflagged false result gets restore_failed.
            if (!(errorFlag.value as Boolean)) {
                Toast.makeText(context, R.string.restore_failed, Toast.LENGTH_LONG).show()
            }
        }
        SettingsActivity.setBooleanState(busy, false)
        return unit
    }
}
