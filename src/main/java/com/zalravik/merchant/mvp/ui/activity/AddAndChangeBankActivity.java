/*
 * Form for adding or changing a settlement bank account: card number, bank, region, branch and the
 * linked mobile number. The stored region data is parsed on a plain background thread and handed
 * to the main thread through handler, which builds the area picker; until then, tapping the region
 * row does nothing. Bank and branch are chosen on other screens and come back as event-bus
 * messages, accepted only when this screen started that selection, and changing the bank or city
 * clears the chosen branch. The done button is re-checked after each change, and saving goes to
 * the presenter, whose onBankSaved closes the screen.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import utils.Logger;
import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean;
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean.CityBean;
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean.CountryBean;
import com.zalravik.merchant.mvp.model.entity.BankNameListBean;
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBankBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantBranchBean;
import com.zalravik.merchant.mvp.presenter.AddAndChangeBankPresenter;

import app.contract.PlainView;

import app.di.AddAndChangeBankActivityComponent;

import app.di2.AddAndChangeBankModule;

import navigation.ActivityNavigator;
import navigation.AmountFormatter;
import navigation.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.Subscriber;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.jess.arms.di.component.AppComponent;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 功能描述：新增或变更结算账户
 */
public class AddAndChangeBankActivity extends MyBaseActivity<AddAndChangeBankPresenter> implements PlainView,
        TextWatcher {

    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.tv_bank_bottom_tip)
    TextView tvBankBottomTip;
    @BindView(R.id.fl_bank_name)
    FrameLayout flBankName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.fl_bank_area)
    FrameLayout flBankArea;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    @BindView(R.id.et_bank_mobile)
    EditText etBankMobile;
    @BindView(R.id.btn_done)
    Button btnDone;
    private String provinceName = "";
    private String cityName = "";
    /**
     * Every id stays -1 until it is chosen; -1 is the "not chosen" value tested by the done-button
     * rule and by the branch row.
     */
    private int cityId = -1;
    private int provinceId = -1;
    private int bankId = -1;
    private int branchId = -1;
    /**
     * 选项1（一级列表）
     */
    private ArrayList<AddMerchantCityPickerBean> cityOptions = new ArrayList<>();
    /**
     * 选项2（二级列表）
     */
    private final ArrayList<ArrayList<CityBean>> cityLevelList = new ArrayList<>();
    /**
     * 选项3（三级列表）
     */
    private final ArrayList<ArrayList<ArrayList<CountryBean>>> countryLevelList = new ArrayList<>();
    private OptionsPickerView picker;
    /**
     * Set when this screen opens the bank or branch list and cleared when the matching event
     * arrives, so events from selections started elsewhere are ignored.
     */
    private boolean isSelectBranch;
    private boolean isSelectBank;

    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there and
     * can build the picker; the background parser only sends it the message code.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 55565:
                    Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>   Bank城市初始化完成");

                    // cityOptions and cityLevelList are complete when this message arrives,
                    // because it is sent only after the parse loop.
                    showAreaPicker(cityOptions, cityLevelList);
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddAndChangeBankActivityComponent.builder()
                .appComponent(appComponent)
                .bankModule(new AddAndChangeBankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_and_change_bank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        setTitle("结算管理");

        etBankNumber.addTextChangedListener(this);
        etBankMobile.addTextChangedListener(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // An empty or unparseable stored value gives an empty list, so the thread ends
                // without sending the message and picker stays null.
                String cityJson = SPUtils.getInstance().getString("sp_sys_data_merchant_bank_area");
                Logger.log("json字符串---->" + cityJson);
                ArrayList<AddMerchantCityPickerBean> list = parseBankAreaJson(cityJson);
                if (list.isEmpty()) {
                    return;
                }
                // The field is replaced only after a non-empty parse; otherwise it keeps its empty
                // initial list.
                cityOptions = list;

                for (int i = 0; i < cityOptions.size(); i++) {//遍历省份
                    ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<CountryBean>> country = new ArrayList<>();//该省的所有地区列表（第三级）

                    // Each province adds one city list and one county list at the same index,
                    // keeping the levels aligned by province and city index.
                    for (int j = 0; j < cityOptions.get(i).getChildren().size(); j++) {//遍历该省份的所有城市
                        cityList.add(cityOptions.get(i).getChildren().get(j));//添加城市
                        ArrayList<CountryBean> cityAreaList = new ArrayList<>();//该城市的所有地区列表

                        //无地区数据时以 null 占位
                        if (cityOptions.get(i).getChildren().get(j).getChildren() == null || cityOptions.get(i).getChildren().get(j).getChildren().size() == 0) {
                            cityAreaList.add(null);
                        } else {
                            //该城市对应地区所有数据
                            for (int c = 0; c < cityOptions.get(i).getChildren().get(j).getChildren().size(); c++) {
                                cityAreaList.add(cityOptions.get(i).getChildren().get(j).getChildren().get(c));
                            }
                        }
                        country.add(cityAreaList);
                    }

                    cityLevelList.add(cityList);//添加城市数据
                    countryLevelList.add(country);//添加地区数据
                }
                // Sent after all the lists are filled, so the main thread only sees complete data.
                handler.sendEmptyMessage(55565);
            }
        }).start();

    }

    @OnClick({R.id.fl_bank_name, R.id.fl_bank_area, R.id.btn_done, R.id.fl_bank_branch, R.id.tv_bank_name})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as too fast on the same view are dropped.
        if (ClickUtil.isFastClick(view.getId(), com.blankj.utilcode.util.ActivityUtils.getTopActivity())){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bank_name:
            case R.id.fl_bank_name:
                KeyboardUtils.hideSoftInput(this);
                // The flag makes receiveBankInfo(DYAddMerchantBankBean) accept the next bank
                // event.
                isSelectBank = true;
                ActivityNavigator.startActivity(KDBSearchBankActivity.class);
                break;
            case R.id.fl_bank_area:
                KeyboardUtils.hideSoftInput(this);
                if (picker != null) {
                    picker.show();
                }
                break;
            case R.id.fl_bank_branch:
                KeyboardUtils.hideSoftInput(this);
                // The branch list depends on both bank and city, so both must be chosen first; the
                // bank is checked before the city.
                if (bankId == -1) {
                    showMessage("请先选择结算银行");
                    return;
                }
                if (cityId == -1) {
                    showMessage("请先选择结算银行归属地区");
                    return;
                }
                isSelectBranch = true;
                Bundle branchExtras = new Bundle();
                // BankNameListActivity gets type 13 along with the bank and settlement city ids;
                // the chosen branch returns through receiveBranchInfo.
                branchExtras.putInt("type", 13);
                branchExtras.putInt("bankId", bankId);
                branchExtras.putInt("settCityId", cityId);
                ActivityNavigator.startActivity(BankNameListActivity.class, branchExtras);
                break;
            case R.id.btn_done:
                KeyboardUtils.hideSoftInput(this);
                // The bank and branch names are read from their views, while the ids and region
                // names are sent as held in the fields.
                mPresenter.saveBank(etBankNumber.getText().toString(), provinceName, cityName,
                        tvBankName.getText().toString(), bankId, provinceId, cityId, branchId,
                        tvBankBranch.getText().toString(), etBankMobile.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    @Override
    public void onBankSaved() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Done is enabled only when the card number is non-empty, the city, branch and bank ids
        // are all set and the mobile is exactly 11 characters. For example, picking a new city
        // resets branchId to -1 and disables done until a branch is chosen again.
        if (TextUtils.isEmpty(etBankNumber.getText())
                || cityId == -1
                || branchId == -1
                || bankId == -1 || etBankMobile.getText().toString().length() != 11) {
            btnDone.setEnabled(false);
        } else {
            btnDone.setEnabled(true);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showAreaPicker(final List<AddMerchantCityPickerBean> options1Items,
                               final ArrayList<ArrayList<CityBean>> options2Items) {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the province and city indices are used, and the text is the two names joined; for
        // example, 广东省 and 深圳市 give 广东省深圳市.
        picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            Logger.log(">>>>>>>>>>>>>>>>   OptionsPickerView  " + options1 + "   " + options2 + "   " + options3);
            //返回的分别是三个级别的选中位置
            String str = options1Items.get(options1).getPickerViewText()
                    + options2Items.get(options1).get(options2).getPickerViewText();

            AmountFormatter.setText(tvBankArea, str.trim());
            // A different city invalidates the branch, so its text goes back to the grey prompt
            // and branchId to -1; picking the same city keeps the branch.
            if (options2Items.get(options1).get(options2).getId() != cityId) {
                tvBankBranch.setText("请选择结算银行支行");
                tvBankBranch.setTextColor(Color.parseColor("#999999"));
                branchId = -1;
            }
            provinceName = options1Items.get(options1).getPickerViewText();
            cityName = options2Items.get(options1).get(options2).getPickerViewText();

            cityId = options2Items.get(options1).get(options2).getId();
            provinceId = options1Items.get(options1).getId();
            // The same rule as afterTextChanged is run here, because a picker choice is not a text
            // edit and does not fire the watcher.
            if (TextUtils.isEmpty(etBankNumber.getText())
                    || cityId == -1
                    || branchId == -1
                    || bankId == -1 || etBankMobile.getText().toString().length() != 11) {
                btnDone.setEnabled(false);
            } else {
                btnDone.setEnabled(true);
            }
        })
                .setLayoutRes(R.layout.common_pickerview, v -> {
                    v.findViewById(R.id.tv_common_pickerview_cancel).setOnClickListener(view -> {
                        picker.dismiss();
                    });
                    v.findViewById(R.id.tv_common_pickerview_submit).setOnClickListener(view -> {
                        picker.returnData();
                        picker.dismiss();
                    });
                })
                .setDividerColor(Color.parseColor("#333333"))
                .setDecorView(decorView)
                .isDialog(true)
                .build();

        // Only two levels are passed, so the picker shows province and city wheels.
        picker.setPicker(options1Items, options2Items);
    }

    /**
     * Parses element by element; a failure stops the loop and keeps the entries already parsed,
     * and a value that is not a JSON array gives an empty list.
     */
    public ArrayList<AddMerchantCityPickerBean> parseBankAreaJson(String json) {
        ArrayList<AddMerchantCityPickerBean> ltInfo = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                AddMerchantCityPickerBean info = gson.fromJson(array.optJSONObject(i).toString(), AddMerchantCityPickerBean.class);
                ltInfo.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ltInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Updates only the shown bank name; bankId is left as held, so the done check runs on the
     * current ids.
     */
    @Subscriber(tag = "bank_list_click_id")
    public void receiveBankInfo(BankNameListBean bean) {
        tvBankName.setText(bean.getName());
        tvBankName.setTextColor(ArmsUtils.getColor(this, R.color.common_text_color));
        if (TextUtils.isEmpty(etBankNumber.getText())
                || cityId == -1
                || branchId == -1
                || bankId == -1 || etBankMobile.getText().toString().length() != 11) {

            btnDone.setEnabled(false);
        } else {
            btnDone.setEnabled(true);
        }
    }

    @Subscriber(tag = "bank_list_click_id_dy_bank")
    public void receiveBankInfo(DYAddMerchantBankBean bean) {
        // Ignored unless this screen opened the bank search.
        if (isSelectBank) {
            isSelectBank = false;
            AmountFormatter.setText(tvBankName, bean.getBankName());
            // A bank with a different id clears the branch, since a branch is looked up for one
            // bank.
            if (bean.getId() != bankId) {
                tvBankBranch.setText("请选择结算银行支行");
                tvBankBranch.setTextColor(Color.parseColor("#999999"));
                branchId = -1;
            }
            bankId = bean.getId();
            if (TextUtils.isEmpty(etBankNumber.getText())
                    || cityId == -1
                    || branchId == -1
                    || bankId == -1 || etBankMobile.getText().toString().length() != 11) {

                btnDone.setEnabled(false);
            } else {
                btnDone.setEnabled(true);
            }
        }
    }

    @Subscriber(tag = "bank_list_click_id_kdb_branch")
    public void receiveBranchInfo(KDBAddMerchantBranchBean bean) {
        // Accepted only after the branch row was tapped; the branch id set here is what enables
        // done once the other fields are filled.
        if (isSelectBranch) {
            AmountFormatter.setText(tvBankBranch, bean.getName());
            isSelectBranch = false;
            branchId = bean.getId();
            if (TextUtils.isEmpty(etBankNumber.getText())
                    || cityId == -1
                    || branchId == -1
                    || bankId == -1 || etBankMobile.getText().toString().length() != 11) {

                btnDone.setEnabled(false);
            } else {
                btnDone.setEnabled(true);
            }
        }
    }
}
