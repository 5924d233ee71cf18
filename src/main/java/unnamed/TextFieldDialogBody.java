/*
 * Composable content for a confirm-style dialog body. On each composition it either emits
 * SettingsUi.confirmDialogBody with the stored values or skips its group. The call receives
 * modifier, title, content, subtitle, enabled, secondaryAction, label and onClick. icon, extra,
 * tertiaryAction and the three option flags are stored but not forwarded.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The body of OutlinedTextFieldLayout's dialog: the title, the content, then the dismiss button
 * (label) and the confirm button (subtitle), which runs secondaryAction and closes the dialog
 * through onClick (the dismiss request).
 */
public final class TextFieldDialogBody implements ComposableContent {
    public final Function0 onClick;
    public final UiModifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Object icon;
    public final ComposableBlock content;
    public final Object extra;
    public final boolean thirdOption;
    public final Function0 tertiaryAction;
    public final boolean secondOption;
    public final Function0 secondaryAction;
    public final boolean firstOption;
    public final boolean enabled;

    public TextFieldDialogBody(Function0 onClick, UiModifier modifier, String title, String subtitle, String label, Object icon, ComposableBlock content,
            Object extra, boolean thirdOption, Function0 tertiaryAction, boolean secondOption, Function0 secondaryAction,
            boolean firstOption, boolean enabled) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.icon = icon;
        this.content = content;
        this.extra = extra;
        this.thirdOption = thirdOption;
        this.tertiaryAction = tertiaryAction;
        this.secondOption = secondOption;
        this.secondaryAction = secondaryAction;
        this.firstOption = firstOption;
        this.enabled = enabled;
    }

    @Override
    public final Object compose(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // changed arrives boxed as an Integer; its low bits tell the composer about the state of
        // the inputs.
        int flags = (Integer) changed;
        // The second argument is false only when the two low bits equal 2; shouldExecute decides
        // from both arguments whether to emit now.
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            SettingsUi.confirmDialogBody(UiModifier.of(modifier), title, content, subtitle, enabled, secondaryAction, label,
                    onClick, c.real(), 0);
        } else {
            // When the body is not executed, skipping to the group's end keeps what it emitted
            // before.
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
