/*
 * Binds the bank screen's seven views into MyBankActivity fields and sends taps on the change-bank
 * row to onViewClicked(View). That row is both a field and a click source, so its view is kept in
 * order to detach the listener in unbind. unbind nulls every field and throws if it is called
 * twice. All lookups are required, so the layout must include every id.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;

public class MyBankActivity_ViewBinding implements Unbinder {
    private MyBankActivity target;

    /**
     * Kept only so that unbind can remove the change-bank row's click listener.
     */
    private View rlChangeBankView;

    @UiThread
    public MyBankActivity_ViewBinding(final MyBankActivity target, View source) {
        this.target = target;

        View view;
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvMyBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_bank_number, "field 'tvMyBankNumber'", TextView.class);
        target.rlBankInfo = Utils.findRequiredViewAsType(source, R.id.rl_bank_info, "field 'rlBankInfo'", RelativeLayout.class);
        target.tvChangeBank = Utils.findRequiredViewAsType(source, R.id.tv_change_bank, "field 'tvChangeBank'", TextView.class);
        // Found once as a plain view, then cast to RelativeLayout for the field and also given the
        // debounced click forwarding.
        view = Utils.findRequiredView(source, R.id.rl_change_bank, "field 'rlChangeBank' and method 'onViewClicked'");
        target.rlChangeBank = Utils.castView(view, R.id.rl_change_bank, "field 'rlChangeBank'", RelativeLayout.class);
        rlChangeBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bank_branch, "field 'tvBankBranch'", TextView.class);
        target.rvBankBindRecordList = Utils.findRequiredViewAsType(source, R.id.rv_bank_bind_record_list, "field 'rvBankBindRecordList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBankActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvBankName = null;
        target.tvMyBankNumber = null;
        target.rlBankInfo = null;
        target.tvChangeBank = null;
        target.rlChangeBank = null;
        target.tvBankBranch = null;
        target.rvBankBindRecordList = null;

        // Clears the listener before dropping the reference, so the row no longer calls into the
        // activity.
        rlChangeBankView.setOnClickListener(null);
        rlChangeBankView = null;
    }
}
