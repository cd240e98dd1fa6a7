/*
 * Binds the address list activity's views and sends taps on the delete button, the toolbar right
 * action and the add button to one onViewClicked(View), which tells them apart by id. The three
 * clickable views are kept in fields so that unbind can clear their listeners. Every lookup is
 * required, so the layout must contain all five ids, and unbind may run only once.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressListActivity_ViewBinding implements Unbinder {
    private MyAddressListActivity target;

    /**
     * Clickable views kept only so that unbind can detach their listeners.
     */
    private View btnDeleteView;
    private View toolbarRightView;
    private View btnAddView;

    @UiThread
    public MyAddressListActivity_ViewBinding(final MyAddressListActivity target, View source) {
        this.target = target;

        View view;
        target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
        target.srlAddressList = Utils.findRequiredViewAsType(source, R.id.srl_address_list, "field 'srlAddressList'", SmartRefreshLayout.class);
        // The same view becomes the btnDelete field and a click source, so it is found once and
        // then cast to Button.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_add gets no activity field, only click forwarding; a missing id here still fails the
        // binding.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        btnAddView = view;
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
        MyAddressListActivity target = this.target;
        // A repeated unbind throws because target was nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvAddressList = null;
        target.srlAddressList = null;
        target.btnDelete = null;
        target.toolbarRight = null;

        // Listeners are cleared before the references are dropped, so no view keeps calling into a
        // destroyed activity.
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
