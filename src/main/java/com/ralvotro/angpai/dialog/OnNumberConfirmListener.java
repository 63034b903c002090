/*
 * Receives the quantity that NumInputPop parsed when its confirm button was tapped.
 */
package com.ralvotro.angpai.dialog;

public interface OnNumberConfirmListener {
    void onNumberConfirmed(double value);
}
