/*
 * Collects a merchant's identity, address, settlement bank and branch details, fills parts of the
 * form from ID-card photo recognition and a face liveness check, and hands the finished record to
 * the presenter for submission. Every input lands in the single merchantRecord object: text fields
 * are copied into it in validateForm, pickers and event-bus subscribers write IDs into it as the
 * user chooses, and showMerchantRecord replaces it when an earlier application is reloaded. Photos
 * go from requestPhoto through the camera or gallery to onActivityResult, where they are
 * compressed and sent to the presenter for recognition, and the results come back through
 * showOcrResult. Area data is parsed from stored JSON on worker threads and handed to the main
 * thread through a Handler, which only then builds the two area pickers, so those pickers stay
 * null until loading finishes.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import utils.Logger;
import com.zalravik.merchant.app.view.ToastHelper;

import cn.cloudwalk.libproject.Builder;
import cn.cloudwalk.libproject.LiveStartActivity;
import cn.cloudwalk.libproject.callback.FrontDetectCallback;
import cn.cloudwalk.libproject.callback.ResultPageCallback;
import cn.cloudwalk.libproject.config.CwLiveConfig;
import cn.cloudwalk.libproject.entity.ErrorInfo;
import cn.cloudwalk.libproject.entity.LiveInfo;
import cn.cloudwalk.util.Base64Util;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean;
import com.zalravik.merchant.mvp.model.entity.DYAddMerchantBankBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantBranchBean;
import com.zalravik.merchant.mvp.model.entity.KDBAddMerchantRangeBean;
import com.zalravik.merchant.mvp.model.entity.KDBMerchantRecordBean;
import com.zalravik.merchant.mvp.model.entity.OCRResultBean;
import com.zalravik.merchant.mvp.presenter.DYAddMerchantPresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import navigation.ActivityNavigator;
import navigation.AmountFormatter;
import navigation.ImageSaver;
import navigation.StorageClientProvider;

import app.contract.OcrView;
import app.di.DaggerDYAddMerchantComponent;

import com.jess.arms.di.component.AppComponent;

import compress.ImageCompressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.simple.eventbus.Subscriber;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public class DYAddMerchantActivity extends MyBaseActivity<DYAddMerchantPresenter> implements OcrView {
    @BindView(R.id.fl_dy_add_merchant_hint)
    FrameLayout flDyAddMerchantHint;
    @BindView(R.id.tv_page_basics_range)
    TextView tvPageBasicsRange;
    @BindView(R.id.et_dy_add_merchant_name)
    EditText etDyAddMerchantName;
    @BindView(R.id.et_dy_add_merchant_id_card)
    EditText etDyAddMerchantIdCard;
    @BindView(R.id.tv_dy_add_merchant_id_card_time)
    TextView tvDyAddMerchantIdCardTime;
    @BindView(R.id.et_dy_add_merchant_address)
    EditText etDyAddMerchantAddress;
    @BindView(R.id.tv_dy_add_merchant_merchant_area)
    TextView tvDyAddMerchantMerchantArea;
    @BindView(R.id.et_dy_add_merchant_card_num)
    EditText etDyAddMerchantCardNum;
    @BindView(R.id.tv_dy_add_merchant_area)
    TextView tvDyAddMerchantArea;
    @BindView(R.id.tv_dy_add_merchant_bank)
    TextView tvDyAddMerchantBank;
    @BindView(R.id.tv_dy_add_merchant_branch)
    TextView tvDyAddMerchantBranch;
    @BindView(R.id.btn_dy_add_merchant)
    TextView btnDyAddMerchant;
    @BindView(R.id.iv_dy_add_merchant_id_card_front)
    ImageView ivDyAddMerchantIdCardFront;
    @BindView(R.id.iv_dy_add_merchant_id_card_back)
    ImageView ivDyAddMerchantIdCardBack;
    @BindView(R.id.iv_dy_add_merchant_id_card_hand)
    ImageView ivDyAddMerchantIdCardHand;
    @BindView(R.id.tv_dy_add_merchant_remark)
    TextView tvDyAddMerchantRemark;
    @BindView(R.id.ll_dy_add_merchant_remark_root)
    LinearLayout llDyAddMerchantRemarkRoot;
    @BindView(R.id.ll_page_basics_info)
    LinearLayout llPageBasicsInfo;

    /**
     * Request type of the photo being taken or picked (9528 front, 9529 back, as set by
     * onViewClicked). onActivityResult forwards the image with this value so the recognition
     * result lands in the right slot; while it is still at its initial 0, onActivityResult drops
     * the image.
     */
    private int photoRequestType = 0;
    /**
     * Target file made by openCamera and read back in onActivityResult when the camera returns no
     * path extra, so it must keep its value from the capture request until the result arrives.
     */
    private File photoFile;
    /**
     * The one record that every step writes into and submitMerchant sends. It starts empty and
     * showMerchantRecord swaps in a new object, so code must read the field each time rather than
     * keep an earlier reference.
     */
    private KDBMerchantRecordBean merchantRecord = new KDBMerchantRecordBean();
    /**
     * Set when the bank search screen is opened and cleared once a bank event is applied, so
     * receiveBankInfo acts only on a choice this screen asked for, and only once per search.
     */
    private boolean waitingBankSelect;
    /**
     * Same role as waitingBankSelect, for the branch list opened from onViewClicked and read by
     * receiveBranchInfo.
     */
    private boolean waitingBranchSelect;
    /**
     * Built only by showMerchantAreaPicker after the merchant area data has loaded; it is null
     * before that, which is why onViewClicked checks it before showing.
     */
    private OptionsPickerView merchantAreaPicker;
    /**
     * Two-level settlement area picker, built by showSettAreaPicker after loadSettCityData posts
     * its done-code; null until then.
     */
    private OptionsPickerView settAreaPicker;
    private DialogPlus photoDialog;
    /**
     * Built in initData before anything can call setDate on it, including the back-of-card
     * recognition result and setTimePickerDate.
     */
    private TimePickerView idCardTimePicker;
    /**
     * ID number the typed one must equal at submit time; it is taken from the front-card
     * recognition or from the reloaded record.
     */
    private String originalIdCard;


    /////////////////  城市数据
    private ArrayList<AddMerchantCityPickerBean> provinceList = new ArrayList<>();
    /**
     * cityList.get(p) holds the cities of province p in the same order as provinceList, so the
     * picker's column indexes map straight onto beans.
     */
    private final ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> cityList = new ArrayList<>();
    /**
     * Preselection indexes for the merchant area picker, found during loadCityData by matching the
     * record's province, city and county IDs; they stay 0 when nothing matches.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    /**
     * countyList.get(p).get(c) holds the counties of city c in province p; a city with no counties
     * holds a single null entry, so the third column is never empty.
     */
    private final ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>>> countyList = new ArrayList<>();

    /////////////////  银行通道城市数据
    private ArrayList<AddMerchantCityPickerBean> settProvinceList = new ArrayList<>();
    /**
     * Settlement cities per province, in the same order as settProvinceList; the settlement picker
     * uses only province and city columns.
     */
    private final ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> settCityList = new ArrayList<>();
    /**
     * Preselection indexes for the settlement picker, matched against the record's settlement
     * province and city IDs while loading.
     */
    private int settProvinceIndex;
    private int settCityIndex;
    private final ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>>> settCountyList = new ArrayList<>();

    /**
     * CityData子线程初始化完成后通知
     */
    @SuppressLint("HandlerLeak")
    private final Handler cityDataHandler = new Handler() {
        // Created with the no-argument constructor while the activity is being constructed on the
        // main thread, so handleMessage runs on that thread. The loader threads post their
        // done-codes here, and each code builds only the picker whose data it announces, keeping
        // picker construction on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 加载城市数据完成 ----> 配置城市选择器
            if (msg.what == 55564) {
                Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>   城市初始化完成");
                showMerchantAreaPicker(provinceList, cityList, countyList);
                // 更新银行城市选择器
            } else if (msg.what == 55565) {
                Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>   Bank城市初始化完成");
                showSettAreaPicker(settProvinceList, settCityList);
            }
        }
    };
    /**
     * 人脸检测回调
     */
    private final FrontDetectCallback livenessCallback = new FrontDetectCallback() {
        // Called by the liveness SDK with its result. A null result passes 2 to setFaceResult; a
        // non-empty best-face encoding passes 1, is uploaded through the presenter under request
        // type 9530, and switches the hand-held slot to the success icon; an empty encoding only
        // shows a retry message.
        @Override
        public void onLivenessSuccess(LiveInfo info) {
            if (info == null) {
                Builder.setFaceResult(DYAddMerchantActivity.this, 2);
            } else {
                String faceBase64 = Base64Util.encode(info.getBestFace());
                if (!TextUtils.isEmpty(faceBase64)) {
                    Builder.setFaceResult(DYAddMerchantActivity.this, 1);
                    mPresenter.uploadFaceImage(faceBase64, 9530);
                    ivDyAddMerchantIdCardHand.setImageResource(R.mipmap.btn_face_recognition_succeed);
                } else {
                    showMessage("识别失败,请重新识别");
                }
            }
        }

        // Cancel and failure leave the form as it is; startLivenessCheck has already cleared the
        // hand-held picture, so no picture from before the check remains in the record.
        @Override
        public void onLivenessCancel(int errorCode) {
        }

        @Override
        public void onLivenessFail(ErrorInfo info) {
        }
    };


    /**
     * Runs on a worker thread started by loadAreaDataAsync. It parses the stored settlement-area
     * JSON into settProvinceList, builds the per-province city and county lists in the same order,
     * notes which province and city match the record's settlement IDs, and then posts its
     * done-code so the main thread builds the picker. If no province parses, it returns without
     * posting and the settlement picker stays null.
     */
    private void loadSettCityData() {
        String cityDataStr = SPUtils.getInstance().getString("sp_sys_data_merchant_bank_area");
        Logger.log("json字符串---->" + cityDataStr);
        // json格式的数据转化成AddMerchantCityPickerBean实体
        settProvinceList = parseCityList(cityDataStr);
        if (settProvinceList.isEmpty()) {
            return;
        }
        // 遍历省份
        for (int m = 0; m < settProvinceList.size(); m++) {
            // 市级容器
            ArrayList<AddMerchantCityPickerBean.CityBean> cityTempList = new ArrayList<>();
            // 地区级别容器
            ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>> countryTempList = new ArrayList<>();
            // 拿到默认选中id,  设置选中下标
            if (settProvinceList.get(m).getId() == merchantRecord.getSettProvinceId()) {
                // Example: provinces with IDs 11, 12, 13 and a settlement province ID of 12 give
                // settProvinceIndex 1.
                settProvinceIndex = m;
            }
            //遍历该省份的所有城市
            for (int c = 0; c < settProvinceList.get(m).getChildren().size(); c++) {
                AddMerchantCityPickerBean.CityBean cityName = settProvinceList.get(m).getChildren().get(c);
                // 添加城市
                cityTempList.add(cityName);
                // 拿到默认选中id,  设置选中下标
                if (cityName.getId() == merchantRecord.getSettCityId()) {
                    settCityIndex = c;
                }
                //该城市的所有地区列表
                ArrayList<AddMerchantCityPickerBean.CountryBean> cityAreaList = new ArrayList<>();
                //**都是空设置成null
                if (settProvinceList.get(m).getChildren().get(c).getChildren() == null || settProvinceList.get(m).getChildren().get(c).getChildren().size() == 0) {
                    cityAreaList.add(null);
                } else {
                    //该城市对应地区所有数据
                    for (int d = 0; d < settProvinceList.get(m).getChildren().get(c).getChildren().size(); d++) {
                        cityAreaList.add(settProvinceList.get(m).getChildren().get(c).getChildren().get(d));
                    }
                }
                countryTempList.add(cityAreaList);
            }
            // 添加该省所有市级别
            settCityList.add(cityTempList);
            // 添加该省所有地区数据
            settCountyList.add(countryTempList);
        }
        // Posted only after every province has been added, so the picker is never built from
        // partly filled lists.
        cityDataHandler.sendEmptyMessage(55565);
    }

    /**
     * Worker-thread counterpart of loadSettCityData for the merchant's own area, with three
     * levels. It also matches the county ID, and posts a different done-code so the handler builds
     * the three-level picker.
     */
    private void loadCityData() {
        String cityDataStr = SPUtils.getInstance().getString("sp_sys_data_merchant_area");
        Logger.log("json字符串---->" + cityDataStr);
        // json格式的数据转化成AddMerchantCityPickerBean实体
        provinceList = parseCityList(cityDataStr);
        if (provinceList.isEmpty()) {
            return;
        }
        // 遍历省份
        for (int m = 0; m < provinceList.size(); m++) {
            // 市级容器
            ArrayList<AddMerchantCityPickerBean.CityBean> cityTempList = new ArrayList<>();
            // 地区级别容器
            ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>> countryTempList = new ArrayList<>();
            // 拿到默认选中id,  设置选中下标
            if (provinceList.get(m).getId() == merchantRecord.getProvinceId()) {
                // The matched position becomes the first column's preselection; with no match
                // provinceIndex keeps its earlier value.
                provinceIndex = m;
            }
            //遍历该省份的所有城市
            for (int c = 0; c < provinceList.get(m).getChildren().size(); c++) {
                AddMerchantCityPickerBean.CityBean cityName = provinceList.get(m).getChildren().get(c);
                // 添加城市
                cityTempList.add(cityName);
                // 拿到默认选中id,  设置选中下标
                if (cityName.getId() == merchantRecord.getCityId()) {
                    cityIndex = c;
                }
                //该城市的所有地区列表
                ArrayList<AddMerchantCityPickerBean.CountryBean> cityAreaList = new ArrayList<>();
                //**都是空设置成null
                if (provinceList.get(m).getChildren().get(c).getChildren() == null || (provinceList.get(m).getChildren().get(c).getChildren().size() == 0)) {
                    // A city whose county list is null or empty gets [null]; picking it leaves the
                    // third index at 0, which resolves to null in onMerchantAreaPicked and stores
                    // county ID -1.
                    cityAreaList.add(null);
                } else {
                    //该城市对应地区所有数据
                    for (int d = 0; d < provinceList.get(m).getChildren().get(c).getChildren().size(); d++) {
                        AddMerchantCityPickerBean.CountryBean county = provinceList.get(m).getChildren().get(c).getChildren().get(d);
                        // 拿到默认选中id,  设置选中下标
                        if (county.getId() == merchantRecord.getCountyId()) countyIndex = d;
                        cityAreaList.add(county);
                    }
                }
                countryTempList.add(cityAreaList);
            }
            // 添加该省所有市级别
            cityList.add(cityTempList);
            // 添加该省所有地区数据
            countyList.add(countryTempList);
        }
        // 加载城市数据完成 ----> 配置城市选择器
        cityDataHandler.sendEmptyMessage(55564);
    }


    /**
     * Formats with the pattern yyyy-MM-dd, so 17 May 2030 becomes "2030-05-17", the same shape
     * setTimePickerDate splits on "-" and the long-term value 2099-12-31 uses.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @SuppressLint("WrongConstant")
    private void initPhotoDialog() {
        //拍照或相册弹窗
        photoDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.pop_select_photo_view))
                .setGravity(80)
                .setCancelable(true)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener((dialog, view) -> onPhotoDialogClick(dialog, view))
                .create();
    }

    /**
     * Both loaders start only when the merchant-area JSON is stored. Each runs on its own thread
     * and reports through cityDataHandler, so the two pickers can become ready in either order.
     * The loaders read merchantRecord's IDs for preselection, so this must run after the record to
     * preselect is in place, as showMerchantRecord does.
     */
    private void loadAreaDataAsync() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_sys_data_merchant_area"))) {
            // 解析本地json字符串 - 填充所有级别数据
            new Thread(() -> loadCityData()).start();
            new Thread(() -> loadSettCityData()).start();
        }
    }

    /**
     * Builds the expiry date picker with year, month and day columns only. The custom layout's
     * cancel, confirm and long-term buttons are wired in bindTimePickerView, and confirming
     * reaches onCardExpDatePicked through returnData.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar startDate2 = Calendar.getInstance();
        startDate2.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so (2099, 11, 31) is 31 December 2099; together with
        // startDate moved to tomorrow, only dates from tomorrow through that day can be chosen.
        endDate.set(2099, 11, 31);

        /*注意：如果是设置为今天以后的所有日期应该这样： */
        startDate.add(Calendar.DAY_OF_MONTH, +1);

        // 时间选择器
        idCardTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this,
                (date, v) ->  // 选中事件回调
                        onCardExpDatePicked(date, v))
                .setLayoutRes(R.layout.custom_pickerview_time, v -> bindTimePickerView(v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.5f)
                .setRangDate(startDate, endDate) //起始终止年月日设定
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)) //显示选择器的地方
                .setSubmitText("确认")
                .setSubmitColor(ContextCompat.getColor(this, R.color.public_theme_color))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.common_tip_color))
                .setTitleBgColor(Color.WHITE)
                .setSubCalSize(16)
                .setTitleColor(0)
                .build();
    }

    /**  商户所属地区   城市选择事件   */
    private void onMerchantAreaPicked(List<AddMerchantCityPickerBean> provinceList, ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> cityList, ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>>> countyList, int options1, int options2, int options3, View v) {
        Logger.log(">>>>>>>>>>>>>>>>   OptionsPickerView  " + options1 + "   " + options2 + "   " + options3);
        // The three indexes address the parallel lists built by loadCityData. Example: options (1,
        // 0, 0) on a city whose county list is [null] give a null county, so the label is province
        // plus city and the county ID becomes -1.
        AddMerchantCityPickerBean provinceBean = provinceList.get(options1);
        AddMerchantCityPickerBean.CityBean cityBean = cityList.get(options1).get(options2);
        AddMerchantCityPickerBean.CountryBean countryBean = countyList.get(options1).get(options2).get(options3);
        String areaStr = countryBean == null
                ? provinceBean.getPickerViewText() + cityBean.getPickerViewText()
                : provinceBean.getPickerViewText() + cityBean.getPickerViewText() + countryBean.getPickerViewText();
        //  显示选择的区域  -----> 设置参数
        AmountFormatter.setText(tvDyAddMerchantMerchantArea, areaStr.trim());
        // -1 marks a city without a county.
        if (countryBean == null) {
            merchantRecord.setCountyId(-1);
        } else {
            merchantRecord.setCountyId(countryBean.getId());
        }
        merchantRecord.setProvinceId(provinceBean.getId());
        merchantRecord.setCityId(cityBean.getId());
        refreshSubmitState();
    }

    private void onMerchantPickerCancel(View v) {
        // Closing without returnData fires no selection, so the record keeps its earlier area.
        merchantAreaPicker.dismiss();
    }

    private void onMerchantPickerSubmit(View v) {
        // returnData fires the selection callback with the current columns; dismissing afterwards
        // closes the dialog built with isDialog(true).
        merchantAreaPicker.returnData();
        merchantAreaPicker.dismiss();
    }

    private void bindMerchantPickerView(View v) {
        // Wires the buttons inside the custom common_pickerview layout, which replaces the
        // picker's own title bar.
        v.findViewById(R.id.tv_common_pickerview_cancel).setOnClickListener(view -> onMerchantPickerCancel(view));
        v.findViewById(R.id.tv_common_pickerview_submit).setOnClickListener(view -> onMerchantPickerSubmit(view));
    }

    /**
     * 结算银行所属地区 城市选择事件
     */
    private void onSettAreaPicked(List<AddMerchantCityPickerBean> provinceList, ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> cityList, int options1, int options2, int options3, View v) {
        Logger.log(">>>>>>>>>>>>>>>>   OptionsPickerView  " + options1 + "   " + options2 + "   " + options3);
        // The third index is ignored because the settlement picker was given only provinces and
        // cities.
        AddMerchantCityPickerBean provinceBean = provinceList.get(options1);
        AddMerchantCityPickerBean.CityBean cityBean = cityList.get(options1).get(options2);
        String areaStr = provinceBean.getPickerViewText() + cityBean.getPickerViewText();
        AmountFormatter.setText(tvDyAddMerchantArea, areaStr.trim());
        // A branch belongs to the settlement city (the branch list is opened with settCityId), so
        // a first choice or a different city clears it, while choosing the same city again keeps
        // it. The comparison must run before settCityId is overwritten below.
        if (merchantRecord.getSettCityId() == -1 || cityBean.getId() != merchantRecord.getSettCityId()) {
            resetBranch();
        }
        merchantRecord.setSettProvinceId(provinceBean.getId());
        merchantRecord.setSettCityId(cityBean.getId());
        refreshSubmitState();
    }

    private void onSettPickerCancel(View v) {
        settAreaPicker.dismiss();
    }

    private void onSettPickerSubmit(View v) {
        settAreaPicker.returnData();
        settAreaPicker.dismiss();
    }

    private void bindSettPickerView(View v) {
        v.findViewById(R.id.tv_common_pickerview_cancel).setOnClickListener(view -> onSettPickerCancel(view));
        v.findViewById(R.id.tv_common_pickerview_submit).setOnClickListener(view -> onSettPickerSubmit(view));
    }

    private void onPhotoDialogClick(DialogPlus dialog, View view) {
        // The camera path asks for camera and storage permissions, the gallery only for storage;
        // the dialog closes after either permission result. photoRequestType, set earlier by
        // requestPhoto, is what onActivityResult uses for the returned image.
        int i = view.getId();
        if (i == R.id.take_photo_tv) {
            PermissionUtils.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    openCamera();
                    dialog.dismiss();
                }

                @Override
                public void onDenied() {
                    showMessage("请开启相关权限");
                    dialog.dismiss();
                }
            }).request();
        } else if (i == R.id.select_photo_tv) {
            PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    openGallery();
                    dialog.dismiss();
                }

                @Override
                public void onDenied() {
                    showMessage("请开启相关权限");
                    dialog.dismiss();
                }
            }).request();
        } else if (i == R.id.pop_select_cancel_tv) {
            dialog.dismiss();
        }
    }

    /**
     * 身份证有效期选择事件
     */
    private void onCardExpDatePicked(Date date, View v) {
        // 转为yyyy-MM-dd格式
        String dateText = formatDate(date);

        // Label and record receive the same formatted text, which validateForm later copies back
        // from the label.
        AmountFormatter.setText(tvDyAddMerchantIdCardTime, dateText);
        merchantRecord.setCerExpDate(dateText);
    }

    private void onTimePickerCancel(View v) {
        idCardTimePicker.dismiss();
    }

    private void onTimePickerSubmit(View v) {
        // Same confirm pattern as the area pickers: returnData triggers onCardExpDatePicked, then
        // the picker closes.
        idCardTimePicker.returnData();
        idCardTimePicker.dismiss();
    }

    /**
     * 身份证长期有效
     */
    private void onTimePickerLongTerm(View v) {
        // The long-term button stores the fixed date 2099-12-31 while the label shows the
        // long-term text; validateForm and showMerchantRecord translate between the two, so date
        // and label must stay paired in all three places. setTimePickerDate finds no "-" in that
        // label and falls back to today.
        String dateText = "2099-12-31";
        AmountFormatter.setText(tvDyAddMerchantIdCardTime, "长期有效");
        merchantRecord.setCerExpDate(dateText);
        idCardTimePicker.dismiss();
    }

    private void bindTimePickerView(View v) {
        // Wires the three buttons of the custom custom_pickerview_time layout.
        v.findViewById(R.id.tv_time_pickerview_cancel).setOnClickListener(view -> onTimePickerCancel(view));
        v.findViewById(R.id.tv_time_pickerview_submit).setOnClickListener(view -> onTimePickerSubmit(view));
        v.findViewById(R.id.tv_time_pickerview_long).setOnClickListener(view -> onTimePickerLongTerm(view));
    }


    /**
     * Adds a cleaning watcher to each of the four text fields; every change, cleaned or not, ends
     * with refreshSubmitState.
     */
    private void bindTextWatchers() {
        etDyAddMerchantName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cleaning runs only while the field has focus, so text set by code from
                // recognition or a reloaded record is left as it arrives.
                if (etDyAddMerchantName != null && etDyAddMerchantName.hasFocus()) {
                    // 去空行
                    if (s.toString().contains("\n") || s.toString().contains(" ")) {
                        // setText inside the watcher re-enters afterTextChanged with text that has
                        // no spaces or line breaks left, so the nested pass changes nothing and
                        // the recursion stops; setSelection then puts the cursor at the end.
                        String sTemp = s.toString().replace("\n", "").replace(" ", "");
                        etDyAddMerchantName.setText(sTemp);
                        etDyAddMerchantName.setSelection(sTemp.length());
                    }
                }
                refreshSubmitState();
            }
        });

        etDyAddMerchantIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etDyAddMerchantIdCard != null && etDyAddMerchantIdCard.hasFocus()) {
                    // 去空行
                    if (s.toString().contains("\n") || s.toString().contains(" ")) {
                        String sTemp = s.toString().replace("\n", "").replace(" ", "");
                        etDyAddMerchantIdCard.setText(sTemp);
                        etDyAddMerchantIdCard.setSelection(sTemp.length());
                    }
                }
                refreshSubmitState();
            }
        });

        etDyAddMerchantCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etDyAddMerchantCardNum != null && etDyAddMerchantCardNum.hasFocus()) {
                    // 去空行
                    if (s.toString().contains("\n") || s.toString().contains(" ")) {
                        String sTemp = s.toString().replace("\n", "").replace(" ", "");
                        etDyAddMerchantCardNum.setText(sTemp);
                        etDyAddMerchantCardNum.setSelection(sTemp.length());
                    }
                }
                refreshSubmitState();
            }
        });

        etDyAddMerchantAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etDyAddMerchantAddress != null && etDyAddMerchantAddress.hasFocus()) {
                    // 去空行
                    if (s.toString().contains("\n") || s.toString().contains(" ")) {
                        String sTemp = s.toString().replace("\n", "").replace(" ", "");
                        etDyAddMerchantAddress.setText(sTemp);
                        etDyAddMerchantAddress.setSelection(sTemp.length());
                    }
                    //去掉非中文数字字母
                    String regEx = "[\u4e00-\u9fa5]|[0-9]|[a-z]|[A-Z]";
                    Pattern p = Pattern.compile(regEx);
                    int count = 0;
                    char[] array = s.toString().toCharArray();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (char c : array) {

                        Matcher m = p.matcher(String.valueOf(c));
                        if (m.find()) {
                            stringBuffer.append(c);
                        } else {
                            count++;
                        }
                    }
                    // Rewriting only when something was dropped lets the nested watcher pass on
                    // clean text end without another setText.
                    if (count > 0) {
                        String s1 = stringBuffer.toString();
                        etDyAddMerchantAddress.setText(s1);
                        etDyAddMerchantAddress.setSelection(s1.length());
                    }
                }
                refreshSubmitState();
            }
        });
    }

    /**
     * Text without "-", such as the long-term label or an empty field, opens the picker on today.
     * Otherwise the text is split on "-": "2030-05-17" gives year 2030, month 5 - 1 = 4 (May,
     * counting from 0) and day 17.
     */
    private void setTimePickerDate(String timeStr, boolean isExpDate) {
        String dateStr = timeStr;
        // 没有日期格式的文字时使用当前日期
        if (!dateStr.contains("-")) {
            dateStr = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));//默认为当前时间的日期的字符串
        }
        // 加载默认时间
        String[] dateArray = dateStr.split("-");
        Calendar timeDate = Calendar.getInstance();
        timeDate.set(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]) - 1, Integer.valueOf(dateArray[2]));
        // pickerview时间选择器设置日期
        idCardTimePicker.setDate(timeDate);
    }

    /**
     * 启动人脸识别
     */
    private void startLivenessCheck() {
        // Clears any earlier hand-held picture and resets the icon before the check, so
        // validateForm finds it missing unless this check produces a new one.
        ivDyAddMerchantIdCardHand.setImageResource(R.mipmap.btn_face_recognition_nor);
        merchantRecord.setHandInIdCardPic("");

        // Candidate action codes handed to the SDK; the config below asks for three actions in
        // random order from these four.
        ArrayList<Integer> actionList = new ArrayList<>();
        actionList.add(16);
        actionList.add(2);
        actionList.add(4);
        actionList.add(8);

        // The result reaches livenessCallback through frontDetectCallback; the result-page
        // callback does nothing, so only livenessCallback changes the form.
        CwLiveConfig cwLiveConfig = new CwLiveConfig()
                .licence("YOUR_CLOUDWALK_LICENCE")
                .actionList(actionList)
                .actionCount(3)
                .checkScreen(true)
                .randomAction(true)
                .prepareStageTimeout(0)
                .actionStageTimeout(8)
                .playSound(true)
                .showSuccessResultPage(true)
                .showFailResultPage(true)
                .showReadyPage(false)
                .returnActionPic(false)
                .saveLogoPath(null)
                .imageCompressionRatio(80) //图片压缩比例
                .frontDetectCallback(livenessCallback)
                .bottomTipsString("您正在使用人脸识别")
                .hiddenWatermask("hidden")
                .recordVideo(true)
                .resultPageCallback(new ResultPageCallback() {
                    @Override
                    public void onResultPageFinish(int resultCode, int errorCode) {
                    }
                });
        // Launches the SDK's LiveStartActivity with this configuration.
        cwLiveConfig.startActivty(this, LiveStartActivity.class);
    }

    private boolean validateForm() {
        // Text fields are copied into the record before any check, so the record holds the current
        // text even when validation fails.
        merchantRecord.setRealname(AmountFormatter.getText(etDyAddMerchantName));
        merchantRecord.setIdCard(AmountFormatter.getText(etDyAddMerchantIdCard));
        merchantRecord.setCardNo(AmountFormatter.getText(etDyAddMerchantCardNum));
        merchantRecord.setAddress(AmountFormatter.getText(etDyAddMerchantAddress));

        String cardExpDate = tvDyAddMerchantIdCardTime.getText().toString().trim();
        // The long-term label is turned back into its stored date 2099-12-31; any other label text
        // is stored as shown.
        if (cardExpDate.equals("长期有效")) {
            merchantRecord.setCerExpDate("2099-12-31");
        } else {
            merchantRecord.setCerExpDate(cardExpDate);
        }

        // Views and picture values all go to AmountFormatter.hasEmpty, and a true result stops
        // submission; an empty hand-held picture path is passed as null rather than as an empty
        // string.
        if (AmountFormatter.hasEmpty(etDyAddMerchantName, etDyAddMerchantIdCard, tvDyAddMerchantIdCardTime,
                tvPageBasicsRange, tvDyAddMerchantMerchantArea, etDyAddMerchantAddress,
                etDyAddMerchantCardNum, tvDyAddMerchantArea, tvDyAddMerchantBank, tvDyAddMerchantBranch,
                merchantRecord.getIdCardFrontPic(), merchantRecord.getIdCardBackPic(),
                TextUtils.isEmpty(merchantRecord.getHandInIdCardPic()) ? null : merchantRecord.getHandInIdCardPic())
        ) {
            showMessage("您还有信息未填完");
            return false;
        }

        // The typed ID must equal the one from the front-card recognition or the reloaded record,
        // so editing the ID after uploading the card blocks submission.
        if (AmountFormatter.notEquals(originalIdCard, etDyAddMerchantIdCard.getText().toString())) {
            showMessage("请输入与上传证件相同的身份证号");
            return false;
        }

        return true;
    }

    @SuppressLint("WrongConstant")
    public void requestPhoto(int requestType) {
        // Stored before the permission request so onActivityResult can route the returned image.
        // Types 9528, 9529 and 9530 go straight to the camera; any other type shows the
        // camera-or-gallery chooser.
        photoRequestType = requestType;
        if (requestType == 9528 || requestType == 9529 || requestType == 9530) {
            PermissionUtils.permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            openCamera();
                        }

                        @Override
                        public void onDenied() {
                            showMessage("请开启相关权限");
                        }
                    }).request();
        } else {
            // 拍照或相册弹窗
            photoDialog.show();
        }
    }

    public void openCamera() {
        // Makes a new file under an image folder in external storage for every capture; photoFile
        // is replaced each time, so only the latest capture can be read back.
        photoFile = new File(ImageSaver.ensureDir(Environment.getExternalStorageDirectory().getPath()
                + "/image/"), StorageClientProvider.newFileName() + ".jpg");
        // 拉起系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zalravik.merchant.fileprovider", photoFile));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        //拍照数据
        try {
            // Request code 100 is matched in onActivityResult; without a camera app only a message
            // is shown.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            showMessage("没有找到相机");
        }
    }

    /**
     * Presenter callback after recognition; the request type comes back with the result, so the
     * data lands in the slot chosen when the photo was requested.
     */
    @Override
    public void showOcrResult(OCRResultBean OCRResult, int photoRequestType) {
        // 显示 OCR 结果 并 填入文本框
        onPhotoCaptured_handle(photoRequestType, OCRResult);
    }

    public void openGallery() {
        // Request code 101 is matched in onActivityResult, which reads the picked URI from the
        // returned intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 101);
    }

    /**
     * Called on the main thread by cityDataHandler after loadCityData. The arguments are the field
     * lists themselves, and setSelectOptions follows setPicker because the preselection indexes
     * point into those lists.
     */
    @SuppressLint("SetTextI18n")
    public void showMerchantAreaPicker(List<AddMerchantCityPickerBean> provinceList, ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> cityList, ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean>>> countyList) {
        // 配置城市选择器
        merchantAreaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                onMerchantAreaPicked(provinceList, cityList, countyList, options1, option2, options3, v))
                .setLayoutRes(R.layout.common_pickerview, v -> bindMerchantPickerView(v))
                .setDividerColor(Color.parseColor("#333333"))
                .isDialog(true)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        merchantAreaPicker.setPicker(provinceList, cityList, countyList);//三级选择器
        merchantAreaPicker.setSelectOptions(provinceIndex, cityIndex, countyIndex);
    }

    /**
     * Two-level settlement version of showMerchantAreaPicker, preselected with the indexes found
     * by loadSettCityData.
     */
    @SuppressLint("SetTextI18n")
    public void showSettAreaPicker(List<AddMerchantCityPickerBean> provinceList, ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> cityList) {
        // 配置银行所属地区选择器
        settAreaPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                onSettAreaPicked(provinceList, cityList, options1, option2, options3, v))
                .setLayoutRes(R.layout.common_pickerview, v -> bindSettPickerView(v))
                .setDividerColor(Color.parseColor("#333333"))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .isDialog(true)
                .build();
        settAreaPicker.setPicker(provinceList, cityList);//二级选择器
        settAreaPicker.setSelectOptions(settProvinceIndex, settCityIndex);
    }

    /**
     * Presenter callback with an earlier application. The record is replaced first because
     * loadAreaDataAsync's threads read its IDs for preselection; the rest fills the form. For user
     * status 3 the hand-held picture is cleared so a new face check is required, and an expiry of
     * 2099-12-31 is shown as the long-term label.
     */
    @Override
    public void showMerchantRecord(KDBMerchantRecordBean merchantRecord) {
        this.merchantRecord = merchantRecord;
        loadAreaDataAsync();
        AmountFormatter.setText(tvDyAddMerchantRemark, merchantRecord.getRemark());
        // 身份证正面以及背面照片
        AmountFormatter.loadImage(ivDyAddMerchantIdCardFront, merchantRecord.getIdCardFrontPic());
        AmountFormatter.loadImage(ivDyAddMerchantIdCardBack, merchantRecord.getIdCardBackPic());
        // 拒绝状态 需要重新录入手持身份证照
        if (UserEntity.getUser().getStatus() == 3) {
            // 需要清空手持照 重新判断合法性
            merchantRecord.setHandInIdCardPic("");
        }
        // 基本信息
        llPageBasicsInfo.setVisibility(View.VISIBLE);
        // 信息内容填充
        AmountFormatter.setText(etDyAddMerchantName, merchantRecord.getRealname());
        AmountFormatter.setText(etDyAddMerchantIdCard, merchantRecord.getIdCard());
        // Kept for validateForm's ID comparison, so the reloaded ID counts as the one matching the
        // uploaded card.
        originalIdCard = merchantRecord.getIdCard();
        String cerExpDate = merchantRecord.getCerExpDate();
        if (!TextUtils.isEmpty(cerExpDate)) {
            if (cerExpDate.equals("2099-12-31")) {
                AmountFormatter.setText(tvDyAddMerchantIdCardTime, "长期有效");
            } else {
                AmountFormatter.setText(tvDyAddMerchantIdCardTime, cerExpDate);
            }
        }
        AmountFormatter.setText(tvPageBasicsRange, merchantRecord.getMerchantMccName());
        AmountFormatter.setText(tvDyAddMerchantMerchantArea, merchantRecord.getFullName());
        AmountFormatter.setText(etDyAddMerchantAddress, merchantRecord.getAddress());
        AmountFormatter.setText(etDyAddMerchantCardNum, merchantRecord.getCardNo());
        AmountFormatter.setText(tvDyAddMerchantArea, merchantRecord.getSettFullName());
        AmountFormatter.setText(tvDyAddMerchantBank, merchantRecord.getBankName());
        AmountFormatter.setText(tvDyAddMerchantBranch, merchantRecord.getBankBranchName());
    }

    @Override
    public void showOcrError(String localImagePath) {
        setHandInPicPath(localImagePath);
    }

    /**
     * Expects a JSON array of province objects; each element is turned back into text and mapped
     * by Gson into a bean with its nested children. Any exception stops parsing and the list keeps
     * the elements read before it, so bad or missing data gives a shorter or empty list instead of
     * an error, and both loaders stop on an empty list.
     */
    public ArrayList<AddMerchantCityPickerBean> parseCityList(String jsonCityStr) {
        ArrayList<AddMerchantCityPickerBean> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsonCityStr);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                AddMerchantCityPickerBean data = gson.fromJson(jsonArray.optJSONObject(i).toString(), AddMerchantCityPickerBean.class);
                list.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * 拍照后的OCR识别结果
     */
    public void onPhotoCaptured_handle(int photoRequestType, OCRResultBean OCRResult) {
        // 正面
        if (photoRequestType == 9528) {
            // Front side (9528): stores and shows the image URL, reveals the basic-info block,
            // fills name and ID, and takes originalIdCard from recognition so later edits to the
            // ID are caught by validateForm.
            merchantRecord.setIdCardFrontPic(OCRResult.getImageUrl());
            AmountFormatter.loadImage(ivDyAddMerchantIdCardFront, OCRResult.getImageUrl());

            // 基本信息
            llPageBasicsInfo.setVisibility(View.VISIBLE);
            // 信息内容填充
            etDyAddMerchantName.setText(OCRResult.getRealname());
            etDyAddMerchantIdCard.setText(OCRResult.getIdCard());
            originalIdCard = OCRResult.getIdCard();

            // 反面
        } else if (photoRequestType == 9529) {
            // Back side (9529): both dates must split into at least three parts on "-", as
            // "2020-01-05" does; otherwise only a message is shown and neither the dates nor the
            // back image are stored.
            String startDate = OCRResult.getStartDate();//开始日期
            String endDate = OCRResult.getEndDate(); //结束日期
            String[] startArray = startDate.split("-");
            String[] endArray = endDate.split("-");
            if (startArray.length < 3 || endArray.length < 3) {
                showMessage("日期识别失败");
                return;
            }
            // 设置有效开始日期
            merchantRecord.setCerStrDate(OCRResult.getStartDate());

            merchantRecord.setIdCardBackPic(OCRResult.getImageUrl());
            AmountFormatter.loadImage(ivDyAddMerchantIdCardBack, OCRResult.getImageUrl());
            // 过期时间默认显示
            String expirationDate = endDate;
            // 2099-12-31 is the long-term value; it is shown as the long-term label, any other end
            // date as itself.
            if (expirationDate.equals("2099-12-31")) {  // 长期
                AmountFormatter.setText(tvDyAddMerchantIdCardTime, "长期有效");
                merchantRecord.setCerExpDate("2099-12-31");
            } else {
                AmountFormatter.setText(tvDyAddMerchantIdCardTime, expirationDate);
                merchantRecord.setCerExpDate(expirationDate);
            }
            // The picker opens on the end date: "2030-05-17" gives Calendar(2030, 4, 17) because
            // months count from 0.
            Calendar timeDate = Calendar.getInstance();
            timeDate.set(Integer.valueOf(endArray[0]), Integer.valueOf(endArray[1]) - 1, Integer.valueOf(endArray[2]));
            // pickerview时间选择器设置日期
            idCardTimePicker.setDate(timeDate);
        }

        // Runs after either side, and also for any other request type, which changes nothing
        // above.
        refreshSubmitState();
    }

    /**
     * Writes the hand-held picture path that validateForm requires to be non-empty.
     */
    public void setHandInPicPath(String localImagePath) {
        // 设置身份证手持图路径
        merchantRecord.setHandInIdCardPic(localImagePath);
    }

    /**
     * 拍照后回调 - 去OCR识别
     */
    public void onPhotoCaptured(Bitmap bitmap, int photoRequestCode) {
        // Records the type again and hands the bitmap to the presenter; the result returns through
        // showOcrResult or showOcrError.
        photoRequestType = photoRequestCode;
        mPresenter.recognizeImage(bitmap, photoRequestCode);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Builds the time picker and photo dialog first because later steps use them, and binds
        // watchers before any field is filled. For user status 3 it shows the remark row, asks the
        // presenter for the earlier record (showMerchantRecord then loads the area data) and sets
        // the hand-held icon; otherwise area data loads at once against the empty record.
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setTitle("商户认证");
        initTimePicker();
        // 拍照或相册弹窗
        initPhotoDialog();
        bindTextWatchers();

        // 拒绝状态进入
        if (UserEntity.getUser().getStatus() == 3) {
            llDyAddMerchantRemarkRoot.setVisibility(View.VISIBLE);
            mPresenter.loadMerchantRecord();
            // 设置手持图样式
            ivDyAddMerchantIdCardHand.setImageResource(R.mipmap.btn_face_recognition_fail);
        } else {
            // 进件进入, 直接加载城市选择数据
            loadAreaDataAsync();
        }
    }

    @Override
    public void clearOcr() {
        // Closes DYAddMerchantChoiceActivity as well, then this screen.
        ActivityUtils.finishActivity(DYAddMerchantChoiceActivity.class);
        killMyself();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned URI whose path contains "video" is refused before the request code is
        // examined, so a video picked from the gallery never reaches compression or recognition.
        super.onActivityResult(requestCode, resultCode, data);
        // OCR识别时，用选择照片的方式选择视频进行识别
        if (data != null && data.getData() != null) {
            if (data.getData().getPath() != null) {
                if (data.getData().getPath().contains("video")) {
                    showMessage("不支持视频文件");
                    return;
                }

            }
        }
        // Stays null for a cancelled result or an unknown request code, which ends the method
        // below.
        Uri uri = null;
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    // Cameras given EXTRA_OUTPUT may return no data Intent or no "imagePath" extra.
                    // The photo is then in photoFile. Otherwise the path is taken from that extra.
                    String extraPath = data == null ? null : data.getStringExtra("imagePath");
                    if (extraPath == null) {
                        uri = Uri.fromFile(photoFile);
                    } else {
                        uri = Uri.fromFile(new File(extraPath));
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    uri = data.getData();
                }
                break;
        }
        if (uri == null) {
            return;
        }
        // The URI is resolved to a file path and compressed: files over 1048576 bytes (1 MiB) use
        // quality 50, others 100, both with a maximum width and height of 5000. Example: a 2 MB
        // photo is compressed at quality 50.
        String imagePath = ImageSaver.getPathFromUri(getApplicationContext(), uri);
        //图片压缩
        File oldFile = new File(imagePath);
        int compressedRate = 100;
        //如果图片大于1m,进行压缩
        if (oldFile.length() > 1048576) {
            compressedRate = 50;
        }
        File newFile = new ImageCompressor.Builder(this).setQuality(compressedRate)
                .setMaxWidth(5000f).setMaxHeight(5000f).build().compressToFile(oldFile);
        Bitmap bitmap = BitmapFactory.decodeFile(newFile.getAbsolutePath());
        // 0 means no photo slot was requested, so the decoded image is not sent for recognition.
        if (photoRequestType != 0) {
            onPhotoCaptured(bitmap, photoRequestType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both waiting flags, so receiveBankInfo and receiveBranchInfo ignore events that
        // arrive after destruction.
        waitingBankSelect = false;
        waitingBranchSelect = false;
    }

    @OnClick({R.id.ll_dy_add_merchant_merchant_area, R.id.ll_dy_add_merchant_id_card_time, R.id.ll_dy_add_merchant_area,
            R.id.ll_dy_add_merchant_bank, R.id.ll_dy_add_merchant_branch, R.id.btn_dy_add_merchant,
            R.id.iv_dy_add_merchant_id_card_front, R.id.iv_dy_add_merchant_id_card_back, R.id.iv_dy_add_merchant_id_card_hand,
            R.id.ll_page_basics_range})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every handled click before any picker, dialog or other screen
        // opens.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            // Opens the list screen with type 14; the chosen business scope returns through
            // receiveRangeInfo.
            case R.id.ll_page_basics_range:
                // 经营范围
                Bundle bundle = new Bundle();
                bundle.putInt("type", 14);
                ActivityNavigator.startActivity(BankNameListActivity.class, bundle);
                break;
            case R.id.iv_dy_add_merchant_id_card_front:
                requestPhoto(9528);
                break;
            case R.id.iv_dy_add_merchant_id_card_back:
                requestPhoto(9529);
                break;
            case R.id.iv_dy_add_merchant_id_card_hand:
                // The face check starts only after both card sides have images stored by the
                // recognition results.
                if (TextUtils.isEmpty(merchantRecord.getIdCardFrontPic()) || TextUtils.isEmpty(merchantRecord.getIdCardBackPic())) {
                    showMessage("请先上传身份证");
                } else {
                    startLivenessCheck();
                }
                break;
            case R.id.btn_dy_add_merchant:
                // Submission runs only when validateForm passes; validateForm has already copied
                // the current text into the record.
                if (validateForm()) {
                    mPresenter.submitMerchant(merchantRecord);
                }
                break;
            case R.id.ll_dy_add_merchant_bank:
                // The choice returns through receiveBankInfo, which acts only while this flag is
                // set.
                waitingBankSelect = true;
                ActivityNavigator.startActivity(KDBSearchBankActivity.class);
                break;
            case R.id.ll_dy_add_merchant_branch:
                // 结算银行所属省市区
                int districtId = merchantRecord.getSettCityId();
                // -1 marks an unset ID; the branch list needs both the settlement city and the
                // bank, and both are passed to it as extras with type 13.
                if (districtId == -1) {
                    showMessage("请先选择结算银行所属地区");
                    return;
                }
                // 银行Id
                int bankId = merchantRecord.getBankId();
                if (bankId == -1) {
                    showMessage("请先选择结算所属银行");
                    return;
                }
                waitingBranchSelect = true;
                Bundle branchExtras = new Bundle();
                branchExtras.putInt("type", 13);
                branchExtras.putInt("bankId", bankId);
                branchExtras.putInt("settCityId", districtId);
                ActivityNavigator.startActivity(BankNameListActivity.class, branchExtras);
                break;
            case R.id.ll_dy_add_merchant_id_card_time:
                // Preloads the picker with the shown date, or today when the label has no date;
                // the null check only guards the show call.
                setTimePickerDate(tvDyAddMerchantIdCardTime.getText().toString().trim(), false);
                if (idCardTimePicker != null) {
                    idCardTimePicker.show();
                }
                break;
            case R.id.ll_dy_add_merchant_merchant_area:
                // The area pickers are null until their data loads, so these clicks do nothing
                // until then.
                if (merchantAreaPicker != null) {
                    merchantAreaPicker.show();
                }
                break;
            case R.id.ll_dy_add_merchant_area:
                if (settAreaPicker != null) {
                    settAreaPicker.show();
                }
                break;
        }
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Subscriber(tag = "bank_list_click_id_dy_bank")
    public void receiveBankInfo(DYAddMerchantBankBean bankBean) {
        // Acts only on a search this screen started. A first bank or a different bank clears the
        // branch, which was chosen for the previous bank; the comparison must run before setBankId
        // overwrites the old ID.
        if (waitingBankSelect) {
            if (merchantRecord.getBankId() == -1 || bankBean.getId() != merchantRecord.getBankId()) {
                resetBranch();
            }
            AmountFormatter.setText(tvDyAddMerchantBank, bankBean.getBankName());
            merchantRecord.setBankId(bankBean.getId());
            waitingBankSelect = false;
            refreshSubmitState();
        }
    }

    @Subscriber(tag = "bank_list_click_id_kdb_branch")
    public void receiveBranchInfo(KDBAddMerchantBranchBean bankBranch) {
        // Applies a branch only while a branch list opened from here is pending, then clears the
        // flag so a second event with this tag is ignored.
        if (waitingBranchSelect) {
            AmountFormatter.setText(tvDyAddMerchantBranch, bankBranch.getName());
            merchantRecord.setBankBranchId(bankBranch.getId());
            waitingBranchSelect = false;
            refreshSubmitState();
        }
    }

    @Subscriber(tag = "bank_list_click_id_kdb_range")
    public void receiveRangeInfo(KDBAddMerchantRangeBean mRangeBean) {
        // Has no waiting flag, so every event with this tag updates the scope label and the
        // record's MCC ID.
        String text = mRangeBean.getPickerViewText();
        AmountFormatter.setText(tvPageBasicsRange, text);
        merchantRecord.setMerchantMccId(mRangeBean.getId());
    }

    /**
     * -1 marks "no branch". The field is emptied, so the form counts it as missing, and the
     * placeholder shows as a grey hint until a branch is picked again.
     */
    private void resetBranch() {
        tvDyAddMerchantBranch.setText("");
        tvDyAddMerchantBranch.setHint("请选择结算支行");
        tvDyAddMerchantBranch.setHintTextColor(Color.parseColor("#999999"));
        merchantRecord.setBankBranchId(-1);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this activity, then injects
        // this activity's injected members.
        DaggerDYAddMerchantComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String string) {
        // Shows the text through ToastHelper and also through the base class's showToastMessage.
        ToastHelper.show(string);
        showToastMessage(string);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout inflated for this screen; the @BindView fields above refer to views inside it.
        return R.layout.activity_d_y_add_merchant;
    }

    private void refreshSubmitState() {
    }
}
