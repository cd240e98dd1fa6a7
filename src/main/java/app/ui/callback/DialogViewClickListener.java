/*
 * Callback for a click on a view inside a DialogPlus dialog.
 */
package app.ui.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus.DialogPlus;

public interface DialogViewClickListener {
    void onDialogViewClick(@NonNull DialogPlus dialog, @NonNull View view);
}
