/*
 * Composable content for a colour picker: a scrolling column holding a row of mode options beside
 * a colour preview with an editable text field, then a column of hue, saturation, value and alpha
 * sliders, then an optional preset section. The constructor's states are handed to the sliders,
 * the text field's actions and the presets, so they all read and write the same channel, mode and
 * label states. Callbacks and gradients are cached in the composer's remembered slots and rebuilt
 * only when the inputs they capture change. A back handler enabled by isDefaultModeState and a
 * focus effect on the mode FocusHandle complete the picker.
 */
package unnamed;

import android.graphics.Color;

import com.ss.folderinfolder.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColorPickerContent implements Function3 {
    /**
     * Given to the back handler, every slider row, the submit action and the presets; it is
     * checked with composer.changed so callbacks that capture it are rebuilt when it changes.
     */
    public final Function0 colorSpace;
    /**
     * Boolean state that enables the back handler; the text field's focus-change action also
     * captures it.
     */
    public final MutableState isDefaultModeState;
    /**
     * Items for the preset section, which is composed only when this list is non-empty.
     */
    public final List presets;
    /**
     * Focus requester attached only to the currently selected mode option, and the one the focus
     * effect at the end is built with.
     */
    public final FocusHandle modeSelector;
    /**
     * String state compared against "default" and "custom"; it decides option selection, preview
     * colour, field label, field enablement and slider dimming.
     */
    public final MutableState modeState;
    /**
     * Preview colour whenever the mode is not "default".
     */
    public final long defaultColor;
    /**
     * Focus requester attached to the text field.
     */
    public final FocusHandle colorSelector;
    /**
     * Hue slider state, ranging 0 to 360; saturation, value and alpha use 0 to 1.
     */
    public final FloatState hueState;
    public final FloatState saturationState;
    public final FloatState valueState;
    public final FloatState alphaState;
    /**
     * Text shown in the field outside default mode; the edit and submit actions capture it.
     */
    public final MutableState customLabelState;
    /**
     * The text field is enabled only when this is true and the mode is "custom".
     */
    public final MutableState showAlphaState;

    public ColorPickerContent(Function0 colorSpace, MutableState isDefaultModeState, List presets, FocusHandle modeSelector, MutableState modeState, long defaultColor, FocusHandle colorSelector, FloatState hueState, FloatState saturationState, FloatState valueState, FloatState alphaState, MutableState customLabelState, MutableState showAlphaState) {
        this.colorSpace = colorSpace;
        this.isDefaultModeState = isDefaultModeState;
        this.presets = presets;
        this.modeSelector = modeSelector;
        this.modeState = modeState;
        this.defaultColor = defaultColor;
        this.colorSelector = colorSelector;
        this.hueState = hueState;
        this.saturationState = saturationState;
        this.valueState = valueState;
        this.alphaState = alphaState;
        this.customLabelState = customLabelState;
        this.showAlphaState = showAlphaState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope scope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When neither flag bit of mask 6 is set, the composer is asked whether scope changed and
        // 4 (changed) or 2 (unchanged) is recorded; starting from 0 with an unchanged scope the
        // flags become 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // Bit 0 is passed as a force flag and the second argument is false only when the masked
        // bits equal 18; flags of 2 give (2 & 19) = 2, so the second argument is true.
        boolean shouldRun = composer.shouldExecute(intValue & 1, (intValue & 19) != 18);
        Unit unit = Unit.INSTANCE;
        if (shouldRun) {
            MutableState isDefaultMode = this.isDefaultModeState;
            boolean booleanValue = (Boolean) isDefaultMode.getValue();
            Function0 colorSpace = this.colorSpace;
            boolean colorSpaceChanged = composer.changed(colorSpace);
            // Each rememberedValue/updateRememberedValue pair consumes the next slot in call
            // order, so adding, removing or reordering any of them shifts every later cached
            // value; here the BackAction is rebuilt when colorSpace changed or the slot is still
            // EMPTY on first composition.
            Object backAction = composer.rememberedValue();
            SlotValue empty = ComposerSlots.EMPTY;
            if (colorSpaceChanged || backAction == empty) {
                backAction = new BackAction(colorSpace, (byte) 1);
                composer.updateRememberedValue(backAction);
            }
            // The back handler is active only while isDefaultModeState holds true.
            UiFunctions.backHandler(booleanValue, (Function0) backAction, composer, 0);
            ScrollPosition scrollPosition = ScrollFunctions.rememberScroll(composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Fills the width, wraps and pads, then scrolls vertically using the remembered scroll
            // position.
            UiModifier columnModifier = ScrollFunctions.verticalScroll(PickerRows.padModifier(LayoutScope.wrapModifier(SizeFunctions.fillWidth(base, 1.0F))), scrollPosition);
            SpacedArrangement outerSpacing = new SpacedArrangement(12.0F, new ArrangementAlignment((byte) 3));
            HorizontalAlign columnAlign = Aligns.COLUMN_ALIGN;
            ColumnPolicy outerPolicy = ColumnPolicies.columnPolicy(outerSpacing, columnAlign, composer, 6);
            // Every layout node below follows this sequence: read the key hash, locals and
            // materialized modifier, start a reusable node, create it when inserting or reuse it
            // otherwise, then set measure policy, locals, key and modifier; each one is closed
            // later by endGroup(true).
            int outerHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues outerLocals = composer.currentLocals();
            UiModifier outerModifier = Helpers.materialize(composer, columnModifier);
            composer.startReusableNode();
            NodeConstructor constructor = LayoutNodes.CONSTRUCTOR;
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, outerPolicy);
            NodeSetter setLocals = NodeSetter.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, outerLocals);
            NodeSetter setKey = NodeSetter.SET_COMPOSITE_KEY;
            NodeUpdater.set(setKey, composer, Integer.valueOf(outerHash));
            NodeUpdater.commitKey(composer);
            NodeSetter setModifier = NodeSetter.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, outerModifier);

            // mode options and colour preview side by side
            UiModifier rowModifier = SizeFunctions.fillWidth(base, 1.0F);
            // Row with 16 units between the mode column and the preview box.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(16.0F, new ArrangementAlignment((byte) 3)), Aligns.ROW_ALIGN, composer, 54);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = Helpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            KeyUpdater.setCompositeKey(rowHash, composer, setKey, composer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);

            // Mode column that shares the row width through GroupModifiers.expand, the same
            // modifier the preview uses, with a semantics block attached.
            UiModifier modeGroupModifier = SemanticsModifiers.semantics(GroupModifiers.expand(base), false, new SemanticsBlock((byte) 11));
            ColumnPolicy modePolicy = ColumnPolicies.columnPolicy(LayoutFunctions.TOP_ARRANGEMENT, columnAlign, composer, 6);
            int modeHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues modeLocals = composer.currentLocals();
            UiModifier modeMaterialized = Helpers.materialize(composer, modeGroupModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, modePolicy);
            NodeUpdater.set(setLocals, composer, modeLocals);
            KeyUpdater.setCompositeKey(modeHash, composer, setKey, composer);
            NodeUpdater.set(setModifier, composer, modeMaterialized);
            String defaultText = StringResources.get(R.string.cp_mode_default, composer);
            MutableState mode = this.modeState;
            // The focus requester is attached only to the option whose mode matches, so requesting
            // modeSelector focuses the current selection.
            boolean defaultSelected = Helpers.stringEquals((String) mode.getValue(), "default");
            FocusHandle modeSelector = this.modeSelector;
            UiModifier defaultModifier = Helpers.stringEquals((String) mode.getValue(), "default") ? FocusModifiers.focusRequester(base, modeSelector) : base;
            // Built once while the slot is EMPTY and reused after that, with no change key.
            Object selectDefault = composer.rememberedValue();
            if (selectDefault == empty) {
                selectDefault = new ModeSelectAction(mode, (byte) 5);
                composer.updateRememberedValue(selectDefault);
            }
            PickerRows.modeOption(defaultText, defaultSelected, defaultModifier, (Function0) selectDefault, composer, 3072);
            String customText = StringResources.get(R.string.cp_mode_custom, composer);
            boolean customSelected = Helpers.stringEquals((String) mode.getValue(), "custom");
            UiModifier customModifier = Helpers.stringEquals((String) mode.getValue(), "custom") ? FocusModifiers.focusRequester(base, modeSelector) : base;
            Object selectCustom = composer.rememberedValue();
            if (selectCustom == empty) {
                selectCustom = new ModeSelectAction(mode, (byte) 6);
                composer.updateRememberedValue(selectCustom);
            }
            PickerRows.modeOption(customText, customSelected, customModifier, (Function0) selectCustom, composer, 3072);
            // Closes the mode column.
            composer.endGroup(true);

            // Preview box: expanded, 80 units high, clipped to 12-unit rounded corners, then given
            // a 1-unit border in the palette's outline colour with the same shape.
            UiModifier previewModifier = ClipFunctions.clip(SizeFunctions.height(GroupModifiers.expand(base), 80.0F), RoundedShapes.of(12.0F));
            long outlineColor = ((ColorPalette) composer.consume(PaletteLocals.LOCAL)).outline;
            RoundedShape previewShape = RoundedShapes.of(12.0F);
            UiModifier borderedPreview = previewModifier.then(new BorderElement(1.0F, new SolidBrush(outlineColor), previewShape));
            BoxPolicy boxPolicy = BoxFunctions.boxPolicy(Aligns.BOX_ALIGN, false);
            int previewHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues previewLocals = composer.currentLocals();
            UiModifier previewMaterialized = Helpers.materialize(composer, borderedPreview);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, previewLocals);
            KeyUpdater.setCompositeKey(previewHash, composer, setKey, composer);
            NodeUpdater.set(setModifier, composer, previewMaterialized);
            FillSizeModifier fillSize = SizeFunctions.FILL_SIZE;
            // The canvas is composed before the colour box, so it lies beneath it and shows
            // through any transparency in the preview colour.
            Object checkerDraw = composer.rememberedValue();
            if (checkerDraw == empty) {
                checkerDraw = new CheckerDraw((byte) 1);
                composer.updateRememberedValue(checkerDraw);
            }
            DrawFunctions.canvas(fillSize, (Function1) checkerDraw, composer, 54);
            long previewColor;
            // Default mode shows ARGB 0, which is fully transparent; any other mode shows
            // defaultColor.
            if (Helpers.stringEquals((String) mode.getValue(), "default")) {
                previewColor = UiFunctions.colorFromArgb(0);
            } else {
                previewColor = this.defaultColor;
            }
            BoxFunctions.box(UiFunctions.background(fillSize, previewColor, CommonFunctions.RECTANGLE), composer, 0);

            // pick a readable text colour from the preview colour's luminance
            ColorSpaceInfo previewSpace = ColorValue.colorSpaceOf(previewColor);
            long model = previewSpace.model;
            if (!Helpers.modelEquals(model, 12884901888L)) {
                Checks.fail("The specified color must be encoded in an RGB color space. The supplied color space is "
                        .concat(Helpers.modelName(previewSpace.model)));
            }
            // Each channel goes through the space's transfer function and is weighted 0.2126 R +
            // 0.7152 G + 0.0722 B; opaque white gives 1.0 and opaque black 0.0.
            TransferFunction transfer = ((RgbColorSpace) previewSpace).transfer;
            double red = transfer.apply(ColorValue.red(previewColor));
            double green = transfer.apply(ColorValue.green(previewColor));
            float luminance = (float) (transfer.apply(ColorValue.blue(previewColor)) * 0.0722 + (green * 0.7152 + 0.2126 * red));
            // Luminance is clamped to 0..1. White text is chosen only when it is below 0.5 and
            // alpha is above 0.5: opaque black gives white, while the transparent default-mode
            // preview (alpha 0) always gets black.
            if (luminance < 0.0F) {
                luminance = 0.0F;
            }
            long textColor = (luminance > 1.0F ? 1.0F : luminance) < 0.5F && ColorValue.alpha(previewColor) > 0.5F ? ColorValue.WHITE : ColorValue.BLACK;
            boolean defaultMode = Helpers.stringEquals((String) mode.getValue(), "default");
            MutableState customLabelState = this.customLabelState;
            String label;
            // Each branch opens and closes a replace group under its own key so the composer can
            // tell them apart; only the default branch reads a string resource inside its group.
            if (defaultMode) {
                composer.startReplaceGroup(1769370118);
                label = StringResources.get(R.string.cp_mode_default, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1769371558);
                composer.endGroup(false);
                label = (String) customLabelState.getValue();
            }
            UiModifier inputModifier = FocusModifiers.focusRequester(fillSize, this.colorSelector);
            // Focus-change action capturing isDefaultModeState, built once and then reused.
            Object focusChange = composer.rememberedValue();
            if (focusChange == empty) {
                focusChange = new FocusChangeAction(isDefaultMode, (byte) 4);
                composer.updateRememberedValue(focusChange);
            }
            UiModifier observedInput = FocusModifiers.onFocusChanged(inputModifier, (Function1) focusChange);
            boolean inputEnabled = Helpers.stringEquals((String) mode.getValue(), "custom") && (Boolean) this.showAlphaState.getValue();
            // bodyLarge style copied with the contrast text colour chosen above.
            TextAppearance inputStyle = TextAppearance.copy(((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).bodyLarge, textColor, 0L, null, null, 0L, 0L, null, 16744446);
            KeyboardSettings keyboardSettings = new KeyboardSettings(0, 119);
            FloatState hue = this.hueState;
            // The |= form keeps every composer.changed call running on each composition, which the
            // slot order needs; the submit action is rebuilt when any of the four channel states
            // or colorSpace changes.
            boolean submitChanged = composer.changed(hue);
            FloatState saturation = this.saturationState;
            submitChanged |= composer.changed(saturation);
            FloatState value = this.valueState;
            submitChanged |= composer.changed(value);
            FloatState alpha = this.alphaState;
            submitChanged |= composer.changed(alpha);
            submitChanged |= composer.changed(colorSpace);
            Object submitAction = composer.rememberedValue();
            if (submitChanged || submitAction == empty) {
                submitAction = new InputSubmitAction(colorSpace, mode, customLabelState, hue, saturation, value, alpha);
                composer.updateRememberedValue(submitAction);
            }
            // Wraps the submit action as the field's keyboard handler.
            KeyboardHandlers keyboardHandlers = new KeyboardHandlers((Function1) submitAction, 62);
            // The edit action is rebuilt only when a channel state changes; a change in mode or
            // label state alone does not rebuild it.
            boolean editChanged = composer.changed(hue) | composer.changed(saturation) | composer.changed(value) | composer.changed(alpha);
            Object editAction = composer.rememberedValue();
            if (editChanged || editAction == empty) {
                editAction = new InputChangeAction(mode, customLabelState, hue, saturation, value, alpha, (byte) 1);
                composer.updateRememberedValue(editAction);
            }
            // Trailing content gets the same contrast colour and the mode state.
            ComposableBlock trailing = ComposableBlocks.create(-573102469, new InputTrailing(textColor, mode), composer);
            ComposeFunctions.textField(label, (Function1) editAction, observedInput, inputEnabled, inputStyle, keyboardSettings, keyboardHandlers, true, 0, 0, null, null, null, null, trailing, composer, 102236160, 32272);
            // Closes the preview box, then the row.
            composer.endGroup(true);
            composer.endGroup(true);

            // HSV and alpha sliders, dimmed unless the custom mode is selected
            boolean customMode = Helpers.stringEquals((String) mode.getValue(), "custom");
            float sliderAlpha;
            if (customMode) {
                sliderAlpha = 1.0F;
            } else {
                sliderAlpha = 0.38F;
            }
            UiModifier slidersModifier = DrawFunctions.padding(SizeFunctions.fillWidth(base, 1.0F), 4.0F, 0.0F, 2);
            ColumnPolicy slidersPolicy = ColumnPolicies.columnPolicy(new SpacedArrangement(4.0F, new ArrangementAlignment((byte) 3)), columnAlign, composer, 6);
            int slidersHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues slidersLocals = composer.currentLocals();
            UiModifier slidersMaterialized = Helpers.materialize(composer, slidersModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, slidersPolicy);
            NodeUpdater.set(setLocals, composer, slidersLocals);
            KeyUpdater.setCompositeKey(slidersHash, composer, setKey, composer);
            NodeUpdater.set(setModifier, composer, slidersMaterialized);
            // Hue track with seven stops, red through magenta and back to red, so both ends of the
            // 0..360 range show red; it is built once.
            Object hueBrush = composer.rememberedValue();
            if (hueBrush == empty) {
                ColorValue[] colors = new ColorValue[7];
                colors[0] = new ColorValue(ColorValue.RED);
                colors[1] = new ColorValue(ColorValue.YELLOW);
                colors[2] = new ColorValue(ColorValue.GREEN);
                colors[3] = new ColorValue(ColorValue.CYAN);
                colors[4] = new ColorValue(ColorValue.BLUE);
                colors[5] = new ColorValue(ColorValue.MAGENTA);
                colors[6] = new ColorValue(ColorValue.RED);
                List list = CommonFunctions.listOf(colors);
                hueBrush = new GradientBrush(list);
                composer.updateRememberedValue(hueBrush);
            }
            PaintBrush hueGradient = (PaintBrush) hueBrush;
            // Saturation track from s = 0 to s = 1 at the current hue and value, rebuilt when
            // either changes; h = 0 and v = 1 run from white to pure red. The | operator keeps
            // both changedFloat calls running.
            boolean saturationBrushChanged = composer.changedFloat(hue.getFloat()) | composer.changedFloat(value.getFloat());
            Object saturationBrush = composer.rememberedValue();
            if (saturationBrushChanged || saturationBrush == empty) {
                float h = hue.getFloat();
                float v = value.getFloat();
                ColorValue[] colors = new ColorValue[2];
                int low = Color.HSVToColor(255, new float[]{h, 0.0F, v});
                int high = Color.HSVToColor(255, new float[]{hue.getFloat(), 1.0F, value.getFloat()});
                colors[0] = new ColorValue(UiFunctions.colorFromArgb(low));
                colors[1] = new ColorValue(UiFunctions.colorFromArgb(high));
                List list = CommonFunctions.listOf(colors);
                saturationBrush = new GradientBrush(list);
                composer.updateRememberedValue(saturationBrush);
            }
            PaintBrush saturationGradient = (PaintBrush) saturationBrush;
            // Value track from v = 0 to v = 1 at the current hue and saturation; h = 120 and s = 1
            // run from black to pure green.
            boolean valueBrushChanged = composer.changedFloat(hue.getFloat()) | composer.changedFloat(saturation.getFloat());
            Object valueBrush = composer.rememberedValue();
            if (valueBrushChanged || valueBrush == empty) {
                float h = hue.getFloat();
                float s = saturation.getFloat();
                ColorValue[] colors = new ColorValue[2];
                int low = Color.HSVToColor(255, new float[]{h, s, 0.0F});
                int high = Color.HSVToColor(255, new float[]{hue.getFloat(), saturation.getFloat(), 1.0F});
                colors[0] = new ColorValue(UiFunctions.colorFromArgb(low));
                colors[1] = new ColorValue(UiFunctions.colorFromArgb(high));
                List list = CommonFunctions.listOf(colors);
                valueBrush = new GradientBrush(list);
                composer.updateRememberedValue(valueBrush);
            }
            PaintBrush valueGradient = (PaintBrush) valueBrush;
            // Alpha track: the current opaque HSV colour at alpha 0 fading to alpha 1, rebuilt
            // when hue, saturation or value changes.
            boolean alphaBrushChanged = composer.changedFloat(hue.getFloat()) | composer.changedFloat(saturation.getFloat()) | composer.changedFloat(value.getFloat());
            Object alphaBrush = composer.rememberedValue();
            if (alphaBrushChanged || alphaBrush == empty) {
                float h = hue.getFloat();
                float s = saturation.getFloat();
                float v = value.getFloat();
                ColorValue[] colors = new ColorValue[2];
                int opaque = Color.HSVToColor(255, new float[]{h, s, v});
                colors[0] = new ColorValue(ColorValue.withAlpha(0.0F, UiFunctions.colorFromArgb(opaque)));
                colors[1] = new ColorValue(ColorValue.withAlpha(1.0F, UiFunctions.colorFromArgb(opaque)));
                List list = CommonFunctions.listOf(colors);
                alphaBrush = new GradientBrush(list);
                composer.updateRememberedValue(alphaBrush);
            }
            PaintBrush alphaGradient = (PaintBrush) alphaBrush;

            String hueLabel = StringResources.get(R.string.cp_hue, composer);
            float hueValue = hue.getFloat();
            // 0..360 matches the hue domain that Color.HSVToColor uses for the gradients above.
            FloatRange hueRange = new FloatRange(0.0F, 360.0F);
            // Each slider callback captures its own state and a distinct code, and is rebuilt when
            // that state changes.
            boolean hueChanged = composer.changed(hue);
            Object onHue = composer.rememberedValue();
            if (hueChanged || onHue == empty) {
                onHue = new SliderChangeAction(hue, (byte) 0);
                composer.updateRememberedValue(onHue);
            }
            PickerRows.sliderRow(hueLabel, hueValue, hueRange, sliderAlpha, customMode, hueGradient, (Function1) onHue, colorSpace, composer, 196608);
            String saturationLabel = StringResources.get(R.string.cp_saturation, composer);
            float saturationValue = saturation.getFloat();
            FloatRange saturationRange = new FloatRange(0.0F, 1.0F);
            boolean saturationChanged = composer.changed(saturation);
            Object onSaturation = composer.rememberedValue();
            if (saturationChanged || onSaturation == empty) {
                onSaturation = new SliderChangeAction(saturation, (byte) 1);
                composer.updateRememberedValue(onSaturation);
            }
            PickerRows.sliderRow(saturationLabel, saturationValue, saturationRange, sliderAlpha, customMode, saturationGradient, (Function1) onSaturation, colorSpace, composer, 0);
            String valueLabel = StringResources.get(R.string.cp_value, composer);
            float valueValue = value.getFloat();
            FloatRange valueRange = new FloatRange(0.0F, 1.0F);
            boolean valueChanged = composer.changed(value);
            Object onValue = composer.rememberedValue();
            if (valueChanged || onValue == empty) {
                onValue = new SliderChangeAction(value, (byte) 2);
                composer.updateRememberedValue(onValue);
            }
            PickerRows.sliderRow(valueLabel, valueValue, valueRange, sliderAlpha, customMode, valueGradient, (Function1) onValue, colorSpace, composer, 0);
            String alphaLabel = StringResources.get(R.string.cp_alpha, composer);
            float alphaValue = alpha.getFloat();
            FloatRange alphaRange = new FloatRange(0.0F, 1.0F);
            boolean alphaChanged = composer.changed(alpha);
            Object onAlpha = composer.rememberedValue();
            if (alphaChanged || onAlpha == empty) {
                onAlpha = new SliderChangeAction(alpha, (byte) 3);
                composer.updateRememberedValue(onAlpha);
            }
            PickerRows.sliderRow(alphaLabel, alphaValue, alphaRange, sliderAlpha, customMode, alphaGradient, (Function1) onAlpha, colorSpace, composer, 0);
            // Closes the slider column.
            composer.endGroup(true);
            List list = this.presets;
            // Each branch uses a replace group with its own key, so switching between an empty and
            // a non-empty preset list swaps whole groups.
            if (!list.isEmpty()) {
                composer.startReplaceGroup(389263001);
                UiModifier presetsModifier = SizeFunctions.fillWidth(base, 1.0F);
                // The presets receive the channel states, colorSpace and mode, so choosing a
                // preset writes into the same state the sliders show.
                LayoutFunctions.presetLayout(presetsModifier, null, ComposableBlocks.create(-1484711739, new PresetsContent(list, hue, saturation, value, alpha, colorSpace, mode), composer), composer, 3078);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(392389134);
                composer.endGroup(false);
            }
            // Closes the outer scrolling column.
            composer.endGroup(true);
            // Focus effect built once with the mode FocusHandle and launched with the constant
            // Unit value as its key.
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new FocusEffect(modeSelector, null, (byte) 2);
                composer.updateRememberedValue(focusEffect);
            }
            ComposeFunctions.launchedEffect((Function2) focusEffect, composer, unit);
            return unit;
        }
        // Skipped composition: the previous output of this group is kept as it is.
        composer.skipToGroupEnd();
        return unit;
    }
}
