/*
 * Declares only abstract operations for message extensions, generic over a self-typed extension
 * descriptor T. Each subclass decides how extension sets are fetched, wrapped and filled, and how
 * map entries move.
 */
package app.location6;

import java.util.Map;

public abstract class CacheAdapter<T extends Extensions.ExtensionDescriptor<T>> {
    public abstract void setDefault(Object message);

    public abstract Extensions getExtensions(GeneratedMessageLite message);

    public abstract Extensions<T> wrap(Object message);

    public abstract GeneratedMessageLite.FieldDescriptor buildFieldInfo(Reader reader, FieldSchema schema, int number);

    public abstract boolean hasExtension(FieldSchema schema);

    public abstract void readEntry(Map.Entry entry);

    public abstract void writeEntry(Map.Entry entry);
}
