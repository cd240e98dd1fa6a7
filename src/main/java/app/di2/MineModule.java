/*
 * Keeps a UserInfoView for getModule() and hands back the given MineModel unchanged as the
 * ClearCacheModel binding.
 */
package app.di2;

import app.contract.ClearCacheModel;
import app.contract.UserInfoView;
import com.zalravik.merchant.mvp.model.MineModel;

public class MineModule {
    private final UserInfoView module;

    public MineModule(UserInfoView module) {
        this.module = module;
    }

    UserInfoView getModule() {
        return module;
    }

    ClearCacheModel provideMine(MineModel model) {
        return model;
    }
}
