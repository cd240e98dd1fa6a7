/*
 * Immutable pair: both fields are set once in the constructor. The one-argument form leaves the
 * payload null, so getData can return null.
 */
package event;

/**
 * An EventBus message: a tag telling what happened and an optional payload.
 */
public class EventMessage {
    private final String tag;
    private final Object data;

    public EventMessage(String tag) {
        this(tag, null);
    }

    public EventMessage(String tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
