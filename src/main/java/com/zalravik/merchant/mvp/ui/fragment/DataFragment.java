/*
 * Shows a paged list of statistics records with two fold-out filter panels, one for the date range
 * and one for trade type plus an amount range. Taps arrive in onViewClicked, and choices made
 * inside a panel stay staged until a preset, confirm or reset tap commits them into startDate,
 * rangeEndDate, timeType and tradeType. requestData reads those committed fields, the current text
 * of both amount boxes and pageNum, and sends one query to the presenter. The reply comes back
 * through showDataList, which replaces dataList on page 1 and appends to it on later pages before
 * notifying the adapter. initData has to run before any request, because it builds the pickers and
 * fills in the current-month range that requests read.
 */
package com.zalravik.merchant.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseFragment;
import com.zalravik.merchant.mvp.model.entity.DataHomeListBean;
import com.zalravik.merchant.mvp.presenter.DataPresenter;
import com.zalravik.merchant.mvp.ui.adapter.DataHomeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import navigation.AmountFormatter;

import app.di.DaggerDataFragmentComponent;

import app.di2.DataModule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.contract.DataHomeView;

import com.zalravik.merchant.app.view.ToastHelper;

/**
 * <p>Description:统计详情页</p>
 */
public class DataFragment extends MyBaseFragment<DataPresenter> implements DataHomeView {
    /**
     * ButterKnife binds these views from fragment_data. The amount boxes, the date texts and the
     * two panels among them also hold filter state that the methods below read back.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.srl_data_home_list)
    SmartRefreshLayout srlDataHomeList;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_data_home_list)
    RecyclerView rvDataHomeList;

    /**
     * Both amount boxes are read twice: once by the confirm check in onViewClicked and again by
     * requestData. What is sent is the box text at request time, so a later load-more sends
     * whatever the boxes hold then, even if it was never confirmed.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_data_home_trade_money_low)
    EditText etTradeMoneyLow;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_data_home_trade_money_high)
    EditText etTradeMoneyHigh;

    /**
     * This is one of the two filter panels. initData gives both panels the same LayoutParams
     * object, and each toggle method hides the other panel before switching its own.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_time_condition_container)
    LinearLayout llTimeConditionContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_select_condition_container)
    LinearLayout llSelectConditionContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ll_data_home_time_custom_container)
    LinearLayout llTimeCustomContainer;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_current_month)
    TextView tvTimeCurrentMonth;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_pre_month)
    TextView tvTimePreMonth;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_3_month)
    TextView tvTime3Month;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_half_year)
    TextView tvTimeHalfYear;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_1_year)
    TextView tvTime1Year;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_custom)
    TextView tvTimeCustom;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_trade_all)
    TextView tvTradeAll;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_trade_t1)
    TextView tvTradeT1;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_trade_t0)
    TextView tvTradeT0;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_trade_wx)
    TextView tvTradeWX;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_trade_ali)
    TextView tvTradeAli;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_trade_union)
    TextView tvTradeUnion;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_trade_phone)
    TextView tvTradePhone;

    /**
     * Holds either the placeholder prompt or a yyyy-MM-dd date written by the picker callback. The
     * time confirm tests for the placeholder and then copies this text into startDate.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_began)
    TextView tvTimeBegan;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_data_home_time_end)
    TextView tvTimeEnd;

    /**
     * Shows the committed range as "start 至 end". It is written by updateDateRange for presets and
     * by the time confirm for custom ranges.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_time_filter_title)
    TextView tvTimeFilterTitle;

    /**
     * Built in initRecyclerView around dataList; showDataList notifies it after editing that list.
     */
    private DataHomeListAdapter listAdapter;

    // 起始页
    private int pageNum = 1;
    // 每页显示数量
    private int pageSize = 10;
    // 当前选择时间类型
    private int timeType;
    // 自定义类型
    private int customTimeType;
    // 开始时间
    private Calendar beginDate;
    // 结束时间
    private Calendar endDate;
    // 开始时间选择器
    private TimePickerView beginPicker;
    // 结束时间选择器
    private TimePickerView endPicker;
    // 本次查询条件-开始时间
    private String startDate;
    // 本次查询条件-结束时间
    private String rangeEndDate;
    // 本次查询条件
    private int tradeType;
    // 是否展示时间展开筛选
    private boolean timeFilterVisible;
    // 是否展示类型展开筛选
    private boolean typeFilterVisible;
    // 准备选择的交易类型
    private int pendingTradeType;

