/*
 * Builds four composable layouts on a Compose-style composer. The first is a clickable chip row
 * with an optional icon, title, subtitle, trailing and bottom content. The second is a labelled
 * text field that forwards to OutlinedTextFieldLayout, which in turn resolves its defaults and
 * passes them into Dialogs.dialog. The fourth is an overline label above a rounded surface.
 * ChipLayout and OverlineLabel emit layout nodes directly, pairing each startReusableNode with an
 * endGroup(true). Every method packs three-bit slots into its changed words, with bit 0 as a force
 * flag, and reads a defaults mask. ChipLayout also compares the DefaultStyle local with each row's
 * highlight key.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Layout building blocks for chip-style rows, outlined text fields and labelled surfaces. Every
 * entry point follows the same protocol: open a restart group with startRestartGroup, build
 * per-parameter changed bits, then either emit the content or skip it with skipToGroupEnd. Finally
 * it hands a restart record to the scope returned by endRestartGroup().
 */
public abstract class ChipComponents {
    /**
     * Read through composer.consume and cast to String as the current highlight key, so any value
     * provided for it must be a String or null.
     */
    public static final CompositionLocalRef DefaultStyle;

    static {
        // The local is built once at class load. ChipLayout reads it with composer.consume when
        // deciding whether a row gets the focus requester and the animated highlight.
        LocalDefault defaultFactory = new LocalDefault((byte) 6);
        DefaultStyle = new CompositionLocalRef(defaultFactory, (byte) 0);
    }

