package com.bralerix.plugin.request.model;

/** The backend's envelope: an error code (0 is success), a message and the data. */
public final class ResultData<T> {
    public int errorCode;
    public String errorMsg;
    public T data;

    public T getData() {
        return data;
    }
}
