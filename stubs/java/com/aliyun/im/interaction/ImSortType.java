// Stands in for Aliyun IM's list order.
package com.aliyun.im.interaction;

public enum ImSortType {
    ASC
}
