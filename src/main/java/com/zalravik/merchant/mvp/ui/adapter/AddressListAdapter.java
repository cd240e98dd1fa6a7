/*
 * Renders address rows with the contact name, phone, full address and a default tag, and switches
 * each row between a select icon and an edit icon. setSelectMode changes the mode and redraws
 * every row, while hideSelect only sets a flag that convert reads on each later bind.
 * getSelectedIds builds its result from the select flag on each bean, so selection state lives in
 * the data items, not in the adapter.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.AddressInfoBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressInfoBean, BaseViewHolder> {

    /**
     * True shows the select image on rows; false shows the modify image instead.
     */
    private boolean selectMode;
    private boolean selectHidden;

    public AddressListAdapter(int layoutResId, @Nullable List<AddressInfoBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AddressInfoBean item) {
        TextView tvPersonInfo = (TextView) helper.getView(R.id.tv_person_info);
        String name =item.getName();
        // Line breaks are removed before the length check so a multi-line name stays on one line;
        // names over five characters keep the first five plus "...", e.g. "ABCDEFG" becomes
        // "ABCDE...".
        name = name.replaceAll("\r|\n","");
        if (name.length()> 5){
            name = name.substring(0,5)+"...";
        }
        tvPersonInfo.setText(name + "  " + item.getMobile());
        TextView tvAddressInfo = (TextView) helper.getView(R.id.tv_address_info);
        tvAddressInfo.setText(item.getArea() + item.getAddress());
        ImageView ivAddressSelect = (ImageView) helper.getView(R.id.iv_address_select);
        ImageView ivAddressModify = (ImageView) helper.getView(R.id.iv_address_modify);
        TextView tvDefault = (TextView) helper.getView(R.id.tv_default);


        if (selectMode) {
            ivAddressSelect.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden icon's space, so the row layout does not
            // shift when the mode changes.
            ivAddressModify.setVisibility(View.INVISIBLE);
        } else {
            ivAddressSelect.setVisibility(View.INVISIBLE);
            ivAddressModify.setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            ivAddressSelect.setImageResource(R.mipmap.btn_address_select);
        } else {
            ivAddressSelect.setImageResource(R.mipmap.btn_address_nor);
        }

        // Only the value 1 shows the default tag; any other value removes it with GONE.
        if (item.getIsDefault()==1){
            tvDefault.setVisibility(View.VISIBLE);
        }else {
            tvDefault.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPersonInfo.getLayoutParams();

        // There is no else branch, so once the flag is set the select area is GONE on every later
        // bind.
        if (selectHidden) {
            helper.getView(R.id.rl_address_select).setVisibility(View.GONE);
        }

        tvPersonInfo.setLayoutParams(layoutParams);
    }

    public String getSelectedIds() {
        List<AddressInfoBean> data = getData();
        String ids = "";
        for (AddressInfoBean bean : data) {
            if (bean.isSelect()) {
                // Each id is prepended, so the result is in reverse list order: selected ids 3
                // then 7 give "3," then "7,3,", and cutting the trailing comma leaves "7,3". No
                // selected item yields "".
                ids = bean.getId() + "," + ids;
            }
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    public void hideSelect() {
        this.selectHidden = true;
    }

    /**
     * notifyDataSetChanged rebinds all rows so each one picks up the new mode.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }
}
