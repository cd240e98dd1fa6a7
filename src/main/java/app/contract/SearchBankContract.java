/*
 * Model contract for bank search; pageNum selects which page of matches the returned BaseJson
 * holds.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.zalravik.merchant.app.base.BaseJson;

import io.reactivex.Observable;

/**
 * Searches the banks by keyword, one page at a time.
 */
public interface SearchBankContract extends IModel {
    Observable<BaseJson> searchBank(String keyword, int pageNum);
}
