/*
 * Drives an Android Magnifier from packed positions, where each long holds an x float in its high
 * 32 bits and a y float in its low 32 bits.
 */
package unnamed;

import android.widget.Magnifier;

public final class ZoomMagnifier extends MagnifierWrapper {

	@Override
	public final void update(long sourceCenter, long magnifierCenter, float zoom) {
		// A NaN zoom leaves the magnifier's current zoom as it is.
		if (!Float.isNaN(zoom))
			this.magnifier.setZoom(zoom);
		Magnifier magnifier = this.magnifier;
		// the magnifier position is set unless it holds the packed NaN marker
		if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
			// The shifts and masks unpack x from the high half and y from the low half of each
			// long.
			magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xFFFFFFFF)),
					Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 0xFFFFFFFF)));
		} else magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 0xFFFFFFFF)));
	}

	public ZoomMagnifier(Magnifier magnifier) {
		super(magnifier);
	}
}
