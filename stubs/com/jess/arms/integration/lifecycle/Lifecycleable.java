// Stand-in for MVPArms' Lifecycleable: something that publishes its lifecycle events.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * Publishes lifecycle events so that streams can end with them (see RxLifecycleUtils).
 */
public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
