/*
 * MVP view callbacks: one takes a list of CreditCertificationBean, while showCertificationEmpty
 * and showCertificationDone take no arguments.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.CreditCertificationBean;

import java.util.List;

public interface CertificationView extends IView {
    void showCertifications(List<CreditCertificationBean> certificationList);
    void showCertificationEmpty();
    void showCertificationDone();
}
