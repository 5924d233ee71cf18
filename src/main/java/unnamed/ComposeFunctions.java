/*
 * Adapts BasicTextField and LaunchedEffect for Java callers. The wrapper types are unwrapped
 * (modifier.real, style.style, keyboard.options, actions.actions and the block's lambda), and
 * composer.real() ends any open slot group before each library call.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * BasicTextField(value, onValueChange, ...) and LaunchedEffect(key, block).
 */
public abstract class ComposeFunctions {
    /**
     * The call leaves out readOnly; its defaults (bit 4 readOnly, 9..14 maxLines, minLines,
     * visualTransformation, onTextLayout, interactionSource, cursorBrush) match this library's.
     */
    public static void textField(String value, Function1 onValueChange, UiModifier modifier, boolean enabled,
            TextAppearance style, KeyboardSettings keyboard, KeyboardHandlers actions, boolean singleLine,
            int maxLines, int minLines, Object visualTransformation, Object onTextLayout, Object interactionSource,
            Object cursorBrush, ComposableBlock decorationBox, Composer composer, int changed, int defaults) {
        // The lambda makes onValueChange return Unit. readOnly is fixed to false, both changed
        // words are 0, and the defaults mask decides which of the null arguments the library
        // replaces with its own values.
        BasicTextFieldKt.BasicTextField(value, text -> {
            onValueChange.invoke(text);
            return kotlin.Unit.INSTANCE;
        }, modifier.real, enabled, false, style.style, keyboard.options, actions.actions, singleLine, maxLines, minLines,
                null, null, null, null, (Function3) decorationBox.lambda, composer.real(), 0, 0, defaults);
    }

    /**
     * LaunchedEffect restarts whenever key changes between compositions, cancelling the earlier
     * coroutine. block is the suspend lambda seen as a Function2 of scope and continuation.
     */
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer.real(), 0);
    }
}
