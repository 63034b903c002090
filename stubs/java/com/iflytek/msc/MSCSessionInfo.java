// Stands in for iFlytek's MSCSessionInfo: the error code the last msc call left.
package com.iflytek.msc;

public class MSCSessionInfo {
    public int errorcode;
    public byte[] buffer;
}
