/*
 * Exception that carries an error-code string beside its message and cause; toString prints all
 * three, with "null" for any that is missing.
 */
package com.milaren.asp.net;

public final class CustomException extends Exception {
    public final String errorCode;

    public CustomException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    @Override
    public final String toString() {
        return "CustomException(errorCode=" + this.errorCode + ", message=" + getMessage() + ", cause=" + getCause() + ")";
    }
}
