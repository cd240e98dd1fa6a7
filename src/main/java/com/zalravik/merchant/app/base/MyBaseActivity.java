/*
 * Base activity that owns the screen's setup and teardown: onDestroy undoes in turn what onCreate
 * set up, namely the bound views, the presenter and the EventBus registration. Subclasses supply
 * the three abstract hooks, and may override isRegisterEventBus together with receiveEvent and
 * receiveStickyEvent to get greenrobot EventBus messages on the main thread. It also keeps one
 * lazily built loading dialog and a per-activity cache, and exposes a lifecycle subject through
 * ActivityLifecycleable.
 */
package com.zalravik.merchant.app.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.view.LoadingDialog;
import com.zalravik.merchant.app.view.ToastHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import event.EventMessage;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import utils.EventBusUtils;

/**
 * ================================================
 * Base for Activity , 须继承{@link MyBaseActivity}
 * onCreate builds the screen's component, shows the layout of {@link #initView}, binds its views
 * and runs {@link #initData}; the shared toolbar (toolbar_title / toolbar_back) is handled here.
 * ================================================
 */
public abstract class MyBaseActivity<P extends IPresenter> extends AppCompatActivity implements IActivity, ActivityLifecycleable {
    /**
     * Simple name of the runtime subclass, so each screen's logs carry its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Returned by provideLifecycleSubject; a BehaviorSubject replays its latest event to each new
     * subscriber.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    /**
     * Filled in by MyBaseActivity_MembersInjector during injection; stays null for a screen whose
     * component injects no presenter, hence the null checks.
     */
    @Nullable
    protected P mPresenter;
    /**
     * Built on the first call of provideCache and reused afterwards.
     */
    private Cache<String, Object> mCache;
    /**
     * Result of ButterKnife.bind; only set when initView returns a non-zero layout.
     */
    private Unbinder mUnbinder;
    /**
     * Created on the first showLoadingDialog and reused for every later one.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component setup runs before initView so that injected fields, the presenter among them,
        // already exist when the layout and initData use them.
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        // A layout id of 0 skips setContentView, view binding and the toolbar back button.
        if (layoutResID != 0) {
            setContentView(layoutResID);
            // Binding must follow setContentView, since ButterKnife looks the views up in the
            // layout just set.
            mUnbinder = ButterKnife.bind(this);
            View back = findViewById(R.id.toolbar_back);
            // Layouts without the shared toolbar have no toolbar_back, so findViewById returns
            // null and nothing is wired.
            if (back != null) back.setOnClickListener(v -> onBackPressed());
        }
        // Registered before initData, so events posted during setup, and the latest sticky ones,
        // reach the subscribers.
        if (isRegisterEventBus()) EventBusUtils.register(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left showing on a destroyed activity.
        hideLoadingDialog();
        // Unbinder.EMPTY is the no-op ButterKnife returns when there was nothing to bind, so it is
        // skipped.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        this.mUnbinder = null;
        // The presenter is released and the field cleared, so later callbacks see null instead of
        // a destroyed presenter.
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
        // Uses the same flag as registration, so register and unregister stay paired; a subclass
        // must return the same value for the whole life of the activity.
        if (isRegisterEventBus()) EventBusUtils.unregister(this);
    }

    /**
     * 设置标题 (the shared toolbar's toolbar_title, when the layout has one)
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The window title is set by super; the toolbar text changes only when this layout has a
        // toolbar_title view.
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) titleView.setText(title);
    }

    /**
     * 全屏显示或退出全屏
     */
    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // Does nothing once the activity is finishing, since its window is about to go.
        if (isFinishing()) return;
        if (mLoadingDialog == null) {
            // Not cancelable, so the back key does not close it; only hideLoadingDialog or
            // onDestroy do.
            mLoadingDialog = new LoadingDialog.Builder2(this).setCancelable(false).build();
        }
        // The isShowing check makes repeated calls harmless: there is one dialog, shown once.
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    public void showToastMessage(String message) {
        ToastHelper.show(message);
    }

    /**
     * Called by greenrobot EventBus on the main thread for each EventMessage posted while
     * registered, which happens only when isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }

    /**
     * Also receives the last sticky EventMessage at registration time, then any later sticky
     * posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveStickyEvent(eventMessage);
        }
    }

    /**
     * 是否注册eventBus,默认为不注册(false)
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Empty hook for subclasses; null messages never reach it.
     */
    protected void receiveEvent(EventMessage event) {

    }

    protected void receiveStickyEvent(EventMessage event) {

    }

    @NonNull
    @Override
    public synchronized Cache<String, Object> provideCache() {
        // Synchronized lazy creation, so concurrent callers share one ACTIVITY_CACHE instance.
        if (mCache == null) {
            mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory().build(CacheType.ACTIVITY_CACHE);
        }
        return mCache;
    }

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    /**
     * The framework registers the activity with the event buses (AndroidEventBus {@code @Subscriber}
     * methods of the screens).
     */
    @Override
    public boolean useEventBus() {
        // Unrelated to isRegisterEventBus, which controls only the greenrobot EventBus
        // registration done in onCreate.
        return true;
    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    @Override
    public abstract int initView(@Nullable Bundle savedInstanceState);

    @Override
    public abstract void initData(@Nullable Bundle savedInstanceState);
}
