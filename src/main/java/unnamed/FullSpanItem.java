/*
 * Parcelable record of a position, a gap direction, a per-span gap array and an unwanted-gap flag,
 * written to a Parcel field by field in a fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
  public static final Parcelable.Creator<FullSpanItem> CREATOR = new n3((byte) 20);
  public int position;
  public int gapDir;
  public int[] gapPerSpan;
  public boolean hasUnwantedGapAfter;

  @Override
  public final int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public final String toString() {
    return "FullSpanItem{mPosition=" + position + ", mGapDir=" + gapDir + ", mHasUnwantedGapAfter=" + hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(gapPerSpan) + '}';
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(position);
    dest.writeInt(gapDir);
    // Parcels have no boolean slot here, so the flag is stored as the int 1 or 0.
    dest.writeInt(hasUnwantedGapAfter ? 1 : 0);
    int[] mGapPerSpan = this.gapPerSpan;
    // The array is written after its length, and a null array and an empty array both write only a
    // 0 length.
    if (mGapPerSpan != null && mGapPerSpan.length > 0) {
      dest.writeInt(mGapPerSpan.length);
      dest.writeIntArray(this.gapPerSpan);
    } else {
      dest.writeInt(0);
    }
  }
}
