// Stand-in for MobTools' RxMob (library not served by any registry).
package com.mob.tools;

import android.os.Handler;
import android.os.Looper;

public class RxMob {

    public static <T> Subscribable<T> create(QuickSubscribe<T> qs) {
        return new Subscribable<>(qs);
    }

    public static class Subscribable<T> {
        private final QuickSubscribe<T> qs;

        Subscribable(QuickSubscribe<T> qs) {
            this.qs = qs;
        }

        public void subscribeOnNewThreadAndObserveOnUIThread(final Subscriber<T> subscriber) {
            final Handler ui = new Handler(Looper.getMainLooper());
            new Thread() {
                @Override
                public void run() {
                    try {
                        qs.doNext(new Subscriber<T>() {
                            @Override
                            public void onNext(final T value) {
                                ui.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        subscriber.onNext(value);
                                    }
                                });
                            }
                        });
                    } catch (final Throwable t) {
                        ui.post(new Runnable() {
                            @Override
                            public void run() {
                                subscriber.onError(t);
                            }
                        });
                    }
                }
            }.start();
        }
    }

    public abstract static class QuickSubscribe<T> {
        protected abstract void doNext(Subscriber<T> subscriber) throws Throwable;
    }

    /**
     * Unlike MobTools' RxMob, this Subscriber has no onStart or onCompleted, so it hears only
     * onNext values and onError.
     */
    public static class Subscriber<T> {
        public void onNext(T value) {
        }

        public void onError(Throwable t) {
        }
    }
}
