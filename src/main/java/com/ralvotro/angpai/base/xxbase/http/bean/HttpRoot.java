package com.ralvotro.angpai.base.xxbase.http.bean;

/**
 * Envelope of the server's replies on the OkGo path: code 200 means success, message explains any
 * other code, content holds the payload.
 */
public class HttpRoot<T> {
    public int code;
    public String message;
    public T content;
}
