package app.ui.callback;

import androidx.annotation.NonNull;

import com.orhanobut.dialogplus2.b_2;

public interface DialogShowListener {
    /**
     * Called when the dialog is shown. The dialog argument is never null by contract.
     */
    void onDialogShow(@NonNull b_2 dialog);
}
