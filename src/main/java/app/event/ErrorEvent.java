/*
 * Immutable event pairing a Throwable with two untyped payload objects, all set once in the
 * constructor.
 */
package app.event;

import org.greenrobot.eventbus.EventBus;

public final class ErrorEvent {
    public final Object data;
    public final Object extra;

    public final Throwable throwable;

    public ErrorEvent(EventBus eventBus, Throwable t, Object data, Object extra) {
        this.throwable = t;
        this.data = data;
        this.extra = extra;
    }
}
