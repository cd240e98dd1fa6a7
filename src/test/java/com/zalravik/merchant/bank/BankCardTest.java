/*
 * Logs in, opens the bank entry from the home screen, waits for the current card's bank to show,
 * and opens the change-card form that every test fills. Bank and branch are chosen on separate
 * screens, KDBSearchBankActivity and BankNameListActivity, which finish and write the choice back
 * into the form. The area comes from a dialog picker. Each form click goes through tap, which
 * first moves the system clock. rows gathers the list children that hold a bank-name or
 * record-name view, so one helper reads the search, branch and bind-record lists alike.
 */
package com.zalravik.merchant.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalravik.merchant.AppHarness;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.ui.activity.AddAndChangeBankActivity;
import com.zalravik.merchant.mvp.ui.activity.BankNameListActivity;
import com.zalravik.merchant.mvp.ui.activity.KDBSearchBankActivity;
import com.zalravik.merchant.mvp.ui.activity.MainActivity;
import com.zalravik.merchant.mvp.ui.activity.MyBankActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The settlement card, reached from the home screen's bank entry, and its pick screens. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    private AppHarness harness;
    /**
     * The card screen from setUp; it is resumed after a save so the new card can be read.
     */
    private MyBankActivity myBank;
    /**
     * The form every test fills; the pick screens return their choice into it.
     */
    private AddAndChangeBankActivity form;

    @Before
    public void setUp() throws Exception {
        harness = new AppHarness();
        MainActivity main = harness.login("13800138000", "abc123456");
        harness.click(main, R.id.ll_home_bank_manage);
        myBank = harness.follow(MyBankActivity.class);
        // The starting card's bank, which later shows up again as the older bind record.
        harness.waitFor(() -> "中国工商银行".equals(AppHarness.text(myBank, R.id.tv_bank_name)), 5000);
        harness.click(myBank, R.id.rl_change_bank);
        form = harness.follow(AddAndChangeBankActivity.class);
    }

    @After
    public void tearDown() {
        harness.close();
    }

    @Test
    public void savedCardWithPickedBankAndBranchShowsOnMyBank() throws Exception {
        // Sixteen digits, which the card screen shows in groups of four with a trailing space.
        harness.type(form, R.id.et_bank_number, "6225880012345678");
        harness.type(form, R.id.et_bank_mobile, "13800138000");
        pickBank("招商", "招商银行");
        pickFirstArea();
        tap(R.id.fl_bank_branch);
        BankNameListActivity branches = harness.follow(BankNameListActivity.class);
        // The picked bank has two branches in the picked city; the second one, at index 1, is
        // chosen.
        harness.waitFor(() -> rows(branches, R.id.rv_bank_list).size() == 2, 5000);
        assertEquals("招商银行深圳车公庙支行", rowText(rows(branches, R.id.rv_bank_list).get(1)));
        rows(branches, R.id.rv_bank_list).get(1).performClick();
        harness.idle();
        assertTrue(branches.isFinishing());
        assertEquals("招商银行深圳车公庙支行", AppHarness.text(form, R.id.tv_bank_branch));
        // Done is enabled only with number, mobile, bank, area and branch all set; the third test
        // shows it disabled without a branch.
        assertTrue(form.findViewById(R.id.btn_done).isEnabled());

        tap(R.id.btn_done);
        harness.waitFor(form::isFinishing, 5000);
        // myBank is resumed by hand before the new card is awaited on it.
        harness.resume(myBank);
        harness.waitFor(() -> "招商银行".equals(AppHarness.text(myBank, R.id.tv_bank_name)), 5000);
        assertEquals("招商银行深圳车公庙支行", AppHarness.text(myBank, R.id.tv_bank_branch));
        assertEquals("6225 8800 1234 5678 ", AppHarness.text(myBank, R.id.tv_my_bank_number));
        // Two bind records: the new card and the one from setUp, each shown as bank name plus its
        // last four digits, 5678 and 1234.
        harness.waitFor(() -> rows(myBank, R.id.rv_bank_bind_record_list).size() == 2, 5000);
        List<String> records = new ArrayList<>();
        for (View row : rows(myBank, R.id.rv_bank_bind_record_list)) {
            records.add(((TextView) row.findViewById(R.id.tv_bank_record_name)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_bank_record_card)).getText());
        }
        assertTrue(records.toString(), records.contains("招商银行 尾号5678"));
        assertTrue(records.toString(), records.contains("中国工商银行 尾号1234"));
        JsonObject card = harness.backend.store().getAsJsonArray("bankCards").get(0).getAsJsonObject();
        // The stored card keeps the chosen branch as branchId, 10 for this branch.
        assertEquals(10, card.get("branchId").getAsInt());
    }

    @Test
    public void bankSearchFindsByWordPagesOnAndReturnsTheBank() throws Exception {
        tap(R.id.fl_bank_name);
        KDBSearchBankActivity search = harness.follow(KDBSearchBankActivity.class);
        // Without a word every bank is listed, 20 to a page; pulling up brings the rest.
        harness.waitFor(() -> rows(search, R.id.rv_search_bank_list).size() == 20, 5000);
        ((SmartRefreshLayout) search.findViewById(R.id.srl_search_bank)).autoLoadMore();
        harness.waitFor(() -> rows(search, R.id.rv_search_bank_list).size() == 25, 5000);

        // The word matches two banks; the second one is chosen, and choosing it finishes the
        // search screen.
        searchFor(search, "农");
        harness.waitFor(() -> rows(search, R.id.rv_search_bank_list).size() == 2, 5000);
        assertEquals("中国农业银行", rowText(rows(search, R.id.rv_search_bank_list).get(0)));
        assertEquals("深圳农村商业银行", rowText(rows(search, R.id.rv_search_bank_list).get(1)));
        rows(search, R.id.rv_search_bank_list).get(1).performClick();
        harness.idle();
        assertTrue(search.isFinishing());
        assertEquals("深圳农村商业银行", AppHarness.text(form, R.id.tv_bank_name));
    }

    @Test
    public void branchNeedsBankAndAreaFirstFiltersByNameAndResetsWithTheBank() throws Exception {
        // The branch needs the bank first and then the area; each missing step has its own toast,
        // checked in that order.
        tap(R.id.fl_bank_branch);
        assertEquals("请先选择结算银行", harness.lastToast());
        pickBank("工商", "中国工商银行");
        tap(R.id.fl_bank_branch);
        assertEquals("请先选择结算银行归属地区", harness.lastToast());
        harness.type(form, R.id.et_bank_number, "6222020200112341234");
        harness.type(form, R.id.et_bank_mobile, "13800138000");
        pickFirstArea();
        // With number, mobile, bank and area set, done stays disabled until a branch is chosen.
        assertFalse(form.findViewById(R.id.btn_done).isEnabled());

        // The branch list holds the bank's branches in the picked city; typing filters it locally.
        tap(R.id.fl_bank_branch);
        BankNameListActivity branches = harness.follow(BankNameListActivity.class);
        harness.waitFor(() -> rows(branches, R.id.rv_bank_list).size() == 3, 5000);
        harness.type(branches, R.id.et_key, "科技园");
        // Typing into et_key filters the three loaded rows down to one, and clearing it brings all
        // three back.
        assertEquals(1, rows(branches, R.id.rv_bank_list).size());
        harness.type(branches, R.id.et_key, "");
        assertEquals(3, rows(branches, R.id.rv_bank_list).size());
        harness.type(branches, R.id.et_key, "科技园");
        rows(branches, R.id.rv_bank_list).get(0).performClick();
        harness.idle();
        assertEquals("中国工商银行深圳科技园支行", AppHarness.text(form, R.id.tv_bank_branch));
        assertTrue(form.findViewById(R.id.btn_done).isEnabled());

        // Another bank drops the branch, which must be picked again.
        pickBank("招商", "招商银行");
        assertEquals("请选择结算银行支行", AppHarness.text(form, R.id.tv_bank_branch));
        assertFalse(form.findViewById(R.id.btn_done).isEnabled());
    }

    private void pickBank(String word, String name) throws Exception {
        tap(R.id.fl_bank_name);
        KDBSearchBankActivity search = harness.follow(KDBSearchBankActivity.class);
        harness.waitFor(() -> rows(search, R.id.rv_search_bank_list).size() == 20, 5000);  // the first page
        searchFor(search, word);
        // The word must match exactly one bank, which is then taken.
        harness.waitFor(() -> rows(search, R.id.rv_search_bank_list).size() == 1, 5000);
        rows(search, R.id.rv_search_bank_list).get(0).performClick();
        harness.idle();
        assertEquals(name, AppHarness.text(form, R.id.tv_bank_name));
    }

    private void searchFor(KDBSearchBankActivity search, String word) {
        harness.type(search, R.id.et_search_bank_key, word);
        ((EditText) search.findViewById(R.id.et_search_bank_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        harness.idle();
    }

    /** Opens the area picker once the form has built it, and confirms its first province and city. */
    private void pickFirstArea() throws Exception {
        // Every evaluation of the condition taps again, so the area field is tapped until a dialog
        // that is showing and has a submit button is there.
        harness.waitFor(() -> {
            tap(R.id.fl_bank_area);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_common_pickerview_submit) != null;
        }, 5000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_pickerview_submit).performClick();
        harness.idle();
        // The first entries give this area, the city whose branches the tests then list.
        assertEquals("广东省深圳市", AppHarness.text(form, R.id.tv_bank_area));
    }

    /** Taps a view of the form, a second after the last tap (the form ignores quicker repeats). */
    private void tap(int id) {
        // Two seconds per tap keeps even back-to-back taps past the form's repeat guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        harness.click(form, id);
    }

    private static List<View> rows(Activity activity, int listId) {
        ViewGroup rv = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        // Children holding neither tv_bank_name nor tv_bank_record_name are not rows and are
        // skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.tv_bank_name) != null || row.findViewById(R.id.tv_bank_record_name) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static String rowText(View row) {
        // Only for rows that hold tv_bank_name; a bind-record row has no such view.
        return ((TextView) row.findViewById(R.id.tv_bank_name)).getText().toString();
    }
}