    /**
     * Emits a background box holding an animated column. Inside the column is a full-width row,
     * then an optional bottom column. The row holds an optional icon, which is skipped when icon
     * is 0, then a weighted text column with the title and either subtitleContent or subtitle
     * text, then optional trailing content. changed, changed1 and changed2 each hold up to ten
     * slots. Bit n of defaults marks slot n mod 10 of word n / 10 as defaulted: 0x400 is changed1
     * slot 0 and 0x100000 is changed2 slot 0. Disabled rows draw at 0.38 alpha.
     */
    public static final void ChipLayout(UiModifier modifier, String title, int icon, float iconSize, long iconTint,
            String subtitle, ComposableBlock subtitleContent, ComposableBlock trailingContent, long secondaryColor, long tertiaryColor,
            boolean enabled, PaddingValues contentPadding, PaddingValues rowPadding, float bottomSpacing, Function0 onClick, UiModifier rowModifier,
            UiModifier iconModifier, String highlightKey, ComposableBlock bottomContent, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        // The restart group opened here is closed by endRestartGroup on both the run and the skip
        // paths, so every group and node opened inside must be balanced before the method reaches
        // that call.
        composer.startRestartGroup(187778227);
        // Changed-flag bookkeeping for every parameter, driven by the default mask
        int modifierDefault = defaults & 1;
        int dirtyStart;
        UiModifier resolvedModifier;
        // A defaulted modifier is marked static (6) so it never forces a run. Otherwise
        // composer.changed records 4 for changed or 2 for unchanged, unless the caller already
        // filled slot 0.
        if (modifierDefault != 0) {
            dirtyStart = changed | 6;
            resolvedModifier = modifier;
        } else if ((changed & 6) == 0) {
            resolvedModifier = modifier;
            dirtyStart = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirtyStart = changed;
        }
        // title has no defaults bit. Its slot is only asked of the composer when the caller left
        // slot 1 as 0 (uncertain).
        if ((changed & 0x30) == 0) {
            dirtyStart |= composer.changed(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirtyStart |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // Slot 2 is compared against a literal null, so its bits describe that null and not
            // any of the declared parameters.
            dirtyStart |= composer.changed(null) ? 256 : 128;
        }
        int iconDefault = defaults & 8;
        // 1024 is the unchanged code (2) shifted into slot 3. It is reused below as the unchanged
        // code for the enabled slot of changed1.
        int enabledUnchanged = 1024;
        if (iconDefault != 0) {
            dirtyStart |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyStart |= composer.changedInt(icon) ? 2048 : 1024;
        }
        // Slot 4 (0x6000) is always marked static before the icon size check.
        int dirty = dirtyStart | 0x6000;
        int iconSizeDefault = defaults & 0x20;
        // 196608 is 0x30000, the static code of slot 5. It is OR-ed in as it stands when
        // rowPadding is defaulted, and replaced by the 65536/131072 codes otherwise.
        int rowPaddingBits = 196608;
        if (iconSizeDefault != 0) {
            // A defaulted iconSize sets slots 4 and 5 to static together (0x36000).
            dirty = 0x36000 | dirtyStart;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedFloat(iconSize) ? 131072 : 65536;
        }
        // When the caller leaves slot 6 uncertain it is set to 0x80000, which is slot 6's
        // unchanged code, without asking the composer.
        if ((changed & 0x180000) == 0) {
            dirty |= 0x80000;
        }
        int subtitleDefault = defaults & 0x80;
        // 8388608 is the changed code (4) of slot 7. It is reused for onClick's slot in changed1.
        int onClickChanged = 8388608;
        String resolvedSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0xc00000;
            resolvedSubtitle = subtitle;
        } else {
            resolvedSubtitle = subtitle;
            if ((changed & 0xc00000) == 0) {
                dirty |= composer.changed(subtitle) ? 8388608 : 4194304;
            }
        }
        int subtitleContentDefault = defaults & 0x100;
        ComposableBlock resolvedSubtitleContent;
        if (subtitleContentDefault != 0) {
            dirty |= 0x6000000;
            resolvedSubtitleContent = subtitleContent;
        } else {
            resolvedSubtitleContent = subtitleContent;
            if ((changed & 0x6000000) == 0) {
                dirty |= composer.changedInstance(subtitleContent) ? 67108864 : 33554432;
            }
        }
        int trailingDefault = defaults & 0x200;
        // 268435456 is slot 9's unchanged code. It serves as the fallback for iconModifier in
        // changed1.
        int iconModifierUnchanged = 268435456;
        if (trailingDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(trailingContent) ? 536870912 : 268435456;
        }
        int dirtyStart1;
        if ((defaults & 0x400) != 0) {
            dirtyStart1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirtyStart1 = (composer.changed(null) ? 4 : 2) | changed1;
        } else {
            dirtyStart1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            int colorBits;
            // When bit 0x800 is set the && stops before changedLong, so a defaulted secondaryColor
            // is reported as unchanged (16) without consulting the composer.
            if ((defaults & 0x800) == 0 && composer.changedLong(secondaryColor)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirtyStart1 |= colorBits;
        }
        // tertiaryColor follows the same pattern in slot 2: a defaulted value reports 128
        // (unchanged) and changedLong is not called.
        int dirtyMid1 = (changed1 & 0x180) == 0
                ? dirtyStart1 | ((defaults & 0x1000) == 0 && composer.changedLong(tertiaryColor) ? 256 : 128)
                : dirtyStart1;
        int enabledDefault = defaults & 0x2000;
        if (enabledDefault != 0) {
            dirtyMid1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirtyMid1 |= composer.changedBoolean(enabled) ? 2048 : enabledUnchanged;
        }
        int paddingDefault = defaults & 0x4000;
        if (paddingDefault != 0) {
            dirtyMid1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirtyMid1 |= composer.changed(contentPadding) ? 16384 : 8192;
        }
        int rowPaddingDefault = defaults & 0x8000;
        if (rowPaddingDefault == 0) {
            if ((changed1 & 0x30000) == 0) {
                rowPaddingBits = composer.changed(rowPadding) ? 131072 : 65536;
                dirtyMid1 |= rowPaddingBits;
            }
        } else {
            dirtyMid1 |= rowPaddingBits;
        }
        int spacingDefault = defaults & 0x10000;
        if (spacingDefault != 0) {
            dirtyMid1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirtyMid1 |= composer.changedFloat(bottomSpacing) ? 1048576 : 524288;
        }
        int onClickDefault = defaults & 0x20000;
        if (onClickDefault != 0) {
            dirtyMid1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            // The ternary is inverted here. If changedInstance returns false, the result is
            // 4194304 (unchanged); if it returns true, the result is onClickChanged.
            dirtyMid1 |= !composer.changedInstance(onClick) ? 4194304 : onClickChanged;
        }
        // Slot 8 of changed1 (0x6000000) is always static. A defaulted iconModifier additionally
        // sets slot 9 to static (0x36000000).
        int dirty1 = dirtyMid1 | 0x6000000;
        int iconModifierDefault = defaults & 0x80000;
        if (iconModifierDefault != 0) {
            dirty1 = dirtyMid1 | 0x36000000;
        } else if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.changed(iconModifier) ? 536870912 : iconModifierUnchanged;
        }
        int highlightDefault = defaults & 0x100000;
        int dirty2;
        if (highlightDefault != 0) {
            dirty2 = changed2 | 6;
        } else if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composer.changed(highlightKey) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((defaults & 0x200000) != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x30) == 0) {
            // Slot 1 of changed2 compares a null instance. Its bits are read again later when
            // deciding whether to rebuild the click handler.
            dirty2 |= composer.changedInstance(null) ? 32 : 16;
        }
        int bottomDefault = defaults & 0x400000;
        if (bottomDefault != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.changedInstance(bottomContent) ? 256 : 128;
        }
        ComposableBlock resolvedTrailing;
        ComposableBlock resolvedBottom;
        PaddingValues resolvedPadding;
        PaddingValues resolvedRowPadding;
        Function0 resolvedOnClick;
        String resolvedHighlightKey;
        UiModifier resolvedIconModifier;
        UiModifier resolvedRowModifier;
        // 0x12492493 keeps bit 0 and the low code bit of each of the ten slots. The result equals
        // 0x12492492 only when the force bit is clear and every slot holds 2 (unchanged) or 6
        // (static). For example, if slot 0 is 4, the masked word becomes 0x12492490, so the body
        // runs. dirty2 applies the same test to its three slots with 0x93 and 0x92.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x93) != 146)) {
            // Default values are resolved between startDefaults and endDefaults, so that section
            // forms its own group that can be skipped as a unit.
            composer.startDefaults();
            EmptyModifier companion = EmptyModifier.INSTANCE;
            int dirtyResolved;
            // With the force bit set and defaultsInvalid() false, the caller's arguments are reused as
            // they are and the defaults group is skipped with skipToGroupEnd.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedTrailing = trailingContent;
                resolvedRowPadding = rowPadding;
                resolvedIconModifier = iconModifier;
                resolvedHighlightKey = highlightKey;
                dirtyResolved = dirty & ~0x380000;
                resolvedPadding = contentPadding;
                resolvedOnClick = onClick;
                resolvedRowModifier = rowModifier;
                resolvedBottom = bottomContent;
            } else {
                // The fallbacks used here are: an empty modifier, no icon (0), a 24 icon size,
                // palette colours, enabled true, 16 padding on every side, a 12 bottom spacing,
                // and a 32 square icon box. Every other defaulted parameter becomes null.
                if (modifierDefault != 0) {
                    resolvedModifier = companion;
                }
                icon = iconDefault != 0 ? 0 : icon;
                if (iconSizeDefault != 0) {
                    iconSize = 24.0F;
                }
                CompositionLocalRef colorsLocal = PaletteLocals.LOCAL;
                iconTint = ((ColorPalette) composer.consume(colorsLocal)).primary;
                // Slot 6 (0x380000) is cleared to 0 on both branches, so later shifts that read
                // dirtyResolved see that slot as uncertain.
                dirtyResolved = dirty & ~0x380000;
                if (subtitleDefault != 0) {
                    resolvedSubtitle = null;
                }
                if (subtitleContentDefault != 0) {
                    resolvedSubtitleContent = null;
                }
                resolvedTrailing = trailingDefault != 0 ? null : trailingContent;
                if ((defaults & 0x800) != 0) {
                    secondaryColor = ((ColorPalette) composer.consume(colorsLocal)).tertiaryContainer;
                }
                tertiaryColor = (defaults & 0x1000) != 0 ? ((ColorPalette) composer.consume(colorsLocal)).onTertiaryContainer : tertiaryColor;
                enabled = enabledDefault != 0 ? true : enabled;
                resolvedPadding = paddingDefault != 0 ? new PaddingValues(16.0F, 16.0F, 16.0F, 16.0F) : contentPadding;
                resolvedRowPadding = rowPaddingDefault != 0 ? null : rowPadding;
                if (spacingDefault != 0) {
                    bottomSpacing = 12.0F;
                }
                resolvedOnClick = onClickDefault != 0 ? null : onClick;
                // The icon box defaults to 32 × 32, while the image inside it is drawn at iconSize
                // (24 by default), leaving a margin around the icon.
                resolvedIconModifier = iconModifierDefault != 0 ? SizeFunctions.size(companion, 32.0F) : iconModifier;
                resolvedHighlightKey = highlightDefault != 0 ? null : highlightKey;
                if (bottomDefault != 0) {
                    resolvedBottom = null;
                } else {
                    resolvedBottom = bottomContent;
                }
                resolvedRowModifier = companion;
            }
            composer.endDefaults();
            // The layout direction is read once and later used to turn contentPadding's start and
            // end into concrete values for the row and bottom paddings.
            LayoutDirectionValue layoutDirection = (LayoutDirectionValue) composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
            // Remembered state is created only when the slot holds the empty marker
            // ComposerSlots.EMPTY and is stored with updateRememberedValue. Later passes reuse the
            // same object, so rememberedValue and updateRememberedValue calls must stay in the same
            // order on every pass.
            Object focusedObject = composer.rememberedValue();
            SlotValue empty = ComposerSlots.EMPTY;
            if (focusedObject == empty) {
                // On the first pass the outer focus flag starts false. Its listener, attached
                // further down, is the only code here that reads focus changes into it.
                focusedObject = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedObject);
            }
            SnapshotState outerFocused = (SnapshotState) focusedObject;
            Function0 clickHandler;
            // Each branch opens a replace group with its own key. This keeps the remembered
            // handler slot from being reused by the branch that has no handler.
            if (resolvedOnClick == null) {
                composer.startReplaceGroup(2054913462);
                composer.endGroup(false);
                clickHandler = null;
            } else {
                composer.startReplaceGroup(2054913463);
                // The non-short-circuit | makes composer.changed run on every pass, which keeps
                // the slot reads in the same order. The handler is rebuilt when either slot 1 of
                // dirty2 reports changed (32) or the onClick instance differs.
                boolean clickChanged = (dirty2 & 0x70) == 32 | composer.changed(resolvedOnClick);
                Object handlerObject = composer.rememberedValue();
                if (clickChanged || handlerObject == empty) {
                    // The remembered ClickAction wraps onClick. While onClick stays the same,
                    // clickable receives the same handler object on each pass.
                    handlerObject = new ClickAction(resolvedOnClick, (byte) 5);
                    composer.updateRememberedValue(handlerObject);
                }
                clickHandler = (Function0) handlerObject;
                composer.endGroup(false);
            }
            // Rows whose key matches the provided key get focus and an animated highlight
            String currentHighlightKey = (String) composer.consume(DefaultStyle);
            long backgroundColor;
            UiModifier highlightModifier;
            // Both keys must match: a null row key never highlights. Objects.equals also covers a
            // null current key, so a non-null row key against a null local returns false.
            if (resolvedHighlightKey != null && Objects.equals(currentHighlightKey, resolvedHighlightKey)) {
                composer.startReplaceGroup(2055284037);
                Object requesterObject = composer.rememberedValue();
                if (requesterObject == empty) {
                    requesterObject = new FocusHandle();
                    composer.updateRememberedValue(requesterObject);
                }
                // The requester, inner focus flag and highlighted flag are remembered in this
                // fixed order inside the replace group. Any reordering would hand existing slots
                // to the wrong object.
                FocusHandle requester = (FocusHandle) requesterObject;
                Object innerObject = composer.rememberedValue();
                if (innerObject == empty) {
                    innerObject = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(innerObject);
                }
                SnapshotState innerFocused = (SnapshotState) innerObject;
                Object highlightObject = composer.rememberedValue();
                if (highlightObject == empty) {
                    highlightObject = StateFactory.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(highlightObject);
                }
                SnapshotState highlighted = (SnapshotState) highlightObject;
                Boolean innerFocusedValue = (Boolean) innerFocused.getValue();
                // The requester is remembered, so the effect object is built on the first pass and
                // then kept. The current inner focus value is passed as the effect's key.
                boolean requesterChanged = composer.changedInstance(requester);
                Object effectObject = composer.rememberedValue();
                if (requesterChanged || effectObject == empty) {
                    effectObject = new HighlightEffect(requester, innerFocused, highlighted, null);
                    composer.updateRememberedValue(effectObject);
                }
                ComposeFunctions.launchedEffect((ComposableContent) effectObject, composer, innerFocusedValue);
                // The highlight target is the theme's primary colour at 0.3 alpha. It is used only
                // while highlighted is true.
                long highlightColor = ColorValue.withAlpha(0.3F, ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).primary);
                // The background animates between ColorValue.TRANSPARENT and a 0.3-alpha copy of
                // the primary colour over 400, following the highlighted state.
                backgroundColor = ((ColorValue) ColorAnimations.animateColorAsState(!((Boolean) highlighted.getValue()).booleanValue() ? ColorValue.TRANSPARENT : highlightColor,
                        ColorAnimations.tween(400, null, 6), composer, 48).getValue()).value;
                Object focusObject = composer.rememberedValue();
                if (focusObject == empty) {
                    focusObject = new FocusStateListener(innerFocused, (byte) 6);
                    composer.updateRememberedValue(focusObject);
                }
                // Matching rows attach both the remembered requester and a listener over
                // innerFocused. The resulting modifier is chained after the outer focus listener
                // below.
                highlightModifier = FocusModifiers.focusRequester(FocusModifiers.onFocusChanged(companion, (Function1) focusObject), requester);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2056470934);
                composer.endGroup(false);
                // Rows whose key does not match start from a transparent background and add no
                // focus modifiers.
                backgroundColor = ColorValue.TRANSPARENT;
                highlightModifier = companion;
            }
            // Disabled rows are drawn at 0.38 alpha and enabled rows at full alpha. The same flag
            // also gates the clickable modifier on the row.
            UiModifier alphaModifier = DrawModifiers.alpha(resolvedModifier, enabled ? 1.0F : 0.38F);
            Object outerFocusObject = composer.rememberedValue();
            if (outerFocusObject == empty) {
                outerFocusObject = new FocusStateListener(outerFocused, (byte) 7);
                composer.updateRememberedValue(outerFocusObject);
            }
            UiModifier chainedModifier = FocusModifiers.onFocusChanged(alphaModifier, (Function1) outerFocusObject).then(highlightModifier);
            // When the outer focus flag is true, the background is replaced by surfaceVariant at
            // 0.5 alpha. This overrides any highlight colour computed above.
            if ((Boolean) outerFocused.getValue()) {
                composer.startReplaceGroup(66349733);
                backgroundColor = ColorValue.withAlpha(0.5F, ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).surfaceVariant);
            } else {
                composer.startReplaceGroup(66350499);
            }
            composer.endGroup(false);
            // The background is appended after the alpha, focus and highlight modifiers, and fills
            // a rectangle shape.
            UiModifier backgroundModifier = UiFunctions.background(chainedModifier, backgroundColor, CommonFunctions.RECTANGLE);
            BoxPolicy boxPolicy = BoxFunctions.boxPolicy(Aligns.TOP_START, false);
            // Node emission order: startReusableNode starts the node, a new node is created with
            // createNode when inserting, otherwise the existing one is reused with useNode. After
            // that the measure policy, local map, composite key and modifier are set, in that order.
            // Every later layout node repeats this sequence.
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentLocals();
            UiModifier boxModifier = Helpers.materialize(composer, backgroundModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = NodeSetter.SET_LOCALS;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeSetter setCompositeKey = NodeSetter.SET_COMPOSITE_KEY;
            NodeUpdater.set(setCompositeKey, composer, compositeKeyValue);
            NodeUpdater.commitKey(composer);
            NodeSetter setModifier = NodeSetter.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, boxModifier);
            // The outer column animates its size, so rows that gain or lose bottom or subtitle
            // content resize smoothly rather than jumping.
            UiModifier columnBase = DrawModifiers.animateContentSize(companion);
            ArrangementValue verticalArrangement = Arrangements.TOP;
            HorizontalAlign startAlignment = Aligns.COLUMN_ALIGN;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, startAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentLocals();
            UiModifier columnModifier = Helpers.materialize(composer, columnBase);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocals);
            KeyUpdater.setCompositeKey(columnKey, composer, setCompositeKey, composer);
            NodeUpdater.set(setModifier, composer, columnModifier);
            PaddingValues rowPaddingValues;
            // Without an explicit rowPadding, the row reuses contentPadding with start and end
            // resolved for the layout direction. With the default 16 on all sides, this gives 16,
            // 16, 16, 16.
            if (resolvedRowPadding == null) {
                float start = PaddingModifiers.startPadding(resolvedPadding, layoutDirection);
                float top = resolvedPadding.top;
                float end = PaddingModifiers.endPadding(resolvedPadding, layoutDirection);
                float bottom = resolvedPadding.bottom;
                rowPaddingValues = new PaddingValues(start, top, end, bottom);
            } else {
                rowPaddingValues = resolvedRowPadding;
            }
            VerticalAlign centerVertically = Aligns.CENTER_VERTICALLY;
            // The modifier chain is full width, then clickable (only when a handler exists), then
            // rowModifier, then padding. Because clickable comes before padding, the padded area
            // is part of the click target.
            UiModifier rowBase = PaddingModifiers.padding(SizeFunctions.fillWidth(companion, 1.0F)
                    .then(clickHandler != null ? UiFunctions.clickable(14, clickHandler, companion, null, enabled) : companion)
                    .then(resolvedRowModifier), rowPaddingValues);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocals();
            UiModifier rowModifierResult = Helpers.materialize(composer, rowBase);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocals);
            KeyUpdater.setCompositeKey(rowKey, composer, setCompositeKey, composer);
            NodeUpdater.set(setModifier, composer, rowModifierResult);
            // An icon value of 0 means no icon. Neither the icon box nor the 16 spacer is emitted
            // in that case.
            if (icon == 0) {
                composer.startReplaceGroup(1169769327);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1168179833);
                // The icon box clips its content to the bounds of resolvedIconModifier and centres
                // the image inside.
                UiModifier iconBoxBase = ClipFunctions.clipToBounds(resolvedIconModifier);
                BoxPolicy iconBoxPolicy = BoxFunctions.boxPolicy(Aligns.BOX_ALIGN, false);
                int iconBoxKey = Long.hashCode(composer.compoundKeyHash);
                LocalValues iconBoxLocals = composer.currentLocals();
                UiModifier iconBoxModifier = Helpers.materialize(composer, iconBoxBase);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, iconBoxPolicy);
                NodeUpdater.set(setLocalMap, composer, iconBoxLocals);
                KeyUpdater.setCompositeKey(iconBoxKey, composer, setCompositeKey, composer);
                NodeUpdater.set(setModifier, composer, iconBoxModifier);
                UiModifier iconSizeModifier = SizeFunctions.size(companion, iconSize);
                composer.startReplaceGroup(1629882171);
                // Shifting right by 9 and masking with 0xe moves icon's slot 3 bits into slot 0 of
                // painterResource's changed word.
                PainterValue painter = Images.painterResource(icon, composer, dirtyResolved >> 9 & 0xe);
                // The srcIn blend with iconTint recolours the painter's opaque pixels to the tint.
                ColorFilterValue colorFilter = new ColorFilterValue(BlendModes.srcIn, iconTint);
                Images.image(painter, iconSizeModifier, null, ContentScale.Companion.getFit(), 0.0F, colorFilter, composer, 24632, 40);
                composer.endGroup(false);
                // endGroup(true) closes the icon box node. The surrounding endGroup(false) calls
                // close the replace groups opened before and after it.
                composer.endGroup(true);
                Spacers.spacer(composer, SizeFunctions.width(companion, 16.0F));
                composer.endGroup(false);
            }
            // The text column expands to take the row width left over after the icon and trailing
            // content.
            UiModifier textBase = GroupModifiers.expand(companion);
            ColumnPolicy textPolicy = ColumnPolicies.columnPolicy(verticalArrangement, startAlignment, composer, 0);
            int textKey = Long.hashCode(composer.compoundKeyHash);
            LocalValues textLocals = composer.currentLocals();
            UiModifier textModifier = Helpers.materialize(composer, textBase);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, textPolicy);
            NodeUpdater.set(setLocalMap, composer, textLocals);
            KeyUpdater.setCompositeKey(textKey, composer, setCompositeKey, composer);
            NodeUpdater.set(setModifier, composer, textModifier);
            if (title != null) {
                composer.startReplaceGroup(324792748);
                // Shifting right by 3 and masking with 0xe moves title's slot 1 bits to slot 0.
                // 0x180000 marks slot 6 of that call as static.
                MaterialText.text(title, null, 0L, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        dirtyResolved >> 3 & 0xe | 0x180000, 0, 262078);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(324959001);
                composer.endGroup(false);
            }
            // subtitleContent takes priority over subtitle. If both are null, only an empty
            // replace group is emitted.
            if (resolvedSubtitleContent != null) {
                composer.startReplaceGroup(325009593);
                // Shifting right by 24 and masking with 0xe moves slot 8, which holds
                // subtitleContent's bits, into slot 0.
                resolvedSubtitleContent.run(composer, dirtyResolved >> 24 & 0xe);
                composer.endGroup(false);
            } else if (resolvedSubtitle != null) {
                composer.startReplaceGroup(325130462);
                TextAppearance subtitleStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).bodySmall;
                // Plain subtitle text uses the bodySmall style in onSurfaceVariant. Its slot 7
                // bits are moved to slot 0 by shifting right by 21.
                MaterialText.text(resolvedSubtitle, null, ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        subtitleStyle, composer, dirtyResolved >> 21 & 0xe, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(325362745);
                composer.endGroup(false);
            }
            // Closes the text column node, so trailing content is placed beside it in the row
            // rather than inside it.
            composer.endGroup(true);
            if (resolvedTrailing != null) {
                composer.startReplaceGroup(1170507716);
                // A 16 spacer separates the text column from the trailing content, and is emitted
                // only when trailing content exists.
                Spacers.spacer(composer, SizeFunctions.width(companion, 16.0F));
                // Trailing content's slot 9 bits move to slot 1. The leading 6 marks slot 0, the
                // receiver RowScopeInstance.INSTANCE, as static.
                Integer trailingChanged = 6 | dirtyResolved >> 24 & 0x70;
                resolvedTrailing.runInScope(RowScopeInstance.INSTANCE, composer, trailingChanged);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1170610543);
                composer.endGroup(false);
            }
            // Closes the row node. The bottom column is then emitted as a sibling of the row
            // inside the outer column.
            composer.endGroup(true);
            if (resolvedBottom != null) {
                composer.startReplaceGroup(-1631666208);
                float start = PaddingModifiers.startPadding(resolvedPadding, layoutDirection);
                float end = PaddingModifiers.endPadding(resolvedPadding, layoutDirection);
                float bottom = resolvedPadding.bottom;
                // The bottom column gets no top padding. With the default 16 padding it is padded
                // 16, 0, 16, 16, and the top gap comes only from bottomSpacing.
                UiModifier bottomBase = PaddingModifiers.padding(companion, new PaddingValues(start, 0.0F, end, bottom));
                ColumnPolicy bottomPolicy = ColumnPolicies.columnPolicy(verticalArrangement, startAlignment, composer, 0);
                int bottomKey = Long.hashCode(composer.compoundKeyHash);
                LocalValues bottomLocals = composer.currentLocals();
                UiModifier bottomModifier = Helpers.materialize(composer, bottomBase);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, bottomPolicy);
                NodeUpdater.set(setLocalMap, composer, bottomLocals);
                KeyUpdater.setCompositeKey(bottomKey, composer, setCompositeKey, composer);
                NodeUpdater.set(setModifier, composer, bottomModifier);
                // Float.compare orders NaN above 0, so a NaN spacing also emits the spacer. A
                // spacing of 0 or below emits only an empty group.
                if (Float.compare(bottomSpacing, 0.0F) > 0) {
                    composer.startReplaceGroup(536872742);
                    Spacers.spacer(composer, SizeFunctions.height(companion, bottomSpacing));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(536961154);
                    composer.endGroup(false);
                }
                // Bottom content's slot 2 bits in dirty2 move to slot 1. Slot 0, the receiver
                // ColumnScopeInstance.INSTANCE, is static.
                Integer bottomChanged = 6 | dirty2 >> 3 & 0x70;
                resolvedBottom.runInScope(ColumnScopeInstance.INSTANCE, composer, bottomChanged);
                // Closes the bottom column node. The following endGroup(false) closes the replace
                // group that wrapped it.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1631063661);
                composer.endGroup(false);
            }
            // Closes the outer column, emits an empty replace group, then closes the background
            // box, which is the first node opened.
            composer.endGroup(true);
            composer.startReplaceGroup(2044053673);
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            // On the skip path no defaults are applied. The caller's arguments go into the restart
            // record unchanged.
            composer.skipToGroupEnd();
            resolvedTrailing = trailingContent;
            resolvedRowPadding = rowPadding;
            resolvedOnClick = onClick;
            resolvedRowModifier = rowModifier;
            resolvedIconModifier = iconModifier;
            resolvedHighlightKey = highlightKey;
            resolvedBottom = bottomContent;
            resolvedPadding = contentPadding;
        }
        // A non-null scope receives a restart record with the resolved values and the original
        // changed and defaults words, so the next recomposition repeats this call with the same
        // masks.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipLayoutRestart(resolvedModifier, title, icon, iconSize, iconTint, resolvedSubtitle,
                    resolvedSubtitleContent, resolvedTrailing, secondaryColor, tertiaryColor, enabled, resolvedPadding,
                    resolvedRowPadding, bottomSpacing, resolvedOnClick, resolvedRowModifier, resolvedIconModifier,
                    resolvedHighlightKey, resolvedBottom, changed, changed1, changed2, defaults);
        }
    }

    /**
     * Always forwards to OutlinedTextFieldLayout with an empty modifier, enabled and all three
     * options set to true, and no tertiary action. The caller's modifier, enabled and option
     * values are not passed on. text becomes the field's content through a remembered DialogText
     * lambda. Bit 0x20 of defaults marks secondaryAction as defaulted and bit 0x80 marks label;
     * defaulted values become null.
     */
    public static final void LabeledTextField(Function0 onClick, UiModifier modifier, String title, String text, String subtitle,
            Function0 secondaryAction, boolean enabled, String label, boolean firstOption, boolean secondOption,
            boolean thirdOption, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1255576008);
        // title, text and subtitle are checked with the composer on every pass regardless of the
        // caller's bits. Slot 1 (modifier) is fixed as static (0x30).
        int dirtyStart = ((changed & 6) == 0 ? changed | (composer.changedInstance(onClick) ? 4 : 2) : changed) | 0x30
                | (composer.changed(title) ? 256 : 128) | (composer.changed(text) ? 2048 : 1024)
                | (composer.changed(subtitle) ? 16384 : 8192);
        int secondaryDefault = defaults & 0x20;
        int dirtyMid;
        Function0 resolvedSecondary;
        if (secondaryDefault != 0) {
            dirtyMid = dirtyStart | 0x30000;
            resolvedSecondary = secondaryAction;
        } else {
            resolvedSecondary = secondaryAction;
            dirtyMid = dirtyStart | (composer.changedInstance(secondaryAction) ? 131072 : 65536);
        }
        int dirtyEnabled = 0x180000 | dirtyMid;
        int labelDefault = defaults & 0x80;
        int dirtyLabel;
        String resolvedLabel;
        if (labelDefault != 0) {
            // 0xd80000 sets slots 6 and 7 to static together when label is defaulted. Otherwise
            // slot 6 is static and slot 7 comes from composer.changed(label).
            dirtyLabel = dirtyMid | 0xd80000;
            resolvedLabel = label;
        } else {
            resolvedLabel = label;
            dirtyLabel = dirtyEnabled | (composer.changed(label) ? 8388608 : 4194304);
        }
        // Slots 8 and 9 (0x36000000) are always static, so only slots 0 to 7 and the force bit can
        // make the body run.
        int dirty = dirtyLabel | 0x36000000;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            if (secondaryDefault != 0) {
                resolvedSecondary = null;
            }
            if (labelDefault != 0) {
                resolvedLabel = null;
            }
            // The content lambda is created through ComposableBlocks.create with a fixed key, so it
            // keeps its identity across passes.
            ComposableBlock content = ComposableBlocks.create(648749997, new DialogText(text, (byte) 3), composer);
            int shifted = dirty >> 3;
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // Maps this method's slots onto the callee's. Slots 0 to 2 are kept in place. Shifting
            // right by 3 moves subtitle (slot 4) to slot 3, secondaryAction (slot 5) to slot 4,
            // and label (slot 7) to slot 6. Slot 5 and slots 7 to 9 are marked static. changed1 =
            // 3510 = 6 + 48 + 384 + 3072, which marks slots 0 to 3 static.
            OutlinedTextFieldLayout(onClick, companion, title, subtitle, resolvedSecondary, true, resolvedLabel, null,
                    true, true, true, content, composer,
                    dirty & 0x3fe | shifted & 0x1c00 | 0xe000 & shifted | 0x30000 | shifted & 0x380000 | 0x36c00000,
                    3510, 0);
            resolvedModifier = companion;
            // The fixed values that were actually passed are stored, so the restart record
            // recomposes with the same constants.
            enabled = true;
            firstOption = true;
            secondOption = true;
            thirdOption = true;
        } else {
            // On a skip, the caller's modifier is kept for the restart record. The fields not
            // resolved here keep their incoming values.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledTextFieldRestart(onClick, resolvedModifier, title, text, subtitle, resolvedSecondary, enabled,
                    resolvedLabel, firstOption, secondOption, thirdOption, changed, defaults);
        }
    }

    /**
     * Text field layout that resolves defaults and then hands a lambda with every resolved value
     * to Dialogs.dialog, together with onClick.
     */
    public static final void OutlinedTextFieldLayout(Function0 onClick, UiModifier modifier, String title, String subtitle,
            Function0 secondaryAction, boolean enabled, String label, Function0 tertiaryAction, boolean firstOption,
            boolean secondOption, boolean thirdOption, ComposableBlock content, Composer composer, int changed, int changed1,
            int defaults) {
        // onClick, modifier, title, subtitle, secondaryAction, enabled, label and tertiaryAction
        // use changed slots 0 to 7 in order. The three options and content use changed1 slots 0 to
        // 3. Bit n of defaults marks slot n mod 10; onClick, title and content have no defaults
        // bit.
        composer.startRestartGroup(-1488513221);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(title) ? 256 : 128;
        }
        int subtitleDefault = defaults & 8;
        // 1024 is slot 3's unchanged code. It is used for content's slot in changed1 when
        // changedInstance returns false.
        int contentUnchanged = 1024;
        String resolvedSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0xc00;
            resolvedSubtitle = subtitle;
        } else if ((changed & 0xc00) == 0) {
            resolvedSubtitle = subtitle;
            dirty |= composer.changed(subtitle) ? 2048 : 1024;
        } else {
            resolvedSubtitle = subtitle;
        }
        int secondaryDefault = defaults & 0x10;
        Function0 resolvedSecondary;
        if (secondaryDefault != 0) {
            dirty |= 0x6000;
            resolvedSecondary = secondaryAction;
        } else if ((changed & 0x6000) == 0) {
            resolvedSecondary = secondaryAction;
            dirty |= composer.changedInstance(secondaryAction) ? 16384 : 8192;
        } else {
            resolvedSecondary = secondaryAction;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        int labelDefault = defaults & 0x40;
        String resolvedLabel;
        if (labelDefault != 0) {
            dirty |= 0x180000;
            resolvedLabel = label;
        } else {
            resolvedLabel = label;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.changed(label) ? 1048576 : 524288;
            }
        }
        int tertiaryDefault = defaults & 0x80;
        Function0 resolvedTertiary;
        if (tertiaryDefault != 0) {
            dirty |= 0xc00000;
            resolvedTertiary = tertiaryAction;
        } else {
            resolvedTertiary = tertiaryAction;
            if ((changed & 0xc00000) == 0) {
                dirty |= composer.changedInstance(tertiaryAction) ? 8388608 : 4194304;
            }
        }
        // Slots 8 and 9 are compared against literal nulls, matching the null arguments passed to
        // TextFieldDialogBody below.
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        int firstDefault = defaults & 0x400;
        int dirtyStart1;
        if (firstDefault != 0) {
            dirtyStart1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirtyStart1 = changed1 | (composer.changedBoolean(firstOption) ? 4 : 2);
        } else {
            dirtyStart1 = changed1;
        }
        int secondDefault = defaults & 0x800;
        if (secondDefault != 0) {
            dirtyStart1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirtyStart1 |= composer.changedBoolean(secondOption) ? 32 : 16;
        }
        int thirdDefault = defaults & 0x1000;
        if (thirdDefault != 0) {
            dirtyStart1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirtyStart1 |= composer.changedBoolean(thirdOption) ? 256 : 128;
        }
        int dirty1 = (changed1 & 0xc00) == 0 ? dirtyStart1 | (composer.changedInstance(content) ? 2048 : contentUnchanged)
                : dirtyStart1;
        // 0x493 and 0x492 apply the unchanged-or-static test to changed1 slots 0 to 3, alongside
        // the full ten-slot test on dirty.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // Fallbacks: the modifier becomes EmptyModifier; subtitle, secondaryAction, label and
            // tertiaryAction become null; enabled and the three options become true.
            if (modifierDefault != 0) {
                resolvedModifier = EmptyModifier.INSTANCE;
            }
            if (subtitleDefault != 0) {
                resolvedSubtitle = null;
            }
            if (secondaryDefault != 0) {
                resolvedSecondary = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (labelDefault != 0) {
                resolvedLabel = null;
            }
            if (tertiaryDefault != 0) {
                resolvedTertiary = null;
            }
            if (firstDefault != 0) {
                firstOption = true;
            }
            if (secondDefault != 0) {
                secondOption = true;
            }
            if (thirdDefault != 0) {
                thirdOption = true;
            }
            // dirty & 0xe keeps onClick's slot 0 bits for the dialog, and 0x1b0 marks slots 1 and
            // 2 static. The body lambda has a fixed key and receives every resolved value plus two
            // nulls.
            Dialogs.dialog(onClick, new DialogProps(3),
                    ComposableBlocks.create(-1762522684, new TextFieldDialogBody(onClick, resolvedModifier, title, resolvedSubtitle, resolvedLabel, null,
                            content, null, thirdOption, resolvedTertiary, secondOption, resolvedSecondary, firstOption,
                            enabled), composer),
                    composer, dirty & 0xe | 0x1b0);
        } else {
            // On a skip, the resolved fields still hold the caller's arguments, because defaults
            // are only applied inside the run branch.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart record keeps the caller's changed, changed1 and defaults words, so the
            // next pass repeats the same default resolution.
            scope.block = new OutlinedTextFieldLayoutRestart(onClick, resolvedModifier, title, resolvedSubtitle, resolvedSecondary, enabled,
                    resolvedLabel, resolvedTertiary, firstOption, secondOption, thirdOption, content, changed,
                    changed1, defaults);
        }
    }

    /**
     * Emits a column padded 16 horizontally and 8 vertically. It holds an optional upper-cased
     * label in the primary colour, followed by a full-width surface with 24 rounded corners filled
     * with surfaceVariant at 0.3 alpha and wrapping content. When the body runs, the modifier,
     * horizontalPadding and verticalPadding arguments are not used; fixed values are applied and
     * then stored for the restart record.
     */
    public static final void OverlineLabel(UiModifier modifier, String label, float horizontalPadding,
            float verticalPadding, ComposableBlock content, Composer composer, int changed) {
        composer.startRestartGroup(98419906);
        // Slot 0 is forced static (6), slot 1 reflects label, and 0xd80 marks slots 2 and 3
        // static. Slot 4 keeps whatever the caller passed in changed.
        int dirty = changed | 6 | (composer.changed(label) ? 32 : 16) | 0xd80;
        UiModifier resolvedModifier;
        // 0x2493 and 0x2492 test the force bit and slots 0 to 4 for unchanged-or-static codes.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            UiModifier columnBase = PaddingModifiers.padding(companion, 16.0F, 8.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, Aligns.COLUMN_ALIGN, composer, 0);
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalValues localMap = composer.currentLocals();
            UiModifier columnModifier = Helpers.materialize(composer, columnBase);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetter.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetter.SET_LOCALS, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeUpdater.set(NodeSetter.SET_COMPOSITE_KEY, composer, compositeKeyValue);
            NodeUpdater.commitKey(composer);
            NodeUpdater.set(NodeSetter.SET_MODIFIER, composer, columnModifier);
            if (label != null) {
                composer.startReplaceGroup(2058967518);
                // Locale.ROOT makes the upper-casing independent of the device locale, so case
                // mapping rules such as Turkish dotted and dotless i do not change the label.
                String upperLabel = label.toUpperCase(Locale.ROOT);
                TextAppearance labelStyle = ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).labelLarge;
                long labelColor = ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).primary;
                UiModifier labelPadding = PaddingModifiers.padding(companion, 16.0F, 16.0F, 0.0F, 8.0F, 4);
                resolvedModifier = companion;
                MaterialText.text(upperLabel, labelPadding, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                        composer, 0, 0, 131064);
                composer.endGroup(false);
            } else {
                resolvedModifier = companion;
                composer.startReplaceGroup(2059234986);
                composer.endGroup(false);
            }
            RoundedShape shape = RoundedShapes.of(24.0F);
            long containerColor = ColorValue.withAlpha(0.3F, ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).surfaceVariant);
            // The surface fills the width. Its content is wrapped in a remembered lambda with a
            // fixed key, so the wrapper keeps its identity across passes.
            Surfaces.surface(SizeFunctions.fillWidth(resolvedModifier, 1.0F), shape, containerColor, 0L, 0.0F, 0.0F,
                    ComposableBlocks.create(-2050814509, new ContentWrapper(content, (byte) 1), composer), composer, 12582918, 120);
            // Closes the padded column node that was opened before the label.
            composer.endGroup(true);
            // These are the padding values used above. Writing them back makes the restart record
            // match what was drawn.
            horizontalPadding = 16.0F;
            verticalPadding = 8.0F;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OverlineLabelRestart(resolvedModifier, label, horizontalPadding, verticalPadding, content, changed);
        }
    }
}
