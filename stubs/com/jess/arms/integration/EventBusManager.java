// Stand-in for MVPArms' EventBusManager: registers subscribers with the event buses the app has.
package com.jess.arms.integration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers with greenrobot EventBus (when the object has {@code @Subscribe} methods) and with
 * AndroidEventBus ({@code org.simple.eventbus}) when that library is present.
 */
public final class EventBusManager {
    private static volatile EventBusManager sInstance;

    /** AndroidEventBus's getDefault() instance, or null when the library is absent. */
    private final Object mAndroidEventBus;
    private final Method mAndroidRegister;
    private final Method mAndroidUnregister;

    private EventBusManager() {
        Object bus = null;
        Method register = null;
        Method unregister = null;
        try {
            Class<?> busClass = Class.forName("org.simple.eventbus.EventBus");
            bus = busClass.getMethod("getDefault").invoke(null);
            register = busClass.getMethod("register", Object.class);
            unregister = busClass.getMethod("unregister", Object.class);
        } catch (ReflectiveOperationException | LinkageError ignored) {
            bus = null;
        }
        mAndroidEventBus = bus;
        mAndroidRegister = register;
        mAndroidUnregister = unregister;
    }

    public static EventBusManager getInstance() {
        if (sInstance == null) {
            synchronized (EventBusManager.class) {
                if (sInstance == null) {
                    sInstance = new EventBusManager();
                }
            }
        }
        return sInstance;
    }

    public void register(Object subscriber) {
        invokeAndroidEventBus(mAndroidRegister, subscriber);
        if (haveAnnotation(subscriber) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        invokeAndroidEventBus(mAndroidUnregister, subscriber);
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private void invokeAndroidEventBus(Method method, Object subscriber) {
        if (mAndroidEventBus == null) {
            return;
        }
        try {
            method.invoke(mAndroidEventBus, subscriber);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Whether the class or one of its superclasses has a greenrobot {@code @Subscribe} method. */
    private static boolean haveAnnotation(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.") || c.getName().startsWith("androidx.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
