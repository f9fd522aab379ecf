package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3.x's Response: the converted body, the HTTP code and the failure, if any.
 */
public class Response<T> {
    private final int code;
    private final T body;
    private final Throwable exception;

    public Response(int code, T body, Throwable exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
