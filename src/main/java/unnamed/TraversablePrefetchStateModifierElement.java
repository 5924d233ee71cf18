/*
 * Modifier element carrying a q61 prefetch state: c() creates an ix2 node holding it in y, and g()
 * writes the current state into an existing node's y. Equality and hashing follow the prefetch
 * state alone, so two elements with equal states count as the same.
 */
package unnamed;

final class TraversablePrefetchStateModifierElement extends sh1
{
    public final q61 prefetchState;

    public TraversablePrefetchStateModifierElement(q61 prefetchState)
    {
        this.prefetchState = prefetchState;
    }

    @Override
    public final nh1 c()
    {
        ix2 node = new ix2();
        node.y = prefetchState;
        return node;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof TraversablePrefetchStateModifierElement))
        {
            return false;
        }
        else
        {
            return Utils.equal(prefetchState,
                ((TraversablePrefetchStateModifierElement) other).prefetchState);
        }
    }

    @Override
    public final void g(nh1 node)
    {
        ((ix2) node).y = prefetchState;
    }

    @Override
    public final int hashCode()
    {
        // Dereferences prefetchState, so hashing needs a non-null state.
        return prefetchState.hashCode();
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("TraversablePrefetchStateModifierElement(prefetchState=");
        builder.append(prefetchState);
        builder.append(")");
        return builder.toString();
    }
}
