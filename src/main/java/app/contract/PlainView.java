package app.contract;

import com.jess.arms.mvp.IView;

/**
 * The add/change bank card view.
 */
public interface PlainView extends IView {
    /**
     * The card was saved: the form is done with.
     */
    void onBankSaved();
}
