package listener;

import java.util.HashMap;

/**
 * Receives a payment SDK's result fields.
 */
public interface PayResultListener {
    void onCallBackResult(HashMap result);
}
