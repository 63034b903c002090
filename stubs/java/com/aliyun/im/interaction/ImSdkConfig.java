// Stands in for Aliyun IM's engine settings.
package com.aliyun.im.interaction;

public final class ImSdkConfig {
    public ImAreaCode areaCode = ImAreaCode.CN;
    public String appId;
}
