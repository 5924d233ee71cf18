/*
 * Abstract Spannable base that adds no members, leaving every Spannable method to subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class BaseSpannable implements Spannable {
}
