// Stand-in for the unserved com.xujl.task library: timed helpers for RxExecutor.
package com.xujl.task;

public class RxHelper {

    /** Waits the given milliseconds on a background thread, then calls timeOver() on the main thread. */
    public abstract static class DelayTask extends Task<Object> {
        private final long delay;

        public DelayTask(long delay) {
            this.delay = delay;
        }

        @Override
        public void run(Emitter<Object> emitter) throws Exception {
            Thread.sleep(delay);
            emitter.next(Boolean.TRUE);
        }

        @Override
        public void onNext(Object o) {
            timeOver();
        }

        public abstract void timeOver();
    }
}
