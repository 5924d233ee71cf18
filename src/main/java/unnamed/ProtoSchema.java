/*
 * Schema for messages whose contents live only in their UnknownFieldStore, each entry a tag and a
 * ByteData value. Size, hashing and equality are computed from that store, and newUnknown builds
 * an immutable instance from the source message. Merging is handed to UnknownFieldMerger. writeTo
 * and isInitialized throw the exception from StringFormatter.unsupported, and makeImmutable and
 * parseBytes do the same after their first step.
 */
package unnamed;

public final class ProtoSchema implements MessageSchema {
    /**
     * extensions is not kept; only source is stored.
     */
    public ProtoSchema(final ExtensionSupport extensions, final ProtoMessage source) {
        this.source = source;
    }

    @Override
    public final void makeImmutable(final Object o) {
        // The store's mutable flag is cleared before the throw.
        final UnknownFieldStore unknownFields = ((GeneratedProto) o).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        throw StringFormatter.unsupported(o);
    }

    @Override
    public final void mergeFrom(final Object o, final Object o2) {
        UnknownFieldMerger.merge(o, o2);
    }

    @Override
    public final void writeTo(final Object o, final ProtoWriter writer) {
        throw StringFormatter.unsupported(o);
    }

    @Override
    public final void parseBytes(final Object o, final byte[] array, final int offset, final int limit, final DecodeState state) {
        final GeneratedProto message = (GeneratedProto)o;
        // Before throwing, a message that still shares DEFAULT_INSTANCE gets its own fresh store.
        if (message.unknownFields == UnknownFieldStore.DEFAULT_INSTANCE) {
            message.unknownFields = UnknownFieldStore.newInstance();
        }
        throw StringFormatter.unsupported(o);
    }

    @Override
    public final GeneratedProto newUnknown() {
        final ProtoMessage source = this.source;
        // A GeneratedProto source answers with dynamicMethod(4) directly; otherwise
        // dynamicMethod(5) yields a builder, and its instance is returned.
        if (source instanceof GeneratedProto) {
            return (GeneratedProto)((GeneratedProto)source).dynamicMethod(4);
        }
        final ProtoBuilder builder = (ProtoBuilder)((GeneratedProto)source).dynamicMethod(5);
        final boolean mutable = builder.instance.isMutable();
        final GeneratedProto instance = builder.instance;
        // An instance that is already immutable is returned as is; a mutable one is first frozen
        // through the schema registered for its class and then through markImmutable.
        if (!mutable) {
            return instance;
        }
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }

    @Override
    public final int sizeOfUnknown(final GeneratedProto message) {
        final UnknownFieldStore unknownFields = message.unknownFields;
        final int cachedSize = unknownFields.memoizedSize;
        // -1 means not yet computed; the sum is then stored in memoizedSize, so later calls return
        // it directly.
        if (cachedSize == -1) {
            int size = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                // The low three bits of a tag hold the wire type, so the shift leaves the field
                // number.
                final int fieldNumber = unknownFields.tags[i] >>> 3;
                final ByteData value = (ByteData)unknownFields.objects[i];
                // Each entry counts two tags of varintSize(8), the field-number tag and varint,
                // and the value's tag and length-delimited size. E.g. if each varintSize here is
                // 1, field number 5 gives 2 + (1 + 1) = 4 bytes before the value part.
                final int tagsSize = CodedOutput.varintSize(8) << 1;
                final int typeIdTagSize = CodedOutput.varintSize(16);
                final int typeIdSize = CodedOutput.varintSize(fieldNumber) + typeIdTagSize;
                final int messageTagSize = CodedOutput.varintSize(24);
                final int valueSize = value.size();
                size += tagsSize + typeIdSize + StringFormatter.lengthDelimitedSize(valueSize, valueSize, messageTagSize);
            }
            unknownFields.memoizedSize = size;
            return size;
        }
        return cachedSize;
    }

    @Override
    public final boolean isInitialized(final Object o) {
        throw StringFormatter.unsupported(o);
    }

    @Override
    public final int hashUnknown(final GeneratedProto message) {
        // Hash and equality both come from the UnknownFieldStore alone.
        return message.unknownFields.hashCode();
    }

    @Override
    public final boolean unknownFieldsEqual(final GeneratedProto first, final GeneratedProto second) {
        return first.unknownFields.equals(second.unknownFields);
    }

    public final ProtoMessage source;
}
