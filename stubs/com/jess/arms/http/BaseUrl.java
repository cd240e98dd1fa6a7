// Stand-in for MVPArms' BaseUrl: gives the base address of the services when they are made.
package com.jess.arms.http;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;

/**
 * Read each time a service is made, so a changed address takes effect for the next one.
 */
public interface BaseUrl {
    @NonNull
    HttpUrl url();
}
