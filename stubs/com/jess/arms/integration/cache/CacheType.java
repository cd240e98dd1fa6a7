// Stand-in for MVPArms' CacheType: the kinds of cache and their sizes.
package com.jess.arms.integration.cache;

/**
 * Kind of cache, with the number of entries it may hold.
 */
public enum CacheType {
    RETROFIT_SERVICE_CACHE(150),
    CACHE_SERVICE_CACHE(150),
    EXTRAS(500),
    ACTIVITY_CACHE(80),
    FRAGMENT_CACHE(80);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    /** Number of entries a cache of this kind may hold. */
    public int calculateCacheSize() {
        // Always this fixed count; MVPArms computes the size from a Context's memory class, capped
        // at these numbers.
        return maxSize;
    }
}
