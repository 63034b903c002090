package com.ralvotro.angpai.bean.base;

/**
 * Envelope of the server's replies on the xbase path: code 200 means success, message explains
 * any other code, content holds the payload.
 */
public class ResponseData<T> {
    public int code;
    public String message;
    public T content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
