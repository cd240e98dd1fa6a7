/*
 * Callback for an item click, given the item object, its view and an int.
 */
package app.ui.callback;

import android.view.View;

import androidx.annotation.NonNull;

public interface ItemClickListener {
    void onItemClick(@NonNull Object obj, @NonNull View view, int i);
}
