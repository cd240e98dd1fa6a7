/*
 * Drives the merchant home screen: onResume and onHiddenChanged call loadData, which always asks
 * the presenter for banners and, for identified users, also for the personal notice and monthly
 * trade figures; the presenter answers through showBanners, showReadNotice, showHomeData,
 * showActivityRules and showUser. Taps reach onHeaderFooterViewClick, which sends logged-out users
 * to login. Identified users navigate straight away. Otherwise the presenter's loadUserInfo is
 * called with a string token that comes back in showUserWithToken, which checks the audit status
 * and then dispatches the token to the same open* helper. noticeType is shared state, set by
 * showReadNotice and read by openNoticeList.
 */
package com.zalravik.merchant.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseFragment;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.util.SmallAppManager;
import com.zalravik.merchant.app.view.BannerClickHandler;
import com.zalravik.merchant.app.view.HomeRuleClickHandler;
import com.zalravik.merchant.mvp.model.entity.BannerBean;
import com.zalravik.merchant.mvp.model.entity.HomeActivityRuleBean;
import com.zalravik.merchant.mvp.model.entity.HomeDataBean;
import com.zalravik.merchant.mvp.model.entity.HomeReadNoticeBean;
import com.zalravik.merchant.mvp.presenter.HomePresenter;
import com.zalravik.merchant.mvp.ui.activity.BindMachineActivity;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;
import com.zalravik.merchant.mvp.ui.activity.LoginActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.MerchantAuditingActivity;
import com.zalravik.merchant.mvp.ui.activity.MyBankActivity;
import com.zalravik.merchant.mvp.ui.activity.NoticeListActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.jess.arms.utils.ArmsUtils;
import com.zalravik.merchant.app.view.ToastHelper;

import navigation.ActivityNavigator;
import navigation.AmountFormatter;

import component.HomeComponent;

import app.di2.HomeModule;

import java.util.ArrayList;
import java.util.List;

