/*
 * Declares an interface with no methods, usable only as a marker type.
 */
package com.ralvotro.angpai.module.pay_new.view;

public interface PayResultCallback {
}
