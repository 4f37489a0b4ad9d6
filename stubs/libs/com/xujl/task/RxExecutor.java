// Stand-in for the unserved com.xujl.task library: runs tasks on a background thread pool and
// UI tasks on the main thread.
package com.xujl.task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RxExecutor {
    private static final RxExecutor INSTANCE = new RxExecutor();
    private ExecutorService pool;
    private Handler main;

    public static RxExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
            main = new Handler(Looper.getMainLooper());
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void executeTask(final Task task) {
        init();
        final Emitter emitter = new Emitter(task);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run(emitter);
                } catch (Exception e) {
                    Log.e("RxExecutor", "task failed", e);
                }
            }
        });
    }

    public void executeUiTask(final Task task) {
        init();
        main.post(new Runnable() {
            @Override
            public void run() {
                task.onlyRunUiTask();
            }
        });
    }
}
