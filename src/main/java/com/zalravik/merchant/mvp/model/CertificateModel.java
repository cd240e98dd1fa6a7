/*
 * A model with no API calls, whose constructor hands BaseModel a null repository manager.
 */
package com.zalravik.merchant.mvp.model;

import com.jess.arms.mvp.BaseModel;

public class CertificateModel extends BaseModel {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected CertificateModel() {
        super(null);
    }
}
