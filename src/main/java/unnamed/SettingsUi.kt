/*
 * Supplies the composables and helpers that the settings screen and ComposeActivity call by name.
 * The dialogs keep no state of their own: each caller owns the open flag and clears it through the
 * dismiss or pick callbacks. One icon-pack query feeds both the picker's list and the settings
 * row's label lookup. The top-bar drawing works on a DrawScope. JvmName lets Java call these
 * top-level functions as static methods of SettingsUi.
 */
@file:JvmName("SettingsUi")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.ss.folderinfolder.R
import kotlin.math.min

/*
 * The settings screen's own composables that the decompiled code calls but that are missing from
 * it: the confirm dialog body (TextFieldDialogBody), the message dialog (MessageDialog), the
 * icon-pack picker (ComposeUtils.iconPackPicker), the choice dialog of the settings rows, the
 * backup/restore row (ComposeHelpers.ListItemWithIcon), and ComposeActivity's top bar parts.
 */

/** The body of a confirm dialog: title, content, then the dismiss and confirm buttons. */
@Composable
fun confirmDialogBody(
    modifier: Modifier,
    title: String?,
    content: ComposableBlock?,
    confirmText: String?,
    enabled: Boolean,
    onConfirm: (() -> Any?)?,
    dismissText: String?,
    onDismiss: () -> Any?
) {
    Surface(modifier, shape = RoundedCornerShape(28.dp), color = MaterialTheme.colorScheme.surface, tonalElevation = 6.dp) {
        Column(Modifier.padding(24.dp)) {
            if (title != null) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(16.dp))
            }
            if (content != null) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
            Spacer(Modifier.height(24.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                if (dismissText != null) {
                    // A button is left out when its text is null; with both texts null, no buttons
                    // are shown.
                    TextButton(onClick = { onDismiss.invoke() }) { Text(dismissText) }
                }
                if (confirmText != null) {
                    // Confirm runs onConfirm and then onDismiss, so every confirm also closes the
                    // dialog through the caller; a null onConfirm just closes it. enabled affects
                    // only this button.
                    TextButton(onClick = {
                        onConfirm?.invoke()
                        onDismiss.invoke()
                    }, enabled = enabled) { Text(confirmText) }
                }
            }
        }
    }
}

/**
 * A message dialog (MessageDialog.show): title and text while something runs; it can be
 * dismissed only when onDismiss is given.
 */
@Composable
fun messageDialog(title: String, text: String, onDismiss: (() -> Any?)?) {
    // onDismissRequest calls onDismiss only when one is given. With none, back presses and outside
    // taps do nothing and no Cancel button appears.
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = {
            if (onDismiss != null) {
                TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) }
            }
        },
        title = { Text(title) },
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The spinner appears exactly when there is no Cancel button, so the dialog shows
                // either progress or a way out, never both.
                if (onDismiss == null) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                    Spacer(Modifier.width(16.dp))
                }
                Text(text)
            }
        }
    )
}

/** A dialog listing choices with radio buttons; picking one calls onPick with its index. */
@Composable
fun choiceDialog(title: String, choices: List<String>, selected: Int, onPick: (Int) -> Unit, onDismiss: () -> Unit) {
    // Cancel and outside taps both call onDismiss. A pick does not close the dialog by itself, so
    // onPick must close it, as ChoiceRow does.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                choices.forEachIndexed { index, label ->
                    Row(
                        Modifier.fillMaxWidth().heightIn(min = 48.dp)
                            .selectable(index == selected, role = Role.RadioButton) { onPick(index) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = index == selected, onClick = null)
                        Spacer(Modifier.width(16.dp))
                        Text(label)
                    }
                }
            }
        }
    )
}

/**
 * The backup/restore row (ComposeHelpers.ListItemWithIcon): the summary, then a Backup and a
 * Restore button, each with its icon.
 */
@Composable
fun backupRestoreRow(summary: String, backupLabel: String, onBackup: () -> Any?, backupIcon: VectorIcon,
                     restoreLabel: String, onRestore: () -> Any?, restoreIcon: VectorIcon) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(summary, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IconLabelButton(backupLabel, backupIcon, onBackup)
            IconLabelButton(restoreLabel, restoreIcon, onRestore)
        }
    }
}

