// Stand-in for the unserved com.xujl.task library (RxExecutor/Task): a unit of work that runs
// run() on a background thread, delivers each emitted value to onNext() on the main thread, or
// runs only onlyRunUiTask() on the main thread.
package com.xujl.task;

public abstract class Task<T> {

    /** Background part; the default does nothing. */
    public void run(Emitter<T> emitter) throws Exception {
    }

    /** Main-thread part, once for every value passed to Emitter.next. */
    public void onNext(T t) {
    }

    /** The whole task, on the main thread, when started with RxExecutor.executeUiTask. */
    public void onlyRunUiTask() {
    }
}
