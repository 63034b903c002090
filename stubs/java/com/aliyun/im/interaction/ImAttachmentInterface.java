// Stands in for Aliyun IM's attachment manager.
package com.aliyun.im.interaction;

public abstract class ImAttachmentInterface {
    public abstract void destroy();
}
