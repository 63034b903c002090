/*
 * Pairs a start call, register, with a stop call, unregister, for presenters.
 */
package com.ralvotro.angpai.base;

public interface IPresenter {
    void register();

    void unregister();
}
