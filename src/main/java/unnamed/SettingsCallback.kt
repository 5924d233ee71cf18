/*
 * Builds the settings list as a LazyListScope block: invoke casts its scope and adds one keyed
 * item per section, each a card of rows. Every row shows the value of a state object passed to the
 * constructor. On an edit it first writes the new value to that state, so the screen recomposes,
 * and then stores it. Choice and colour rows keep a local open flag for their dialogs. Switch rows
 * pass the storing to SettingsToggleListener, chosen by a mode number.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.ss.folderinfolder.PurchaseActivity
import com.ss.folderinfolder.R
import com.ss.folderinfolder.SettingsActivity
import kotlin.math.roundToInt

/**
 * The rows of the settings screen (the content of its LazyColumn). Each row shows the value held
 * in its state and, when changed, stores it under the key and type the rest of the app reads
 * (Preferences.getInt / getBoolean, "iconPack" as a string): the panel follows through its
 * preference listener, the widgets through WidgetUpdater.updateAll. Switches go through
 * SettingsToggleListener.
 */
class SettingsCallback(
    private val purchased: Boolean,
    private val context: Context,
    private val activity: SettingsActivity,
    private val theme: IntValue,
    private val narrowTitle: MutableState,
    private val rowNum: IntValue,
    private val iconSize: IntValue,
    private val widgetIconSize: IntValue,
    private val noBgWidget: MutableState,
    private val animation: IntValue,
    private val animationDuration: FloatValue,
    private val iconPack: MutableState,
    private val showIconPackPicker: MutableState,
    private val themedIcon: MutableState,
    private val forceThemedIcon: MutableState,
    private val themedIconFg: IntValue,
    private val themedIconBg: IntValue,
    private val legacyShortcut: MutableState,
    private val showBackupDialog: MutableState,
    private val showRestoreDialog: MutableState
) : (Any?) -> Any? {

    /**
     * The scope must be a LazyListScope; the returned Unit fits the untyped function shape.
     */
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).rows()
        return Unit
    }

    private fun LazyListScope.rows() {
        // Stable keys let LazyColumn keep each section's state when the list recomposes.
        item(key = "purchase") { PurchaseRow() }
        item(key = "appearance") {
            Section(stringResource(R.string.settings_appearance)) {
                ChoiceRow(R.string.settings_theme, R.array.settings_theme_choices, theme) {
                    Preferences.putInt(it, context, "theme")
                    Preferences.applyTheme(context)
                    // The theme is saved and applied before recreate, so the new activity starts
                    // with it; ChoiceRow has already updated the theme state.
                    activity.recreate()
                }
                SwitchRow(R.string.settings_narrow_title, narrowTitle, 4)
                // The range 2..5 with 2 steps gives the stops 2, 3, 4 and 5. The value is rounded
                // before storing, so 3.6 is kept as 4.
                SliderRow(R.string.settings_row_num, rowNum.getInt().toFloat(), 2f..5f, 2, rowNum.getInt().toString()) {
                    rowNum.setInt(it.roundToInt())
                    // This runs on every slider move, so each stop reached while dragging is
                    // written.
                    Preferences.putInt(it.roundToInt(), context, "rowNum")
                }
                ChoiceRow(R.string.settings_icon_size, R.array.settings_icon_size_choices, iconSize) {
                    Preferences.putInt(it, context, "iconSize")
                }
            }
        }
        item(key = "icons") {
            Section(stringResource(R.string.settings_icons)) {
                IconPackRow()
                SwitchRow(R.string.settings_themed_icon, themedIcon, 2)
                SwitchRow(R.string.settings_force_themed_icon, forceThemedIcon, 3)
                ColorRow(R.string.settings_themed_icon_fg, themedIconFg, "themedIconFg")
                ColorRow(R.string.settings_themed_icon_bg, themedIconBg, "themedIconBg")
            }
        }
        item(key = "animation") {
            Section(stringResource(R.string.settings_animation)) {
                ChoiceRow(R.string.settings_animation_style, R.array.settings_animation_choices, animation) {
                    Preferences.putInt(it, context, "animation")
                }
                val speed = animationDuration.getFloat()
                // 14 steps over 50..200 give stops every 10: 50, 60, and so on up to 200. The
                // label shows the rounded percentage and Preferences gets an Int, while the state
                // keeps the float.
                SliderRow(R.string.settings_animation_duration, speed, 50f..200f, 14, "${speed.roundToInt()}%") {
                    animationDuration.setFloat(it)
                    Preferences.putInt(it.roundToInt(), context, "animationDuration")
                }
            }
        }
        item(key = "widget") {
            Section(stringResource(R.string.settings_widget)) {
                ChoiceRow(R.string.settings_widget_icon_size, R.array.settings_icon_size_choices, widgetIconSize) {
                    Preferences.putInt(it, context, "widgetIconSize")
                    // The size is written before the widgets are refreshed.
                    WidgetUpdater.updateAll(context)
                }
                SwitchRow(R.string.settings_no_bg_widget, noBgWidget, 0)
            }
        }
        item(key = "etc") {
            Section(stringResource(R.string.settings_etc)) {
                SwitchRow(R.string.settings_legacy_shortcut, legacyShortcut, 1, R.string.settings_legacy_shortcut_summary)
            }
        }
        item(key = "backup") {
            // BackupRestoreContent is a function object that takes a scope, a composer and an int,
            // so it is called through invoke with the current composer.
            BackupRestoreContent(showBackupDialog, showRestoreDialog, 0)
                .invoke(ColumnContentScope.INSTANCE, Composer.of(currentComposer), 0)
        }
    }

    /** The purchase state: unpaid, the row opens the purchase screen. */
    @Composable
    private fun PurchaseRow() {
        // For paid users onClick is null, so Row hands ChipLayout no click action.
        val summary = stringResource(if (purchased) R.string.purchased else R.string.purchase)
        Section(null) {
            Row(stringResource(R.string.app_name), summary,
                onClick = if (purchased) null else ({ activity.startActivity(Intent(activity, PurchaseActivity::class.java)) }))
        }
    }

    @Composable
    private fun IconPackRow() {
        // An empty string means no icon pack is chosen.
        val pack = iconPack.value as String
        // Keyed on pack, so the installed packages are queried again only when the choice changes.
        // A chosen pack that is no longer installed shows its package name.
        val label = remember(pack) {
            if (pack.isEmpty()) null else installedIconPacks(context).firstOrNull { it.packageName == pack }?.label ?: pack
        }
        Row(stringResource(R.string.settings_icon_pack), label ?: stringResource(R.string.icon_pack_none),
            onClick = { showIconPackPicker.setValue(true) })
    }

    @Composable
    private fun SwitchRow(title: Int, state: MutableState, mode: Int, summary: Int = 0) {
        // Remembered per state and mode, so the listener is made again only when one of them
        // changes. The row click passes the inverted current value, and the switch passes its own
        // new value.
        val listener = remember(state, mode) { SettingsToggleListener(context, state, mode.toByte()) }
        val checked = state.value as Boolean
        Row(stringResource(title), if (summary != 0) stringResource(summary) else null,
            onClick = { listener.invoke(!checked) },
            trailing = { Switch(checked, onCheckedChange = { listener.invoke(it) }) })
    }

    @Composable
    private fun ChoiceRow(title: Int, choices: Int, state: IntValue, store: (Int) -> Unit) {
        val labels = stringArrayResource(choices)
        val value = state.getInt()
        var open by remember { mutableStateOf(false) }
        // An index outside the labels, such as 5 with three labels, shows the first label instead
        // of throwing.
        Row(stringResource(title), labels.getOrElse(value) { labels[0] }, onClick = { open = true })
        if (open) {
            choiceDialog(stringResource(title), labels.toList(), value, { picked ->
                open = false
                // Picking the current choice only closes the dialog; neither the state nor the
                // stored value is written.
                if (picked != value) {
                    state.setInt(picked)
                    store(picked)
                }
            }, { open = false })
        }
    }

    @Composable
    private fun SliderRow(title: Int, value: Float, range: ClosedFloatingPointRange<Float>, steps: Int, shown: String,
                          store: (Float) -> Unit) {
        Row(stringResource(title), shown, bottom = {
            Slider(value, onValueChange = store, valueRange = range, steps = steps)
        })
    }

    /**
     * A themed-icon colour: 0 shows "Default" (the theme's colour), any other value its ARGB.
     * A click opens the colour picker; its OK stores the choice under key.
     */
    @Composable
    private fun ColorRow(title: Int, state: IntValue, key: String) {
        val argb = state.getInt()
        var open by remember { mutableStateOf(false) }
        Row(stringResource(title), if (argb == 0) stringResource(R.string.cp_mode_default) else hex(argb),
            onClick = { open = true })
        if (open) {
            colorPickerDialog(stringResource(title), argb, { picked ->
                open = false
                // Unlike ChoiceRow, this stores the colour even when it has not changed.
                state.setInt(picked)
                Preferences.putInt(picked, context, key)
            }, { open = false })
        }
    }

    /** A titled section card (ChipComponents.OverlineLabel), its rows one under the other. */
    @Composable
    private fun Section(label: String?, content: @Composable () -> Unit) {
        // The rows are wrapped in a Column so they stack, and are handed to OverlineLabel as a
        // ComposableBlock.
        val rows: @Composable () -> Unit = { Column { content() } }
        ChipComponents.OverlineLabel(null, label, 0f, 0f, ComposableBlock(rows), Composer.of(currentComposer), 0)
    }

    /** One row (ChipComponents.ChipLayout): title, summary, a trailing control or a bottom one. */
    @Composable
    private fun Row(
        title: String,
        summary: String?,
        onClick: (() -> Unit)? = null,
        trailing: (@Composable RowScope.() -> Unit)? = null,
        bottom: (@Composable ColumnScope.() -> Unit)? = null
    ) {
        // Adapts a Unit lambda to the () -> Any shape that ChipLayout takes; a null onClick stays
        // null.
        val click = onClick?.let { action -> object : () -> Any { override fun invoke(): Any { action(); return Unit } } }
        // Left to ChipLayout's defaults: modifier, icon, icon size and colours, paddings, spacing,
        // icon modifier, highlight key.
        val defaults = 0x1 or 0x4 or 0x8 or 0x20 or 0x400 or 0x800 or 0x1000 or 0x4000 or 0x8000 or 0x10000 or
            0x80000 or 0x100000 or 0x200000
        ChipComponents.ChipLayout(
            null, title, 0, 0f, 0L, summary, null, trailing?.let { ComposableBlock(it) }, 0L, 0L, true, null, null, 0f,
            click, null, null, null, bottom?.let { ComposableBlock(it) }, Composer.of(currentComposer), 0, 0, 0, defaults
        )
    }
}
