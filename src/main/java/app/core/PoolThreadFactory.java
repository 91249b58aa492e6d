/*
 * Names the threads of AppSingleton's pool.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gives each new thread a numbered name and leaves every other thread setting at its default.
 */
public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet counts from 1, so the first thread is app_pool_1, and two concurrent
        // calls never get the same number.
        return new Thread(runnable, "app_pool_" + count.incrementAndGet());
    }
}