import app.contract.HomeView;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class HomeFragment extends MyBaseFragment<HomePresenter> implements HomeView, View.OnClickListener {

    /**
     * Top carousel, filled by showBanners; a tap on a slide goes to a BannerClickHandler built
     * from the list that was passed in.
     */
    @BindView(R.id.banner_home)
    Banner bannerHome;

    /**
     * Second carousel, filled by showActivityRules; it is GONE while that list is null or empty.
     */
    @BindView(R.id.banner_home_2)
    Banner bannerHome2;

    /**
     * 首页公告
     */
    @BindView(R.id.tv_home_message_content)
    TextView tvHomeMessageContent;

    /**
     * Set together with the content text in showReadNotice.
     */
    @BindView(R.id.tv_home_message_title)
    TextView tvHomeMessageTitle;

    /**
     * 首页当月累计交易量展示
     */
    @BindView(R.id.tv_home_current_month_money)
    TextView tvHomeCurrentMonthMoney;

    /**
     * 首页当月累计交易笔数展示
     */
    @BindView(R.id.tv_home_current_month_num)
    TextView tvHomeCurrentMonthNum;

    @BindView(R.id.iv_home_message_icon)
    ImageView ivHomeMessageIcon;

    /**
     * Tapping it opens the help-center page with focus=true; ll_home_help opens the same page
     * without that parameter.
     */
    @BindView(R.id.tv_home_search_container)
    TextView tvHomeSearchContainer;

    @BindView(R.id.ll_home_view_root)
    LinearLayout llHomeViewRoot;

    /**
     * Copy of the last list given to showBanners; each call replaces the whole contents.
     */
    private final List<BannerBean> banners = new ArrayList<>();

    /**
     * 公告类型
     */
    private int noticeType = 1;

    /**
     * Built in initDialogs as non-cancelable, so only code can close it; hideIdentifyDialog
     * dismisses it when the matching event arrives.
     */
    DialogPlus identifyDialog;
    /**
     * Also non-cancelable; onAdvDialogClick is the only place that closes it.
     */
    DialogPlus advDialog;

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onClick(View v) {
        // Any view that uses this fragment as its listener goes through the same login gate and id
        // switch as the annotated clicks.
        onHeaderFooterViewClick(v);
    }

    /**
     * 显示所有广告
     */
    @Override
    public void showBanners(List<BannerBean> banners) {
        long last = System.currentTimeMillis();
        // Clear then addAll, so banners from an earlier call do not pile up.
        this.banners.clear();
        this.banners.addAll(banners);
        List<String> images = new ArrayList<>();
        for (BannerBean banner : this.banners) {
            images.add(banner.getImage());
        }

        //设置图片加载器
        bannerHome.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The image loader is fetched from the app component on each image and stored in
                // the inherited mImageLoader field.
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
                HomeFragment.this.mImageLoader = appComponent.imageLoader();
                // Corners are rounded with a 10 dp radius converted to pixels, and FIT_XY
                // stretches the image to the slide bounds.
                HomeFragment.this.mImageLoader.loadImage(HomeFragment.this.getContext(), ImageConfigImpl
                        .builder()  //使用 builder 模式创建加载配置
                        .url(path.toString())
                        .imageRadius(ConvertUtils.dp2px(10))
                        .imageView(imageView)
                        .build()
                );
            }

        });

        // With an empty list, no images or click handler are passed to the banner and start() is not
        // called.
        if (banners.size() == 0) {
            return;
        }
        //设置图片集合
        bannerHome.setImages(images);
        //点击跳转
        bannerHome.setOnBannerListener(new BannerClickHandler(banners));
        //         banner设置方法全部调用完毕时最后调用
        bannerHome.start();
    }

    @Override
    public void showReadNotice(HomeReadNoticeBean readNoticeBean) {
        tvHomeMessageContent.setText(readNoticeBean.getDetail());
        // Kept so that a later openNoticeList passes the type of the notice last shown.
        noticeType = readNoticeBean.getType();
        tvHomeMessageTitle.setText(readNoticeBean.getTitle());
    }

    @Override
    public void showHomeData(HomeDataBean homeDataBean) {
        //设置当月累计交易量文字占位，和大小位置
        SpanUtils moneySpan = new SpanUtils();
        SpanUtils numberSpan = new SpanUtils();
        // The formatted amount is split at the dot: the integer part stays at normal size and the
        // dot plus fraction are drawn at 14sp, so "1234.56" shows "1234" large and ".56" small.
        // The string must contain a dot, because index [1] is read.
        String tradeMoney = AmountFormatter.format(homeDataBean.getTradeAmount());
        tvHomeCurrentMonthMoney.setText(moneySpan.append(tradeMoney.split("\\.")[0])
                        .append("."+tradeMoney.split("\\.")[1])
                        .setFontSize(14, true)
                .create());
        // Shows the count as "共计 N 笔", for example "共计 12 笔".
        tvHomeCurrentMonthNum.setText(numberSpan.append("共计 " + homeDataBean.getTradeTotal() + " ")
                .append("笔")
                .create());
    }


    // 未认证弹窗内的点击不做处理
    private static void onIdentifyDialogClick(DialogPlus dialog, View view) {
    }

    /**
     * Both dialogs are centered, span the full screen width and have a transparent background.
     * This must run before either dialog is shown or dismissed, so initData calls it.
     */
    void initDialogs() {
        // 未认证 弹窗
        identifyDialog = DialogPlus.newDialog(getActivity())
                .setContentHolder(new ViewHolder(R.layout.pop_not_identify_tip))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onIdentifyDialogClick(dialog, view))
                .create();

        // 广告 弹窗
        advDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.dialog_home_adv))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ScreenUtils.getScreenWidth())
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onAdvDialogClick(dialog, view))
                .create();
    }

    //执行业务操作
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Dialogs are created here; the data itself is requested from onResume and
        // onHiddenChanged.
        initDialogs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When a hidden fragment becomes visible again, for example after switching tabs, it
        // reloads data. Users who are not yet identified are refreshed so that a status change is
        // picked up.
        if (!hidden) {
            loadData();
            //重新获取用户信息
            if (!UserEntity.isIdentify()) {
                mPresenter.refreshUser();
            }
        }
    }


    @OnClick({R.id.fl_home_trade_container, R.id.fl_home_message_container,
            R.id.ll_home_bind_machine,R.id.tv_home_search_container,
            R.id.ll_trade_limit,R.id.ll_credit_identify,R.id.ll_home_bank_manage,R.id.ll_home_help,
            R.id.ll_home_vx_open})
    public void onHeaderFooterViewClick(View view) {
        // Every tapped id is blocked behind login, including the help pages.
        if (!UserEntity.isLogin()) {
            ActivityNavigator.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.fl_home_message_container: {
                if (UserEntity.isIdentify()) {
                    openNoticeList();
                } else {
                    // The token comes back through showUserWithToken, which opens the notice list
                    // only if the audit status is 2.
                    mPresenter.loadUserInfo("goToNotice");
                }
                break;
            }
            case R.id.fl_home_trade_container:
            // The WeChat-open entry shares the trade container's path and both switch MainActivity
            // to the data tab.
            case R.id.ll_home_vx_open:{
                //跳转到data页面
                if (UserEntity.isIdentify()) {
                    openDataTab();
                } else {
                    mPresenter.loadUserInfo("switchToData");
                }
                break;
            }
            case R.id.ll_home_bind_machine: {
                //查询机具绑定状态
                mPresenter.loadUserInfo("bindMachine");
                break;
            }
            case R.id.tv_home_search_container: {
                //跳转到帮助中心
                SmallAppManager.checkSmallAppUpdate(getActivity(), "pages/Help/Help-center?focus=true");
                break;
            }
            case R.id.ll_trade_limit: {
                if (UserEntity.isIdentify()) {
                    openTradeLimit();
                } else {
                    mPresenter.loadUserInfo("goToTradeLimit");
                }
                break;
            }
            case R.id.ll_credit_identify:{
                if (UserEntity.isIdentify()) {
                    openCreditIdentify();
                } else {
                    mPresenter.loadUserInfo("goToCreditIdentify");
                }
                break;
            }
            case R.id.ll_home_bank_manage: {
                if (UserEntity.isIdentify()) {
                    openMyBank();
                } else {
                    mPresenter.loadUserInfo("goToBank");
                }
                break;
            }
            case R.id.ll_home_help:{
                SmallAppManager.checkSmallAppUpdate(getActivity(), "pages/Help/Help-center");
                break;
            }
        }
    }

    private void openTradeLimit() {
        SmallAppManager.checkSmallAppUpdate(getActivity(), "pages/tradingLimit/tradingLimit");
    }

    private void openMyBank() {
        ActivityNavigator.openActivity(MyBankActivity.class);
    }

    private void openCreditIdentify() {
        SmallAppManager.checkSmallAppUpdate(getActivity(), "pages/authentication/authentication");
    }

    private void openBindMachine() {
        // A machineStatus of 0 opens the native bind screen; any other value opens the terminal
        // page in the mini app.
        if (UserEntity.getUser().getMachineStatus() == 0) {
            ActivityNavigator.startActivity(BindMachineActivity.class);
        } else {
            SmallAppManager.checkSmallAppUpdate(getActivity(), "pages/personalTerminal/personalTerminal");
        }
    }

    private void openNoticeList() {
        // noticeType is 1 until showReadNotice sets it.
        Bundle bundle = new Bundle();
        bundle.putInt("noticeType", noticeType);
        ActivityNavigator.startActivityWithBundle(NoticeListActivity.class, bundle);
    }


    @Override
    public void showUserWithToken(UserEntity user, String token) {
        // Status 1 opens the auditing screen, and any status other than 2 (for example 0 or 3)
        // opens the merchant application screen. Only status 2 reaches the token dispatch.
        if (user.getStatus() == 1) {
            //审核中
            ActivityNavigator.startActivity(MerchantAuditingActivity.class);
            return;
        }
        if (user.getStatus() != 2) {
            //未审核或审核未通过 跳到审核页面
            ActivityNavigator.startActivity(DYAddMerchantActivity.class);
            return;
        }

        // A token that matches no branch does nothing.
        if (token.equals("bindMachine")) {
            openBindMachine();
        } else if ("switchToData".equals(token)) {
            openDataTab();
        } else if ("goToNotice".equals(token)) {
            openNoticeList();
        } else if ("goToBank".equals(token)) {
            openMyBank();
        }else if ("goToCreditIdentify".equals(token)){
            openCreditIdentify();
        }else if ("goToTradeLimit".equals(token)) {
            openTradeLimit();
        }
    }

    /**
     * The host activity is cast to MainActivity, so this fragment must live inside MainActivity.
     */
    private void openDataTab() {
        ((MainActivity) getActivity()).switchToDataTab(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are reloaded on every resume, so the carousel is rebuilt each time the screen
        // returns to the foreground.
        loadData();
        if (!UserEntity.isIdentify()) {
            mPresenter.refreshUser();
        }
    }

    private void loadData() {
        mPresenter.loadBanners();
        // Notice and trade figures belong to an identified account, so they are skipped otherwise
        // and the stats keep whatever was last set.
        if (UserEntity.isIdentify()) {
            // 个人公告、
            mPresenter.loadReadNotice();
            //个人数据
            mPresenter.loadHomeData();
        }
    }


    @Subscriber(tag = "net_error")
    public void netError(boolean isRefresh) {
    }

    @Subscriber(tag = "hide_identify_dialog")
    public void hideIdentifyDialog(boolean needHide) {
        // A false flag does nothing; the null check covers events that arrive before initDialogs
        // has run.
        if (needHide) {
            if (identifyDialog != null && identifyDialog.isShowing()) {
                identifyDialog.dismiss();
            }
        }
    }

    @Subscriber(tag = "login_status")
    public void loginStatus(boolean isLogin) {
        // A logout event does nothing here; receiveEvent still calls loadData afterwards.
        if (isLogin) {
            mPresenter.refreshUser();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true lets the base class register this fragment, so the @Subscriber methods
        // and receiveEvent get events.
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a HomeModule that holds this fragment as the view, then
        // injects this fragment's fields.
        HomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message is shown twice: once through ToastHelper and once through the base class's
        // showToastMessage.
        ToastHelper.showToast(message);
        showToastMessage(message);
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        String tag = message.getTag();
        // For login_status the data must be a Boolean, because it is cast and unboxed; the
        // upload-sign tag and unknown tags are ignored.
        switch (tag) {
            case "tag_upload_sign_success": {
                break;
            }
            case "login_status":
                loginStatus((boolean) message.getData());
                loadData();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Writes zeros with the same span layout as showHomeData: "0" at normal size, ".00" at 14sp,
     * and "共计 0 笔".
     */
    private void resetStats() {
        //设置当月累计交易量文字占位，和大小位置
        SpanUtils moneySpan = new SpanUtils();
        SpanUtils numberSpan = new SpanUtils();

        tvHomeCurrentMonthMoney.setText(moneySpan.append("0")
                .append(".00")
                .setFontSize(14, true)
                .create());
        tvHomeCurrentMonthNum.setText(numberSpan.append("共计 0 ")
                .append("笔")
                .create());
    }

    @Override
    public void showUser(UserEntity user) {
        // Identified users trigger a full reload. For others the stats are reset to zero, so
        // figures from an earlier account are not left on screen.
        if (UserEntity.isIdentify()) {
            loadData();
        }
        if (!UserEntity.isIdentify()) {
            resetStats();
        }

    }

    /**
     * 首页活动规则
     */
    private List<HomeActivityRuleBean> activityRules = new ArrayList<>();

    @Override
    public void showActivityRules(List<HomeActivityRuleBean> activityRules) {
        // A null or empty list hides the second banner; a later non-empty list shows it again.
        if (activityRules == null || activityRules.size() == 0) {
            bannerHome2.setVisibility(View.GONE);
            return;
        }
        // Restores visibility in case an earlier empty list hid this banner.
        bannerHome2.setVisibility(View.VISIBLE);
        // Replaces the stored rules wholesale, as showBanners does for banners.
        this.activityRules.clear();
        this.activityRules.addAll(activityRules);
        List<String> images = new ArrayList<>();
        for (HomeActivityRuleBean activityRule : this.activityRules) {
            images.add(activityRule.getImage());
        }
        //设置图片加载器
        bannerHome2.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // A null path, or one for which StringUtils.isSpace returns true, is skipped, and the ImageView
                // keeps what it showed.
                if (path == null || StringUtils.isSpace(path.toString())) {
                    return;
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
                HomeFragment.this.mImageLoader = appComponent.imageLoader();
                // Same 10 dp rounded, FIT_XY loading as the first banner.
                HomeFragment.this.mImageLoader.loadImage(HomeFragment.this.getContext(), ImageConfigImpl
                        .builder()  //使用 builder 模式创建加载配置
                        .url(path.toString())
                        .imageRadius(ConvertUtils.dp2px(10))
                        .imageView(imageView)
                        .build()
                );
            }

        });

        if (activityRules.size() == 0) {
            return;
        }
        //设置图片集合
        bannerHome2.setImages(images);
        //点击跳转
        bannerHome2.setOnBannerListener(new HomeRuleClickHandler(activityRules));
        //         banner设置方法全部调用完毕时最后调用
        bannerHome2.start();
    }

    /**
     * Creates the fragment with no arguments bundle, so nothing is read from getArguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void onAdvDialogClick(DialogPlus dialog, View view) {
        // iv_adv passes advBanner to BannerClickHandler and then calls advDialog.dismiss(). iv_close
        // only calls advDialog.dismiss(). Other views do nothing.
        int viewId = view.getId();
        if (viewId == R.id.iv_adv) {
            BannerClickHandler.handleBannerClick(advBanner);
            advDialog.dismiss();
        } else if (viewId == R.id.iv_close) {
            advDialog.dismiss();
        }
    }

    /**
     * The banner opened when the ad dialog's image is tapped.
     */
    BannerBean advBanner;
}
