package app.ui.callback;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus2.b_2;

public interface DialogDismissListener {
    /**
     * Called when the dialog is dismissed. The dialog argument is never null by contract.
     */
    void onDialogDismiss(@NonNull b_2 dialog);
}
