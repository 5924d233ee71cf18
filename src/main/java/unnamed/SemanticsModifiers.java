/*
 * Adapts the app's UiModifier and a plain Function1 to Compose's Modifier.semantics; the lambda
 * passes each receiver to properties and returns Unit, as the Kotlin block type requires.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.semantics(mergeDescendants, properties).
 */
public abstract class SemanticsModifiers {
    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, Function1 properties) {
        return new UiModifier(SemanticsModifierKt.semantics(modifier.real, mergeDescendants, receiver -> {
            properties.invoke(receiver);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
