// Stand-in for the unserved com.xujl.task library: hands values from a task's background run()
// to its onNext() on the main thread.
package com.xujl.task;

import android.os.Handler;
import android.os.Looper;

public class Emitter<T> {
    private final Task<T> task;
    private final Handler main = new Handler(Looper.getMainLooper());

    Emitter(Task<T> task) {
        this.task = task;
    }

    public void next(final T t) {
        main.post(new Runnable() {
            @Override
            public void run() {
                task.onNext(t);
            }
        });
    }
}
