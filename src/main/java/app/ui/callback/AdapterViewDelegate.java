/*
 * Adds adapter binding and item-click callbacks to the view delegate for adapter-backed views.
 */
package app.ui.callback;

import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

public interface AdapterViewDelegate extends ViewDelegate {
    void setAdapter(@NonNull BaseAdapter adapter);

    void setOnItemClickListener(ItemClickListener listener);
}
