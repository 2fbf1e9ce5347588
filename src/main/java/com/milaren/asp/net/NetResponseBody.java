package com.milaren.asp.net;

/**
 * The decoded answer of every backend request: the decrypted EncodeResponseBody data, read by Gson
 * as NetResponseBody<T> (see NetResponseBodyType). A request succeeded when both status and code
 * are "200"; body then holds the payload, message the server's text.
 */
public class NetResponseBody<T> {
    private String code;
    private String status;
    private String message;
    private T body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }
}
