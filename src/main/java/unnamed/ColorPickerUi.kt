/*
 * Builds the colour picker dialog and the small Compose pieces its content uses. colorPickerDialog
 * keeps the picker's state in remembered holders: a mode string that is "default" or "custom",
 * four FloatValue states for hue, saturation, value and alpha, focus flags and the hex text. On
 * each composition it works out the picked ARGB from the four floats and hands everything to
 * ColorPickerContent. parseArgb, hex, argbOf and setColor convert between ARGB ints, hex text and
 * HSV floats. The remaining functions turn Compose calls that need dp, Color or brushes into plain
 * functions taking longs and floats.
 */
@file:JvmName("ColorPickerUi")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/*
 * The colour picker's own parts: its dialog (the host of ColorPickerContent), the rows and the
 * decoration the decompiled body calls, the hex text rules, and the library calls Java cannot
 * spell (Dp, Color and ColorModel values).
 */

/**
 * The colour picker dialog of a colour setting holding argb (0: the default, the theme's
 * colour). It makes the picker's states and shows ColorPickerContent; OK hands onPick 0 in the
 * default mode, else the ARGB picked.
 */
@Composable
fun colorPickerDialog(title: String, argb: Int, onPick: (Int) -> Unit, onDismiss: () -> Unit) {
    // An argb of 0 starts in default mode; any other value starts in custom mode.
    val mode = remember { StateFactory.mutableStateOf(if (argb == 0) "default" else "custom") }
    // Indexes 0 to 3 are hue, saturation, value and alpha, following setColor's parameters.
    // Default mode starts the sliders on opaque black. remember has no keys, so a later argb does
    // not reset them.
    val hsva = remember {
        Array(4) { FloatValue(0f) }.also { setColor(if (argb == 0) 0xFF000000.toInt() else argb, it[0], it[1], it[2], it[3]) }
    }
    val focused = remember { StateFactory.mutableStateOf(false) }
    val editable = remember { StateFactory.mutableStateOf(true) }
    val modeFocus = remember { FocusHandle() }
    val fieldFocus = remember { FocusHandle() }
    val focusManager = LocalFocusManager.current
    // Keyed on focusManager, so the lambda is rebuilt only when the focus manager changes.
    val clearFocus = remember(focusManager) { object : () -> Any { override fun invoke(): Any = focusManager.clearFocus() } }
    // Recomputed on every composition from the four states: hue 0, saturation 1, value 1 and alpha
    // 1 give 0xFFFF0000.
    val picked = argbOf(hsva[0], hsva[1], hsva[2], hsva[3])
    // The text starts from the first picked value; the effect below keeps it current afterwards.
    val text = remember { StateFactory.mutableStateOf(hex(picked)) }
    val editing = focused.value == true
    // The hex field shows the colour held unless it is being edited.
    LaunchedEffect(picked, editing) {
        if (!editing) text.value = hex(picked)
    }
    // The content object is rebuilt on every composition with the current picked colour, so it
    // never holds a stale one.
    val content = ColorPickerContent(clearFocus, focused, emptyList<Any>(), modeFocus, mode, UiFunctions.colorFromArgb(picked), fieldFocus,
        hsva[0], hsva[1], hsva[2], hsva[3], text, editable)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onPick(if (mode.value == "default") 0 else picked) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = { Column { PickerBody(content, this) } }
    )
}

@Composable
private fun PickerBody(content: ColorPickerContent, scope: ColumnScope) {
    // Wraps the ColumnScope and the current composer in the picker's own types and passes 0 as the
    // change flags.
    content.invoke(LayoutScope(scope), Composer.of(currentComposer), 0)
}

/** The ARGB a hex text reads as ("#" optional; RRGGBB is opaque, AARRGGBB), or null. */
fun parseArgb(text: String): Int? {
    // Surrounding whitespace is trimmed and one leading "#" is dropped.
    val digits = text.trim().removePrefix("#")
    // Only 6 or 8 hex digits in either case pass; "#12345" or "#GG0000" give null.
    if (digits.length != 6 && digits.length != 8 || digits.any { Character.digit(it, 16) < 0 }) return null
    // Parsing as a Long keeps 8 digits above 7FFFFFFF from overflowing, and toInt keeps the low 32
    // bits: "FF112233" becomes 0xFF112233, a negative Int.
    val value = digits.toLong(16).toInt()
    // Six digits get full alpha: "112233" becomes 0xFF112233, while "00112233" keeps alpha 0.
    return if (digits.length == 6) value or 0xFF000000.toInt() else value
}

/**
 * Always eight uppercase digits including alpha, with negative ints shown as their 32 bits:
 * 0xFF112233 gives "#FF112233".
 */
fun hex(argb: Int): String = String.format("#%08X", argb)

/**
 * Alpha from 0 to 1 is scaled to 0 to 255 and rounded, so 0.5 gives 128. Hue is in degrees and
 * saturation and value run from 0 to 1, as HSVToColor expects.
 */
fun argbOf(hue: FloatState, saturation: FloatState, value: FloatState, alpha: FloatState): Int =
    android.graphics.Color.HSVToColor((alpha.getFloat() * 255).roundToInt(),
        floatArrayOf(hue.getFloat(), saturation.getFloat(), value.getFloat()))

/**
 * A colour with no hue, such as black or grey, sets hue and saturation to 0, so the hue slider
 * jumps back to red.
 */
