/*
 * Contract for an object that inflates and owns a root view. It also adjusts that view's
 * background colour and key handling, and sets the enabled or focusable state of any view passed
 * to it.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public interface ViewDelegate {
    @NonNull
    View getRootView();

    @NonNull
    View inflateView(@NonNull LayoutInflater inflater, ViewGroup container);

    void setBackgroundColorRes(@ColorRes int color);

    void setKeyListener(View.OnKeyListener keyListener);

    void setViewEnabled(@NonNull View view, boolean enabled);

    void setViewFocusable(@NonNull View view, boolean focusable);
}
