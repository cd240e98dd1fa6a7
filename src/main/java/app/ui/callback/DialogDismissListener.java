/*
 * Callback run with the DialogPlus dialog that was dismissed.
 */
package app.ui.callback;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus.DialogPlus;

public interface DialogDismissListener {
    void onDialogDismiss(@NonNull DialogPlus dialog);
}
