package app.contract;

import com.jess.arms.mvp.IView;

/**
 * The signed slip image screen; it needs nothing beyond IView.
 */
public interface PurchaseOrderImageView extends IView {
}
