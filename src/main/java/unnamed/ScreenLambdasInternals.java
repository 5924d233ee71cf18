/*
 * Emits library-level composables by kind. Kind 0 builds a box whose modifier reports focus
 * changes through a remembered FocusStateListener for holder, runs the content, then calls the
 * decorator with a remembered j4 callback. Kinds 1 and 2 forward their four fields to u31.a and
 * nf1.b with fixed changed flags. Each constructor fixes the kind, and the casts in compose depend
 * on it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0, 1, 2 of ScreenLambdas, moved out unchanged: library lambdas (kind 2 is
 * MaterialTheme's restart lambda). Kept out of the build.
 */
final class ScreenLambdasInternals implements ComposableContent {
  public final byte kind;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;

  /**
   * marker is not read. Note that fourthArg comes before thirdArg in the parameter list.
   */
  public ScreenLambdasInternals(ColorPalette firstArg, ag2 secondArg, TypeScale fourthArg, ComposableBlock thirdArg, int marker) {
    // Always kind 2, the nf1.b forwarder.
    kind = 2;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.fourthArg = fourthArg;
    this.thirdArg = thirdArg;
  }
  /**
   * arg1 is the Composer and arg2 the boxed changed flags; only kind 0 reads arg2's bits.
   */
  @Override
  public final Object compose(Object arg1, Object arg2) {
    byte kind = this.kind;
    SlotValue empty = ComposerSlots.EMPTY;
    EmptyModifier baseModifier = EmptyModifier.INSTANCE;
    NodeConstructor nodeFactory = LayoutNodes.CONSTRUCTOR;
    Unit unit = Unit.INSTANCE;
    Object fourth = this.fourthArg;
    Object third = this.thirdArg;
    Object second = this.secondArg;
    Object first = this.firstArg;
    switch (kind) {
      // kind 0: first is the modifier, second the holder, third the content, fourth the decorator.
      case 0: {
        // The casts follow the kind 0 field layout; a mismatched field throws ClassCastException.
        UiModifier modifier = (UiModifier) first;
        SnapshotState holder = (SnapshotState) second;
        ComposableBlock content = (ComposableBlock) third;
        ql decorator = (ql) fourth;
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        // When shouldExecute returns false, the whole body is skipped through skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
          Object remembered = composer.rememberedValue();
          // ComposerSlots.EMPTY marks a slot with nothing stored yet, so the FocusStateListener is
          // created once and kept through updateRememberedValue.
          if (remembered == empty) {
            remembered = new FocusStateListener(holder, (byte) 1);
            composer.updateRememberedValue(remembered);
          }
          // The remembered listener wraps the caller's modifier, so this node's focus changes go
          // to the FocusStateListener built for holder.
          UiModifier combinedModifier = FocusModifiers.onFocusChanged(modifier, (Function1) remembered);
          // Passes true here, where the box in ScreenLambdas passes false.
          BoxPolicy policy = BoxFunctions.boxPolicy(Aligns.TOP_START, true);
          int keyHash = Long.hashCode(composer.compoundKeyHash);
          LocalValues locals = composer.currentLocals();
          UiModifier materialized = Helpers.materialize(composer, combinedModifier);
          ComposeUiNode.Companion.getClass();
          composer.startReusableNode();
          // inserting selects createNode with the factory or useNode. The NodeUpdater.set setters
          // that follow must keep this order.
          if (composer.inserting) {
            composer.createNode(nodeFactory);
          } else {
            composer.useNode();
          }
          NodeUpdater.set(NodeSetter.SET_MEASURE_POLICY, composer, policy);
          NodeUpdater.set(NodeSetter.SET_LOCALS, composer, locals);
          Integer boxedKeyHash = keyHash;
          NodeUpdater.set(NodeSetter.SET_COMPOSITE_KEY, composer, boxedKeyHash);
          NodeUpdater.commitKey(composer);
          NodeUpdater.set(NodeSetter.SET_MODIFIER, composer, materialized);
          // The content runs with flags 0 before the decorator, so its nodes come first inside the
          // box.
          content.run(composer, 0);
          Object callback = composer.rememberedValue();
          // The second remembered slot of this group; it must stay after the listener's slot,
          // since slots are read by position.
          if (callback == empty) {
            callback = new j4(holder, (byte) 3);
            composer.updateRememberedValue(callback);
          }
          // The decorator receives the callback and flags 6 after the content, still inside the
          // box node.
          decorator.b((Function0) callback, composer, 6);
          // Closes the box node opened by startReusableNode.
          composer.endGroup(true);
        } else {
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
      // kind 1 forwards to u31.a. arg2 is unboxed only so that a null fails here; the callee gets
      // a fixed flag value.
      case 1: {
        w11 item = (w11) second;
        UiModifier modifier = (UiModifier) first;
        q61 options = (q61) third;
        y41 action = (y41) fourth;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // updateChangedFlags(1) is computed from a constant, so the incoming arg2 value never
        // reaches u31.a.
        u31.a(item, modifier, options, action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      }
      // kind 2 forwards to nf1.b with a fixed flag value instead of arg2.
      case 2: {
        ColorPalette colors = (ColorPalette) first;
        ag2 shapes = (ag2) second;
        TypeScale typography = (TypeScale) fourth;
        ComposableBlock content = (ComposableBlock) third;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The same pattern with 3073; shapes come from second and typography from fourth.
        nf1.b(colors, shapes, typography, content, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
      }
    }
    // Reached for any kind other than 0, 1 or 2; it returns Unit without emitting anything.
    return Unit.INSTANCE;
  }


  /**
   * Always kind 1; the parameters arrive with the second field first, then the first, third and
   * fourth.
   */
  public ScreenLambdasInternals(w11 secondArg, UiModifier firstArg, q61 thirdArg, y41 fourthArg, int marker) {
    kind = 1;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }
}
