/*
 * Robolectric tests that drive merchant onboarding through AppHarness: they log in, reach the
 * add-merchant form, fill it by faking camera results, picker dialogs and list taps, and check
 * both the screen text and the backend's JSON store. The tests read and edit that store directly.
 * Edits are made while holding the store's lock, because the app's requests may reach the backend
 * from other threads. The private helpers work in layers: snap fakes one camera capture, ocr uses
 * snap twice to get an ID card side recognised, and pickFirst and tapRow fill the remaining rows.
 * A last test lays out each list adapter on its own, without any activity.
 */
package com.zalravik.merchant.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.custom_product.CustomProductAdapter;
import com.zalravik.merchant.app.view.product.DCommonProductBottomAdapter;
import com.zalravik.merchant.app.view.product.DCommonProductTopAdapter;
import com.zalravik.merchant.mvp.model.entity.CommonProductBean;
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBranchBean;
import com.zalravik.merchant.mvp.model.entity.PaymentAddMerchantBankBean;
import com.zalravik.merchant.mvp.ui.activity.BankNameListActivity;
import com.zalravik.merchant.mvp.ui.activity.DYAddMerchantActivity;
import com.zalravik.merchant.mvp.ui.activity.KDBSearchBankActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.MerchantAuditingActivity;
import com.zalravik.merchant.mvp.ui.adapter.AddMerchantBankNameListAdapter;
import com.zalravik.merchant.mvp.ui.adapter.DYAddMerchantBranchNameListAdapter;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Merchant onboarding from the home screen: the add-merchant form (ID card OCR, pickers, the face
 * check the CloudWalk licence refuses), a rejected application reloaded, and the auditing gate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddMerchantTest {
    /**
     * A new harness is built before each test and closed after it, so store edits made in one test
     * never reach the next.
     */
    private AppHarness h;

    @Before
    public void setUp() throws Exception {
        h = new AppHarness();
    }

    @After
    public void tearDown() {
        h.close();
    }

    /**
     * Scans the accounts array for the given mobile and returns the live JsonObject, so
     * addProperty on it changes the store itself. A missing mobile fails at once with an
     * AssertionError naming it.
     */
    private JsonObject account(String mobile) {
        for (com.google.gson.JsonElement e : h.backend.store().getAsJsonArray("accounts")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(mobile);
    }

    /**
     * The store keeps files as base64 strings keyed by path, so a sample photo is decoded back to
     * raw bytes here; an unknown name makes get return null and fails on getAsString.
     */
    private byte[] sample(String name) {
        return Base64.getDecoder().decode(h.backend.store().getAsJsonObject("files")
                .get("storage/samples/" + name).getAsString());
    }

    /**
     * Taps an ID card picture, lets the "camera" write {@code photo} to the app's output and return
     * {@code data}.
     */
    private void snap(DYAddMerchantActivity form, int id, byte[] photo, Intent data) throws Exception {
        // The photo must be written to the EXTRA_OUTPUT uri before receiveResult, since the
        // activity reads that file once it sees RESULT_OK; getNextStartedActivityForResult also
        // consumes the camera request.
        h.click(form, id);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = h.app().getContentResolver().openOutputStream(out)) {
            o.write(photo);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, data);
    }

    /** The OCR uploads stored by the stand-in so far. */
    private Set<String> ocrUploads() {
        // Each OCR upload key loses its "storage/ocr/" prefix and its last four characters, so
        // "storage/ocr/abc.jpg" yields "abc". That bare key is what ocr later records as the
        // card's sha256.
        Set<String> keys = new HashSet<>();
        // The lock keeps uploads arriving from app threads from changing the key set while it is
        // iterated.
        synchronized (h.backend.store()) {
            for (String k : h.backend.store().getAsJsonObject("files").keySet()) {
                if (k.startsWith("storage/ocr/")) {
                    keys.add(k.substring("storage/ocr/".length(), k.length() - 4));
                }
            }
        }
        return keys;
    }

    /** Snaps a photo the OCR does not know, then teaches it the exact bytes sent and snaps it again. */
    private void ocr(DYAddMerchantActivity form, int id, byte[] photo, String failure, String side, String... fields)
            throws Exception {
        // Diffing the upload set before and after the first snap isolates the single upload that
        // snap caused; the test fails if it caused none or more than one.
        Set<String> before = ocrUploads();
        snap(form, id, photo, null);
        // The first attempt must end in the given failure toast, which shows the backend did not
        // yet know these bytes.
        h.waitFor(() -> failure.equals(h.lastToast()), 8000);
        Set<String> sent = ocrUploads();
        sent.removeAll(before);
        assertEquals(1, sent.size());
        JsonObject card = new JsonObject();
        card.addProperty("sha256", sent.iterator().next());
        card.addProperty("side", side);
        // fields must hold at least four values, in the order of these keys, or the loop throws
        // ArrayIndexOutOfBoundsException; empty strings leave that side's unused fields blank.
        String[] keys = {"realname", "idCard", "startDate", "endDate"};
        for (int i = 0; i < keys.length; i++) {
            card.addProperty(keys[i], fields[i]);
        }
        synchronized (h.backend.store()) {
            // The card is keyed by the hash of the bytes actually uploaded, so the second snap of
            // the same photo is recognised.
            h.backend.store().getAsJsonArray("ocrCards").add(card);
        }
        // this time the camera answers with an empty Intent, as some do
        snap(form, id, photo, new Intent());
    }

    /** Confirms the picker dialog the last tap opened, at its first options. */
    private void pickFirst(Activity activity, int row) {
        // The submit button is pressed without turning any wheel, so the picker's default first
        // options are taken; idle lets the chosen text reach the form.
        h.click(activity, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_common_pickerview_submit).performClick();
        h.idle();
    }

    /** Taps row {@code position} of the list {@code listId} once it is filled. */
    private void tapRow(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Waits until the adapter has more than position items, which stops
        // findViewHolderForAdapterPosition from returning null for a row not yet loaded.
        h.waitFor(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position, 8000);
        // The list gets a fixed 1080x1920 layout because Robolectric does not lay views out by
        // itself, and without that no view holders exist to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        h.idle();
    }

    /** Logs the unverified merchant in (its device already trusted) and opens the form from a home entry. */
    private DYAddMerchantActivity unverifiedForm() throws Exception {
        // Permissions are granted before the form opens, so camera taps start the capture intent
        // instead of a permission request.
        shadowOf(h.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        synchronized (h.backend.store()) {
            account("13900139000").addProperty("deviceAuth", false);
        }
        MainActivity main = h.login("13900139000", "test1234");
        // A home entry reloads the user; the stand-in's status 0 sends an unverified user to the form.
        h.click(main, R.id.ll_home_bank_manage);
        return h.follow(DYAddMerchantActivity.class);
    }

    @Test
    public void formFillsFromOcrAndPickersAndStopsAtFaceCheck() throws Exception {
        // The whole form is filled, yet submit is still refused because the hand-held ID card
        // picture cannot be taken.
        DYAddMerchantActivity form = unverifiedForm();

        ocr(form, R.id.iv_dy_add_merchant_id_card_front, sample("idcard_face.jpg"), "身份证人像面识别失败，请重新拍摄",
                "face", "李四", "44030519920202345X", "", "");
        // Name and ID number appear only after the second, recognised snap of the front side.
        h.waitFor(() -> "李四".equals(AppHarness.text(form, R.id.et_dy_add_merchant_name)), 8000);
        assertEquals("44030519920202345X", AppHarness.text(form, R.id.et_dy_add_merchant_id_card));
        ocr(form, R.id.iv_dy_add_merchant_id_card_back, sample("idcard_back.jpg"), "身份证国徽面识别失败，请重新拍摄",
                "back", "", "", "2018-03-01", "2038-03-01");
        h.waitFor(() -> "2038-03-01".equals(AppHarness.text(form, R.id.tv_dy_add_merchant_id_card_time)), 8000);

        pickFirst(form, R.id.ll_dy_add_merchant_merchant_area);
        // The first options of the merchant-area picker give a province, city and district; the
        // settlement-area picker gives only province and city.
        assertEquals("广东省深圳市南山区", AppHarness.text(form, R.id.tv_dy_add_merchant_merchant_area));
        pickFirst(form, R.id.ll_dy_add_merchant_area);
        assertEquals("广东省深圳市", AppHarness.text(form, R.id.tv_dy_add_merchant_area));
        h.click(form, R.id.ll_dy_add_merchant_bank);
        // The bank is picked on a separate search screen, and the first row's name comes back to
        // the form.
        tapRow(h.follow(KDBSearchBankActivity.class), R.id.rv_search_bank_list, 0);
        assertEquals("中国工商银行", AppHarness.text(form, R.id.tv_dy_add_merchant_bank));
        h.click(form, R.id.ll_dy_add_merchant_branch);
        tapRow(h.follow(BankNameListActivity.class), R.id.rv_bank_list, 0);
        assertEquals("中国工商银行深圳南山支行", AppHarness.text(form, R.id.tv_dy_add_merchant_branch));
        // The business-range row reuses the branch list screen, and only its first row is tapped.
        h.click(form, R.id.ll_page_basics_range);
        tapRow(h.follow(BankNameListActivity.class), R.id.rv_bank_list, 0);
        h.type(form, R.id.et_dy_add_merchant_address, "科技园 2 栋");
        h.type(form, R.id.et_dy_add_merchant_card_num, "6222020200177778888");

        // The CloudWalk licence check refuses the placeholder licence: no liveness screen, no face picture.
        while (shadowOf(h.app()).getNextStartedActivity() != null) {
            // the camera requests above
        }
        // After the loop has drained the earlier camera intents, a null here means tapping the
        // hand-held picture started nothing at all.
        h.click(form, R.id.iv_dy_add_merchant_id_card_hand);
        assertNull(shadowOf(h.app()).getNextStartedActivity());
        // With the face picture missing, submit shows the incomplete-form toast and the account
        // status stays 0.
        h.click(form, R.id.btn_dy_add_merchant);
        assertEquals("您还有信息未填完", h.lastToast());
        assertEquals(0, account("13900139000").get("status").getAsInt());
        // The stand-in recorded both card sides as apply steps of this account.
        JsonObject steps = null;
        // Keeps the last merchants entry whose userId is 2; if there is none, steps stays null and
        // the asserts below fail with a NullPointerException.
        for (com.google.gson.JsonElement e : h.backend.store().getAsJsonArray("merchants")) {
            steps = e.getAsJsonObject().get("userId").getAsInt() == 2 ? e.getAsJsonObject() : steps;
        }
        assertTrue(steps.get("idCardFrontPic").getAsString().contains("storage/ocr/"));
        assertTrue(steps.get("idCardBackPic").getAsString().contains("storage/ocr/"));
    }

    @Test
    public void formKeepsItsStepOrder() throws Exception {
        DYAddMerchantActivity form = unverifiedForm();
        // The hand-held picture is refused until an ID card has been uploaded.
        h.click(form, R.id.iv_dy_add_merchant_id_card_hand);
        assertEquals("请先上传身份证", h.lastToast());
        // The branch row needs the settlement area first and then the bank; each missing step has
        // its own toast.
        h.click(form, R.id.ll_dy_add_merchant_branch);
        assertEquals("请先选择结算银行所属地区", h.lastToast());
        pickFirst(form, R.id.ll_dy_add_merchant_area);
        h.click(form, R.id.ll_dy_add_merchant_branch);
        assertEquals("请先选择结算所属银行", h.lastToast());
        h.click(form, R.id.ll_dy_add_merchant_bank);
        tapRow(h.follow(KDBSearchBankActivity.class), R.id.rv_search_bank_list, 0);
        h.click(form, R.id.ll_dy_add_merchant_branch);
        // Row 1 is taken here, not row 0, to show that the branch text follows the tapped row.
        tapRow(h.follow(BankNameListActivity.class), R.id.rv_bank_list, 1);
        assertEquals("中国工商银行深圳福田支行", AppHarness.text(form, R.id.tv_dy_add_merchant_branch));
        // Another bank clears the branch, which belonged to the first one.
        h.click(form, R.id.ll_dy_add_merchant_bank);
        // Picking a different bank blanks the branch text, as the final assertion checks.
        tapRow(h.follow(KDBSearchBankActivity.class), R.id.rv_search_bank_list, 1);
        assertEquals("中国建设银行", AppHarness.text(form, R.id.tv_dy_add_merchant_bank));
        assertEquals("", AppHarness.text(form, R.id.tv_dy_add_merchant_branch));
    }

    @Test
    public void rejectedApplicationReloadsIntoForm() throws Exception {
        // For this account, the data tab opens the form instead of a dashboard. The form is filled
        // from the saved application, including the rejection remark.
        MainActivity main = h.login("13700137000", "reject123");
        h.click(main, R.id.fl_tab_data);
        DYAddMerchantActivity form = h.follow(DYAddMerchantActivity.class);
        h.waitFor(() -> "王五".equals(AppHarness.text(form, R.id.et_dy_add_merchant_name)), 8000);
        assertEquals("110105198505052345", AppHarness.text(form, R.id.et_dy_add_merchant_id_card));
        assertEquals("身份证照片不清晰，请重新上传", AppHarness.text(form, R.id.tv_dy_add_merchant_remark));
        assertEquals("中国工商银行北京朝阳支行", AppHarness.text(form, R.id.tv_dy_add_merchant_branch));
        assertEquals("北京市北京市朝阳区", AppHarness.text(form, R.id.tv_dy_add_merchant_merchant_area));
    }

    @Test
    public void auditingShowsWhileTheApplicationIsUnderReview() throws Exception {
        synchronized (h.backend.store()) {
            // Status 1 is set before login, so the login already sees the application as under
            // review.
            account("13700137000").addProperty("status", 1);
        }
        MainActivity main = h.login("13700137000", "reject123");
        h.click(main, R.id.fl_tab_mine);
        // The mine tab swaps the user name for the under-review text, and the data tab opens the
        // auditing screen instead of the form.
        h.waitFor(() -> "商户开通审核中".equals(AppHarness.text(main, R.id.tv_user_name)), 8000);
        h.click(main, R.id.fl_tab_data);
        MerchantAuditingActivity auditing = h.follow(MerchantAuditingActivity.class);
        assertTrue(auditing.getTitle().toString().contains("商户认证"));
    }

    /** Lays {@code adapter} out in a list holding {@code item} and returns the text of its first row's {@code textId}. */
    private <T> String firstRowText(BaseQuickAdapter<T, ?> adapter, T item, int textId) {
        // A detached RecyclerView with a linear layout manager is enough to make the adapter build
        // and bind one row.
        RecyclerView list = new RecyclerView(h.app(), null);
        list.setLayoutManager(new LinearLayoutManager(h.app()));
        // The item is wrapped in a mutable ArrayList because List.of is immutable, and the adapter
        // is handed that list as its data.
        adapter.setNewInstance(new ArrayList<>(List.of(item)));
        list.setAdapter(adapter);
        list.measure(0, 0);
        // As in tapRow, the explicit measure and layout make row 0's view holder exist; otherwise
        // the lookup below returns null.
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    @Test
    public void bankAndProductListsBuildTheirRows() {
        PaymentAddMerchantBankBean bank = new PaymentAddMerchantBankBean();
        bank.setBankName("中国工商银行");
        // Each adapter is checked against its own TextView id, and both product type adapters read
        // the same productTypeName.
        assertEquals("中国工商银行", firstRowText(new AddMerchantBankNameListAdapter() {}, bank, R.id.tv_bank_name));
        DYAddMerchantBranchBean branch = new DYAddMerchantBranchBean();
        branch.setName("南山支行");
        assertEquals("南山支行", firstRowText(new DYAddMerchantBranchNameListAdapter() {}, branch, R.id.tv_bank_name));
        CommonProductBean type = new CommonProductBean();
        type.setProductTypeName("茶具");
        assertEquals("茶具", firstRowText(new DCommonProductTopAdapter() {}, type, R.id.tv_common_product_top_title));
        assertEquals("茶具", firstRowText(new CustomProductAdapter() {}, type, R.id.tv_custom_product_tab_name));
        CommonProductBean.ProductListBean product = new CommonProductBean.ProductListBean();
        product.setName("茶杯");
        assertEquals("茶杯", firstRowText(new DCommonProductBottomAdapter() {}, product, R.id.tv_common_product_bottom_title));
    }
}
