/*
 * Zero-argument function whose behavior is chosen by a mode byte: mode 0 reads the owner's current
 * offset state, and every other mode clears the owner's pending flag and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProducerCondition implements Function0 {
    public final byte mode;

    public final OffsetAnimator owner;

    public ProducerCondition(OffsetAnimator owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object result;
        Unit unit;
        switch (this.mode) {
            case 0:
                // getValue returns an Object, so the result is cast to Offset before it is
                // returned.
                Object value = this.owner.offsetState.getValue();

                long v = ((Offset) value).packedValue;

                return (Offset) value;
            case 1:
                this.owner.pending = false;

                unit = Unit.INSTANCE;
                result = unit;

                return result;
            default:
                this.owner.pending = false;
                unit = Unit.INSTANCE;
                result = unit;

                return result;
        }
    }
}