    /**
     * Handed to the adapter in initRecyclerView. showDataList edits this list in place and then
     * calls notifyDataSetChanged, and onHiddenChanged treats an empty list as a reason to request
     * data.
     */
    private List<DataHomeListBean> dataList = new ArrayList<>();

    /**
     * Used by updateDateRange. formatDate builds its own formatter with the same pattern, so
     * preset dates and picked dates share the yyyy-MM-dd form that is sent in queries.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Starts on the current-month preset and on all trade types; tradeType 0 is sent as no type at
     * all.
     */
    public DataFragment() {
        timeType = 0;
        tradeType = 0;
    }

    /**
     * Time types are 0 current month, 1 previous month, 2 three months, 3 half year, 4 one year
     * and 5 custom. Custom only goes into customTimeType. timeType takes it when the custom range
     * is confirmed, so the committed type stays unchanged until then. Presets also rewrite
     * startDate and rangeEndDate through updateDateRange.
     */
    private void selectTimeType(int type) {
        // Custom is only staged in customTimeType here. The time confirm later copies it into
        // timeType.
        if (type == 5) {
            customTimeType = type;
        } else {
            timeType = type;
        }

        // The selected item gets white text on the sel background, and the others get grey text on
        // the nor background. For a type from 0 to 5, exactly one of the six items is highlighted.
        int secColor = Color.parseColor("#FFFFFF");
        int norColor = Color.parseColor("#999999");

        tvTimeCurrentMonth.setTextColor(type == 0 ? secColor : norColor);
        tvTimeCurrentMonth.setBackgroundResource(type == 0 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTimePreMonth.setTextColor(type == 1 ? secColor : norColor);
        tvTimePreMonth.setBackgroundResource(type == 1 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTime3Month.setTextColor(type == 2 ? secColor : norColor);
        tvTime3Month.setBackgroundResource(type == 2 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTimeHalfYear.setTextColor(type == 3 ? secColor : norColor);
        tvTimeHalfYear.setBackgroundResource(type == 3 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTime1Year.setTextColor(type == 4 ? secColor : norColor);
        tvTime1Year.setBackgroundResource(type == 4 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTimeCustom.setTextColor(type == 5 ? secColor : norColor);
        tvTimeCustom.setBackgroundResource(type == 5 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        // Choosing custom shows the begin/end row and keeps the current title and dates until
        // confirm. A preset hides that row and recomputes both query dates right away.
        llTimeCustomContainer.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        if (type != 5) {
            String title = updateDateRange(type);
            tvTimeFilterTitle.setText(title);
        }
    }

    /**
     * Only stages the choice in pendingTradeType; tradeType changes on confirm or reset. The index
     * does not follow view order: tvTradeT1 is 1 and tvTradeT0 is 2, then tvTradeWX is 3,
     * tvTradeAli 4, tvTradeUnion 5 and tvTradePhone 6.
     */
    private void selectTradeType(int type) {
        pendingTradeType = type;

        int secColor = Color.parseColor("#FFFFFF");
        int norColor = Color.parseColor("#999999");

        tvTradeAll.setTextColor(type == 0 ? secColor : norColor);
        tvTradeAll.setBackgroundResource(type == 0 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTradeT0.setTextColor(type == 2 ? secColor : norColor);
        tvTradeT0.setBackgroundResource(type == 2 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTradeT1.setTextColor(type == 1 ? secColor : norColor);
        tvTradeT1.setBackgroundResource(type == 1 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTradeWX.setTextColor(type == 3 ? secColor : norColor);
        tvTradeWX.setBackgroundResource(type == 3 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTradeAli.setTextColor(type == 4 ? secColor : norColor);
        tvTradeAli.setBackgroundResource(type == 4 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTradeUnion.setTextColor(type == 5 ? secColor : norColor);
        tvTradeUnion.setBackgroundResource(type == 5 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);

        tvTradePhone.setTextColor(type == 6 ? secColor : norColor);
        tvTradePhone.setBackgroundResource(type == 6 ? R.drawable.shape_common_filter_item_bg_sel : R.drawable.shape_common_filter_item_bg_nor);
    }

    /**
     * Builds one query from the committed dates and trade type, the live amount text, pageNum and
     * pageSize. The presenter's answer arrives in showDataList.
     */
    private void requestData() {
        // 选择某一种交易类型进行查询 不传则查所有
        String strMoneyLow = AmountFormatter.getText(etTradeMoneyLow);
        String strMoneyHigh = AmountFormatter.getText(etTradeMoneyHigh);
        Double minKAmount = null;
        Double maxKAmount = null;
        // Each bound is parsed in turn inside one try. If strMoneyLow is 12.5 and strMoneyHigh is
        // 1.2.3, the query carries 12.5 and no upper bound. If the low text fails, the high one is
        // never parsed and both bounds stay null.
        try {
            if (!TextUtils.isEmpty(strMoneyLow)) {
                minKAmount = Double.valueOf(strMoneyLow);
            }
            if (!TextUtils.isEmpty(strMoneyHigh)) {
                maxKAmount = Double.valueOf(strMoneyHigh);
            }
        } catch (NumberFormatException e) {
            // 无法解析的金额不作为查询条件
        }

        // The stored index is one above the value sent. tradeType 0 (all) becomes -1 and is sent
        // as null, while tvTradeWX's 3 is sent as 2 and tvTradeT1's 1 as 0.
        Integer tradeTypeCloned = tradeType - 1;
        if (tradeTypeCloned < 0) {
            tradeTypeCloned = null;
        }
        mPresenter.getDataList(startDate, rangeEndDate, tradeTypeCloned, null, minKAmount, maxKAmount, pageNum, pageSize);
    }

    /**
     * Formats a picked date as yyyy-MM-dd. The time confirm later copies this exact text from the
     * date views into startDate and rangeEndDate.
     */
    private String formatDate(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The pickers must exist before setDate is called below. They also create the beginDate
        // and endDate Calendars that the custom-range handlers update.
        initPickers();
        initRecyclerView();
        // 设置展开筛选内容视图位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTimeConditionContainer.getLayoutParams();
        // Places the panels 85dp plus the status bar height from the top. The single params object
        // is applied to both containers.
        layoutParams.topMargin = SizeUtils.dp2px(85) + BarUtils.getStatusBarHeight();
        llTimeConditionContainer.setLayoutParams(layoutParams);
        llSelectConditionContainer.setLayoutParams(layoutParams);
        // 列表刷新加载监听
        srlDataHomeList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so showDataList replaces the rows instead of
                // appending.
                pageNum = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the reply arrives and is not lowered when that page
                // comes back empty.
                pageNum++;
                requestData();
            }
        });
        // Both pickers open on today's date. The custom item resets them the same way when custom
        // is not the committed type.
        Calendar nowDate = Calendar.getInstance();
        beginPicker.setDate(nowDate);
        endPicker.setDate(nowDate);

        // Besides setting the title, this fills startDate and rangeEndDate with the current-month
        // range. Requests made before any filter is chosen rely on these values.
        tvTimeFilterTitle.setText(updateDateRange(0));
    }

    private void initRecyclerView() {
        // The adapter gets dataList and an empty view for when it has no rows; showDataList later
        // swaps in a different empty layout.
        listAdapter = new DataHomeListAdapter(R.layout.item_data_home_list);
        rvDataHomeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.view_data_home_list_empty, null, false);
        listAdapter.setEmptyView(emptyView);
        listAdapter.setNewInstance(dataList);
        rvDataHomeList.setAdapter(listAdapter);
    }

    /**
     * Builds two year-month-day pickers that share their look and lower bound. They differ in
     * upper bound, in layout, and in which callback their custom confirm button reaches.
     */
    private void initPickers() {
        // 最大时间
        Calendar maxDate = Calendar.getInstance();
        // maxDate is yesterday when the begin picker is built. It is moved forward one day, to
        // today, before the end picker is built.
        maxDate.add(Calendar.DATE, -1);
        // 最小时间
        beginDate = Calendar.getInstance();
        // Calendar months are 0-based, so 0 and 11 are the first and last month. beginDate is the
        // far lower bound for both pickers and later holds the picked start. endDate is set far
        // ahead and later holds the picked end; isRangeOverOneYear compares the two.
        beginDate.set(1900, 0, 1);
        endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        // 配置开始时间选择器
        beginPicker = new TimePickerBuilder(getActivity(), (date, v) -> onBeginDateSelected(date, v))
                .setLayoutRes(R.layout.custom_pickerview_time_home_began, view -> bindBeginPickerLayout(view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(ContextCompat.getColor(Utils.getApp(), R.color.common_tip_color))
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setLineSpacingMultiplier(1.5f)
                .setRangDate(beginDate, maxDate)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setSubmitText("确认")
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.public_theme_color))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(Utils.getApp(), R.color.common_tip_color))
                .setTitleBgColor(0xFFFFFFFF)
                .setSubCalSize(16)
                .setTitleColor(0).build();

        // 配置结束时间选择器
        maxDate.add(Calendar.DATE, 1);
        // Same settings as the begin picker except for its layout, its callback and the upper
        // bound, which is now today.
        endPicker = new TimePickerBuilder(getActivity(), (date, v) -> onEndDateSelected(date, v))
                .setLayoutRes(R.layout.custom_pickerview_time_home_end, view -> bindEndPickerLayout(view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#EEEEEE"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(ContextCompat.getColor(Utils.getApp(), R.color.common_tip_color))
                .setContentTextSize(20)
                .setDate(Calendar.getInstance())
                .setLineSpacingMultiplier(1.5f)
                .setRangDate(beginDate, maxDate)
                .setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                .setSubmitText("确认")
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.public_theme_color))
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(Utils.getApp(), R.color.common_tip_color))
                .setTitleBgColor(0xFFFFFFFF)
                .setSubCalSize(16)
                .setTitleColor(0).build();
    }

    /**
     * Counts only calendar-month steps and ignores days. From month 1 of one year to month 1 of
     * the next gives 12 and passes; to month 2 gives 13 and is rejected. The parameters shadow the
     * fields of the same names, and an end month before the begin month gives a negative count and
     * returns false.
     */
    private boolean isRangeOverOneYear(Calendar endDate, Calendar beginDate) {
        int monthData = endDate.get(Calendar.MONTH) - beginDate.get(Calendar.MONTH);
        int yearData = endDate.get(Calendar.YEAR) - beginDate.get(Calendar.YEAR);
        int betweenMonth = yearData * 12 + monthData;
        return betweenMonth > 12;
    }

    /**
     * Reached through returnData from the custom confirm button. It shows the date in tvTimeBegan
     * and copies it into beginDate for the one-year check.
     */
    private void onBeginDateSelected(Date date, View v) {
        String formattedDate = formatDate(date);
        AmountFormatter.setText(tvTimeBegan, formattedDate);
        beginDate.setTime(date);
    }

    private void onBeginConfirmClick(View v) {
        // returnData passes the wheels' current date to the listener given to TimePickerBuilder,
        // which is onBeginDateSelected; dismiss then closes the picker.
        beginPicker.returnData();
        beginPicker.dismiss();
    }

    /**
     * Called through setLayoutRes: the custom layout's submit view is wired by hand to
     * onBeginConfirmClick.
     */
    private void bindBeginPickerLayout(View v) {
        View btnConfirm = v.findViewById(R.id.tv_time_pickerview_submit);
        btnConfirm.setOnClickListener(v1 -> onBeginConfirmClick(v1));
    }

    /**
     * Mirrors onBeginDateSelected for the end side, filling tvTimeEnd and endDate.
     */
    private void onEndDateSelected(Date date, View v) {
        String formattedDate = formatDate(date);
        AmountFormatter.setText(tvTimeEnd, formattedDate);
        endDate.setTime(date);
    }

    private void onEndConfirmClick(View v) {
        endPicker.returnData();
        endPicker.dismiss();
    }

    /**
     * Same wiring as the begin picker, leading to onEndConfirmClick.
     */
    private void bindEndPickerLayout(View v) {
        View btnConfirm = v.findViewById(R.id.tv_time_pickerview_submit);
        btnConfirm.setOnClickListener(v1 -> onEndConfirmClick(v1));
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_data, container, false);
    }

    public static DataFragment newInstance() {
        return new DataFragment();
    }

    /**
     * Sets startDate and rangeEndDate for a preset and returns the title text. The start is the first
     * day of the month reached by going back 0, 1, 2, 5 or 11 months for types 0 to 4. Types 2, 3
     * and 4 thus cover 3, 6 and 12 calendar months, counting the current one. The end is the last
     * day of the current month, or of the previous month for type 1. Any other type is handled
     * like type 0.
     */
    private String updateDateRange(int type) {
        Calendar beginCalendar = Calendar.getInstance();
        switch (type) {
            case 1:
                beginCalendar.add(Calendar.MONTH, -1);
                break;
            case 2:
                beginCalendar.add(Calendar.MONTH, -2);
                break;
            case 3:
                beginCalendar.add(Calendar.MONTH, -5);
                break;
            case 4:
                beginCalendar.add(Calendar.MONTH, -11);
                break;
        }
        // Moves to day 1 after the month shift, which ends any day clamping by Calendar.add. For
        // example, type 3 called in month 7 starts on day 1 of month 2.
        beginCalendar.set(Calendar.DATE, beginCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        String dateBegin = dateFormat.format(beginCalendar.getTime());
        Calendar endCalendar = Calendar.getInstance();
        if (type == 1) {
            endCalendar.add(Calendar.MONTH, -1);
        }
        // Uses getActualMaximum, so the last day follows the month length. Type 1 called in March
        // ends on 28 or 29 February, depending on the year.
        endCalendar.set(Calendar.DATE, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String dateEnd = dateFormat.format(endCalendar.getTime());
        // Both committed query dates are overwritten here, even when a caller only shows the
        // returned title.
        startDate = dateBegin;
        this.rangeEndDate = dateEnd;

        return dateBegin + " 至 " + dateEnd;
    }

    /**
     * Always hides the time panel first. Opening re-marks the committed tradeType through
     * selectTradeType, which resets pendingTradeType, so an unconfirmed choice from an earlier
     * opening is dropped.
     */
    private void toggleTypeFilter() {
        timeFilterVisible = false;
        llTimeConditionContainer.setVisibility(View.GONE);
        if (typeFilterVisible) {
            typeFilterVisible = false;
            llSelectConditionContainer.setVisibility(View.GONE);
        } else {
            typeFilterVisible = true;
            llSelectConditionContainer.setVisibility(View.VISIBLE);
            selectTradeType(tradeType);
        }
    }

    /**
     * Opening calls selectTimeType(timeType). For a preset, this recomputes startDate and
     * rangeEndDate from today and rewrites the title. For committed custom (5), it shows the
     * custom row again and leaves the custom dates alone.
     */
    private void toggleTimeFilter() {
        typeFilterVisible = false;
        llSelectConditionContainer.setVisibility(View.GONE);
        if (timeFilterVisible) {
            timeFilterVisible = false;
            llTimeConditionContainer.setVisibility(View.GONE);
        } else {
            timeFilterVisible = true;
            llTimeConditionContainer.setVisibility(View.VISIBLE);
            selectTimeType(timeType);
        }
    }

    @Override
    public void showTotal(double totalAmount, int totalOrderNum) {

    }

    @Override
    public void showDataList(List<DataHomeListBean> list) {
        // 请求结束
        srlDataHomeList.finishLoadMore();
        srlDataHomeList.finishRefresh();
        // Clears any earlier no-more-data state, so load-more works again until an empty page sets
        // that state below.
        srlDataHomeList.setNoMoreData(false);

        // 没有数据，或者不是第一页但数据源为空时显示空视图
        if (list == null || list.size() == 0
                || (dataList.size() == 0 && pageNum != 1)) {
            // An empty or null first page clears the old rows. An empty later page keeps the rows
            // already shown: page 3 returning an empty list leaves pages 1–2 and stops load-more.
            if (pageNum == 1) {
                rvDataHomeList.scrollToPosition(0);
                dataList.clear();
                listAdapter.notifyDataSetChanged();
            }

            // Each empty result inflates a fresh view_common_list_empty, replacing the empty view
            // set in initRecyclerView.
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_common_list_empty, null);
            listAdapter.setEmptyView(emptyView);
            if (rvDataHomeList.getAdapter() == null) {
                rvDataHomeList.setAdapter(listAdapter);
            }
            // Only an empty list, not null, sets the no-more-data state. A null reply just ends
            // the loading indicators.
            if (list != null && list.size() == 0) {
                srlDataHomeList.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (rvDataHomeList.getAdapter() == null) {
            rvDataHomeList.setAdapter(listAdapter);
        }

        // Page 1 replaces the rows and later pages append, so three full pages of ten give 30
        // rows.
        if (pageNum == 1) {
            rvDataHomeList.scrollToPosition(0);
            dataList.clear();
        }

        dataList.addAll(list);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again with no rows, it requests with the current filters and
        // the current pageNum, which is not reset here.
        if (!hidden) {
            if (dataList == null || dataList.size() == 0) {
                requestData();
            }
        }
    }

    @OnClick({R.id.ll_time_filter_btn, R.id.view_time_filter_shadow, R.id.ll_type_filter_btn
            , R.id.view_filter_type_shadow, R.id.tv_data_home_time_current_month, R.id.tv_data_home_time_pre_month
            , R.id.tv_data_home_time_3_month, R.id.tv_data_home_time_half_year, R.id.tv_data_home_time_1_year
            , R.id.tv_data_home_time_custom, R.id.tv_data_home_time_began, R.id.tv_data_home_time_end
            , R.id.tv_data_home_trade_all, R.id.tv_data_home_trade_t0, R.id.tv_data_home_trade_t1
            , R.id.tv_data_home_trade_wx, R.id.tv_data_home_trade_ali, R.id.tv_data_home_trade_union
            , R.id.tv_data_home_trade_phone, R.id.tv_data_home_trade_confirm, R.id.tv_data_home_trade_reset
            , R.id.tv_data_home_time_confirm
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_data_home_time_current_month:
                // selectTimeType must come first, because it writes the startDate and rangeEndDate
                // that requestData reads. toggleTimeFilter then flips the panel, closing it while
                // timeFilterVisible is true. The four presets below follow the same order.
                selectTimeType(0);
                // 刷新数据
                pageNum = 1;
                requestData();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_pre_month:
                selectTimeType(1);
                pageNum = 1;
                requestData();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_3_month:
                selectTimeType(2);
                pageNum = 1;
                requestData();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_half_year:
                selectTimeType(3);
                pageNum = 1;
                requestData();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_1_year:
                selectTimeType(4);
                pageNum = 1;
                requestData();
                toggleTimeFilter();
                break;
            case R.id.tv_data_home_time_custom:
                // Resets only when custom is not the committed type. With custom committed, the
                // previous dates and their texts are kept for editing. The placeholder texts force
                // new picks before the time confirm accepts.
                if (timeType != 5) {
                    // 刷新一次选择器，将选择器重置
                    beginPicker.setDate(Calendar.getInstance());
                    endPicker.setDate(Calendar.getInstance());

                    tvTimeBegan.setText("请选择开始日期");
                    tvTimeEnd.setText("请选择结束日期");
                }
                // Stages custom only; nothing is requested until tv_data_home_time_confirm.
                selectTimeType(5);
                break;
            case R.id.tv_data_home_trade_all:
                // Trade type items only stage the choice; nothing is requested until confirm.
                selectTradeType(0);
                break;
            case R.id.tv_data_home_trade_t0:
                selectTradeType(2);
                break;
            case R.id.tv_data_home_trade_t1:
                selectTradeType(1);
                break;
            case R.id.tv_data_home_trade_wx:
                selectTradeType(3);
                break;
            case R.id.tv_data_home_trade_ali:
                selectTradeType(4);
                break;
            case R.id.tv_data_home_trade_union:
                selectTradeType(5);
                break;
            case R.id.tv_data_home_trade_phone:
                selectTradeType(6);
                break;
            case R.id.tv_data_home_trade_confirm:
                // 提交选择的交易类型
                String lowAmount = AmountFormatter.getText(etTradeMoneyLow);
                String moneyHigh = AmountFormatter.getText(etTradeMoneyHigh);
                // A box counts as unset when it is empty or when its text contains 金额.
                boolean lowNotSet = TextUtils.isEmpty(lowAmount) || lowAmount.contains("金额");
                boolean highNotSet = TextUtils.isEmpty(moneyHigh) || moneyHigh.contains("金额");
                // Both bounds or neither must be given. A single bound is refused with a prompt
                // naming the missing one.
                if (lowNotSet && !highNotSet) {
                    showMessage("请输入最低金额");
                    return;
                } else if (highNotSet && !lowNotSet) {
                    showMessage("请输入最高金额");
                    return;
                } else if (!lowNotSet && !highNotSet) {
                    // 当两者必选条件满足后进行判断，不然会报错
                    try {
                        // Equal bounds pass, so 50 and 50 go through while 100 and 50 are refused.
                        // Text that does not parse gets the same message.
                        if (Double.parseDouble(lowAmount) > Double.parseDouble(moneyHigh)) {
                            showMessage("金额区间有误");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        showMessage("金额区间有误");
                        return;
                    }
                }
                // Commits the staged type. requestData then reads the amount boxes afresh, and the
                // keyboard is hidden after the panel closes.
                tradeType = pendingTradeType;
                pageNum = 1;
                requestData();
                toggleTypeFilter();
                KeyboardUtils.hideSoftInput(getActivity());
                break;
            case R.id.tv_data_home_trade_reset:
                // pendingTradeType is left as it is; the next opening of the type panel resets it
                // from tradeType.
                tradeType = 0;
                etTradeMoneyLow.setText("");
                etTradeMoneyHigh.setText("");
                pageNum = 1;
                requestData();
                toggleTypeFilter();
                KeyboardUtils.hideSoftInput(getActivity());
                break;
            case R.id.tv_data_home_time_began:
                showBeginPicker();
                break;
            case R.id.tv_data_home_time_end:
                showEndPicker();
                break;
            case R.id.ll_time_filter_btn:
            case R.id.view_time_filter_shadow:
                toggleTimeFilter();
                break;
            case R.id.ll_type_filter_btn:
            case R.id.view_filter_type_shadow:
                toggleTypeFilter();
                break;
            case R.id.tv_data_home_time_confirm:
                // The placeholder text means no date has been picked since the custom item last
                // reset the texts.
                if (AmountFormatter.getText(tvTimeBegan).equals("请选择开始日期")) {
                    showMessage("请选择开始日期");
                    return;
                }
                if (AmountFormatter.getText(tvTimeEnd).equals("请选择结束日期")) {
                    showMessage("请选择结束日期");
                    return;
                }
                // Compares the Calendars updated by the picker callbacks, which match the dates
                // shown in the two texts.
                boolean over = isRangeOverOneYear(endDate, beginDate);
                if (over) {
                    showMessage("最大范围不能超过一年");
                    return;
                }
                // customTimeType is 5 here, as only the custom item stages it. startDate and
                // rangeEndDate come from the views' yyyy-MM-dd text.
                timeType = customTimeType;
                startDate = AmountFormatter.getText(tvTimeBegan);
                rangeEndDate = AmountFormatter.getText(tvTimeEnd);
                String strRangeText = startDate + " 至 " + rangeEndDate;
                tvTimeFilterTitle.setText(strRangeText);
                pageNum = 1;
                requestData();
                toggleTimeFilter();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and a DataModule bound to this
        // fragment as the view, then injects this fragment.
        DaggerDataFragmentComponent
                .builder()
                .initialize(appComponent)
                .dataModule(new DataModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this fragment with the event bus.
        return true;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    public void showBeginPicker() {
        beginPicker.show();
    }

    public void showEndPicker() {
        endPicker.show();
    }
}
