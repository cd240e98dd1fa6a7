/*
 * Logs in the verified seed merchant and checks the merchant tools reached from the Mine tab and
 * from web pages. webBridge opens the first banner's WebActivity and fetches the object registered
 * as the android JavaScript interface, and tests call its methods directly, as the page's script
 * would. Results are checked on screen and in the backend's credits records, which are read under
 * the store's lock. The web field is set by webBridge and read afterwards to find the WebView
 * whose evaluated script is checked.
 */
package com.zalravik.merchant.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.CreditCertificationActivity;
import com.zalravik.merchant.mvp.ui.activity.DYMerchantInfoActivity;
import com.zalravik.merchant.mvp.ui.activity.MachineScanCodeActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.MerchantSearchActivity;
import com.zalravik.merchant.mvp.ui.activity.WebActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A verified merchant's own tools: merchant info from the Mine tab, and the credit certification
 * and merchant search that the web pages open through the app's JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantToolsTest {
    private AppHarness h;
    private MainActivity main;
    /** The web page webBridge opened. */
    private WebActivity web;

    @Before
    public void setUp() throws Exception {
        h = new AppHarness();
        main = h.login("13800138000", "abc123456");
    }

    @After
    public void tearDown() {
        h.close();
    }

    /**
     * The search is depth-first and returns the first WebView found, or null if the tree has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Opens the first home banner's web page and returns the bridge its page script calls. */
    private WebActivity.JsBridge webBridge() throws Exception {
        ViewGroup banner = main.findViewById(R.id.banner_home);
        h.waitFor(() -> banner.getChildCount() > 0, 8000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the app's repeat-tap guard
        banner.getChildAt(0).performClick();
        web = h.follow(WebActivity.class);
        // The WebView's shadow keeps each interface added with addJavascriptInterface under its
        // name, here android.
        return (WebActivity.JsBridge) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("android");
    }

    /**
     * Returns the first credit record with the given card number. The null result means not stored
     * yet, which the waits rely on.
     */
    private JsonObject credit(String cardNo) {
        synchronized (h.backend.store()) {
            for (JsonElement e : h.backend.store().getAsJsonArray("credits")) {
                if (e.getAsJsonObject().get("cardNo").getAsString().equals(cardNo)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void scanFromThePageGoesBackToItsScript() throws Exception {
        // Granting the camera permission lets the scan screen open its camera.
        shadowOf(h.app()).grantPermissions(android.Manifest.permission.CAMERA);
        // The number passed here comes back as the first argument of the script call checked
        // below.
        webBridge().goToMachineScan(2);
        MachineScanCodeActivity scan = h.follow(MachineScanCodeActivity.class);
        // cameraFrame feeds a frame that reads as the serial, after which the scan screen finishes
        // and calls the page's script.
        h.cameraFrame(scan, "SN00040001");
        h.waitFor(scan::isFinishing, 8000);
        assertEquals("javascript:vm.getCode(2,'SN00040001')",
                shadowOf(webView(web.getWindow().getDecorView())).getLastEvaluatedJavascript());
    }

    @Test
    public void merchantInfoShowsTheStandInsRecord() throws Exception {
        h.click(main, R.id.fl_tab_mine);
        // The merchant row opens the info screen, which shows the seed merchant's record.
        h.click(main, R.id.fl_mine_merchant);
        DYMerchantInfoActivity info = h.follow(DYMerchantInfoActivity.class);
        assertEquals("张三", AppHarness.text(info, R.id.tv_dy_merchant_info_name));
        assertEquals("440305199001011234", AppHarness.text(info, R.id.tv_dy_merchant_info_id_card));
        assertEquals("张三便利店", AppHarness.text(info, R.id.tv_dy_merchant_info_shop_name));
        assertEquals("M440305000001", AppHarness.text(info, R.id.tv_dy_merchant_info_sn));
    }

    @Test
    public void creditCertificationForSelfAndOtherIsStored() throws Exception {
        webBridge().goToCreditIdentify();
        CreditCertificationActivity self = h.follow(CreditCertificationActivity.class);
        // In self mode the name is prefilled from the account, so only the card and mobile are
        // typed.
        assertEquals("张三", AppHarness.text(self, R.id.et_credit_certification_name));
        h.type(self, R.id.et_credit_certification_credit_card, "6225880012341111");
        h.type(self, R.id.et_credit_certification_mobile, "13800138000");
        h.click(self, R.id.btn_credit_certification_confirm);
        h.waitFor(() -> credit("6225880012341111") != null, 8000);
        // The stored record has self set to true.
        assertTrue(credit("6225880012341111").get("self").getAsBoolean());
        h.waitFor(self::isFinishing, 8000);
        assertEquals("认证成功", h.lastToast());

        // A second webBridge call opens another WebActivity, and the web field is replaced.
        webBridge().goToCreditIdentify();
        CreditCertificationActivity other = h.follow(CreditCertificationActivity.class);
        // Switching to the other-person mode makes the name and ID number editable, and the record
        // is stored with the typed cardholder and self set to false.
        h.click(other, R.id.tv_credit_certification_other);
        h.type(other, R.id.et_credit_certification_name, "赵六");
        h.type(other, R.id.et_credit_certification_id_card, "310115198808083456");
        h.type(other, R.id.et_credit_certification_credit_card, "6214830012342222");
        h.type(other, R.id.et_credit_certification_mobile, "13600136000");
        h.click(other, R.id.btn_credit_certification_confirm);
        h.waitFor(() -> credit("6214830012342222") != null, 8000);
        JsonObject stored = credit("6214830012342222");
        assertEquals("赵六", stored.get("cardholder").getAsString());
        assertFalse(stored.get("self").getAsBoolean());
    }

    @Test
    public void creditCertificationRefusesShortMobileAndKnownCard() throws Exception {
        webBridge().goToCreditIdentify();
        CreditCertificationActivity page = h.follow(CreditCertificationActivity.class);
        h.type(page, R.id.et_credit_certification_credit_card, "6225880012348899");
        h.click(page, R.id.btn_credit_certification_confirm);
        // With only the card typed, the form is refused as incomplete before any length check.
        assertEquals("您还有信息未填完", h.lastToast());
        h.type(page, R.id.et_credit_certification_mobile, "1380013");
        h.click(page, R.id.btn_credit_certification_confirm);
        // A seven-digit mobile fails the length check on the screen itself, with no request made.
        assertEquals("手机号位数不正确", h.lastToast());
        h.type(page, R.id.et_credit_certification_mobile, "13800138000");
        h.click(page, R.id.btn_credit_certification_confirm);
        // The valid form reaches the server, whose refusal of an already certified card arrives
        // asynchronously, hence the wait.
        h.waitFor(() -> "该信用卡已认证".equals(h.lastToast()), 8000);
    }

    @Test
    public void merchantSearchChecksTheIdNumber() throws Exception {
        webBridge().goToMerchantSearch();
        MerchantSearchActivity search = h.follow(MerchantSearchActivity.class);
        h.type(search, R.id.et_merchant_search_name, "李四");
        h.type(search, R.id.et_merchant_search_card, "4403051992020234");
        h.click(search, R.id.tv_merchant_search_confirm);
        // A 16-character ID number is rejected on the screen, and the result container stays GONE.
        assertEquals("身份证号输入有误，请重新输入", h.lastToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_result_container).getVisibility());

        h.type(search, R.id.et_merchant_search_card, "44030519920202345X");
        h.click(search, R.id.tv_merchant_search_confirm);
        // An 18-character number with a matching name gets the consistent answer.
        h.waitFor(() -> "姓名与身份证号一致".equals(AppHarness.text(search, R.id.tv_merchant_search_empty_tip)), 8000);

        h.type(search, R.id.et_merchant_search_name, "王五");
        // A lowercase final x passes the screen's check, and the different name gets the mismatch
        // answer.
        h.type(search, R.id.et_merchant_search_card, "44030519920202345x");
        h.click(search, R.id.tv_merchant_search_confirm);
        h.waitFor(() -> "姓名与身份证号不一致".equals(AppHarness.text(search, R.id.tv_merchant_search_empty_tip)), 8000);
    }
}
