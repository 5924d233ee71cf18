/*
 * Checked exception whose message is a Status code, a colon and space, then the status text.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(final Status status) {
        super(format(status));
    }
    
    private static String format(final Status status) {
        final int k = status.k;
        String l;
        // A null text becomes empty, so code 8 with no text gives "8: ".
        if ((l = status.l) == null) {
            l = "";
        }
        // The capacity is the exact message length.
        final StringBuilder sb = new StringBuilder(l.length() + 2 + String.valueOf(k).length());
        sb.append(k);
        sb.append(": ");
        sb.append(l);
        return sb.toString();
    }

    public StatusException() {
    }
}
