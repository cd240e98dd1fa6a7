/*
 * Callback run with the DialogPlus dialog that was cancelled.
 */
package app.ui.callback;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus.DialogPlus;

public interface DialogCancelListener {
    void onDialogCancel(@NonNull DialogPlus dialog);
}
