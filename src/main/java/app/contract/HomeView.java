/*
 * MVP view fed through separate callbacks: a UserEntity, either alone or paired with a token
 * String, a HomeDataBean, a HomeReadNoticeBean, and whole lists of BannerBean and
 * HomeActivityRuleBean. No callback returns a value, so all results flow one way into the view.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.model.entity.BannerBean;
import com.zalravik.merchant.mvp.model.entity.HomeActivityRuleBean;
import com.zalravik.merchant.mvp.model.entity.HomeDataBean;
import com.zalravik.merchant.mvp.model.entity.HomeReadNoticeBean;

import java.util.List;

public interface HomeView extends IView {
    void showUser(UserEntity user);

    void showUserWithToken(UserEntity user, String token);

    void showHomeData(HomeDataBean data);

    void showReadNotice(HomeReadNoticeBean noticeCount);

    void showBanners(List<BannerBean> banners);

    void showActivityRules(List<HomeActivityRuleBean> activityRuleBeans);
}
