// Stand-in for AndroidEventBus (org.simple.eventbus): delivers posted events to registered objects' @Subscriber methods of the same tag.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Subscribers are the public or private one-argument methods annotated {@link Subscriber}
 * (the class and its superclasses). An event reaches every method whose tag equals the posted
 * tag and whose parameter type accepts the event (primitives match their boxes).
 */
public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";

    private static volatile EventBus defaultBus;

    private final Map<Object, List<Method>> subscribers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "simple-eventbus");
        thread.setDaemon(true);
        return thread;
    });

    public static EventBus getDefault() {
        if (defaultBus == null) {
            synchronized (EventBus.class) {
                if (defaultBus == null) {
                    defaultBus = new EventBus();
                }
            }
        }
        return defaultBus;
    }

    /** Registers the object's subscriber methods. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (subscribers) {
            subscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (subscribers) {
            return subscribers.containsKey(subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /** Delivers the event to the subscriber methods of the tag. */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Map.Entry<Object, Method>> targets = new ArrayList<>();
        synchronized (subscribers) {
            for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation.tag().equals(tag) && accepts(method.getParameterTypes()[0], event)) {
                        targets.add(new HashMap.SimpleEntry<>(entry.getKey(), method));
                    }
                }
            }
        }
        for (Map.Entry<Object, Method> target : targets) {
            Object subscriber = target.getKey();
            Method method = target.getValue();
            Runnable call = () -> invoke(subscriber, method, event);
            switch (method.getAnnotation(Subscriber.class).mode()) {
                case POST:
                    call.run();
                    break;
                case ASYNC:
                    asyncExecutor.execute(call);
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        call.run();
                    } else {
                        mainHandler.post(call);
                    }
                    break;
            }
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        synchronized (subscribers) {
            if (!subscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Cannot call " + method, e);
        } catch (InvocationTargetException e) {
            // In this stub an exception thrown inside a subscriber method is rethrown on the
            // delivering thread, unwrapped when it is a RuntimeException or Error. AndroidEventBus
            // instead catches it and prints the stack trace.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static boolean accepts(Class<?> type, Object event) {
        if (type.isPrimitive()) {
            type = box(type);
        }
        return type.isInstance(event);
    }

    private static Class<?> box(Class<?> type) {
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return type;
    }
}
