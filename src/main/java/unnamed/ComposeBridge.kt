/*
 * Exposes Compose calls to Java with plain types. Colours travel as the packed Long of Color.value
 * and dp sizes as Float, and each call converts them back with color(...) and .dp. The file's JVM
 * class name is ComposeBridge, so Java calls these as static ComposeBridge methods. Modifier
 * helpers take the modifier first and return the chained result, and the composable wrappers leave
 * every argument they omit at the library default.
 */
@file:JvmName("ComposeBridge")

package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/*
 * Calls into the Compose libraries whose JVM names Java cannot spell (functions taking Dp, Color
 * or TextUnit get mangled names): the decompiled adapters (Java) call these with plain floats
 * (dp) and longs (packed colours).
 */

fun color(value: Long): Color = Color(value.toULong())

/**
 * Reinterprets the ULong bits as a signed Long without changing them, so color(packed(c)) returns
 * c. Colours whose top bit is set come out negative, so packed values should be compared for
 * equality only and never ordered.
 */
fun packed(color: Color): Long = color.value.toLong()

@JvmField
val TRANSPARENT: Long = packed(Color.Transparent)

@JvmField
val UNSPECIFIED: Long = packed(Color.Unspecified)

/**
 * Only alpha is replaced; the colour space and the other components are kept.
 */
fun withAlpha(alpha: Float, value: Long): Long = packed(color(value).copy(alpha = alpha))

/**
 * Reads the Int as 0xAARRGGBB in sRGB, so 0xFF000000 packs to opaque black.
 */
fun argb(value: Int): Long = packed(Color(value))

/**
 * Converts back to an sRGB ARGB Int. A colour in another space is converted first, so this undoes
 * argb exactly only for sRGB colours.
 */
fun toArgb(value: Long): Int = color(value).toArgb()

/** The colour scheme's colours in the order of its constructor (primary first). */
fun schemeColors(s: ColorScheme): LongArray = listOf(
    s.primary, s.onPrimary, s.primaryContainer, s.onPrimaryContainer, s.inversePrimary,
    s.secondary, s.onSecondary, s.secondaryContainer, s.onSecondaryContainer,
    s.tertiary, s.onTertiary, s.tertiaryContainer, s.onTertiaryContainer,
    s.background, s.onBackground, s.surface, s.onSurface, s.surfaceVariant, s.onSurfaceVariant,
    s.surfaceTint, s.inverseSurface, s.inverseOnSurface, s.error, s.onError, s.errorContainer,
    s.onErrorContainer, s.outline, s.outlineVariant, s.scrim
).map(::packed).toLongArray()

/** The typography's styles in the order of its constructor (displayLarge first). */
fun typeStyles(t: Typography): Array<TextStyle> = arrayOf(
    t.displayLarge, t.displayMedium, t.displaySmall, t.headlineLarge, t.headlineMedium,
    t.headlineSmall, t.titleLarge, t.titleMedium, t.titleSmall, t.bodyLarge, t.bodyMedium,
    t.bodySmall, t.labelLarge, t.labelMedium, t.labelSmall
)

/**
 * fraction is a share of the incoming maximum width: 1f fills it all and 0.5f takes half.
 */
