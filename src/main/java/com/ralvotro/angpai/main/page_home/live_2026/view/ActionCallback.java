/*
 * Single-method callback with no arguments and no result, used for deferred actions.
 */
package com.ralvotro.angpai.main.page_home.live_2026.view;

public interface ActionCallback {
    void execute();
}
