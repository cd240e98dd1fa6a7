package app.ui.callback;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus2.b_2;

public interface DialogCancelListener {
    /**
     * Called when the dialog is cancelled. The dialog argument is never null by contract.
     */
    void onDialogCancel(@NonNull b_2 dialog);
}
