/*
 * Generic result with an error code, an error message and a typed data payload.
 */
package com.bralerix.plugin.request.model;

public final class ResultData<T> {
    public int errorCode;
    public String errorMsg;
    public T data;

    public T getData() {
        return data;
    }
}
