/*
 * BaseObject subclass marked Serializable, with no fields or methods of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableBase extends BaseObject implements Serializable {
}
