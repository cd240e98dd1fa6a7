// Stand-in for AndroidEventBus's ThreadMode: the thread a subscriber method runs on.
package org.simple.eventbus;

/** MAIN: the main thread; POST: the posting thread; ASYNC: a worker thread. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
