/*
 * Lets the user add a new address or edit an existing one, chosen by the "type" extra (0 adds; 1
 * edits the address whose "id" is passed). initData reads the extras and decides which save
 * control is shown. When editing, it also asks the presenter for the stored address, which comes
 * back through showAddress. The three text fields share one watcher, afterTextChanged, which
 * enables saving only when every field is valid; the region picker sets areaText and runs the same
 * check. Saving goes through the presenter's addAddress or updateAddress, and onAddressSaved
 * closes the screen.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import utils.Logger;
import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.util.JsonUtils;
import com.zalravik.merchant.app.view.ClearEditText;
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean;
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean.CityBean;
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean.CountryBean;
import com.zalravik.merchant.mvp.model.entity.AddressInfoBean;
import com.zalravik.merchant.mvp.model.entity.CityPickerBean;
import com.zalravik.merchant.mvp.presenter.AddAddressPresenter;

import app.contract.AddressView;

import app.di.AddAddressActivityComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.jess.arms.di.component.AppComponent;

public class AddAddressActivity extends MyBaseActivity<AddAddressPresenter> implements AddressView, TextWatcher {

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_mobile)
    ClearEditText etMobile;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.fl_region)
    FrameLayout flRegion;
    @BindView(R.id.et_address)
    ClearEditText etAddress;
    @BindView(R.id.iv_select_status)
    ImageView ivSelectStatus;
    @BindView(R.id.fl_default)
    FrameLayout flDefault;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    /**
     * 0 means adding and 1 means editing, as read from the "type" extra; it picks the title, the
     * visible save control and which presenter call a save makes.
     */
    private int type;
    /**
     * Count of addresses passed in by the caller; when adding with a count of zero, the new
     * address is forced to be the default.
     */
    private int listSize;
    /**
     * 1 marks the address as default and 0 does not; the fl_default row toggles it and every save
     * sends it.
     */
    private int defaultFlag;
    private int addressId;
    /**
     * Joined region text sent as the area on save; it starts empty, which keeps the save controls
     * disabled until a region is picked or loaded.
     */
    private String areaText = "";
    String cityJson = "";
    /**
     * 省市区选择器, built by showRegionPicker on first use.
     */
    private OptionsPickerView regionPicker;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddAddressActivityComponent.builder()
                .appComponent(appComponent)
                .addAddressModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);

        // 在后台线程读取并解析城市数据
        Observable.create(subscriber -> {
            cityJson = JsonUtils.readAssetText(AddAddressActivity.this, "city.json");
            Logger.log("json字符串---->" + cityJson);
            parseCityJson(cityJson);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Logger.log("城市初始化完成");
                });

        // Bundle.getInt gives 0 for a missing key, so a missing "type" means add mode and a
        // missing "id" means address 0.
        type = getIntent().getExtras().getInt("type");
        listSize = getIntent().getExtras().getInt("listSize");
        addressId = getIntent().getExtras().getInt("id");

        // All three fields share this activity as their watcher, so an edit to any of them re-runs
        // the full check in afterTextChanged.
        etName.addTextChangedListener(this);
        etMobile.addTextChangedListener(this);
        etAddress.addTextChangedListener(this);

        // The first address added (add mode, listSize 0) is made the default and its toggle is
        // hidden, so it cannot be saved as non-default.
        if (type == 0 && listSize == 0) {
            defaultFlag = 1;
            flDefault.setVisibility(View.GONE);
        } else {
            flDefault.setVisibility(View.VISIBLE);
        }

        // Edit mode loads the stored address and uses the toolbar's right text as the save
        // control; add mode uses the bottom button instead, and both reach the same save branch in
        // onViewClicked.
        if (type == 1) {
            setTitle("地址管理");
            mPresenter.queryAddress(addressId);
            btnSave.setVisibility(View.GONE);
            toolbarRight.setVisibility(View.VISIBLE);
        } else {
            setTitle("新增地址");
            toolbarRight.setVisibility(View.GONE);
            btnSave.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.fl_region, R.id.fl_default, R.id.btn_save, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_region:
                KeyboardUtils.hideSoftInput(this);
                showRegionPicker();
                break;
            case R.id.fl_default:
                // Flips between the two states and swaps the icon to match: from 0 it shows
                // btn_open and sets 1, from 1 it shows btn_close and sets 0.
                if (defaultFlag == 0) {
                    ivSelectStatus.setImageResource(R.mipmap.btn_open);
                    defaultFlag = 1;
                } else {
                    ivSelectStatus.setImageResource(R.mipmap.btn_close);
                    defaultFlag = 0;
                }
                break;
            case R.id.toolbar_right:
            case R.id.btn_save:
                // Both save controls land here; type 0 adds a new address, and any other type
                // updates addressId with the same field values and defaultFlag.
                if (type == 0) {
                    mPresenter.addAddress(etName.getText().toString(), etMobile.getText().toString(), areaText,
                            etAddress.getText().toString(), defaultFlag);
                } else {
                    mPresenter.updateAddress(addressId, etName.getText().toString(), etMobile.getText().toString(), areaText,
                            etAddress.getText().toString(), defaultFlag);
                }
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
    public void showAddress(AddressInfoBean bean) {
        // When the loaded address is already the default, the toggle is hidden, so the default
        // mark cannot be removed from this screen.
        defaultFlag = bean.getIsDefault();
        if (bean.getIsDefault() == 1) {
            flDefault.setVisibility(View.GONE);
        } else {
            flDefault.setVisibility(View.VISIBLE);
        }
        etName.setText(bean.getName());
        // Puts the cursor after the loaded text rather than at its start.
        etName.setSelection(bean.getName().length());
        etMobile.setText(bean.getMobile());
        etMobile.setSelection(bean.getMobile().length());
        tvArea.setText(bean.getArea());
        tvArea.setTextColor(Color.parseColor("#333336"));
        etAddress.setText(bean.getAddress());
        etAddress.setSelection(bean.getAddress().length());

        // Each setText above fires afterTextChanged while areaText may still be empty, because it
        // is assigned only at the end; that leaves saving disabled, so both controls are enabled
        // here directly.
        btnSave.setEnabled(true);
        toolbarRight.setEnabled(true);
        areaText = bean.getArea();
    }

    @Override
    public void onAddressSaved() {
        finish();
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Saving needs a non-empty name and address, a mobile text of exactly 11 characters and a
        // chosen region; for example, a 10-digit mobile keeps both controls disabled. The Editable
        // argument is never read, which is why the picker can pass null.
        if (TextUtils.isEmpty(etName.getText())
                || TextUtils.isEmpty(etAddress.getText())
                || etMobile.getText().toString().length() != 11 || areaText.length() == 0) {
            btnSave.setEnabled(false);
            toolbarRight.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
            toolbarRight.setEnabled(true);
        }
    }

    /**
     * 省市区选择: the picker is built on first use from the stored merchant region data (SP key
     * sp_sys_data_merchant_area, a JSON array of AddMerchantCityPickerBean). Without that data
     * nothing is shown. The chosen province, city and county names, joined, become the area.
     */
    private void showRegionPicker() {
        // The picker and its option lists are built once and then reused; if the stored data is
        // missing, regionPicker stays null and the next tap tries again.
        if (regionPicker == null) {
            ArrayList<AddMerchantCityPickerBean> provinces = parseRegionJson(SPUtils.getInstance().getString("sp_sys_data_merchant_area"));
            if (provinces.isEmpty()) {
                return;
            }
            // Index-aligned: cities.get(i) holds the cities of province i, and
            // counties.get(i).get(j) the counties of city j (one null entry when it has none).
            ArrayList<ArrayList<CityBean>> cities = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<CountryBean>>> counties = new ArrayList<>();
            for (AddMerchantCityPickerBean province : provinces) {
                ArrayList<CityBean> cityList = new ArrayList<>();
                ArrayList<ArrayList<CountryBean>> countyList = new ArrayList<>();
                // A province with no children gets an empty city list, so the size check in the
                // callback fails for any city index and only the province name is used.
                if (province.getChildren() != null) {
                    for (CityBean city : province.getChildren()) {
                        cityList.add(city);
                        ArrayList<CountryBean> cityCounties = new ArrayList<>();
                        if (city.getChildren() == null || city.getChildren().isEmpty()) {
                            cityCounties.add(null);
                        } else {
                            cityCounties.addAll(city.getChildren());
                        }
                        countyList.add(cityCounties);
                    }
                }
                cities.add(cityList);
                counties.add(countyList);
            }
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            // Example: the indices for 广东省, 深圳市 and 南山区 give 广东省深圳市南山区; a city whose county slot
            // holds the null placeholder adds only the province and city names.
            regionPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                StringBuilder area = new StringBuilder(provinces.get(options1).getPickerViewText());
                if (options2 < cities.get(options1).size()) {
                    // A municipality's city has the province's name (北京市 北京市), which is shown once.
                    String cityText = cities.get(options1).get(options2).getPickerViewText();
                    if (!cityText.equals(area.toString())) {
                        area.append(cityText);
                    }
                    CountryBean county = counties.get(options1).get(options2).get(options3);
                    if (county != null) {
                        area.append(county.getPickerViewText());
                    }
                }
                areaText = area.toString();
                tvArea.setText(areaText);
                tvArea.setTextColor(Color.parseColor("#333336"));
                // The area is not a watched field, so the save controls are checked here.
                afterTextChanged(null);
            })
                    .setLayoutRes(R.layout.common_pickerview, v -> {
                        // Cancel only closes the dialog; submit calls returnData, which runs the
                        // selection callback above with the current wheel indices, and then closes
                        // it.
                        v.findViewById(R.id.tv_common_pickerview_cancel).setOnClickListener(view -> regionPicker.dismiss());
                        v.findViewById(R.id.tv_common_pickerview_submit).setOnClickListener(view -> {
                            regionPicker.returnData();
                            regionPicker.dismiss();
                        });
                    })
                    .setDividerColor(Color.parseColor("#333333"))
                    .setDecorView(decorView)
                    .isDialog(true)
                    .build();
            // Passing the three index-aligned lists gives three linked wheels, each showing the
            // children of the item chosen in the wheel before it.
            regionPicker.setPicker(provinces, cities, counties);
        }
        regionPicker.show();
    }

    /**
     * Unparseable or empty input gives an empty list.
     */
    private ArrayList<AddMerchantCityPickerBean> parseRegionJson(String json) {
        ArrayList<AddMerchantCityPickerBean> provinces = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return provinces;
        }
        try {
            // Gson reads the whole array in one call; a null result, as for the JSON literal null,
            // adds nothing, and any parse error is caught below.
            List<AddMerchantCityPickerBean> list = new Gson().fromJson(json, new TypeToken<List<AddMerchantCityPickerBean>>() {
            }.getType());
            if (list != null) {
                provinces.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * Parses each array element on its own; an exception stops the loop and the entries parsed so
     * far are returned, so a bad third element leaves two entries. Input that is not a JSON array
     * gives an empty list.
     */
    public ArrayList<CityPickerBean> parseCityJson(String json) {
        ArrayList<CityPickerBean> ltInfo = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                CityPickerBean info = gson.fromJson(array.optJSONObject(i).toString(), CityPickerBean.class);
                ltInfo.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ltInfo;
    }

}
