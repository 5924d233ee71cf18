/*
 * Parcelable holding a tuner's state: nested settings, enabled and locked flags, frequency and
 * offset arrays, and an index. writeToParcel wraps everything in an outer header and writes each
 * field under numbered headers 1 to 6, with booleans as the ints 1 and 0. The CREATOR must read
 * the same numbers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TunerStateParcelable extends AbstractParcelable {

    /**
     * The creator rebuilds instances from a parcel and must match the field numbers used in
     * writeToParcel.
     */
    public static final Parcelable.Creator<TunerStateParcelable> CREATOR = new ParcelCreator((byte) 1);

    public final SettingsParcel settings;

    public final boolean enabled;

    public final boolean locked;

    public final int[] frequencies;

    public final int index;

    public final int[] offsets;

    public TunerStateParcelable(SettingsParcel settings, boolean enabled, boolean locked, int[] frequencies, int index, int[] offsets) {
        this.settings = settings;
        this.enabled = enabled;
        this.locked = locked;
        this.frequencies = frequencies;
        this.index = index;
        this.offsets = offsets;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each field is written under its numbered header; null arrays are skipped.
        int objectHeaderPos = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.settings, flags);
        // The 4 matches the four bytes of the int written next; the flag goes out as 1 or 0.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.locked ? 1 : 0);
        if (this.frequencies != null) {
            // Arrays have variable length, so each gets an open header whose position is handed to
            // endHeader after the data.
            int toApplyHeaderPos = ParcelWriter.beginHeader(dest, 4);
            dest.writeIntArray(this.frequencies);
            ParcelWriter.endHeader(dest, toApplyHeaderPos);
        }
        ParcelWriter.writeHeader(dest, 5, 4);
        // The index is written even when either array is skipped, so header 5 is always present.
        dest.writeInt(this.index);
        if (this.offsets != null) {
            int toApplyHeaderPos = ParcelWriter.beginHeader(dest, 6);
            dest.writeIntArray(this.offsets);
            ParcelWriter.endHeader(dest, toApplyHeaderPos);
        }
        // The outer header is closed last, after every field, so it encloses the whole object.
        ParcelWriter.endHeader(dest, objectHeaderPos);
    }
}
