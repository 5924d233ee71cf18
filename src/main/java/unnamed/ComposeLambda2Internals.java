package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.ss.folderinfolder.PurchaseActivity;

import java.util.WeakHashMap;

/**
 * Kinds 0, 1, 2 and the default kind of ComposeLambda2, moved out unchanged: library lambdas
 * (kind 2 is MaterialTheme's restart lambda) and a purchase-screen header that nothing creates
 * (PurchaseActivity draws its own). Kept out of the build.
 */
final class ComposeLambda2Internals implements qo0 {
  public final byte kind;
  public final Object firstArg;
  public final Object secondArg;
  public final Object thirdArg;
  public final Object fourthArg;

  /**
   * marker is not read. Note that fourthArg comes before thirdArg in the parameter list.
   */
  public ComposeLambda2Internals(qv firstArg, ag2 secondArg, oy2 fourthArg, qx thirdArg, int marker) {
    kind = 2;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.fourthArg = fourthArg;
    this.thirdArg = thirdArg;
  }
  @Override
  public final Object h(Object arg1, Object arg2) {
    byte kind = this.kind;
    zd0 empty = ry.a;
    lh1 baseModifier = lh1.a;
    ez nodeFactory = p31.c0;
    dz2 unit = dz2.a;
    Object fourth = this.fourthArg;
    Object third = this.thirdArg;
    Object second = this.secondArg;
    Object first = this.firstArg;
    switch (kind) {
      // kind 0: first is the modifier, second the holder, third the content, fourth the decorator.
      case 0: {
        oh1 modifier = (oh1) first;
        ck1 holder = (ck1) second;
        qx content = (qx) third;
        ql decorator = (ql) fourth;
        ip0 composer = (ip0) arg1;
        int changed = (Integer) arg2;
        // When N returns false, the whole body is skipped through Q.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
          Object remembered = composer.K();
          // ry.a marks a slot with nothing stored yet, so the xa is created once and kept through
          // g0.
          if (remembered == empty) {
            remembered = new xa(holder, (byte) 1);
            composer.g0(remembered);
          }
          oh1 combinedModifier = cy2.N(modifier, (mo0) remembered);
          uf1 policy = fo.c(sq0.m, true);
          int keyHash = Long.hashCode(composer.T);
          uu1 locals = composer.l();
          oh1 materialized = vz0.L(composer, combinedModifier);
          ly.c.getClass();
          composer.Z();
          // S selects k with the factory or j0. The u31.C setters that follow must keep this
          // order.
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.j0();
          }
          u31.C(zd0.s, composer, policy);
          u31.C(zd0.r, composer, locals);
          Integer boxedKeyHash = keyHash;
          u31.C(zd0.t, composer, boxedKeyHash);
          u31.A(composer);
          u31.C(zd0.q, composer, materialized);
          content.h(composer, 0);
          Object callback = composer.K();
          if (callback == empty) {
            callback = new j4(holder, (byte) 3);
            composer.g0(callback);
          }
          decorator.b((bo0) callback, composer, 6);
          composer.p(true);
        } else {
          composer.Q();
        }
        return dz2.a;
      }
      // kind 1 forwards to u31.a. arg2 is unboxed only so that a null fails here; the callee gets
      // a fixed flag value.
      case 1: {
        w11 item = (w11) second;
        oh1 modifier = (oh1) first;
        q61 options = (q61) third;
        y41 action = (y41) fourth;
        ip0 composer = (ip0) arg1;
        ((Integer) arg2).getClass();
        u31.a(item, modifier, options, action, composer, h41.B(1));
        return dz2.a;
      }
      // kind 2 forwards to nf1.b with a fixed flag value instead of arg2.
      case 2: {
        qv colors = (qv) first;
        ag2 shapes = (ag2) second;
        oy2 typography = (oy2) fourth;
        qx content = (qx) third;
        ip0 composer = (ip0) arg1;
        ((Integer) arg2).getClass();
        nf1.b(colors, shapes, typography, content, composer, h41.B(3073));
        return dz2.a;
      }
      // Used for any kind outside 0 to 3. first is the message, second the image, third the title,
      // fourth the subtitle.
      default: {
        String message = (String) first;
        yv0 image = (yv0) second;
        String title = (String) third;
        String subtitle = (String) fourth;
        ip0 composer = (ip0) arg1;
        int changed = (Integer) arg2;
        int initValue = PurchaseActivity.INITIAL_VALUE;
        if (composer.N(changed & 1, (changed & 3) != 2)) {
          oh1 paddedModifier = tn.y(baseModifier, 24.0F);
          ch arrangement = ds.e;
          gm alignment = sq0.x;
          iw columnPolicy = gw.a(arrangement, alignment, composer, 0);
          int keyHash = Long.hashCode(composer.T);
          uu1 locals = composer.l();
          oh1 materialized = vz0.L(composer, paddedModifier);
          ly.c.getClass();
          // Three nested groups are opened here and at the row and text columns. They are closed
          // in reverse by the three p(true) calls.
          composer.Z();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.j0();
          }
          ub setPolicy = zd0.s;
          u31.C(setPolicy, composer, columnPolicy);
          ub setLocals = zd0.r;
          u31.C(setLocals, composer, locals);
          Integer boxedKeyHash = keyHash;
          ub setKeyHash = zd0.t;
          u31.C(setKeyHash, composer, boxedKeyHash);
          u31.A(composer);
          ub setModifier = zd0.q;
          u31.C(setModifier, composer, materialized);
          oh1 rowModifier = ch2.b(baseModifier, 1.0F);
          hm verticalAlignment = sq0.w;
          g82 rowPolicy = f82.a(ds.c, verticalAlignment, composer, 48);
          int rowKeyHash = Long.hashCode(composer.T);
          uu1 rowLocals = composer.l();
          oh1 rowMaterialized = vz0.L(composer, rowModifier);
          composer.Z();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.j0();
          }
          u31.C(setPolicy, composer, rowPolicy);
          u31.C(setLocals, composer, rowLocals);
          sj2.p(rowKeyHash, composer, setKeyHash, composer);
          u31.C(setModifier, composer, rowMaterialized);
          ld0 colorsLocal = sv.a;
          long iconBackground = ((qv) composer.j(colorsLocal)).c;
          v72 shape = w72.a;
          nn2.a(ch2.h(baseModifier, 48.0F), shape, iconBackground, 0L, 0.0F, 0.0F, d7.V(-1215231333, new b0(image, (byte) 20), composer), composer, 12582918, 120);
          p51.b(composer, ch2.j(baseModifier, 16.0F));
          i41 weightModifier = new i41(1.0F, true);
          iw textPolicy = gw.a(arrangement, alignment, composer, 0);
          int textKeyHash = Long.hashCode(composer.T);
          uu1 textLocals = composer.l();
          oh1 textMaterialized = vz0.L(composer, weightModifier);
          composer.Z();
          if (composer.S) {
            composer.k(nodeFactory);
          } else {
            composer.j0();
          }
          u31.C(setPolicy, composer, textPolicy);
          u31.C(setLocals, composer, textLocals);
          sj2.p(textKeyHash, composer, setKeyHash, composer);
          u31.C(setModifier, composer, textMaterialized);
          ld0 typographyLocal = ry2.a;
          eu2 titleStyle = ((oy2) composer.j(typographyLocal)).h;
          jt2.b(title, null, 0L, 0L, jm0.o, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
          eu2 subtitleStyle = ((oy2) composer.j(typographyLocal)).f;
          jt2.b(subtitle, null, ((qv) composer.j(colorsLocal)).a, 0L, jm0.p, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 1572864, 0, 131002);
          composer.p(true);
          composer.p(true);
          p51.b(composer, ch2.c(baseModifier, 16.0F));
          eu2 messageStyle = ((oy2) composer.j(typographyLocal)).k;
          long messageSize = f51.u(20);
          jt2.b(message, null, ((qv) composer.j(colorsLocal)).s, 0L, null, null, 0L, null, messageSize, 0, false, 0, 0, messageStyle, composer, 0, 48, 129018);
          composer.p(true);
        } else {
          composer.Q();
        }
        return dz2.a;
      }
    }
  }


  public ComposeLambda2Internals(w11 secondArg, oh1 firstArg, q61 thirdArg, y41 fourthArg, int marker) {
    kind = 1;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
  }
}