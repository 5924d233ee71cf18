/*
 * Packs several unrelated three-argument callbacks into one Function3 class, with the byte kind
 * fixed at construction choosing the branch; the marker constructor sets kind 6, which falls into
 * the default branch. Kinds 0 and 1 are measure callbacks that offset the constraints by twice a
 * 10-unit padding and report a size reduced by the same amount, horizontally or vertically. Kinds
 * 2, 3, 5 and the default are composable bodies that run or skip their group depending on the
 * flags passed as the third argument.
 */
package unnamed;

public final class ComposeLambda implements Function3 {
   public final byte kind;

   public ComposeLambda(ConstructorMarker marker) {
      this.kind = 6;
   }

   public ComposeLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte kind = this.kind;
      EmptyMapping noLines = EmptyMapping.INSTANCE;
      SlotMarker emptySlot = SlotDefaults.EMPTY;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         MeasureContext scope = (MeasureContext)first;
         // Example: if toPixels(10) gives 25, the item is measured with constraints offset by 50
         // on the horizontal axis, and the layout reports pl.width - 50 with the height unchanged;
         // PlaceAction gets the padding and byte 1, while kind 1 does the same vertically with
         // byte 0.
         int padding = scope.toPixels(10.0F);
         long constraints = ((PackedConstraints)third).packed;
         Placeable pl = ((ItemLayout)second).getItemAt(ConstraintsMath.offset(padding << 1, 0, constraints));
         PlaceAction placement = new PlaceAction(pl, padding, (byte)1);
         return scope.layout(pl.width - (padding << 1), pl.height, noLines, placement);
      }
      case 1: {
         MeasureContext scope = (MeasureContext)first;
         int padding = scope.toPixels(10.0F);
         long constraints = ((PackedConstraints)third).packed;
         Placeable pl = ((ItemLayout)second).getItemAt(ConstraintsMath.offset(0, padding << 1, constraints));
         PlaceAction placement = new PlaceAction(pl, padding, (byte)0);
         return scope.layout(pl.width, pl.height - (padding << 1), noLines, placement);
      }
      case 2: {
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         // The low flag bit and the test on bits 0x11 decide whether the body runs; otherwise the
         // group is skipped with skipToGroupEnd.
         if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            Indicators indicators = Indicators.INSTANCE;
            Object state = composer.rememberedValue();
            // The InteractionState is created only when the slot still holds the empty marker,
            // then stored, so later calls get the same object back.
            if(state == emptySlot) {
               state = new InteractionState();
               composer.updateRememberedValue(state);
            }

            indicators.render((InteractionState)state, null, null, false, Modifiers.spacing(4.0F, 24.0F), composer, 221190, 14);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 3: {
         LabelItem item = (LabelItem)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         // When neither bit 2 nor bit 4 is set, the change state of item is asked here: 4 if
         // changed, 2 if not; that bit then takes part in the 0x13 test below.
         if((flags & 6) == 0) {
            flags |= composer.changed(item) ? 4 : 2;
         }

         if(composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Layouts.emit(TextSpec.of(SizeModifiers.withHeight(SizeModifiers.fillWidth(Modifiers.padding(ModifierChain.EMPTY, 0.0F, Dimens.smallPadding, 1), 1.0F), Dimens.itemHeight), item.text, TextStyles.label), composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 4:
         // This variant always throws.
         if(first == null) {
            throw new NullPointerException();
         }

         throw new ClassCastException();
      case 5: {
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            Indicators indicators = Indicators.INSTANCE;
            Object state = composer.rememberedValue();
            if(state == emptySlot) {
               state = new InteractionState();
               composer.updateRememberedValue(state);
            }

            indicators.render((InteractionState)state, null, null, false, Modifiers.spacing(4.0F, 24.0F), composer, 221190, 14);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            // This body only opens a replace group and closes it, emitting nothing in between.
            composer.startReplaceGroup(-1307730718);
            composer.endGroup(false);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
