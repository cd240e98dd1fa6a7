// Stand-in for MVPArms' IRepositoryManager: hands out the Retrofit services.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Source of the Retrofit services the models call.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
