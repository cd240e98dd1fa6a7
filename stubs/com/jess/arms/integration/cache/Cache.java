// Stand-in for MVPArms' Cache: a small key/value store with a size limit.
package com.jess.arms.integration.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Key/value store; see {@link LruCache} for the implementation.
 */
public interface Cache<K, V> {

    /** Makes a cache sized for its use. */
    interface Factory {
        @NonNull
        Cache build(CacheType type);
    }

    int size();

    @Nullable
    V get(K key);

    /** Stores the value and returns the one it replaced, if any. */
    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
