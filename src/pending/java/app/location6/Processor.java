/*
 * Contract for turning a FieldSchema into a result object.
 */
package app.location6;

public interface Processor {

    Object process(FieldSchema fieldSchema);
}
