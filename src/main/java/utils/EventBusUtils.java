/*
 * Thin wrappers over the default greenrobot EventBus. register and unregister first ask
 * isRegistered, so calling either one twice, or unregistering a subscriber that was never
 * registered, does nothing. Without the check, EventBus would reject a second register of the same
 * subscriber.
 */
package utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shortcuts to greenrobot's default EventBus. Registering twice is ignored, because the framework
 * may already have registered the same subscriber.
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Sticky: the bus keeps the last event of this type and also delivers it to subscribers that
     * register later.
     */
    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
