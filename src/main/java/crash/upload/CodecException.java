/*
 * Unchecked exception that carries only a message, for codec failures.
 */
package crash.upload;

public final class CodecException extends RuntimeException {
    public CodecException(String paramString) {
        super(paramString);
    }
}
