/*
 * Callback run with the DialogPlus dialog once it is shown.
 */
package app.ui.callback;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus.DialogPlus;

public interface DialogShowListener {
    void onDialogShow(@NonNull DialogPlus dialog);
}
