/*
 * Declares the operations a schema implementation supplies over messages and UnknownFieldSetLite
 * values: computing serialized sizes, reading or merging from a FieldWriter (which may throw
 * ParseException), merging and freezing objects, writing, adding a long field and creating an
 * empty set.
 */
package app.location6;

public abstract class SchemaBase<T, B> {

    public abstract int getSerializedSize(T message);
    public abstract int getSerializedSizeAsMessage(T message);

    public abstract void parseFrom(Object unknownFields, FieldWriter reader)
            throws BinaryOutput.ParseException;

    public abstract void mergeFrom(Object unknownFields, FieldWriter reader)
            throws BinaryOutput.ParseException;

    public abstract UnknownFieldSetLite getMessageInfo(Object message);
    public abstract UnknownFieldSetLite mergeObjects(Object message, Object messageNest);
    public abstract void makeImmutable(Object message);
    public abstract void writeTo(GeneratedMessageLite message, Object writer);
    public abstract void putLong(int fieldNumber, long value, Object fields);
    public abstract UnknownFieldSetLite createMessageInfo();
}
