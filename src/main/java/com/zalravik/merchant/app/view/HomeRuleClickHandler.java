package com.zalravik.merchant.app.view;

import com.blankj.utilcode.util.a_2;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.mvp.model.entity.HomeActivityRuleBean;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantChoiceActivity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.util.List;

import listener.BannerItemClickListener;
import navigation.ActivityNavigator;

public class HomeRuleClickHandler implements BannerItemClickListener {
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


        switch (rule.getUrlType()) {
            case 0://正常 web
                String url;
                if (rule.getUrl().contains("?")) {
                    url = rule.getUrl() + "&" + "token=" + UserEntity.getToken();
                } else {//不包含
                    url = rule.getUrl() + "?" + "token=" + UserEntity.getToken();
                }
                WebActivity.navigation(a_2.h(), url, rule.getName());
                break;
            case 1://小程序
                url = rule.getUrl();
                SmallAppManager.checkSmallAppUpdate(a_2.h(), url);
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        HomeRuleClickHandler.handleRuleClick(rules.get(position));
    }
}
