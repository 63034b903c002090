package com.gardevan.live.bean;

/**
 * A barrage IM message: businessID names its business, data carries it.
 */
public class IMMsgBean<T> {
    public String businessID;
    public T data;
}
