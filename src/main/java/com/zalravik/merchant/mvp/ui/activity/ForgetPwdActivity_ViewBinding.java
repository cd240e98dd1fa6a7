/*
 * Connects ForgetPwdActivity to its layout. The constructor looks up six views in `source` by id
 * and stores them in the target's fields. It routes clicks on the send-code button, the
 * password-eye icon and the done button to `target.onViewClicked`, each through a debouncing
 * listener. `unbind` reverses this: it nulls the target's fields and detaches the three listeners.
 * It may run only once after construction; a second call throws.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.ClearEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until `unbind`. `unbind` sets it to null, and that null is how a repeated
     * `unbind` call is detected and rejected.
     */
    private ForgetPwdActivity target;
    /**
     * The three clickable views are kept here so `unbind` can remove their listeners after the
     * target's own fields have already been nulled.
     */
    private View viewSendCode;
    private View viewDone;
    private View viewPwdLook;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails the lookup, and the quoted field
        // description appears in the error.
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
        target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
        viewSendCode = view;
        // The debouncing listener suppresses rapid repeated clicks, so one burst of taps reaches
        // `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd_look, "field 'ivPwdLook' and method 'onViewClicked'");
        target.ivPwdLook = Utils.castView(view, R.id.iv_pwd_look, "field 'ivPwdLook'", ImageView.class);
        viewPwdLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        viewDone = view;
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
        // The field is copied to a local and cleared before any other work, so any later call sees
        // null and throws.
        ForgetPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPhoneNumber = null;
        target.etPhoneCode = null;
        target.btnSendCode = null;
        target.ivPwdLook = null;
        target.etPassword = null;
        target.btnDone = null;

        // Clearing each listener drops the anonymous listener's reference to the target, so the
        // views no longer keep the activity reachable.
        viewSendCode.setOnClickListener(null);
        this.viewSendCode = null;
        viewPwdLook.setOnClickListener(null);
        this.viewPwdLook = null;
        viewDone.setOnClickListener(null);
        this.viewDone = null;
    }
}
