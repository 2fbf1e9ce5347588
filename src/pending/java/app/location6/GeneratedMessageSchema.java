/*
 * Implements MessageSchema for message-set style messages, whose content is held in unknown fields
 * and extensions. Equality, hashing, merging and size combine the unknown-field part from
 * SchemaBase with the extension part from CacheAdapter, the latter only when hasExtensions is
 * true. parseInto walks wire-format bytes and stores each message-set item (group field 1, tags 11
 * to 12) as a length-delimited unknown field keyed by its type id. Elsewhere it keeps other
 * length-delimited fields as unknown fields and skips the rest. writeTo emits every extension as a
 * message item and then the unknown fields through the same FieldWriter.
 */
package app.location6;

import java.util.Iterator;
import java.util.Map;

public final class GeneratedMessageSchema<T> implements MessageSchema<T> {
    public final FieldSchema defaultInstance;
    public final boolean hasExtensions;
    public final CacheAdapter<?> extensionSchema;
    public final SchemaBase<?, ?> unknownFieldSchema;

    public GeneratedMessageSchema(SchemaBase<?, ?> unknownFieldSchema, CacheAdapter<?> extensionSchema, FieldSchema defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Decided once from the default instance; it gates extension handling in isEqualTo,
        // computeHashCode, mergeFrom and getSerializedSize.
        this.hasExtensions = extensionSchema.hasExtension(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final boolean isEqualTo(T t, T t2) {
        if (!this.unknownFieldSchema.getMessageInfo(t).equals(this.unknownFieldSchema.getMessageInfo(t2))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensionSchema.wrap(t).equals(this.extensionSchema.wrap(t2));
        }
        return true;
    }

    @Override
    public final int computeHashCode(T t) {
        int unknownFields = this.unknownFieldSchema.getMessageInfo(t).hashCode();
        if (!this.hasExtensions) {
            return unknownFields;
        }
        // Worked example: unknown-field hash 7 and extension hash 2 give 7*53+2 = 373.
        return (unknownFields * 53) + this.extensionSchema.wrap(t).hashCode();
    }

    @Override
    public final void makeImmutable(T message) {
        this.unknownFieldSchema.makeImmutable(message);
        this.extensionSchema.setDefault(message);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void mergeFrom(GeneratedMessageLite message, Object other) {
        SchemaBase schema = this.unknownFieldSchema;
        // The merged unknown fields of both messages are stored back into message; other is only
        // read.
        schema.store(message, schema.merge(schema.getMessageInfo(message), schema.getMessageInfo(other)));
        if (this.hasExtensions) {
            CacheAdapter extensionSchema = this.extensionSchema;
            Extensions extensions = extensionSchema.wrap(other);
            // An empty extension set leaves message's extensions unchanged; otherwise message's
            // mutable view merges them in.
            if (!extensions.isEmpty()) {
                extensionSchema.mutableWrap(message).mergeFrom(extensions);
            }
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final int getSerializedSize(T message) {
        SchemaBase schema = this.unknownFieldSchema;
        int serializedSize = schema.getSerializedSize(schema.getMessageInfo(message)) + 0;
        if (this.hasExtensions) {
            Extensions<?> extensions = this.extensionSchema.wrap(message);
            int extensionsSerializedSize = 0;
            // The extension size counts both the entries kept in the field map's array and its
            // overflow entries.
            for (int i = 0; i < extensions.fields.entryCount(); i++) {
                extensionsSerializedSize += Extensions.computeSize(extensions.fields.entryAt(i));
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) extensions.fields.overflowEntries()) {
                extensionsSerializedSize += Extensions.computeSize(entry);
            }
            return serializedSize + extensionsSerializedSize;
        }
        return serializedSize;
    }

    @Override
    public final boolean isInitialized(T t) {
        return this.extensionSchema.wrap(t).isInitialized();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public final void parseInto(T t, byte[] bArr, int i, int i2, ExtensionRegistry extensionRegistry) {
        try {
            GeneratedMessageLite message = (GeneratedMessageLite) t;
            UnknownFieldSetLite lite = message.unknownFields;
            // The shared EMPTY set is replaced by a new one before any field is added, so parsed
            // fields never land in the shared instance.
            if (lite == UnknownFieldSetLite.EMPTY) {
                lite = UnknownFieldSetLite.newInstance();
                message.unknownFields = lite;
            }
            ((GeneratedMessageLite.ExtendableMessage) t).ensureExtensionsMutable();
            GeneratedMessageLite.FieldDescriptor fieldDescriptor = null;
            while (i < i2) {
                // Returns the next offset and leaves the decoded value in extensionRegistry.tag;
                // the registry is the reader's output slot throughout.
                i = ParserHelper.Printer.readVarint32(bArr, i, extensionRegistry);
                int tag = extensionRegistry.tag;
                // Tag 11 is field 1 with wire type 3 and opens a message-set item; any other tag
                // is treated as a plain field.
                if (tag != 11) {
                    if ((tag & 7) == 2) {
                        // tag >>> 3 is the field number: tag 18 gives field 2 with wire type 2.
                        fieldDescriptor = this.extensionSchema.buildFieldInfo(extensionRegistry.reader, this.defaultInstance, tag >>> 3);
                        if (fieldDescriptor != null) {
                            throw null;
                        }
                        i = ParserHelper.Printer.parseUnknownField(tag, bArr, i, i2, lite, extensionRegistry);
                        continue;
                    }
                    i = ParserHelper.Printer.skipField(tag, bArr, i, i2, extensionRegistry);
                    continue;
                }
                // message set item: type id (field 2) and payload (field 3)
                int serializedFormat = 0;
                ByteString bytes = null;
                // Reads item fields until the end-group tag 12 (field 1, wire type 4). The type id
                // may come before or after the payload, and other item fields are skipped.
                while (i < i2) {
                    i = ParserHelper.Printer.readVarint32(bArr, i, extensionRegistry);
                    int itemTag = extensionRegistry.tag;
                    int itemField = itemTag >>> 3;
                    int wireType = itemTag & 7;
                    if (itemField != 2) {
                        if (itemField == 3) {
                            if (fieldDescriptor != null) {
                                throw null;
                            }
                            if (wireType == 2) {
                                i = ParserHelper.Printer.readBytes(bArr, i, extensionRegistry);
                                bytes = (ByteString) extensionRegistry.value;
                                continue;
                            }
                        }
                    } else if (wireType == 0) {
                        i = ParserHelper.Printer.readVarint32(bArr, i, extensionRegistry);
                        serializedFormat = extensionRegistry.tag;
                        fieldDescriptor = this.extensionSchema.buildFieldInfo(extensionRegistry.reader, this.defaultInstance, serializedFormat);
                        continue;
                    }
                    if (itemTag == 12) {
                        break;
                    }
                    i = ParserHelper.Printer.skipField(itemTag, bArr, i, i2, extensionRegistry);
                }
                if (bytes != null) {
                    // Keyed as a length-delimited field numbered by the type id: type id 5 gives
                    // tag (5<<3)|2 = 42. An item without a payload is dropped.
                    lite.addField((serializedFormat << 3) | 2, bytes);
                }
            }
            // Ending anywhere but exactly at the limit means a field ran past the buffer, reported
            // as a truncated message.
            if (i != i2) {
                throw Internal.truncatedMessage();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void writeTo(Object t, FieldWriter fieldWriter) throws BinaryOutput.ParseException {
        Iterator iterator = this.extensionSchema.wrap(t).iterator();
        while (iterator.hasNext()) {
            Map.Entry extension = (Map.Entry) iterator.next();
            Extensions.ExtensionDescriptor extended = (Extensions.ExtensionDescriptor) extension.getKey();
            // Only message-typed extensions can be message-set items; any other type aborts the
            // write.
            if (extended.getType() != FieldType.MESSAGE) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            extended.validate();
            extended.validateField();
            boolean lazy = extension instanceof LazyField.LazyEntry;
            extended.validateEntry();
            // A lazy entry is turned into a message before writing; writeObject then accepts
            // either a ByteString or a FieldSchema.
            fieldWriter.writeObject(extended.getNumber(), lazy ? ((LazyField) ((LazyField.LazyEntry) extension).field.getValue()).toMessage() : extension.getValue());
        }
        SchemaBase schema = this.unknownFieldSchema;
        // Unknown fields go out after all extensions, through the same writer.
        schema.parseFrom(schema.getMessageInfo(t), fieldWriter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T newInstance() {
        // New instances come from the default instance's builder via buildPartial.
        return (T) this.defaultInstance.newBuilder().buildPartial();
    }

    /**
     * Casting to the generic type E, which callers infer as unchecked, lets a checked exception
     * pass out of parseInto unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
