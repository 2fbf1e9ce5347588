/*
 * Maps typed field writes onto a BinaryOutput, with each method turning one protobuf-style field
 * kind into the output's tag-plus-payload primitives. The constructor links the two objects both
 * ways, and writeGroup relies on that link when it hands nested messages back to a schema. Doubles
 * and floats are written as raw IEEE bit patterns through the fixed-width writers. Signed and
 * unsigned varint kinds share the same varint writers, and the sint kinds are zigzag-encoded
 * first.
 */
package app.location6;

public final class FieldWriter {
    public final BinaryOutput output;

    public FieldWriter(BinaryOutput binaryOutput) {
        if (binaryOutput == null) {
            throw new NullPointerException("output");
        }
        this.output = binaryOutput;
        // Back-reference read by writeGroup, which passes binaryOutput.fieldWriter to
        // MessageSchema.writeTo. A later FieldWriter built on the same output replaces it.
        binaryOutput.fieldWriter = this;
    }

    /**
     * Raw bits keep NaN payloads as they are, unlike Double.doubleToLongBits, which collapses them
     * to one canonical NaN.
     */
    public final void writeDouble(double value, int fieldNumber) throws BinaryOutput.ParseException {
        this.output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(float value, int fieldNumber) throws BinaryOutput.ParseException {
        this.output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeFixed32(int fieldNumber, int value) throws BinaryOutput.ParseException {
        this.output.writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws BinaryOutput.ParseException {
        this.output.writeFixed64(fieldNumber, value);
    }

    /**
     * Dispatch is by runtime type: a ByteString goes through writeBytesField, and anything else is
     * cast to FieldSchema, so a value of any other type fails with ClassCastException.
     */
    public final void writeObject(int fieldNumber, Object value) throws BinaryOutput.ParseException {
        if (value instanceof ByteString) {
            this.output.writeBytesField(fieldNumber, (ByteString) value);
        } else {
            this.output.writeMessageField(fieldNumber, (FieldSchema) value);
        }
    }

    public final void writeMessage(int fieldNumber, Object value, MessageSchema messageSchema) throws BinaryOutput.ParseException {
        this.output.writeMessage(fieldNumber, (FieldSchema) value, messageSchema);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws BinaryOutput.ParseException {
        this.output.writeBytes(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean b) throws BinaryOutput.ParseException {
        this.output.writeBool(fieldNumber, b);
    }

    public final void writeUInt32(int fieldNumber, int value) throws BinaryOutput.ParseException {
        this.output.writeVarint32(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws BinaryOutput.ParseException {
        this.output.writeVarint64(fieldNumber, value);
    }

    public final void writeGroup(int fieldNumber, Object value, MessageSchema messageSchema) throws BinaryOutput.ParseException {
        FieldSchema message = (FieldSchema) value;
        BinaryOutput binaryOutput = this.output;
        // Wire type 3 opens the group and wire type 4 closes it under the same field number. The
        // schema writes the nested fields in between, with no length prefix.
        binaryOutput.writeTag(fieldNumber, 3);
        messageSchema.writeTo(message, binaryOutput.fieldWriter);
        binaryOutput.writeTag(fieldNumber, 4);
    }

    public final void writeEnum(int fieldNumber, int value) throws BinaryOutput.ParseException {
        this.output.writeVarint32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws BinaryOutput.ParseException {
        this.output.writeFixed64(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws BinaryOutput.ParseException {
        this.output.writeFixed32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws BinaryOutput.ParseException {
        this.output.writeVarint64(fieldNumber, value);
    }

    /**
     * Unlike writeUInt32 and writeEnum, this goes through writeRawVarint32 and declares no checked
     * exception.
     */
    public final void writeInt32(int fieldNumber, int value) {
        this.output.writeRawVarint32(fieldNumber, value);
    }

    public final void writeSInt64(int fieldNumber, long value) throws BinaryOutput.ParseException {
        this.output.writeVarint64(fieldNumber, BinaryOutput.zigzagEncode64(value));
    }

    /**
     * Worked values: -1 gives (-1)^(-2) = 1, 1 gives 0^2 = 2, and -2 gives (-1)^(-4) = 3, so small
     * magnitudes of either sign stay short as varints.
     */
    public final void writeSInt32(int fieldNumber, int value) {
        BinaryOutput binaryOutput = this.output;
        // zigzag encoding
        binaryOutput.writeRawVarint32(fieldNumber, value >> 31 ^ value << 1);
    }
}
