/*
 * Immutable event wrapping a single untyped payload object.
 */
package app.event;

public final class EventWrapper {
    public final Object data;

    public EventWrapper(org.greenrobot.eventbus.EventBus eventBus, Object data) {
        this.data = data;
    }
}
