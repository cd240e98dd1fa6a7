/*
 * Shows transaction groups as cards, each with a month header, a transaction count and a nested
 * list of transactions. Items next to each other with the same month share one header: convert
 * compares each item's month with the item before it and hides the header when they match. Each
 * bind builds a fresh DataHomeChildAdapter for the nested list, and tapping a child opens the
 * trade detail screen with that child's id.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.DataHomeListBean;
import com.zalravik.merchant.mvp.ui.activity.DataHomeTradeDetailActivity;

import navigation.ActivityNavigator;

import java.util.List;

public class DataHomeListAdapter extends BaseQuickAdapter<DataHomeListBean, BaseViewHolder> {

    public DataHomeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Turns a dash-separated year-month value into "<year>年<month>月"; a value with no dash, or
     * null, throws inside the try and yields "".
     */
    private String formatMonth(String month) {

        try {
            String[] times = month.split("-");
            return times[0] + "年" + times[1] + "月";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    private static void openTradeDetail(DataHomeListBean item, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the same child list that was given to the child adapter, so it picks
        // the tapped transaction.
        DataHomeListBean.DataHomeChildBean childBean = item.getList().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id",childBean.getId());
        ActivityNavigator.startActivity(DataHomeTradeDetailActivity.class,bundle);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataHomeListBean item) {
        View rlRoot = helper.findView(R.id.fl_item_data_home_list_title_root);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlRoot.getLayoutParams();
        List<DataHomeListBean> data = getData();
        int layoutPosition = helper.getLayoutPosition();
        // Rows after the first get a 10dp top gap, and the header is hidden when the month equals
        // the previous row's. For example, three items from the same month show one header, above
        // the first.
        if (layoutPosition>0){
            layoutParams.setMargins(0, ConvertUtils.dp2px(10),0,0);
            DataHomeListBean previous = data.get(layoutPosition - 1);
            if(item.getMonth().equals(previous.getMonth())){
                rlRoot.setVisibility(View.GONE);
            }else {
                rlRoot.setVisibility(View.VISIBLE);
            }
        }else {
            // The first row always shows its header and has no top margin.
            layoutParams.setMargins(0,0,0,0);
            rlRoot.setVisibility(View.VISIBLE);
        }

        rlRoot.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_item_data_home_list_time,formatMonth(item.getMonth()));
        helper.setText(R.id.tv_item_data_home_list_info,"共计 "+item.getCount()+" 笔");
        RecyclerView rvItemDataHomeList = (RecyclerView) helper.getView(R.id.rv_item_data_home_list);
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps another group's children.
        rvItemDataHomeList.setLayoutManager(new LinearLayoutManager(rvItemDataHomeList.getContext()));
        DataHomeChildAdapter childAdapter = new DataHomeChildAdapter(R.layout.item_data_home_list_child);
        childAdapter.setNewInstance(item.getList());
        // The lambda captures this bind's item, so a click is resolved against the group the row
        // last showed.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            openTradeDetail(item, adapter, view, position);
        });
        rvItemDataHomeList.setAdapter(childAdapter);
    }
}
