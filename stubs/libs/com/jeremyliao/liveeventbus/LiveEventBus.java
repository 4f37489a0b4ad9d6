// Stand-in for the unserved LiveEventBus library: one LiveData channel per key.
package com.jeremyliao.liveeventbus;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Config CONFIG = new Config();
    private static final Map<String, Observable<Object>> BUS = new HashMap<>();

    public static Config config() {
        return CONFIG;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key) {
        Observable<Object> observable = BUS.get(key);
        if (observable == null) {
            observable = new Observable<>();
            BUS.put(key, observable);
        }
        return (Observable<T>) observable;
    }

    /**
     * Both flags are stored but read nowhere in this stub; in the library they let lifecycle
     * observers receive while in the background and drop a key's channel once it has no observer.
     */
    public static class Config {
        boolean alwaysActive;
        boolean autoClear;

        public Config lifecycleObserverAlwaysActive(boolean active) {
            alwaysActive = active;
            return this;
        }

        public Config autoClear(boolean clear) {
            autoClear = clear;
            return this;
        }
    }

    public static class Observable<T> {
        final MutableLiveData<T> liveData = new MutableLiveData<>();

        public void post(final T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.setValue(value);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        liveData.setValue(value);
                    }
                });
            }
        }
    }
}
