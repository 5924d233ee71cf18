/*
 * Unchecked exception for parcel errors. The form that takes a Parcel appends the parcel's current
 * position and data size to the message.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
  public ParcelException(String message, Parcel parcel) {
    super(parcelSnapshotDescription(message, parcel));
  }

  public ParcelException() {}

  public ParcelException(String message) {
    super(message);
  }

  public ParcelException(String message, Throwable cause) {
    super(message, cause);
  }

  public ParcelException(Throwable cause) {
    super(cause);
  }

  private static String parcelSnapshotDescription(String s, Parcel parcel) {
    int dataPosition = parcel.dataPosition();
    int dataSize = parcel.dataSize();
    int messageLength = s.length();
    int positionLength = String.valueOf(dataPosition).length();
    int sizeLength = String.valueOf(dataSize).length();
    // The capacity is the message length, plus 13 and 6 for the two literals, plus the digits of
    // each number. For "Bad" at position 12 of 40, the result is "Bad Parcel: pos=12 size=40",
    // which is 26 characters.
    StringBuilder stringBuilder = new StringBuilder(messageLength + 13 + positionLength + 6 + sizeLength);
    stringBuilder.append(s);
    stringBuilder.append(" Parcel: pos=");
    stringBuilder.append(dataPosition);
    stringBuilder.append(" size=");
    stringBuilder.append(dataSize);
    return stringBuilder.toString();
  }
}
