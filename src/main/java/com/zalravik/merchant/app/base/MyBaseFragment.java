/*
 * Base fragment for MVPArms screens: it wires injection, ButterKnife binding, two event buses and
 * an RxLifecycle event stream onto the platform lifecycle. onCreate registers with EventBusManager
 * and calls setupFragmentComponent, so the subclass can inject mPresenter. onCreateView fetches
 * the image loader, optionally registers with EventBusUtils, and delegates to initView.
 * onViewCreated binds the views, and onActivityCreated hands off to initData. onDestroyView and
 * onDestroy undo these steps in reverse. Loading dialogs are shown by the host activity, which has
 * to be a MyBaseActivity.
 */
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

import com.jess.arms.integration.lifecycle.FragmentLifecycleable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.jess.arms.mvp.IPresenter;
import com.zalravik.merchant.app.view.ToastHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.integration.EventBusManager;

import event.EventMessage;

import com.jess.arms.base.delegate.IFragment;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import com.jess.arms.utils.ArmsUtils;

/**
 * ================================================
 * Base for Fragment , 须继承{@link MyBaseFragment}
 * ================================================
 */
public abstract class MyBaseFragment<P extends IPresenter> extends Fragment implements IFragment, FragmentLifecycleable {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still sees the current stage; this class pushes only CREATE, CREATE_VIEW, DESTROY_VIEW and
     * DESTROY.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();
    @Nullable
    protected P mPresenter;
    private Cache<String, Object> mCache;
    private AppComponent mAppComponent;
    public ImageLoader mImageLoader;
    private Unbinder mUnbinder;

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
        // Example: a 72 px status bar with dp 10 on a density-3 screen adds 30 px, giving a
        // topMargin of 102 px. Only LinearLayout and RelativeLayout params get the margin; other
        // types are passed back to setLayoutParams unchanged.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.topMargin = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(dp);
        }
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.topMargin = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(dp);
        }
        view.setLayoutParams(layoutParams);
    }

    public void checkActivityAttached() {
        // Throws ActivityNotAttachedException whenever getActivity() is null, for example after
        // detach, so showLoading and hideLoading fail with a clear message instead of a
        // NullPointerException.
        if (getActivity() == null) throw new MyBaseFragment.ActivityNotAttachedException();
    }

    /**
     * 隐藏加载提示框
     */
    public void hideLoading() {
        // The host is cast to MyBaseActivity; hosting this fragment in any other activity makes
        // this throw ClassCastException.
        checkActivityAttached();
        ((MyBaseActivity) getActivity()).hideLoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs an attached activity to reach the app component; mImageLoader is filled here, so
        // it is null before the first onCreateView.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(getActivity());
        mImageLoader = mAppComponent.imageLoader();
        // EventBusUtils registration happens here but is undone only in onDestroy, so
        // isRegisterEventBus must give the same answer at both points.
        if (isRegisterEventBus()) EventBusUtils.register(this);
        return initView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the fragment's component (and registers it with the event buses when
     * {@link #useEventBus()}), before its view is made.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) EventBusManager.getInstance().register(this);
        // Runs before any view exists, so injected members such as mPresenter are ready by the
        // time initView is called.
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(getActivity()));
        mLifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        mLifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after the view is bound and the host activity is created, so initData can use
        // both bound views and the activity.
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // DESTROY_VIEW is emitted before unbinding, so streams bound to it stop before the views
        // they touch are released.
        mLifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Unbinder.EMPTY is skipped because it has nothing to release.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (useEventBus()) EventBusManager.getInstance().unregister(this);
        super.onDestroy();
        // The presenter is destroyed after super.onDestroy and then nulled, so later code sees
        // null instead of a destroyed presenter.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
        if (isRegisterEventBus()) EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        // Null messages are dropped; others reach receiveEvent on the main thread, so subclasses
        // override receiveEvent, not this subscriber.
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            // As a sticky subscriber, this also receives the last posted sticky EventMessage as
            // soon as the fragment registers.
            receiveStickyEvent(eventMessage);
        }
    }

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        // Built on first use from the FRAGMENT_CACHE type; synchronized so that two first calls at
        // the same time build only one cache.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE);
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
        ToastUtils.showShort(message);
    }

    public void showToastMessage(String message) {
        // Uses ToastHelper, unlike showMessage, which uses ToastUtils with the centred gravity
        // MyBaseApp sets.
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
        // Returns true by default, so every subclass registers with EventBusManager unless it
        // overrides this.
        return true;
    }

    /**
     * 是否注册eventBus,默认为不注册(false)
     */
    protected boolean isRegisterEventBus() {
        // Returns false by default, so only subclasses that opt in get the EventBusUtils
        // subscribers above.
        return false;
    }

    protected void receiveEvent(EventMessage event) {

    }

    protected void receiveStickyEvent(EventMessage event) {

    }
}
