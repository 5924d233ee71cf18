/*
 * Adapts either a zero-argument function or a channel owner into one Function0 whose perform
 * always returns Unit; the byte kind picks which cast is applied to target, and the flag decides
 * whether any action happens at all.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
   public final byte kind;
   public final boolean flag;
   public final Object target;

   public ActionWrapper(byte kind, Object target, boolean flag) {
      this.kind = kind;
      this.flag = flag;
      this.target = target;
   }

   @Override
   public final Object perform() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object target = this.target;
      boolean flag = this.flag;
      // Kind 0 runs the wrapped Function0; other kinds send Unit to the owner's channel. Both act only
      // when flag is set.
      switch(kind) {
      case 0:
         Function0 action = (Function0)target;
         if(flag) {
            action.perform();
         }

         return unit;
      default:
         ChannelOwner owner = (ChannelOwner)target;
         if(flag) {
            // A null channel is skipped without error, so Unit is sent only when the owner
            // currently exposes a channel; the result is Unit on every path.
            EventChannel channel = owner.channel();
            if(channel != null) {
               ((BufferedChannel)channel).send(unit);
            }

            return unit;
         }

         return unit;
      }
   }
}
