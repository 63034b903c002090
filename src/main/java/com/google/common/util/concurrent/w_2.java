/*
 * Future extended with a method that takes a Runnable and an Executor.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface w_2 extends Future {
    void a(Runnable listener, Executor executor);
}
