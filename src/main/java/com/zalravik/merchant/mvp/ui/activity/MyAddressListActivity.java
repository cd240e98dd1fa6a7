/*
 * Shows the user's addresses, opens one for editing, adds new ones and, in edit mode, lets the
 * user tick several and delete them after a confirm dialog. The presenter loads the list on every
 * onResume and returns it through showAddressList. That method refills addressList, the same list
 * the adapter reads, so rows change only by editing that list and then notifying the adapter.
 * editMode decides whether a row tap navigates or toggles selection. pageType from the launching
 * intent decides whether editing is offered at all.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.mvp.IView;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.mvp.model.entity.AddressInfoBean;
import com.zalravik.merchant.mvp.presenter.MyAddressListPresenter;
import com.zalravik.merchant.mvp.ui.adapter.AddressListAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import navigation.ActivityNavigator;

import app.di.MyAddressListComponentImpl;

import app.contract.AddressListView;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MyAddressListActivity extends MyBaseActivity<MyAddressListPresenter> implements AddressListView {

    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.srl_address_list)
    SmartRefreshLayout srlAddressList;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    /**
     * Built over addressList itself, so any change to that list must be followed by a notify call
     * before the rows redraw.
     */
    AddressListAdapter addressAdapter;
    private final List<AddressInfoBean> addressList = new ArrayList<>();
    /**
     * Created once in initData and reused for every delete confirmation.
     */
    private DialogPlus deleteDialog;
    /**
     * 0 is the default when the intent has no extra; 1 hides the edit action and the adapter's
     * selection controls.
     */
    private int pageType = 0;
    /**
     * True while rows are being picked for deletion; every change is copied into the adapter
     * through setSelectMode.
     */
    private boolean editMode;

    /**
     * Builds the confirm dialog without showing it and fills in its message; yes and no clicks go
     * to onDeleteDialogClick.
     */
    private void showDeleteDialog() {
        deleteDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_common_layout))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener(this::onDeleteDialogClick)
                .create();
        TextView tv = (TextView) deleteDialog.findViewById(R.id.message);
        tv.setText("是否确定删除？");
    }

    @SuppressLint("NonConstantResourceId")
    private void onDeleteDialogClick(DialogPlus dialog, View view) {
        switch (view.getId()) {
            case R.id.yes:
                dialog.dismiss();
                // Sends the adapter's selected ids to the presenter; the updated list arrives
                // later through the view callbacks.
                mPresenter.deleteAddress(addressAdapter.getSelectedIds());
                break;
            case R.id.no:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Outside edit mode a tap opens AddAddressActivity with type 1 and that address's id; in
        // edit mode it flips the row's select flag and redraws every row.
        if (!editMode) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", addressList.get(position).getId());
            bundle.putInt("type", 1);
            ActivityNavigator.startActivityWithBundle(AddAddressActivity.class, bundle);
        } else {
            addressList.get(position).setSelect(!addressList.get(position).isSelect());
            adapter.notifyDataSetChanged();
        }
    }

    private void onAddAddressClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        // listSize passes the current count to the add screen, for example 0 when no address
        // exists yet.
        bundle.putInt("listSize", addressList.size());
        ActivityNavigator.startActivityWithBundle(AddAddressActivity.class, bundle);
    }

    /**
     * Called only from the delete button, after a selection has been confirmed to exist.
     */
    private void dismissDeleteDialog() {
        deleteDialog.show();
    }

    /**
     * Reloads the list and leaves edit mode, resetting the toolbar text, hiding the delete button
     * and turning off selection in the adapter.
     */
    @Override
    public void showAddressEmpty() {
        mPresenter.loadAddressList();
        editMode = false;
        toolbarRight.setText("编辑");
        btnDelete.setVisibility(View.GONE);
        addressAdapter.setSelectMode(editMode);
    }

    void initRecyclerView() {
        rvAddressList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Ignore the index inconsistency RecyclerView may report while the data is being replaced
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });

        addressAdapter = new AddressListAdapter(R.layout.item_address_list, addressList);
        // The header takes the first adapter slot, ahead of the address rows.
        addressAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.header_bill_list, null));
        addressAdapter.setOnItemClickListener(this::onAddressItemClick);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("地址管理");

        // Runs before any delete click, so deleteDialog is never null when dismissDeleteDialog
        // shows it.
        showDeleteDialog();

        pageType = getIntent().getIntExtra("type", 0);
        initRecyclerView();
        // Must come after initRecyclerView, because hideSelect needs the adapter it creates.
        if (pageType == 1) {
            toolbarRight.setVisibility(View.GONE);
            addressAdapter.hideSelect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an address added or changed in AddAddressActivity
        // appears on return.
        mPresenter.loadAddressList();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_add, R.id.toolbar_right, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putInt("listSize", addressList.size());
                ActivityNavigator.startActivityWithBundle(AddAddressActivity.class, bundle);
                break;
            case R.id.btn_delete:
                // If getSelectedIds returns an empty string, a toast asks the user to choose an
                // address instead of opening the dialog.
                if (addressAdapter.getSelectedIds().equals("")) {
                    showMessage("请选择地址");
                } else {
                    dismissDeleteDialog();
                }
                break;
            case R.id.toolbar_right:
                // Toggles edit mode. The toolbar text and the delete button's visibility follow
                // the flag, and the adapter is given the new mode.
                if (!editMode) {
                    editMode = true;
                    toolbarRight.setText("完成");
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    editMode = false;
                    toolbarRight.setText("编辑");
                    btnDelete.setVisibility(View.GONE);
                }
                addressAdapter.setSelectMode(editMode);
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MyAddressListComponentImpl.builder()
            .appComponent(appComponent)
            .addressModule(this)
            .build()
            .inject(this);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void showAddressList(List<AddressInfoBean> mData) {
        // Null and empty lists are handled the same way. The list is cleared, the edit action is
        // hidden, the background turns white, and an empty view is shown whose add button opens
        // AddAddressActivity.
        if (mData == null || mData.size() == 0) {
            //地址信息为空
            addressList.clear();
            addressAdapter.notifyDataSetChanged();
            toolbarRight.setVisibility(View.GONE);
            int color = Color.parseColor("#FFFFFF");
            srlAddressList.setBackgroundColor(color);
            rvAddressList.setBackgroundColor(color);
            View view = LayoutInflater.from(this).inflate(R.layout.view_address_list_empty, null);
            addressAdapter.setEmptyView(view);
            addressAdapter.getEmptyLayout().findViewById(R.id.btn_add).setOnClickListener(view1 -> onAddAddressClick(view1));
            rvAddressList.setAdapter(addressAdapter);
        } else {
            // The edit action comes back only for pageType 0, so a screen opened with type 1 never
            // offers deletion.
            if (pageType == 0) {
                toolbarRight.setVisibility(View.VISIBLE);
            }
            int color = Color.parseColor("#F4F4F4");
            srlAddressList.setBackgroundColor(color);
            rvAddressList.setBackgroundColor(color);
            // Clear then addAll keeps the same list instance the adapter holds, instead of
            // swapping in mData.
            addressList.clear();
            addressList.addAll(mData);
            addressAdapter.notifyDataSetChanged();
        }
        // Attaches the adapter on the first non-empty result; the empty branch has already set it.
        if (rvAddressList.getAdapter() == null) {
            rvAddressList.setAdapter(addressAdapter);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_address_list;
    }

    @Override
    public void killMyself() {
        AddressListView.super.killMyself();
    }
}
