// Stand-in for MVPArms' ActivityLifecycleable.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * An activity that publishes {@link ActivityEvent}s.
 */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
