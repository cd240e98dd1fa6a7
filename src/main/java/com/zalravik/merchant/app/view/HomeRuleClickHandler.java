/*
 * Routes a tap on a home activity-rule banner. A logged-out user is sent to login, and a user who
 * is not yet identified goes to the merchant-type choice screen. Otherwise the rule's urlType
 * picks the target: 0 opens its url in WebActivity with the session token appended, and 1 passes
 * the url to SmallAppManager as a mini-program id. The listener instance only maps a carousel
 * position to its rule.
 */
package com.zalravik.merchant.app.view;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.mvp.model.entity.HomeActivityRuleBean;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantChoiceActivity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.util.List;

import com.youth.banner.listener.OnBannerListener;
import navigation.ActivityNavigator;

public class HomeRuleClickHandler implements OnBannerListener {
    /**
     * Indexed by carousel position, so it must list the rules in the order they are displayed.
     */
    private List<HomeActivityRuleBean> rules;

    public HomeRuleClickHandler(List<HomeActivityRuleBean> rules) {
        this.rules = rules;
    }

    public static void handleRuleClick(HomeActivityRuleBean rule) {
        if (!UserEntity.isLogin()) {
            ActivityNavigator.startActivity(LoginActivity.class);
            return;
        }

        if (!UserEntity.isIdentify()) {
            ActivityNavigator.startActivity(DYAddMerchantChoiceActivity.class);
            return;
        }


        // urlType values other than 0 and 1 open nothing.
        switch (rule.getUrlType()) {
            case 0://正常 web
                String url;
                // "page?a=1" becomes "page?a=1&token=T", and "page" becomes "page?token=T".
                if (rule.getUrl().contains("?")) {
                    url = rule.getUrl() + "&" + "token=" + UserEntity.getToken();
                } else {//不包含
                    url = rule.getUrl() + "?" + "token=" + UserEntity.getToken();
                }
                WebActivity.navigation(ActivityUtils.getTopActivity(), url, rule.getName());
                break;
            case 1://小程序
                // Reuses the url variable declared in case 0, which is in scope for the whole
                // switch block. Here it holds the mini-program id unchanged.
                url = rule.getUrl();
                SmallAppManager.checkSmallAppUpdate(ActivityUtils.getTopActivity(), url);
                break;
        }
    }


    @Override
    public void OnBannerClick(int position) {
        HomeRuleClickHandler.handleRuleClick(rules.get(position));
    }
}
