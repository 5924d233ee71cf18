package unnamed;

/**
 * Scratch values for resource lookups, one per thread, as androidx.core's ResourcesCompat keeps
 * them.
 */
public abstract class ResourceDrawables {
    public static final ThreadLocal TEMP_VALUES = new ThreadLocal();
}
