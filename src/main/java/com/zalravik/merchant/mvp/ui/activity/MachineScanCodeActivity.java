/*
 * Camera screen that reads CODE128 barcodes with the HMS scan kit inside a square box centred on
 * the screen. initData reads the caller's parameters and asks for camera permission. Only when
 * permission is granted is the RemoteView built, added to the layout and started. The first
 * non-empty result either goes back as the activity result (filter type 4) or is posted on the
 * EventBus under the tag "machine_scan_result", and the screen then closes. Lifecycle callbacks
 * are passed on to the RemoteView only once it exists. A separate path in onActivityResult decodes
 * an image returned for one request code.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import utils.Logger;
import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.PermissionUtils;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.mvp.model.entity.ScanBean;
import com.zalravik.merchant.mvp.presenter.MachineScanCodePresenter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import app.di.DaggerMachineScanCodeComponent;

import app.di2.MachineScanCodeModule;

import java.io.IOException;

import app.contract.EmptyDetailView;

import org.simple.eventbus.EventBus;

public class MachineScanCodeActivity extends MyBaseActivity<MachineScanCodePresenter> implements EmptyDetailView {

    // 获取屏幕高度
    int screenHeight;
    // 获取屏幕宽度
    int screenWidth;

    /**
     * Stays null until camera permission is granted, which is why every lifecycle forwarder and
     * resumeScan check for null.
     */
    private RemoteView remoteView;

    private FrameLayout scanContainer;

    // 闪光灯开关
    private ImageView flushButton;

    // 存放闪光灯状态数组
    private final int[] flashlightIcons = new int[]{R.drawable.flashlight_on, R.drawable.flashlight_off};

    /**
     * Text of the last accepted scan, read by returnScanResult.
     */
    private String scanResult = "";

    /**
     * The intent extras in initData fill this and the next two fields, with defaults 2, -1 and -1.
     */
    private int productId; // 上一个页面传输过来的参数
    private int scanFilterType;
    private int machineOptionType;

    DialogPlus dialog;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_machine_scan_code;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMachineScanCodeComponent
                .builder()
                .appComponent(appComponent)
                .machineScanCodeModule(new MachineScanCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastHelper.show(message);
        showToastMessage(message);
    }

    private void showErrorDialog() {

        // Not cancelable, so the dialog can only be closed through the confirm button in
        // onErrorDialogButtonClick.
        dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.dialog_machine_scan_error))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentBackgroundResource(R.color.public_color_transparent)
                .setOnClickListener(this::onErrorDialogButtonClick)
                .create();

        TextView tvErrorReason = (TextView) dialog.findViewById(R.id.tv_dialog_machine_scan_error_reason);
    }

    private void initScanView(Bundle savedInstanceState) {
        // The view with id rim is the container that later receives the full-size RemoteView.
        scanContainer = findViewById(R.id.rim);
        // 屏宽、屏高（单位：px）
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // Side of the scan box is 380 dp converted to pixels: with density 2 that is 760 px, so on
        // a 1080x1920 screen the box runs from left 160 to right 920 and from top 580 to bottom
        // 1340.
        int scanSize = (int) (380 * density);

        Rect rect = new Rect();
        rect.left = (screenWidth / 2) - scanSize / 2;
        rect.right = (screenWidth / 2) + scanSize / 2;
        rect.top = screenHeight / 2 - scanSize / 2;
        rect.bottom = (screenHeight / 2) + scanSize / 2;

        // Building view
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.CODE128_SCAN_TYPE).build();
        flushButton = findViewById(R.id.flush_btn);

        // Show the light button once the flashlight can be used.
        remoteView.setOnLightVisibleCallback(this::onLightVisible);

        // Subscribe to the scanning result callback event.
        remoteView.setOnResultCallback(this::onScanResult);

        // RemoteView needs the activity lifecycle forwarded to it starting with onCreate, before
        // it is added and started.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scanContainer.addView(remoteView, params);

        // Configure light button.
        setupLightButton();
    }

    private void onErrorDialogButtonClick(DialogPlus dialog, View v) {
        // Only the confirm button reacts; it restarts scanning and then closes the dialog.
        if (v.getId() == R.id.tv_dialog_machine_scan_error_confirm) {
            resumeScan();
            this.dialog.dismiss();
        }
    }

    private void onLightVisible(boolean b) {
        // The button only appears once the callback reports a usable light; a false report does
        // not hide it again.
        if (b) {
            flushButton.setVisibility(View.VISIBLE);
        }
    }

    private void onScanResult(HmsScan[] result) {
        // Skips null or empty arrays, a null first element and empty text; only the first code
        // found is used.
        if (result != null && result.length > 0 && result[0] != null
                && !TextUtils.isEmpty(result[0].getOriginalValue())) {
            scanResult = result[0].getOriginalValue();
            Logger.log("识别的结果为--->" + result);

            // returnScanResult finishes the activity, so only the first accepted result is
            // delivered.
            returnScanResult();
        }
    }

    private void toggleLight(View view) {
        // switchLight toggles the light in both branches; the icon is then set to match the new
        // state, "off" when the light was on before.
        if (remoteView.getLightStatus()) {
            // 开关打开
            remoteView.switchLight();
            flushButton.setImageResource(flashlightIcons[1]);
        } else {// 开关关闭
            remoteView.switchLight();
            flushButton.setImageResource(flashlightIcons[0]);
        }
    }

    /**
     * 闪光灯开关
     */
    private void setupLightButton() {
        flushButton.setOnClickListener(this::toggleLight);
    }


    private void resumeScan() {
        // Guarded because remoteView does not exist until camera permission is granted.
        if (remoteView != null) {
            remoteView.onResume();
        }
    }


    /**
     * 返回扫描结果
     */
    public void returnScanResult() {
        // Filter type 4 does not post on the EventBus: the SN and product go back as the
        // activity result instead.
        if (scanFilterType == 4) {
            // For filter type 4 the caller receives the scanned text as "machineSn" along with the
            // productId it passed in.
            Bundle bundle = new Bundle();
            bundle.putString("machineSn", scanResult);
            bundle.putInt("productId", productId);
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
            return;
        }
        // 正常逻辑
        ScanBean bean = new ScanBean();
        bean.setScanResult(scanResult);
        bean.setScanType(productId);
        bean.setMachineScanFilterType(scanFilterType);
        bean.setMachineOptionType(machineOptionType);
        EventBus.getDefault().post(bean, "machine_scan_result");
        finish();
    }


    @Override
    @SuppressLint("WrongConstant")
    public void initData(@Nullable Bundle savedInstanceState) {

        setTitle("扫一扫");
        StatusBarUtil.setLightMode(this);
        // If the caller gives no productId, 2 is used; -1 stands for a missing filter or option
        // type.
        productId = getIntent().getIntExtra("productId", 2);
        getIntent().getIntExtra("merchantId", 0);
        scanFilterType = getIntent().getIntExtra("scanFilterType", -1);
        machineOptionType = getIntent().getIntExtra("machineOptionType", -1);


        // The scan view is built only inside onGranted. onStart is called there directly because
        // the activity's own onStart may already have run while remoteView was still null.
        PermissionUtils.permission(android.Manifest.permission.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        initScanView(savedInstanceState);
                        remoteView.onStart();
                    }

                    @Override
                    public void onDenied() {
                        // Without the camera the screen closes at once.
                        showMessage("请授予拍照权限");
                        finish();
                    }
                }).request();

        // The dialog is only created here; nothing in this class shows it.
        showErrorDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is handled; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 4371) {
            try {
                // Decodes the returned image in photo mode; data.getData() must point to a
                // readable image.
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData()), new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                //执行结果，其中hmsScans就是扫码结果
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    //将识别后的结果返回给intent对象
                    intent.putExtra("scanResult", hmsScans[0]);
                    //intent返回给调用图片接口扫描主动方
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //------------------------onxxx RemoteView start----------------------------------
    //RemoteView回调Activity生命周期CallBack以管理Scan生命周期
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each forwarder passes the event on only once the view exists, so lifecycle events before
        // permission is granted do not reach it.
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }
    //------------------------------RemoteView end---------------------------------
}
