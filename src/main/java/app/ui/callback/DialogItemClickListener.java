/*
 * Callback for a DialogPlus item click, given the dialog, the item object, its view and an int.
 */
package app.ui.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus.DialogPlus;

public interface DialogItemClickListener {
    void onDialogItemClick(@NonNull DialogPlus dialog, @NonNull Object obj, @NonNull View view, int i);
}
