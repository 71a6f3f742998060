// Stand-in for com.mcxiaoke.bus's Bus (library not served by any registry).
package com.mcxiaoke.bus;

import android.os.Handler;
import android.os.Looper;

import com.mcxiaoke.bus.annotation.BusReceiver;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Bus {
    private static final Bus INSTANCE = new Bus();
    private final Map<Object, List<Method>> receivers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Bus getDefault() {
        return INSTANCE;
    }

    public synchronized void register(Object target) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(BusReceiver.class) && Modifier.isPublic(m.getModifiers())
                        && m.getParameterTypes().length == 1) {
                    methods.add(m);
                }
            }
        }
        receivers.put(target, methods);
    }

    public synchronized void unregister(Object target) {
        receivers.remove(target);
    }

    /**
     * Every receiver runs on the main thread here, whereas the library lets a receiver choose
     * sender-thread or background delivery.
     */
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        Map<Object, List<Method>> copy;
        synchronized (this) {
            copy = new LinkedHashMap<>(receivers);
        }
        for (Map.Entry<Object, List<Method>> e : copy.entrySet()) {
            for (Method m : e.getValue()) {
                if (m.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                    try {
                        m.invoke(e.getKey(), event);
                    } catch (Exception ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
        }
    }
}
