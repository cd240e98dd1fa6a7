/*
 * Routes a tap on a home banner to the screen it should open. The static handler first checks the
 * session: a logged-out user goes to login, a user with status 1 goes to the auditing screen, and
 * a user with status 3 goes to merchant setup. Only other statuses reach the banner's own action.
 * That action is read from the banner's extended-field JSON, mapped to BannerWebBean, and chosen
 * by service type: 2 opens the web page with the session token, and 5 hands the bean's url to
 * SmallAppManager as an app id. The listener instance only maps a carousel position to its banner.
 */
package com.zalravik.merchant.app.view;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.mvp.model.entity.BannerBean;
import com.zalravik.merchant.mvp.model.entity.BannerWebBean;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MerchantAuditingActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.util.List;

import com.youth.banner.listener.OnBannerListener;
import navigation.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerClickHandler implements OnBannerListener {
    /**
     * Kept by reference and indexed by carousel position in OnBannerClick, so its order must match
     * the banners as displayed.
     */
    private List<BannerBean> banners;

    public BannerClickHandler(List<BannerBean> banners) {
        this.banners = banners;
    }

    public static void handleBannerClick(BannerBean bannerBean) {
        if (!UserEntity.isLogin()) {
            ActivityNavigator.startActivity(LoginActivity.class);
            return;
        }
        if (UserEntity.getUser().getStatus() == 1) {
            ActivityNavigator.startActivity(MerchantAuditingActivity.class);
            return;
        }

        if (UserEntity.getUser().getStatus() == 3) {
            ActivityNavigator.openActivity(DYAddMerchantActivity.class);
            return;
        }

        try {
            // A malformed extended field throws JSONException here, which the catch only logs, so
            // nothing opens. The JSONObject is serialised again so that JsonUtils receives its
            // string form.
            JSONObject jsonObject = new JSONObject(bannerBean.getExtendedField());
            BannerWebBean bannerWebBean = JsonUtils.fromJson(jsonObject.toString(), BannerWebBean.class);
            // Service types other than 2 and 5 fall through and do nothing.
            switch (bannerBean.getServiceType()) {
                case 2:
                    String url = "";
                // The token is added as a query parameter: "page?a=1" becomes "page?a=1&token=T",
                // and "page" becomes "page?token=T".
                if (bannerWebBean.getUrl().contains("?")) {
                    url = bannerWebBean.getUrl()+"&"+ "token=" + UserEntity.getToken();
                } else {
                    url = bannerWebBean.getUrl()+"?"+ "token=" +UserEntity.getToken();
                }
                    WebActivity.navigation(ActivityUtils.getTopActivity(), url,bannerBean.getTitle(),bannerBean.getShareTitle(),bannerBean.getShareContent(),bannerBean.getIsCanShare());
                break;
                case 5:
                    //小程序
                    String smallAppId = bannerWebBean.getUrl();
                    SmallAppManager.checkSmallAppUpdate(ActivityUtils.getTopActivity(), smallAppId);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        handleBannerClick(banners.get(position));
    }
}
