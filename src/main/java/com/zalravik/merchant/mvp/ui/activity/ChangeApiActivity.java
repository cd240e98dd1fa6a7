/*
 * Switches the server base address the app uses and clears some stored preferences. Every button
 * goes to onClick. It either copies the session token, stores a chosen base address with
 * UserEntity.setAppDomain and relaunches the app so the address takes effect, or clears several
 * SharedPreferences entries. Base addresses are either fixed hosts joined with a shared path
 * suffix or text typed into a field. Views are looked up by hand in initData rather than through a
 * binding class.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.app.view.ToastHelper;

import navigation.AmountFormatter;

import com.jess.arms.di.component.AppComponent;

public class ChangeApiActivity extends MyBaseActivity implements View.OnClickListener {
    private Button copyTokenButton;
    private Button testApiButton;
    private Button releaseApiButton;
    private Button clearCacheButton;
    private Button devServer199Button;
    private Button devServer203Button;
    private Button devServer201Button;
    private Button devServer198Button;
    private Button devServer204Button;
    private Button ceshiButton;
    private TextView tokenView;
    private TextView currentApiView;
    private EditText testApiEdit;
    /**
     * The address constants below are built from this suffix during static initialization, so
     * changing the suffix at runtime does not update them.
     */
    public static String apiPathSuffix  = ":8190/api/";
    public static String devApi199      = "http://192.168.2.199" +apiPathSuffix;
    public static String devApi203      = "http://192.168.2.203" +apiPathSuffix;
    public static String devApi201      = "http://192.168.2.201" +apiPathSuffix;
    public static String devApi198      = "http://192.168.2.198" +apiPathSuffix;
    public static String devApi204      = "http://192.168.2.204" +apiPathSuffix;
    public static String ceshiApi       = "http://192.168.2.197" +apiPathSuffix;

    /**
     * Stores the address first, pauses 100 ms on the calling thread, then relaunches the app. If
     * the sleep is interrupted, the relaunch is skipped and only the stored domain has changed.
     */
    private void switchApi(String api) {
        UserEntity.setAppDomain(api);
        try {
            Thread.sleep(100);
            AppUtils.relaunchApp(true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the current token on the clipboard through AmountFormatter.copyText, then confirms with
     * a short toast.
     */
    private void copyToken() {
        AmountFormatter.copyText(this, UserEntity.getToken());
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("切换服务器");
        tokenView = this.findViewById(R.id.tv_token);
        copyTokenButton = this.findViewById(R.id.btn_copy_token);
        copyTokenButton.setOnClickListener(this);
        testApiEdit = this.findViewById(R.id.et_test_api);
        testApiButton = this.findViewById(R.id.btn_test_api);
        testApiButton.setOnClickListener(this);
        currentApiView = this.findViewById(R.id.tv_current_api);
        // Shows the stored domain, so after a switch and relaunch this line shows the new address.
        currentApiView.setText(UserEntity.getAppDomain());
        releaseApiButton = this.findViewById(R.id.btn_release_api);
        releaseApiButton.setOnClickListener(this);
        clearCacheButton = this.findViewById(R.id.btn_clear_cache);
        clearCacheButton.setOnClickListener(this);
        ceshiButton = this.findViewById(R.id.btn_ceshi);
        ceshiButton.setOnClickListener(this);

        StatusBarUtil.setLightMode(this);

        devServer199Button = this.findViewById(R.id.btn_dapeng);
        devServer199Button.setOnClickListener(this);
        devServer203Button = this.findViewById(R.id.btn_xiaocui);
        devServer203Button.setOnClickListener(this);
        devServer201Button = this.findViewById(R.id.btn_dazhi);
        devServer201Button.setOnClickListener(this);
        devServer198Button = this.findViewById(R.id.btn_kaili);
        devServer198Button.setOnClickListener(this);
        devServer204Button = this.findViewById(R.id.btn_linghai);
        devServer204Button.setOnClickListener(this);

        // The token is shown after a fixed prefix; the copy button copies only the token, without
        // the prefix.
        tokenView.setText("当前token--->" + UserEntity.getToken());
    }

    /**
     * Left empty: this screen uses no injected presenter or other dependencies.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_change_api;
    }

    /**
     * Each button is matched by its view id. The id-to-address pairing exists only in this case
     * list, since the ids' names do not match the constant names.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.btn_copy_token:
                copyToken();
                break;
            case R.id.btn_test_api:
                // TextUtils.isEmpty catches only null or zero-length text. Spaces pass, and any
                // non-empty text is stored exactly as typed.
                if (!TextUtils.isEmpty(testApiEdit.getText())) {
                    switchApi(testApiEdit.getText().toString());
                }
                break;
            case R.id.btn_release_api:
                switchApi("https://api.example/api/");
                break;
            case R.id.btn_clear_cache:
                // Wipes two named preference files completely and resets three keys in the default
                // file: the first-install flag to false and two click times to 0L. Unlike the
                // address buttons, this does not relaunch the app.
                SPUtils.getInstance("sp_notice_click_time").clear();
                SPUtils.getInstance("sp_shadow_tip").clear();
                SPUtils.getInstance().put("sp_app_is_first_install", false);
                // 清空广告的点击时间
                SPUtils.getInstance().put("sp_adv_click_time", 0L);
                // 清空商学院广告的点击时间
                SPUtils.getInstance().put("sp_college_adv_click_time", 0L);
                ToastHelper.show("清除成功");
                break;
            case R.id.btn_dapeng:
                switchApi(devApi199);
                break;
            case R.id.btn_xiaocui:
                switchApi(devApi203);
                break;
            case R.id.btn_dazhi:
                switchApi(devApi201);
                break;
            case R.id.btn_kaili:
                switchApi(devApi198);
                break;
            case R.id.btn_linghai:
                switchApi(devApi204);
                break;
            case R.id.btn_ceshi:
                switchApi(ceshiApi);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }
}
