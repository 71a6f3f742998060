// Stand-in for com.kingja.loadsir's LoadSir (library not served by any registry).
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static LoadSir defaultInstance = new LoadSir(new Builder());
    final List<Callback> callbacks;
    final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder b) {
        callbacks = b.callbacks;
        defaultCallback = b.defaultCallback;
    }

    public static LoadSir getDefault() {
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        // Only a View target is handled here; the library also accepts an Activity or Fragment.
        return new LoadService(this, (View) target);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> c) {
            defaultCallback = c;
            return this;
        }

        public void commit() {
            defaultInstance = build();
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
