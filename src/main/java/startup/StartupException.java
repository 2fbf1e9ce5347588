/*
 * Unchecked exception for startup failures; the no-argument form carries a fixed null-context
 * message.
 */
package startup;

public final class StartupException extends RuntimeException {
	public StartupException() {
		super("Context cannot be null");
	}

	public  StartupException(Throwable throwable) {
		super(throwable);
	}

	public StartupException(String message, Throwable throwable) {
		super(message, throwable);
	}
}
