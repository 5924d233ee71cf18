/*
 * Emits the composables for two screens directly against the Composer. Kind 3 builds a full-width
 * box whose spacer draws a theme-aware decoration, then resolves the bar colors and lays a large
 * top app bar over the system-bar insets. Any other kind builds a padded column: a row with a
 * circular icon and a title and subtitle, with a message below. Each body opens a node with
 * startReusableNode and sets its measure policy, locals, key and modifier in that order. Each node
 * is closed with endGroup(true), and remembered values depend on slots being read in the same
 * order on every pass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class backs several composable lambdas. kind selects the body, and the meaning of the four
 * Object fields depends on kind.
 */
public final class ScreenLambdas implements ComposableContent {
  /**
   * Set from the constructor's last parameter; compose switches on it, and each case casts the
   * four fields to the types it expects, so a mismatch fails with ClassCastException.
   */
  public final byte kind;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;

  /**
   * arg1 is the Composer and arg2 the boxed changed flags; a null arg2 fails on unboxing.
   */
  @Override
  public final Object compose(Object arg1, Object arg2) {
    byte kind = this.kind;
    SlotValue empty = ComposerSlots.EMPTY;
    EmptyModifier baseModifier = EmptyModifier.INSTANCE;
    NodeConstructor nodeFactory = LayoutNodes.CONSTRUCTOR;
    Object fourth = this.fourthArg;
    Object third = this.thirdArg;
    Object second = this.secondArg;
    Object first = this.firstArg;
    switch (kind) {
      // kind 3: first is the activity, second the top bar's scroll behaviour, third the theme name,
      // fourth the top bar state.
      case 3: {
        ComposeActivity model = (ComposeActivity) first;
        TopBarScrollBehavior layoutState = (TopBarScrollBehavior) second;
        String themeMode = (String) third;
        TopBarState controller = (TopBarState) fourth;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // Passes bit 0 of changed and whether its low two bits differ from 2: changed = 2 gives 0
        // and false, changed = 3 gives 1 and true. When shouldExecute returns false, the body is
        // skipped with skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          // A fraction of 1.0 takes the full available width.
          UiModifier fillModifier = SizeFunctions.fillWidth(baseModifier, 1.0F);
          BoxPolicy policy = BoxFunctions.boxPolicy(Aligns.TOP_START, false);
          // Long.hashCode folds the 64-bit key into an int as the high half XOR the low half, so
          // 0x100000002 becomes 3.
          int keyHash = Long.hashCode(composer.compoundKeyHash);
          LocalValues locals = composer.currentLocals();
          UiModifier materialized = Helpers.materialize(composer, fillModifier);
          ComposeUiNode.Companion.getClass();
          composer.startReusableNode();
          // inserting chooses between creating a fresh node from the factory and reusing the
          // existing one.
          if (composer.inserting) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          // The four setters run in this order on every pass, with commitKey directly after the
          // composite key.
          NodeUpdater.set(NodeSetter.SET_MEASURE_POLICY, composer, policy);
          NodeUpdater.set(NodeSetter.SET_LOCALS, composer, locals);
          Integer boxedKeyHash = keyHash;
          NodeUpdater.set(NodeSetter.SET_COMPOSITE_KEY, composer, boxedKeyHash);
          NodeUpdater.commitKey(composer);
          NodeUpdater.set(NodeSetter.SET_MODIFIER, composer, materialized);
          BoxChildModifier element = new BoxChildModifier(Aligns.BOX_ALIGN, true);
          boolean stateChanged = composer.changed(layoutState);
          // This remembered slot, like the later ones, is read at a fixed position; adding or
          // removing a rememberedValue read would shift which slot each later read sees.
          Object remembered = composer.rememberedValue();
          // The DecorationFade is recreated when layoutState changes or on the first pass.
          if (stateChanged || remembered == empty) {
            remembered = new DecorationFade(layoutState, (byte) 6);
            composer.updateRememberedValue(remembered);
          }
          // The remembered DecorationFade becomes the layer's configuration block.
          UiModifier elementModifier = DrawModifiers.graphicsLayer(element, (Function1) remembered);
          elementModifier.getClass();
          // Both getClass calls only dereference, so a null modifier or a null theme name throws
          // NullPointerException here, before equals is reached.
          themeMode.getClass();
          // Opens the group that the endGroup(false) after the spacer closes.
          composer.startReplaceGroup(1084829426);
          boolean dark;
          // "light" and "dark" force the result. Any other string falls back to
          // PaddingModifiers.isSystemInDarkTheme. Each branch opens its own keyed group and closes
          // it, so the branches never share slots.
          if (themeMode.equals("light")) {
            composer.startReplaceGroup(-1475362914);
            composer.endGroup(false);
            dark = false;
          } else if (themeMode.equals("dark")) {
            composer.startReplaceGroup(-1475342119);
            composer.endGroup(false);
            dark = true;
          } else {
            composer.startReplaceGroup(-1155969913);
            dark = PaddingModifiers.isSystemInDarkTheme(composer);
            composer.endGroup(false);
          }
          CompositionLocalRef colorsLocal = PaletteLocals.LOCAL;
          // The palette is consumed three times; primary, tertiary and background each feed the
          // decoration's change checks.
          long firstColor = ((ColorPalette) composer.consume(colorsLocal)).primary;
          long secondColor = ((ColorPalette) composer.consume(colorsLocal)).tertiary;
          long thirdColor = ((ColorPalette) composer.consume(colorsLocal)).background;
          Object rememberedIcon = composer.rememberedValue();
          // Only the empty check applies, so the icon is taken from model.icon() once and not
          // refreshed afterwards.
          if (rememberedIcon == empty) {
            rememberedIcon = model.icon();
            composer.updateRememberedValue(rememberedIcon);
          }
          Drawable icon = (Drawable) rememberedIcon;
          boolean iconChanged = composer.changed(icon);
          Object rememberedBitmap = composer.rememberedValue();
          // A new bitmap is produced when changed reports a different icon or when the slot is
          // still empty; the result, null included, replaces the stored one.
          if (iconChanged || rememberedBitmap == empty) {
            int sdk = Build.VERSION.SDK_INT;
            ImageBitmapValue rendered = null;
            // Adaptive icons are drawn into a 512x512 bitmap on API 28 and below
            render: {
              prepare: {
                // Outside this case, or when allocation or drawing throws, rendered stays null.
                // The null is still stored and is not retried until the icon changes.
                if (sdk <= 28 && icon instanceof AdaptiveIconDrawable) {
                  Bitmap bitmap;
                  Canvas canvas;
                  try {
                    // 512 x 512 pixels at 4 bytes each in ARGB_8888 is 1,048,576 bytes per render.
                    bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
                    bitmap.getClass();
                    canvas = new Canvas(bitmap);
                  } catch (Exception e) {
                    // Leaving prepare and leaving render both reach the same store, with rendered
                    // still null.
                    break prepare;
                  }
                  AdaptiveIconDrawable adaptiveIcon;
                  try {
                    adaptiveIcon = (AdaptiveIconDrawable) icon;
                  } catch (Exception e) {
                    break render;
                  }
                  try {
                      // A drawable draws within its bounds, which start empty, so without
                      // setBounds nothing would be drawn into the canvas.
                      adaptiveIcon.setBounds(0, 0, 512, 512);
                      ((AdaptiveIconDrawable) icon).draw(canvas);
                    // Set only after draw returns, so a throw inside draw leaves rendered null.
                    rendered = new ImageBitmapValue(bitmap);
                  } catch (Exception e) {
                  }
                }
              }
            }
            rememberedBitmap = rendered;
            composer.updateRememberedValue(rememberedBitmap);
          }
          ImageBitmapValue iconBitmap = (ImageBitmapValue) rememberedBitmap;
          // Clipping keeps the decoration drawn behind the spacer inside the spacer's bounds.
          UiModifier sizedModifier = ClipFunctions.clipToBounds(elementModifier);
          // Uses | rather than || so that every comparison call runs on every pass, in a fixed
          // order.
          boolean drawChanged = composer.changedBoolean(dark) | composer.changedLong(firstColor) | composer.changedLong(thirdColor) | composer.changedInstance(iconBitmap) | composer.changedInstance(icon) | composer.changedLong(secondColor);
          Object rememberedDraw = composer.rememberedValue();
          if (drawChanged || rememberedDraw == empty) {
            // The arguments follow the same order as the change checks above.
            TopBarDecoration drawer = new TopBarDecoration(dark, firstColor, thirdColor, iconBitmap, icon, secondColor);
              composer.updateRememberedValue(drawer);
            rememberedDraw = drawer;
          }
          // The spacer has no content of its own, so the drawBehind decoration is all it shows.
          Spacers.spacer(composer, DrawModifiers.drawBehind(sizedModifier, (Function1) rememberedDraw));
          // Closes the group opened by startReplaceGroup(1084829426); the node opened by
          // startReusableNode stays open until the endGroup(true) after the top bar.
          composer.endGroup(false);
          long containerColor = ColorValue.TRANSPARENT;
          CompositionLocalRef schemeLocal = PaletteLocals.LOCAL;
          long titleColor = ((ColorPalette) composer.consume(schemeLocal)).onSurface;
          long iconColor = ColorValue.UNSPECIFIED;
          ColorPalette scheme = (ColorPalette) composer.consume(schemeLocal);
          TopBarColors defaults = scheme.topBarColors;
          // Built from the scheme on first use and cached on it through topBarColors.
          if (defaults == null) {
            defaults = scheme.topBarColors = new TopBarColors(PaletteLocals.topBarColor(scheme, TopBarColors.CONTAINER), PaletteLocals.topBarColor(scheme, TopBarColors.SCROLLED_CONTAINER), PaletteLocals.topBarColor(scheme, TopBarColors.NAVIGATION_ICON), PaletteLocals.topBarColor(scheme, TopBarColors.TITLE), PaletteLocals.topBarColor(scheme, TopBarColors.SUBTITLE), PaletteLocals.topBarColor(scheme, TopBarColors.ACTION_ICONS));
          }
          long scrolledColor;
          // 16L is treated as "no color given" and replaced from the defaults. A given container
          // color is used for both container and scrolled colors. A given iconColor fills both the
          // icon and action slots.
          if (containerColor != 16L) {
            scrolledColor = containerColor;
          } else {
            containerColor = defaults.container;
            scrolledColor = defaults.scrolledContainer;
          }
          long navigationColor = iconColor != 16L ? iconColor : defaults.navigationIcon;
          long resolvedTitleColor = titleColor == 16L ? defaults.title : titleColor;
          long actionColor;
          if (iconColor != 16L) {
            actionColor = iconColor;
          } else {
            // iconColor is reused here to carry the subtitle default, so that default lands in the
            // fifth TopBarColors slot.
            iconColor = defaults.subtitle;
            actionColor = defaults.actionIcons;
          }
          // Slot order is container, scrolled container, navigation icon, title, subtitle and
          // action icons, matching the defaults built above.
          TopBarColors barColors = new TopBarColors(containerColor, scrolledColor, navigationColor, resolvedTitleColor, iconColor, actionColor);
          WindowInsetsValue systemInsets = WindowInsetsHolder.current(composer).systemBars;
          // 0xf | 0x10 combines into the mask 0x1f, applied to the system-bar insets.
          LimitedInsets limitedInsets = new LimitedInsets(systemInsets, 0xf | 0x10);
          ComposeActivity modelRef;
          // The title, navigation and action slots are composable blocks built with fixed keys,
          // and only the title block also receives controller; modelRef is assigned inline and
          // reused for the other two blocks.
          LargeTopAppBars.largeTopAppBar(ComposableBlocks.create(537899269, new TopBarTitle(modelRef = model, controller, (byte) 16), composer), null, ComposableBlocks.create(-970149309, new TopBarNavigation(modelRef, (byte) 1), composer), ComposableBlocks.create(2051293242, new TopBarActions(modelRef), composer), 0.0F, 0.0F, limitedInsets, barColors, layoutState, composer, 3462);
          // Closes the node opened by startReusableNode at the top of this case.
          composer.endGroup(true);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // Kinds 0, 1, 2 (library lambdas) were moved unchanged to ScreenLambdasInternals, kept out
      // of the build.
      // Used for any kind outside 0 to 3. first is the message, second the image, third the title,
      // fourth the subtitle.
      default: {
        String message = (String) first;
        ImageVectorValue image = (ImageVectorValue) second;
        String title = (String) third;
        String subtitle = (String) fourth;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          // Padding of 24 on every side; the row below fills the width left inside this padding.
          UiModifier paddedModifier = PaddingModifiers.padding(baseModifier, 24.0F);
          ArrangementValue arrangement = Arrangements.TOP;
          HorizontalAlign alignment = Aligns.COLUMN_ALIGN;
          // arrangement and alignment are reused for the inner text column, so both columns stack
          // from the top with the same horizontal alignment.
          ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 0);
          int keyHash = Long.hashCode(composer.compoundKeyHash);
          LocalValues locals = composer.currentLocals();
          UiModifier materialized = Helpers.materialize(composer, paddedModifier);
          ComposeUiNode.Companion.getClass();
          // Three nested groups are opened here and at the row and text columns. They are closed
          // in reverse by the three endGroup(true) calls.
          composer.startReusableNode();
          if (composer.inserting) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          NodeSetter setPolicy = NodeSetter.SET_MEASURE_POLICY;
          NodeUpdater.set(setPolicy, composer, columnPolicy);
          NodeSetter setLocals = NodeSetter.SET_LOCALS;
          NodeUpdater.set(setLocals, composer, locals);
          Integer boxedKeyHash = keyHash;
          NodeSetter setKeyHash = NodeSetter.SET_COMPOSITE_KEY;
          NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
          NodeUpdater.commitKey(composer);
          NodeSetter setModifier = NodeSetter.SET_MODIFIER;
          NodeUpdater.set(setModifier, composer, materialized);
          UiModifier rowModifier = SizeFunctions.fillWidth(baseModifier, 1.0F);
          VerticalAlign verticalAlignment = Aligns.CENTER_VERTICALLY;
          // 48 is passed through as changed, unlike the outer column's 0.
          RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, verticalAlignment, composer, 48);
          int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
          LocalValues rowLocals = composer.currentLocals();
          UiModifier rowMaterialized = Helpers.materialize(composer, rowModifier);
          composer.startReusableNode();
          if (composer.inserting) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          NodeUpdater.set(setPolicy, composer, rowPolicy);
          NodeUpdater.set(setLocals, composer, rowLocals);
          // For the row and the text column, the key is set through KeyUpdater.setCompositeKey
          // with the shared SET_COMPOSITE_KEY setter, at the same point in the order as the outer
          // node's set and commitKey.
          KeyUpdater.setCompositeKey(rowKeyHash, composer, setKeyHash, composer);
          NodeUpdater.set(setModifier, composer, rowMaterialized);
          CompositionLocalRef colorsLocal = PaletteLocals.LOCAL;
          long iconBackground = ((ColorPalette) composer.consume(colorsLocal)).primaryContainer;
          RoundedShape shape = RoundedShapes.CIRCLE;
          // A 48-by-48 circle filled with primaryContainer hosts the image through an IconContent
          // block of kind 20.
          Surfaces.surface(SizeFunctions.size(baseModifier, 48.0F), shape, iconBackground, 0L, 0.0F, 0.0F, ComposableBlocks.create(-1215231333, new IconContent(image, (byte) 20), composer), composer, 12582918, 120);
          Spacers.spacer(composer, SizeFunctions.width(baseModifier, 16.0F));
          // Weight 1 with fill gives the text column all the width that the icon and the gap
          // leave: in a row 312 wide it gets 312 - 48 - 16 = 248.
          RowWeight weightModifier = new RowWeight(1.0F, true);
          ColumnPolicy textPolicy = ColumnPolicies.columnPolicy(arrangement, alignment, composer, 0);
          int textKeyHash = Long.hashCode(composer.compoundKeyHash);
          LocalValues textLocals = composer.currentLocals();
          UiModifier textMaterialized = Helpers.materialize(composer, weightModifier);
          composer.startReusableNode();
          if (composer.inserting) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          NodeUpdater.set(setPolicy, composer, textPolicy);
          NodeUpdater.set(setLocals, composer, textLocals);
          KeyUpdater.setCompositeKey(textKeyHash, composer, setKeyHash, composer);
          NodeUpdater.set(setModifier, composer, textMaterialized);
          CompositionLocalRef typographyLocal = TypeScaleLocals.LOCAL;
          // The title uses titleMedium at semi-bold weight; the subtitle below uses headlineSmall,
          // bold, in the primary color.
          TextAppearance titleStyle = ((TypeScale) composer.consume(typographyLocal)).titleMedium;
          MaterialText.text(title, null, 0L, 0L, FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
          TextAppearance subtitleStyle = ((TypeScale) composer.consume(typographyLocal)).headlineSmall;
          MaterialText.text(subtitle, null, ((ColorPalette) composer.consume(colorsLocal)).primary, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 1572864, 0, 131002);
          // The first endGroup closes the text column and the second closes the row, so the
          // message below goes into the outer column.
          composer.endGroup(true);
          composer.endGroup(true);
          Spacers.spacer(composer, SizeFunctions.height(baseModifier, 16.0F));
          TextAppearance messageStyle = ((TypeScale) composer.consume(typographyLocal)).bodyMedium;
          // 20 sp overrides whatever size bodyMedium would give the message.
          long messageSize = TextUnitKt.getSp(20);
          MaterialText.text(message, null, ((ColorPalette) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, null, 0L, null, messageSize, 0, false, 0, 0, messageStyle, composer, 0, 48, 129018);
          // Closes the outer column.
          composer.endGroup(true);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * b becomes kind and selects the branch in compose.
   */
  public ScreenLambdas(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte b) {
    kind = b;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }
}
