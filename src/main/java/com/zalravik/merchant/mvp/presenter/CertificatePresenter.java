/*
 * Presenter with no model, view, fields or requests; it only runs the base presenter's destroy
 * logic.
 */
package com.zalravik.merchant.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * <pre>
 *     @desc   : 实名认证P
 * </pre>
 */
public class CertificatePresenter extends BasePresenter {

    @Inject
    public CertificatePresenter() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
