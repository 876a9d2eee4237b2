/*
 * Singleton wrapping one cached thread pool. addTask runs each task on an idle thread or a new
 * one, with no upper bound on the thread count. Threads come from PabrDefaultThreadFactory and are
 * named "pabr-1", "pabr-2" and so on.
 */
package com.pingan.pabrlib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The library's background pool.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final ExecutorService executor = Executors.newCachedThreadPool(new PabrDefaultThreadFactory());

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }

    static class PabrDefaultThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // incrementAndGet keeps names unique when several threads are created at once; each
            // thread is a ThreadPoolManager$PabrDefaultThreadFactory$1.
            return new ThreadPoolManager$PabrDefaultThreadFactory$1(this, runnable, "pabr-" + count.incrementAndGet());
        }
    }
}
