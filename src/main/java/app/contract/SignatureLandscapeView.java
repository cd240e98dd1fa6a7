/*
 * View contract of the landscape signature screen, with a single success callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;

/**
 * The landscape signature screen: told when the signature has been uploaded.
 */
public interface SignatureLandscapeView extends IView {
    void onSignatureUploaded();
}
