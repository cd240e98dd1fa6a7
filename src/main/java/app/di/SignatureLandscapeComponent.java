/*
 * Declares the single method callers use to fill SignatureLandscapeActivity's dependencies.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.activity.SignatureLandscapeActivity;

/**
 * What a built SignatureLandscapeComponentImpl offers: injecting the landscape signature screen.
 */
public interface SignatureLandscapeComponent {
    void inject(SignatureLandscapeActivity activity);
}
