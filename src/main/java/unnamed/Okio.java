/*
 * Wraps an InputStream as an oi paired with a new dv2, and holds a logger named okio.Okio.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public abstract class Okio {

    public static final Logger logger = Logger.getLogger("okio.Okio");

    public static final oi source(InputStream inputStream) {
        return new oi(inputStream, new dv2());
    }
}
