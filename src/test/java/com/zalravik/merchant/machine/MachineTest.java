/*
 * Checks terminal binding, work-area selection, trade detail, purchase slips and signatures end to
 * end under Robolectric with native graphics, confirming each result in the backend store's
 * machines, accounts, trades and files. Every test gets a fresh AppHarness. The helpers log in,
 * click through and follow the started activity, then wait on dialogs, toasts or store changes,
 * because the app's requests complete asynchronously. machine and trade return live store objects,
 * so a test can change a row before the app reads it. The mini program SDK's recorded open
 * requests show which page a bind leads to.
 */
package com.zalravik.merchant.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.BindMachineActivity;
import com.zalravik.merchant.mvp.ui.activity.DataHomeTradeDetailActivity;
import com.zalravik.merchant.mvp.ui.activity.MachineScanCodeActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.PurchaseOrderActivity;
import com.zalravik.merchant.mvp.ui.activity.PurchaseOrderImageActivity;
import com.zalravik.merchant.mvp.ui.activity.SettingActivity;
import com.zalravik.merchant.mvp.ui.activity.SignatureLandscapeActivity;
import com.zalravik.merchant.mvp.ui.activity.SignatureVerticalActivity;
import com.zalravik.merchant.mvp.ui.activity.WorkAreaActivity;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Terminal binding, work area, trade detail, slip and signature of the verified seed merchant. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MachineTest {
    private AppHarness harness;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
    }

    @After
    public void tearDown() {
        harness.close();
    }

    /** The seed machine row with this SN in the backend store. */
    private JsonObject machine(String sn) {
        // Returns the store's own object, not a copy, so edits made through it are what the app
        // reads next. An unknown SN fails the test with the SN as the message.
        for (com.google.gson.JsonElement e : harness.backend.store().getAsJsonArray("machines")) {
            if (sn.equals(e.getAsJsonObject().get("sn").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(sn);
    }

    /** Logs in with no terminal bound and opens the bind screen from the Home entry. */
    private BindMachineActivity openBindScreen() throws Exception {
        // userId 0 marks a machine as unbound, the same value unbindRemovesIt waits for.
        machine("SN00012345").addProperty("userId", 0);
        MainActivity main = harness.login("13800138000", "abc123456");
        harness.click(main, R.id.ll_home_bind_machine);
        BindMachineActivity bind = harness.follow(BindMachineActivity.class);
        // the screen loads the user (and fills the SN field) behind its loading dialog
        harness.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 8000);
        return bind;
    }

    /**
     * Waits only for ownership by user 1 in the store; checking the toast and bindType is left to
     * the caller.
     */
    private void bindTyped(BindMachineActivity bind, String sn) throws Exception {
        harness.type(bind, R.id.et_machine_sn, sn);
        harness.click(bind, R.id.tv_machine_bind_btn);
        harness.waitFor(() -> machine(sn).get("userId").getAsInt() == 1, 8000);
    }

    @Test
    public void bindByTypedSnListsIt() throws Exception {
        BindMachineActivity bind = openBindScreen();
        bindTyped(bind, "SN00020001");
        harness.waitFor(() -> "绑定成功".equals(harness.lastToast()), 8000);
        // bindType 0 records a typed SN; the camera-scan test expects 1 for the same bind.
        assertEquals(0, machine("SN00020001").get("bindType").getAsInt());
        // the mini program's terminal page, which lists the merchant's terminals, opens
        harness.waitFor(() -> {
            // Only the most recent open request counts, so earlier mini program opens can't
            // satisfy the wait.
            java.util.List<DCUniMPSDK.OpenRequest> opened = DCUniMPSDK.getInstance().getOpenRequests();
            return !opened.isEmpty() && "pages/personalTerminal/personalTerminal"
                    .equals(opened.get(opened.size() - 1).getConfiguration().redirectPath);
        }, 8000);
    }

    @Test
    public void bindByCameraScanListsIt() throws Exception {
        BindMachineActivity bind = openBindScreen();
        assertEquals("个人终端", AppHarness.text(bind, R.id.toolbar_title));
        harness.click(bind, R.id.fl_giv_bind_machine_pos_root);
        // Camera permission is granted before the scan icon is tapped, so the scanner opens
        // without a permission request.
        shadowOf(harness.app()).grantPermissions(android.Manifest.permission.CAMERA);
        harness.click(bind, R.id.iv_edit_sn_scan);
        MachineScanCodeActivity scan = harness.follow(MachineScanCodeActivity.class);
        // A frame with no code must leave the scanner open. A frame carrying an SN closes it and
        // copies the SN into the bind screen's field.
        harness.cameraFrame(scan, null);
        assertFalse(scan.isFinishing());
        harness.cameraFrame(scan, "SN00030001");
        harness.waitFor(scan::isFinishing, 8000);
        assertEquals("SN00030001", AppHarness.text(bind, R.id.et_machine_sn));
        harness.click(bind, R.id.tv_machine_bind_btn);
        harness.waitFor(() -> machine("SN00030001").get("userId").getAsInt() == 1, 8000);
        assertEquals(1, machine("SN00030001").get("bindType").getAsInt());
    }

    @Test
    public void unbindRemovesIt() throws Exception {
        BindMachineActivity bind = openBindScreen();
        bindTyped(bind, "SN00020002");
        harness.click(bind, R.id.tv_machine_bind_unbind_btn);
        // Unbinding asks for confirmation, and the dialog's yes button is reached through the bind
        // activity's decor view.
        bind.getWindow().getDecorView().findViewById(R.id.yes).performClick();
        harness.waitFor(() -> machine("SN00020002").get("userId").getAsInt() == 0, 8000);
        harness.waitFor(() -> AppHarness.text(bind, R.id.et_machine_sn).isEmpty(), 8000);
    }

    @Test
    public void emptyOrTakenSnShowsItsMessage() throws Exception {
        BindMachineActivity bind = openBindScreen();
        // With an empty field, bind only shows a toast and sends nothing, so the store is
        // unchanged.
        harness.click(bind, R.id.tv_machine_bind_btn);
        assertEquals("请输入机具号", harness.lastToast());
        assertEquals(0, machine("SN00020001").get("userId").getAsInt());
        // SN00099999 already belongs to user 3. The bind is refused with a toast, ownership stays
        // with user 3, and the screen stays open.
        harness.type(bind, R.id.et_machine_sn, "SN00099999");
        harness.click(bind, R.id.tv_machine_bind_btn);
        harness.waitFor(() -> "该机具已被其他商户绑定".equals(harness.lastToast()), 8000);
        assertEquals(3, machine("SN00099999").get("userId").getAsInt());
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void pickedWorkAreaIsSavedAndShown() throws Exception {
        // The first account is the one logging in below. Blanking its region and full name starts
        // the work area unset.
        JsonObject user = harness.backend.store().getAsJsonArray("accounts").get(0).getAsJsonObject();
        user.addProperty("regionName", "");
        user.addProperty("fullName", "");
        MainActivity main = harness.login("13800138000", "abc123456");
        harness.click(main, R.id.fl_tab_mine);
        harness.click(main, R.id.fl_setting);
        SettingActivity settings = harness.follow(SettingActivity.class);
        harness.click(settings, R.id.fl_work_area);
        WorkAreaActivity area = harness.follow(WorkAreaActivity.class);
        // Confirming before anything is picked only shows a toast.
        harness.click(area, R.id.tv_work_area_confirm);
        assertEquals("请先选择所属地区", harness.lastToast());
        View decor = area.getWindow().getDecorView();
        // Each attempt idles the main looper past that one-second window and then taps, repeating
        // until the picker dialog is showing.
        harness.waitFor(() -> {
            // the row ignores taps within a second of the last one
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            area.findViewById(R.id.fl_work_area).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }, 8000);
        // Submitting takes the picker's default selection, which must fill a non-empty
        // tv_work_area.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_pickerview_submit).performClick();
        harness.idle();
        String picked = AppHarness.text(area, R.id.tv_work_area);
        assertTrue(picked, !picked.isEmpty());
        harness.click(area, R.id.tv_work_area_confirm);
        // decor was captured before the picker opened; the confirmation's yes button is looked up
        // there.
        decor.findViewById(R.id.yes).performClick();
        harness.waitFor(area::isFinishing, 8000);
        assertEquals("变更成功", harness.lastToast());
        // The store keeps the region with spaces while the screen shows it without them, so a
        // saved value like A B C matches a shown ABC.
        String saved = user.get("regionName").getAsString();
        assertEquals(picked, saved.replace(" ", ""));
        // Settings shows the saved, spaced form; Mine shows the unspaced form once main is
        // resumed.
        harness.click(main, R.id.fl_setting);
        SettingActivity again = harness.follow(SettingActivity.class);
        harness.waitFor(() -> saved.equals(AppHarness.text(again, R.id.tv_work_area)), 8000);
        again.finish();
        harness.resume(main);
        harness.waitFor(() -> picked.equals(AppHarness.text(main, R.id.tv_mine_area)), 8000);
    }

    /** Opens the first trade of the Data tab. */
    private DataHomeTradeDetailActivity openFirstTrade() throws Exception {
        MainActivity main = harness.login("13800138000", "abc123456");
        harness.click(main, R.id.fl_tab_data);
        RecyclerView groups = main.findViewById(R.id.rv_data_home_list);
        RecyclerView[] rows = new RecyclerView[1];
        // Data rows are nested: each group row holds an inner RecyclerView of trades. The scan
        // keeps the first inner list that has a child in rows[0], and the loop condition stops it
        // once one is found.
        harness.waitFor(() -> {
            for (int i = 0; i < groups.getChildCount() && rows[0] == null; i++) {
                RecyclerView r = groups.getChildAt(i).findViewById(R.id.rv_item_data_home_list);
                rows[0] = r != null && r.getChildCount() > 0 ? r : null;
            }
            return rows[0] != null;
        }, 8000);
        rows[0].getChildAt(0).performClick();
        DataHomeTradeDetailActivity detail = harness.follow(DataHomeTradeDetailActivity.class);
        // A filled serial number shows the detail request has returned.
        harness.waitFor(() -> !AppHarness.text(detail, R.id.tv_trade_serialNo).isEmpty(), 8000);
        return detail;
    }

    /**
     * Draws one stroke: down at (20,20), ten moves of 15 px right and 8 px down ending at
     * (170,100), then up at (170,100) 200 ms after the start. All events share one downTime, so
     * the pad sees a single gesture.
     */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 170, 100, 0));
    }

    /** The store's row of the trade the detail screen shows. */
    private JsonObject trade(DataHomeTradeDetailActivity detail) {
        // The detail screen's id extra, or -1 if it is missing, selects the row.
        int id = detail.getIntent().getIntExtra("id", -1);
        for (com.google.gson.JsonElement e : harness.backend.store().getAsJsonArray("trades")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("trade " + id);
    }

    private void saveSlip(Activity slip) throws Exception {
        // Storage permissions are granted first, so the tap leads straight to the save toast.
        shadowOf(harness.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        harness.click(slip, R.id.toolbar_right);
        harness.waitFor(() -> "保存成功".equals(harness.lastToast()), 8000);
    }

    @Test
    public void tradeDetailShowsRecordAndSignedSlipOpensAndSaves() throws Exception {
        DataHomeTradeDetailActivity detail = openFirstTrade();
        JsonObject t = trade(detail);
        assertEquals(t.get("serialNo").getAsString(), AppHarness.text(detail, R.id.tv_trade_serialNo));
        assertEquals(t.get("merchantName").getAsString(), AppHarness.text(detail, R.id.tv_trade_merchant_name));
        assertEquals(t.get("payDateTime").getAsString(), AppHarness.text(detail, R.id.tv_trade_time));
        assertTrue(AppHarness.text(detail, R.id.tv_trade_amount).endsWith("元"));
        // Builds a white 128x64 PNG and stores it base64-encoded under files. The trade is then
        // marked signed, with signImage pointing at that key through the {base} prefix that the
        // signing test strips off. With isSign 1, the slip button opens the image slip instead of
        // the signature pad.
        Bitmap sign = Bitmap.createBitmap(128, 64, Bitmap.Config.ARGB_8888);
        sign.eraseColor(0xFFFFFFFF);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        sign.compress(Bitmap.CompressFormat.PNG, 100, png);
        harness.backend.store().getAsJsonObject("files").addProperty("storage/sign/x.png",
                java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        t.addProperty("isSign", 1);
        t.addProperty("signImage", "{base}storage/sign/x.png");
        harness.click(detail, R.id.btn_purchase_order);
        PurchaseOrderImageActivity slip = harness.follow(PurchaseOrderImageActivity.class);
        harness.waitFor(() -> ((android.widget.ImageView) slip.findViewById(R.id.iv_purchase_order_image)).getDrawable() != null, 8000);
        saveSlip(slip);
    }

    @Test
    public void signatureDrawnOnPadIsUploaded() throws Exception {
        DataHomeTradeDetailActivity detail = openFirstTrade();
        // The first trade is unsigned here, so the same button opens the vertical signature pad.
        harness.click(detail, R.id.btn_purchase_order);
        SignatureVerticalActivity sign = harness.follow(SignatureVerticalActivity.class);
        // Confirming on a blank pad only shows a toast.
        harness.click(sign, R.id.tv_sign_confirm);
        assertEquals("请先签名", harness.lastToast());
        draw(sign.findViewById(R.id.sign_vertical_view));
        harness.click(sign, R.id.tv_sign_confirm);
        harness.waitFor(sign::isFinishing, 8000);
        assertEquals("签名成功", harness.lastToast());
        JsonObject t = trade(detail);
        assertEquals(1, t.get("isSign").getAsInt());
        String key = t.get("signImage").getAsString().replace("{base}", "");
        byte[] stored = java.util.Base64.getDecoder().decode(
                harness.backend.store().getAsJsonObject("files").get(key).getAsString());
        // The upload begins with the BMP signature BM, so the pad uploads a bitmap file rather
        // than a PNG.
        assertEquals('B', stored[0]);
        assertEquals('M', stored[1]);
        // After signing, the app starts the drawn slip, which shows the card number and the pay
        // time with dashes changed to slashes.
        PurchaseOrderActivity slip = harness.follow(PurchaseOrderActivity.class);
        harness.waitFor(() -> !AppHarness.text(slip, R.id.tv_valid_time).isEmpty(), 8000);
        assertEquals("2029/12", AppHarness.text(slip, R.id.tv_valid_time));
        assertEquals(t.get("cardNo").getAsString(), AppHarness.text(slip, R.id.tv_card_num));
        assertEquals(t.get("payDateTime").getAsString().replace('-', '/'), AppHarness.text(slip, R.id.tv_date));
        saveSlip(slip);
    }

    @Test
    public void fullScreenSignatureWaitsForTheSlip() throws Exception {
        DataHomeTradeDetailActivity detail = openFirstTrade();
        // the trade has no slip to sign: the ticket request fails
        trade(detail).addProperty("status", 0);
        // Launched directly with the trade id instead of through the detail button, so the ticket
        // request runs against the changed status.
        SignatureVerticalActivity sign = harness.launch(SignatureVerticalActivity.class,
                new Intent(harness.app(), SignatureVerticalActivity.class).putExtra("id", trade(detail).get("id").getAsInt()));
        harness.waitFor(() -> "该交易暂无电子签购单".equals(harness.lastToast()), 8000);
        harness.click(sign, R.id.ll_signature_full_btn);
        // With the ticket request failed, the full-screen button starts nothing.
        assertEquals(null, shadowOf(harness.app()).getNextStartedActivity());
    }

    @Test
    public void signatureDrawnFullScreenIsUploaded() throws Exception {
        DataHomeTradeDetailActivity detail = openFirstTrade();
        harness.click(detail, R.id.btn_purchase_order);
        SignatureVerticalActivity sign = harness.follow(SignatureVerticalActivity.class);
        // Waits for the merchant name so the ticket has loaded before going full screen, unlike in
        // the failing case above.
        harness.waitFor(() -> !AppHarness.text(sign, R.id.tv_merchant_name).isEmpty(), 8000);
        harness.click(sign, R.id.ll_signature_full_btn);
        SignatureLandscapeActivity full = harness.follow(SignatureLandscapeActivity.class);
        draw(full.findViewById(R.id.sign_vertical_view));
        harness.click(full, R.id.tv_sign_confirm);
        // Confirming in landscape closes both signature screens.
        harness.waitFor(() -> full.isFinishing() && sign.isFinishing(), 8000);
        assertEquals(1, trade(detail).get("isSign").getAsInt());
    }
}
