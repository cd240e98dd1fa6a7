/*
 * MVP view: showOcrResult pairs an OCRResultBean with an int result, showOcrError takes a message,
 * clearOcr takes nothing, and showMerchantRecord takes a KDBMerchantRecordBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.zalravik.merchant.mvp.model.entity.KDBMerchantRecordBean;
import com.zalravik.merchant.mvp.model.entity.OCRResultBean;

public interface OcrView extends IView {
    void showOcrResult(OCRResultBean resultBean, int result);

    void showOcrError(String msg);

    void clearOcr();

    void showMerchantRecord(KDBMerchantRecordBean bean);
}
