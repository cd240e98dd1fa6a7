package app.contract;

import com.jess.arms.mvp.IModel;

/**
 * The signed slip image screen's model; it makes no requests.
 */
public interface PurchaseOrderImageContract extends IModel {
}