fun setColor(argb: Int, hue: FloatState, saturation: FloatState, value: FloatState, alpha: FloatState) {
    val hsv = FloatArray(3)
    android.graphics.Color.colorToHSV(argb, hsv)
    hue.setFloat(hsv[0])
    saturation.setFloat(hsv[1])
    value.setFloat(hsv[2])
    alpha.setFloat(android.graphics.Color.alpha(argb) / 255f)
}

/** In custom mode, a text that reads as a colour (parseArgb) sets hue, saturation, value and alpha. */
fun setColorFromText(text: Any?, mode: MutableState, hue: FloatState, saturation: FloatState, value: FloatState,
                     alpha: FloatState) {
    // Text that does not parse, or any text in default mode, leaves all four states unchanged.
    val argb = parseArgb(text as String)
    if (argb != null && mode.value == "custom") setColor(argb, hue, saturation, value, alpha)
}

/** A mode option: radio button and label, the whole row selects it. */
@Composable
fun modeOption(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Any?) {
    Row(
        modifier.fillMaxWidth().heightIn(min = 48.dp).selectable(selected, role = Role.RadioButton) { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = null)
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}

/** A slider row: its label over a slider whose track is the given gradient. */
@Composable
fun sliderRow(label: String, value: Float, range: ClosedFloatingPointRange<Float>, alpha: Float, enabled: Boolean,
              track: Brush, onChange: (Any?) -> Any?, clearFocus: () -> Any?) {
    Column(Modifier.alpha(alpha)) {
        Text(label, style = MaterialTheme.typography.labelMedium)
        Slider(
            value, onValueChange = { clearFocus.invoke(); onChange.invoke(it) },
            Modifier.drawBehind {
                // The gradient is 8 dp tall, centred and fully rounded. At density 2 that is 16
                // px, drawn at y = 16 on a 48 px slider.
                val height = 8.dp.toPx()
                drawRoundRect(track, Offset(0f, (size.height - height) / 2), Size(size.width, height), CornerRadius(height / 2))
            },
            enabled = enabled, valueRange = range,
            colors = SliderDefaults.colors(
                activeTrackColor = Color.Transparent, inactiveTrackColor = Color.Transparent,
                disabledActiveTrackColor = Color.Transparent, disabledInactiveTrackColor = Color.Transparent
            )
        )
    }
}

/** The hex field's decoration: the text centred, in custom mode an edit mark after it. */
@Composable
fun inputDecoration(textColor: Long, custom: Boolean, inner: @Composable () -> Unit) {
    Row(Modifier.fillMaxSize().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weighted box takes all spare width, which keeps the edit mark at the row's end.
        Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { inner() }
        if (custom) {
            Icon(Icons.Rounded.Edit, null, Modifier.size(18.dp), tint = color(textColor))
        }
    }
}

/** A preset colour's swatch. */
@Composable
fun swatch(argb: Int, onClick: () -> Unit) {
    // Padding comes first, so the 4 dp gap falls outside both the circle and the click area. Clip
    // comes before background and clickable, so the fill and the ripple are both round.
    Box(Modifier.padding(4.dp).size(32.dp).clip(CircleShape).background(Color(argb)).clickable(onClick = onClick))
}

/** The checkerboard (8 dp squares) under the colour preview. */
fun drawChecker(scope: DrawScope) = with(scope) {
    // The loops run up to size divided by cell inclusive, so a partial last row or column is still
    // covered. Cells where x + y is odd are grey, so the top-left cell stays white.
    val cell = 8.dp.toPx()
    drawRect(Color.White)
    for (y in 0..(size.height / cell).toInt()) {
        for (x in 0..(size.width / cell).toInt()) {
            if ((x + y) % 2 == 1) drawRect(Color.LightGray, Offset(x * cell, y * cell), Size(cell, cell))
        }
    }
}

/**
 * The width is taken in dp.
 */
fun border(m: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = m.border(width.dp, brush, shape)

fun solidBrush(value: Long): Brush = SolidColor(color(value))

/**
 * Each ColorValue's packed long becomes a gradient stop, in list order.
 */
fun horizontalGradient(colors: List<ColorValue>): Brush = Brush.horizontalGradient(colors.map { color(it.value) })

fun colorSpace(value: Long): ColorSpace = color(value).colorSpace

/** Component 0 red, 1 green, 2 blue, 3 alpha of a packed colour. */
fun component(value: Long, index: Int): Float = color(value).let {
    when (index) {
        0 -> it.red
        1 -> it.green
        2 -> it.blue
        else -> it.alpha
    }
}

/** A colour space's ColorModel packed as component count (high int) and id (low int). */
fun model(space: ColorSpace): Long = when (space.model) {
    ColorModel.Rgb -> 3L shl 32
    ColorModel.Xyz -> (3L shl 32) or 1L
    ColorModel.Lab -> (3L shl 32) or 2L
    else -> (4L shl 32) or 3L
}

fun withColor(style: TextStyle, value: Long): TextStyle = style.copy(color = color(value))

fun doneKeyboard(): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)

fun spacedRow(space: Float, alignment: (Int, LayoutDirection) -> Int): Arrangement.Horizontal =
    Arrangement.spacedBy(space.dp, object : Alignment.Horizontal {
        // The callback receives the free space, for example 40 when 60 of 100 pixels are used, and
        // returns the offset.
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection) = alignment(space - size, layoutDirection)
    })

fun spacedColumn(space: Float, alignment: (Int, LayoutDirection) -> Int): Arrangement.Vertical =
    Arrangement.spacedBy(space.dp, object : Alignment.Vertical {
        // Vertical alignment has no direction, so Ltr is always passed.
        override fun align(size: Int, space: Int) = alignment(space - size, LayoutDirection.Ltr)
    })
