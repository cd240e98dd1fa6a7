package app.contract;

import com.jess.arms.mvp.IModel;

/**
 * The model of the merchant-auditing screen. Declares no requests; it only marks a type as an
 * IModel.
 */
public interface MerchantAuditingContract extends IModel {

}