fun fillMaxWidth(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

/**
 * Dp values arrive as plain floats and become Dp here; for example, 16f becomes 16.dp.
 */
fun height(m: Modifier, dp: Float): Modifier = m.height(dp.dp)

fun width(m: Modifier, dp: Float): Modifier = m.width(dp.dp)

fun size(m: Modifier, dp: Float): Modifier = m.size(dp.dp)

fun padding(m: Modifier, all: Float): Modifier = m.padding(all.dp)

/**
 * The two-value form applies horizontal to start and end and vertical to top and bottom.
 */
fun padding(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)

/**
 * Start and end follow the layout direction, so in a right-to-left layout start is the right edge.
 */
fun padding(m: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    m.padding(start.dp, top.dp, end.dp, bottom.dp)

fun padding(m: Modifier, values: PaddingValues): Modifier = m.padding(values)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Resolves start against the given direction and returns plain dp; for example, 8.dp comes back as
 * 8f.
 */
fun startPadding(p: PaddingValues, direction: LayoutDirection): Float = p.calculateStartPadding(direction).value

fun endPadding(p: PaddingValues, direction: LayoutDirection): Float = p.calculateEndPadding(direction).value

fun alpha(m: Modifier, alpha: Float): Modifier = m.alpha(alpha)

fun onFocusChanged(m: Modifier, block: (FocusState) -> Unit): Modifier = m.onFocusChanged(block)

fun focusRequester(m: Modifier, requester: FocusRequester): Modifier = m.focusRequester(requester)

/**
 * The shape bounds the background fill only and does not clip the content.
 */
fun background(m: Modifier, color: Long, shape: Shape): Modifier = m.background(color(color), shape)

/**
 * With enabled false the element stays in place but ignores clicks.
 */
fun clickable(m: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = m.clickable(enabled = enabled, onClick = onClick)

fun nestedScroll(m: Modifier, connection: NestedScrollConnection): Modifier = m.nestedScroll(connection)

/**
 * The DrawScope receiver becomes the block's parameter so a Java lambda can use it; the block runs
 * on each draw of the element.
 */
fun drawBehind(m: Modifier, block: (DrawScope) -> Unit): Modifier = m.drawBehind { block(this) }

/**
 * The GraphicsLayerScope receiver is passed as a parameter in the same way, so Java can set layer
 * properties on it.
 */
fun graphicsLayer(m: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = m.graphicsLayer { block(this) }

fun animateContentSize(m: Modifier): Modifier = m.animateContentSize()

fun roundedShape(dp: Float): Shape = RoundedCornerShape(dp.dp)

/**
 * When style is null, Text uses its own default, LocalTextStyle.current. In both branches a
 * specified colour or fontWeight overrides the style, and passing UNSPECIFIED keeps the style's
 * colour.
 */
@Composable
fun text(text: String, modifier: Modifier, color: Long, fontWeight: FontWeight?, style: TextStyle?) {
    if (style != null) {
        Text(text, modifier, color = color(color), fontWeight = fontWeight, style = style)
    } else {
        Text(text, modifier, color = color(color), fontWeight = fontWeight)
    }
}

@Composable
fun surface(modifier: Modifier, shape: Shape, color: Long, content: @Composable () -> Unit) {
    Surface(modifier, shape = shape, color = color(color), content = content)
}

/**
 * Passes a null content description, so accessibility services treat the icon as decorative.
 */
@Composable
fun icon(image: ImageVector, modifier: Modifier) {
    Icon(image, null, modifier)
}

/**
 * The tint is always applied as a colour filter; this wrapper has no untinted path.
 */
@Composable
fun image(painter: Painter, modifier: Modifier, scale: ContentScale, tint: Long) {
    Image(painter, null, modifier, contentScale = scale, colorFilter = ColorFilter.tint(color(tint)))
}

/**
 * Returns the current animated frame as a packed colour. Callers recompose on each frame as it
 * moves toward target using spec.
 */
@Composable
fun animateColor(target: Long, spec: AnimationSpec<Color>): Long =
    packed(animateColorAsState(color(target), spec, label = "color").value)

/**
 * Arguments follow TopAppBarColors' constructor order: container, scrolled container, navigation
 * icon, title and action icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun topBarColors(container: Long, scrolled: Long, navigation: Long, title: Long, action: Long): TopAppBarColors =
    TopAppBarColors(color(container), color(scrolled), color(navigation), color(title), color(action))

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun largeTopAppBar(
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    insets: WindowInsets,
    colors: TopAppBarColors,
    behavior: TopAppBarScrollBehavior?
) {
    // Always uses the default Modifier. A non-null behaviour makes the bar collapse and expand
    // with nested scrolling, and a null behaviour keeps it fixed.
    LargeTopAppBar(title, Modifier, navigationIcon, actions, windowInsets = insets, colors = colors, scrollBehavior = behavior)
}

/**
 * Gives the scheme's tonal surface colour for the given elevation in dp, packed for Java.
 */
fun surfaceAtElevation(scheme: ColorScheme, elevation: Float): Long =
    packed(scheme.surfaceColorAtElevation(elevation.dp))

@Composable
fun systemBars(): WindowInsets = WindowInsets.systemBars

/**
 * sides is a bit set: all four low bits give Horizontal, 0x10 gives Top and 0x20 gives Bottom. For
 * example, 0x1f gives Horizontal plus Top, 0x30 gives Top plus Bottom, and 0x07 adds nothing
 * because not all four low bits are set.
 */
fun only(insets: WindowInsets, sides: Int): WindowInsets {
    val parts = listOfNotNull(
        WindowInsetsSides.Horizontal.takeIf { sides and 0xf == 0xf },
        WindowInsetsSides.Top.takeIf { sides and 0x10 != 0 },
        WindowInsetsSides.Bottom.takeIf { sides and 0x20 != 0 }
    )
    // With no side selected the insets come back whole rather than cut to nothing; otherwise the
    // selected sides are summed and only those are kept.
    return if (parts.isEmpty()) insets else insets.only(parts.reduce { a, b -> a + b })
}

@Composable
fun lazyColumn(modifier: Modifier, padding: PaddingValues, content: (LazyListScope) -> Unit) {
    // The LazyListScope receiver is passed as a parameter so Java code can add items to it.
    LazyColumn(modifier, contentPadding = padding) { content(this) }
}
