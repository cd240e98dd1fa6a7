/*
 * Holds the BankRecordView given at construction for MyBankViewFactory and lets
 * MyBankPresenterFactory expose a MyBankModel as a ProfileModel.
 */
package app.di2;

import app.contract.BankRecordView;
import app.contract.ProfileModel;
import com.zalravik.merchant.mvp.model.MyBankModel;

public class MyBankModule {
    private final BankRecordView view;

    public MyBankModule(BankRecordView view) {
        this.view = view;
    }

    BankRecordView getView() {
        return view;
    }

    ProfileModel bindModel(MyBankModel model) {
        return model;
    }

}
