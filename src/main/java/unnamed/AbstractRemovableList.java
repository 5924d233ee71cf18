/*
 * Bridges AbstractList to subclasses: the final size() and remove(int) forward to count() and
 * removeAt(int), so subclasses implement those two instead.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

@SuppressWarnings("NullableProblems")
public abstract class AbstractRemovableList extends AbstractList implements List, IteratorMarker
{
    public AbstractRemovableList()
    {
    }

    @Override
    public final int size()
    {
        return count();
    }

    public abstract int count();

    public abstract Object removeAt(int index);

    @Override
    public final Object remove(int index)
    {
        return removeAt(index);
    }

    /**
     * The capacity argument is ignored.
     */
    public AbstractRemovableList(int capacity)
    {
    }
}