@Composable
private fun IconLabelButton(label: String, icon: VectorIcon, onClick: () -> Any?) {
    FilledTonalButton(onClick = { onClick.invoke() }) {
        Icon(icon.imageVector(), null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(label)
    }
}

/** An installed icon pack: its package and label. */
class IconPackEntry(@JvmField val packageName: String, @JvmField val label: String)

/**
 * The installed icon packs: packages answering the icon-pack intents of launchers (ADW, Go
 * Launcher), sorted by label.
 */
fun installedIconPacks(context: Context): List<IconPackEntry> {
    val pm = context.packageManager
    val found = LinkedHashMap<String, IconPackEntry>()
    for (action in arrayOf("org.adw.launcher.THEMES", "com.gau.go.launcherex.theme")) {
        for (info in pm.queryIntentActivities(Intent(action), PackageManager.GET_META_DATA)) {
            val pkg = info.activityInfo.packageName
            // A package that answers both intents is kept once, with the label from its first
            // match.
            if (!found.containsKey(pkg)) {
                found[pkg] = IconPackEntry(pkg, info.activityInfo.applicationInfo.loadLabel(pm).toString())
            }
        }
    }
    /**
     * Labels are lowercased for sorting, so "alpha" comes before "Beta".
     */
    return found.values.sortedBy { it.label.lowercase() }
}

/**
 * The icon-pack picker (ComposeUtils.iconPackPicker): "none" first, then the installed packs;
 * picking calls onPicked with the package ("" for none).
 */
@Composable
fun iconPackPicker(onDismiss: () -> Any?, onPicked: (Any?) -> Any?) {
    val context = LocalContext.current
    // Remembered per context, so the package query runs once per dialog rather than on every
    // recomposition.
    val packs = remember(context) { installedIconPacks(context) }
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(stringResource(R.string.l_ip_pick_icon)) },
        text = {
            LazyColumn {
                item {
                    // The none row passes "", the value IconPackRow treats as no pack.
                    PackRow(stringResource(R.string.icon_pack_none)) { onPicked.invoke("") }
                }
                items(packs) { pack -> PackRow(pack.label) { onPicked.invoke(pack.packageName) } }
                // With no packs installed, the list still offers none, followed by a notice.
                if (packs.isEmpty()) {
                    item {
                        Text(stringResource(R.string.l_ip_no_icon_packs), Modifier.padding(vertical = 12.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    )
}

@Composable
private fun PackRow(label: String, onClick: () -> Unit) {
    Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
}

/** ComposeActivity's back button: leaves the screen. */
@Composable
fun backButton(activity: Activity) {
    IconButton(onClick = { activity.finish() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
    }
}

/** The screen's icon at the end of the top bar. */
@Composable
fun screenIcon(icon: Drawable?) {
    if (icon != null) {
        // The icon is rasterised once per drawable at 96×96 pixels and shown at 24dp; remember
        // keeps recomposition from making the bitmap again.
        val painter = remember(icon) { BitmapPainter(icon.toBitmap(96, 96).asImageBitmap()) }
        Image(painter, null, Modifier.padding(12.dp).size(24.dp))
    }
}

/**
 * ComposeActivity's top bar decoration: a soft circle of the theme colours at the top end with
 * the screen's icon drawn large and faint in it.
 */
fun drawFrameDecoration(scope: DrawScope, dark: Boolean, primary: Long, background: Long, tertiary: Long,
                        bitmap: Bitmap?, icon: Drawable?) {
    with(scope) {
        // The radius is half the smaller of the width and twice the height. A 400×120 bar gives
        // min(400, 240)/2 = 120, and the centre is (340, 40).
        val radius = min(size.width, size.height * 2) / 2
        val center = Offset(size.width - radius / 2, radius / 3)
        // Dark themes get a stronger alpha. The tertiary colour gets half of it, and the gradient
        // fades to a fully transparent background colour at the edge.
        val alpha = if (dark) 0.35f else 0.25f
        drawCircle(
            Brush.radialGradient(
                listOf(color(primary).copy(alpha = alpha), color(tertiary).copy(alpha = alpha / 2), color(background).copy(alpha = 0f)),
                center, radius
            ),
            radius, center
        )
        // The icon square's side is half the radius: 60 in the example, from (310, 10) to (370,
        // 70). A side of zero or less, when the radius is under 2, skips the icon.
        val side = (radius / 2).toInt()
        if (side <= 0) return
        val left = (center.x - side / 2).toInt()
        val top = (center.y - side / 2).toInt()
        drawIntoCanvas { canvas ->
            if (bitmap != null) {
                canvas.nativeCanvas.drawBitmap(bitmap, null, android.graphics.Rect(left, top, left + side, top + side),
                    android.graphics.Paint().apply { this.alpha = 96 })
            } else if (icon != null) {
                // The drawable is copied and mutated, so setting its bounds and alpha does not
                // change the icon used elsewhere. A drawable with no constant state is not drawn.
                val copy = icon.constantState?.newDrawable()?.mutate() ?: return@drawIntoCanvas
                copy.setBounds(left, top, left + side, top + side)
                copy.alpha = 96
                copy.draw(canvas.nativeCanvas)
            }
        }
    }
}

