// Stands in for Aliyun IM's ImLoginReq: who signs in, with the auth the app server issued.
package com.aliyun.im.interaction;

public final class ImLoginReq {
    public String userId;
    public String nonce;
    public long timestamp;
    public String role;
    public String token;

    public ImLoginReq(String userId, String nonce, long timestamp, String role, String token) {
        this.userId = userId;
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.role = role;
        this.token = token;
    }
}
