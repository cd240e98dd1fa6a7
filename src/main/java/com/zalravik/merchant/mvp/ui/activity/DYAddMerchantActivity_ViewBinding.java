/*
 * Connects DYAddMerchantActivity to its layout. It looks up each view by id, assigns the typed
 * view fields on the activity, and attaches a debounced click listener to every tappable view.
 * Each listener calls the same onViewClicked(View), so that method has to tell the sources apart
 * by view id. unbind nulls the activity fields, removes every listener and may be called only
 * once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class DYAddMerchantActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private DYAddMerchantActivity target;

    /**
     * Every view that gets a click listener is kept here so unbind can take the listener off
     * again.
     */
    private View viewIdCardFront;
    private View viewIdCardBack;
    private View viewIdCardHand;
    private View viewAddMerchant;
    private View viewArea;
    private View viewBank;
    private View viewIdCardTime;
    private View viewRange;
    private View viewMerchantArea;
    private View viewBranch;

    @UiThread
    public DYAddMerchantActivity_ViewBinding(final DYAddMerchantActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call finds the view by id and checks its type; it fails on a
        // missing id or a wrong view type.
        target.llDyAddMerchantRemarkRoot = Utils.findRequiredViewAsType(source, R.id.ll_dy_add_merchant_remark_root, "field 'llDyAddMerchantRemarkRoot'", LinearLayout.class);
        target.tvDyAddMerchantRemark = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_remark, "field 'tvDyAddMerchantRemark'", TextView.class);
        // The three ID card image views both fill activity fields and take clicks, so each one is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_dy_add_merchant_id_card_front, "field 'ivDyAddMerchantIdCardFront' and method 'onViewClicked'");
        target.ivDyAddMerchantIdCardFront = Utils.castView(view, R.id.iv_dy_add_merchant_id_card_front, "field 'ivDyAddMerchantIdCardFront'", ImageView.class);
        viewIdCardFront = view;
        // The debouncing listener drops quick repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dy_add_merchant_id_card_back, "field 'ivDyAddMerchantIdCardBack' and method 'onViewClicked'");
        target.ivDyAddMerchantIdCardBack = Utils.castView(view, R.id.iv_dy_add_merchant_id_card_back, "field 'ivDyAddMerchantIdCardBack'", ImageView.class);
        viewIdCardBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dy_add_merchant_id_card_hand, "field 'ivDyAddMerchantIdCardHand' and method 'onViewClicked'");
        target.ivDyAddMerchantIdCardHand = Utils.castView(view, R.id.iv_dy_add_merchant_id_card_hand, "field 'ivDyAddMerchantIdCardHand'", ImageView.class);
        viewIdCardHand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain input and display fields need no listener, so they only need a typed lookup.
        target.etDyAddMerchantName = Utils.findRequiredViewAsType(source, R.id.et_dy_add_merchant_name, "field 'etDyAddMerchantName'", EditText.class);
        target.etDyAddMerchantIdCard = Utils.findRequiredViewAsType(source, R.id.et_dy_add_merchant_id_card, "field 'etDyAddMerchantIdCard'", EditText.class);
        target.llPageBasicsInfo = Utils.findRequiredViewAsType(source, R.id.ll_page_basics_info, "field 'llPageBasicsInfo'", LinearLayout.class);
        target.etDyAddMerchantCardNum = Utils.findRequiredViewAsType(source, R.id.et_dy_add_merchant_card_num, "field 'etDyAddMerchantCardNum'", EditText.class);
        target.etDyAddMerchantAddress = Utils.findRequiredViewAsType(source, R.id.et_dy_add_merchant_address, "field 'etDyAddMerchantAddress'", EditText.class);
        target.tvDyAddMerchantIdCardTime = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_id_card_time, "field 'tvDyAddMerchantIdCardTime'", TextView.class);
        target.tvDyAddMerchantArea = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_area, "field 'tvDyAddMerchantArea'", TextView.class);
        target.tvDyAddMerchantBank = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_bank, "field 'tvDyAddMerchantBank'", TextView.class);
        // The submit control is bound as a TextView field and also takes clicks.
        view = Utils.findRequiredView(source, R.id.btn_dy_add_merchant, "field 'btnDyAddMerchant' and method 'onViewClicked'");
        target.btnDyAddMerchant = Utils.castView(view, R.id.btn_dy_add_merchant, "field 'btnDyAddMerchant'", TextView.class);
        viewAddMerchant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The merchant area, branch, hint container and range label are display-only fields.
        target.tvDyAddMerchantMerchantArea = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_merchant_area, "field 'tvDyAddMerchantMerchantArea'", TextView.class);
        target.tvDyAddMerchantBranch = Utils.findRequiredViewAsType(source, R.id.tv_dy_add_merchant_branch, "field 'tvDyAddMerchantBranch'", TextView.class);
        target.flDyAddMerchantHint = Utils.findRequiredViewAsType(source, R.id.fl_dy_add_merchant_hint, "field 'flDyAddMerchantHint'", FrameLayout.class);
        target.tvPageBasicsRange = Utils.findRequiredViewAsType(source, R.id.tv_page_basics_range, "field 'tvPageBasicsRange'", TextView.class);
        // The area row exists in the activity only through its click handler. It has no field, and
        // the view is kept here only for unbind.
        view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_area, "method 'onViewClicked'");
        viewArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the area row, the bank row only forwards clicks.
        view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_bank, "method 'onViewClicked'");
        viewBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ID card time row forwards clicks; the date it shows goes into
        // tvDyAddMerchantIdCardTime, which is a separate bound field.
        view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_id_card_time, "method 'onViewClicked'");
        viewIdCardTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The range row is clickable, while its text view tvPageBasicsRange is bound separately
        // above.
        view = Utils.findRequiredView(source, R.id.ll_page_basics_range, "method 'onViewClicked'");
        viewRange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The merchant area row forwards clicks; its label tvDyAddMerchantMerchantArea is bound
        // separately.
        view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_merchant_area, "method 'onViewClicked'");
        viewMerchantArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The branch row forwards clicks; its label tvDyAddMerchantBranch is bound separately.
        view = Utils.findRequiredView(source, R.id.ll_dy_add_merchant_branch, "method 'onViewClicked'");
        viewBranch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DYAddMerchantActivity target = this.target;
        // Calling unbind a second time throws, so the owner must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to views of the old layout.
        target.llDyAddMerchantRemarkRoot = null;
        target.tvDyAddMerchantRemark = null;
        target.ivDyAddMerchantIdCardFront = null;
        target.ivDyAddMerchantIdCardBack = null;
        target.ivDyAddMerchantIdCardHand = null;
        target.etDyAddMerchantName = null;
        target.etDyAddMerchantIdCard = null;
        target.llPageBasicsInfo = null;
        target.etDyAddMerchantCardNum = null;
        target.etDyAddMerchantAddress = null;
        target.tvDyAddMerchantIdCardTime = null;
        target.tvDyAddMerchantArea = null;
        target.tvDyAddMerchantBank = null;
        target.btnDyAddMerchant = null;
        target.tvDyAddMerchantMerchantArea = null;
        target.tvDyAddMerchantBranch = null;
        target.flDyAddMerchantHint = null;
        target.tvPageBasicsRange = null;

        // Each listener holds the activity, so removing it stops the views from keeping the
        // activity reachable.
        viewIdCardFront.setOnClickListener(null);
        viewIdCardFront = null;
        viewIdCardBack.setOnClickListener(null);
        viewIdCardBack = null;
        viewIdCardHand.setOnClickListener(null);
        viewIdCardHand = null;
        viewAddMerchant.setOnClickListener(null);
        viewAddMerchant = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
        viewBank.setOnClickListener(null);
        viewBank = null;
        viewIdCardTime.setOnClickListener(null);
        viewIdCardTime = null;
        viewRange.setOnClickListener(null);
        viewRange = null;
        viewMerchantArea.setOnClickListener(null);
        viewMerchantArea = null;
        viewBranch.setOnClickListener(null);
        viewBranch = null;
    }
}
