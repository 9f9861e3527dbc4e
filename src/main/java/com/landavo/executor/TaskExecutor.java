/*
 * Wraps a pool of exactly n threads fed by an unbounded queue, so tasks beyond n wait in the queue
 * instead of being rejected.
 */
package com.landavo.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    private final ThreadPoolExecutor executor;

    public TaskExecutor(int n) {
        // Because core and maximum are both n, the five-second keep-alive never ends a core
        // thread. n must be at least 1, or the pool constructor throws IllegalArgumentException.
        this.executor = new ThreadPoolExecutor(n, n, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
