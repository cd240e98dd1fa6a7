package com.zalravik.merchant.app.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lifecycle.FragmentLifecycleable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.f_2;
import com.jess.arms.mvp.IPresenter;
import com.zalravik.merchant.app.view.ToastHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusUtils;

import event.EventMessage;

import delegate.IFragment;

import component.AppComponent;

import imageloader.ImageLoader;

import cache.Cache;
import cache.CacheType;

import utils.ArmsUtils;

/**
 * ================================================
 * Base for Fragment , 须继承{@link MyBaseFragment}
 * ================================================
 */
public abstract class MyBaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    protected final String TAG = this.getClass().getSimpleName();
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    @Nullable
    protected P mPresenter;
    private Cache<String, Object> mCache;
    private AppComponent mAppComponent;
    public ImageLoader mImageLoader;

    /**
     * 给一个非沉浸式状态栏的view增加一个状态栏高度的margin
     *
     * @param view 需要增加的View
     * @param dp   增加的高度
     */
    public void addStatusBarHeightMargin(View view, int dp) {
        //4.4以上版本使用沉浸时状态栏设置才有效
        if (Build.VERSION.SDK_INT < 19) return;
        //4.4以上手机设置顶部margin为状态栏高度+指定高度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.topMargin = d_2.a() + f_2.a(dp);
        }
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.topMargin = d_2.a() + f_2.a(dp);
        }
        view.setLayoutParams(layoutParams);
    }

    public void checkActivityAttached() {
        if (getActivity() == null) throw new MyBaseFragment.ActivityNotAttachedException();
    }

    /**
     * 隐藏加载提示框
     */
    public void hideLoading() {
        checkActivityAttached();
        ((MyBaseActivity) getActivity()).hideLoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mAppComponent = ArmsUtils.g(getActivity());
        mImageLoader = mAppComponent.e();
        if (isRegisterEventBus()) EventBusUtils.register(this);
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
        if (isRegisterEventBus()) EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveStickyEvent(eventMessage);
        }
    }

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        if (mCache == null) {
            mCache = ArmsUtils.g(getActivity()).i().a(CacheType.d);
        }
        return mCache;
    }

    @NonNull
    @Override
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        checkActivityAttached();
        ((MyBaseActivity) getActivity()).showLoadingDialog();
    }

    /**
     * 显示信息
     *
     * @param message 显示的内容
     */
    public void showMessage(String message) {
        ToastUtils.u(message);
    }

    public void showToastMessage(String message) {
        ToastHelper.show(message);
    }

    public void startActivity(String url) {

    }

    public void startActivity(String url, Bundle bundle) {

    }

    /**
     * Fragment 未依附 Activity 异常
     */
    public static class ActivityNotAttachedException extends RuntimeException {
        public ActivityNotAttachedException() {
            super("Fragment has disconnected from Activity ! - -.");
        }
    }

    /**
     * if implementing {@link IFragment}
     */
    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * if implementing {@link IFragment}
     */
    @Override
    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);

    /**
     * if implementing {@link IFragment}
     */
    @Override
    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * if implementing {@link IFragment}
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 是否注册eventBus,默认为不注册(false)
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(EventMessage event) {

    }

    protected void receiveStickyEvent(EventMessage event) {

    }
}
