/*
 * Wraps a function in one ContentWrapperNode, built at construction, and returns that same node
 * from b() on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ContentWrapperElement extends r02
{
    public final ContentWrapperNode content;

    public ContentWrapperElement(Function1 params)
    {
        super(new ContentKey((byte) 17));
        this.content = new ContentWrapperNode(params);
    }

    @Override
    public final c03 b()
    {
        return content;
    }
}
