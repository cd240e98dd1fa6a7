/*
 * Model contract for the terminal binding screen; each method returns the unparsed BaseJson
 * answer, and turning it into beans is left to the caller.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * Binds and unbinds a terminal by its SN, and loads the user's profile.
 */
public interface BindMachineModel2 extends IModel {
    Observable<BaseJson> bindMachine(String machineSn, int type);

    Observable<BaseJson> unbindMachine(String machineSn);

    Observable<BaseJson> getUserInfo();
}
