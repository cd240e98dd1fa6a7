package app.contract;

import com.jess.arms.mvp.IView;

/**
 * The view of the merchant-auditing screen. Declares no methods of its own; it only marks a type
 * as an IView.
 */
public interface MerchantAuditingView extends IView {

}
