/*
 * Runs the credit certification screen, where the user submits a card number and a mobile number
 * either for themselves or for someone else, and sees a paged list of earlier certifications. In
 * self mode the name and ID card fields hold the logged-in user's values and are locked; in other
 * mode all four inputs are editable and are sent to the presenter. initData builds the list before
 * it asks the injected presenter for page 1, and the presenter answers through the
 * CertificationView callbacks. selfMode and pageNumber are shared by the click handler, the
 * load-more listener and showCertifications.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalravik.merchant.app.view.ToastHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.app.base.UserEntity;
import com.zalravik.merchant.mvp.model.entity.CreditCertificationBean;
import com.zalravik.merchant.mvp.presenter.CreditCertificationPresenter;
import com.zalravik.merchant.mvp.ui.adapter.CreditCertificationAdapter;

import navigation.AmountFormatter;

import app.di.DaggerCreditCertificationComponent;

import java.util.ArrayList;
import java.util.List;

import app.contract.CertificationView;

import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc:信用认证
 * </pre>
 */
public class CreditCertificationActivity extends MyBaseActivity<CreditCertificationPresenter> implements CertificationView {

    /**
     * The view fields are package-private so that CreditCertificationActivity_ViewBinding can
     * assign them, and they are null again once it unbinds.
     */
    @BindView(R.id.tv_credit_certification_self)
    TextView tvCreditCertificationSelf;
    @BindView(R.id.tv_credit_certification_other)
    TextView tvCreditCertificationOther;
    @BindView(R.id.tv_credit_certification_hint)
    TextView tvCreditCertificationHint;
    @BindView(R.id.et_credit_certification_name)
    EditText etCreditCertificationName;
    @BindView(R.id.et_credit_certification_id_card)
    EditText etCreditCertificationIdCard;
    @BindView(R.id.et_credit_certification_credit_card)
    EditText etCreditCertificationCreditCard;
    @BindView(R.id.tv_credit_certification_credit_card)
    TextView tvCreditCertificationCreditCard;
    @BindView(R.id.et_credit_certification_mobile)
    EditText etCreditCertificationMobile;
    @BindView(R.id.rv_credit_certification)
    RecyclerView rvCreditCertification;

    /**
     * Created in setupRecyclerView; showCertifications dereferences it, so no list callback may
     * arrive before initData has run setupRecyclerView.
     */
    private CreditCertificationAdapter adapter;

    /**
     * Handed to the adapter's constructor and then refilled in place by showCertifications, which
     * calls notifyDataSetChanged after each change.
     */
    private final List<CreditCertificationBean> creditCertificationBeans = new ArrayList<>();

    /**
     * Chooses certifySelf or certifyOther when confirm is pressed; only the two tab clicks change
     * it.
     */
    private boolean selfMode = true;
    /**
     * One-based page index. The value 1 makes the next result replace the list instead of adding
     * to it, and loadNextPage raises it before each request.
     */
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app graph and this activity as the view, which
        // fills mPresenter for use in initData.
        DaggerCreditCertificationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource this screen is built from.
        return R.layout.activity_credit_certification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("信用认证");
        // The screen opens in self mode, so it repeats the identity fill and locking done by the
        // self tab branch of onViewClicked.
        etCreditCertificationName.setText(UserEntity.getUser().getRealname());
        etCreditCertificationIdCard.setText(UserEntity.getUser().getIdCard());
        etCreditCertificationName.setEnabled(false);
        etCreditCertificationIdCard.setEnabled(false);
        // Must come before the request on the next line so that adapter exists when the first page
        // comes back.
        setupRecyclerView();
        // Asks for page 1 with a page size of 10; showCertifications relies on that same 10 to
        // detect the last page.
        mPresenter.getCertificationList(pageNumber, 10);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(@NonNull String s) {
        ToastHelper.checkNotNull(s);
        showToastMessage(s);
    }

    @Override
    public void showCertifications(List<CreditCertificationBean> list) {
        // A null or empty page only stops load-more and leaves the list as it was. If page 1 is
        // empty, the list stays empty and the adapter's empty view is shown.
        if (list == null || list.size() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        // A page shorter than the page size is taken as the last one. For example, 7 items end
        // load-more, while exactly 10 items allow another request.
        if (list.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Page 1 replaces the old entries and later pages are appended.
        if (pageNumber == 1) {
            creditCertificationBeans.clear();
        }
        creditCertificationBeans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCertificationEmpty() {
        showMessage("认证成功");
        // Closes any open WebActivity as well as this screen after the toast;
        // showCertificationDone does the same.
        ActivityUtils.finishActivity(WebActivity.class);
        finish();
    }

    @Override
    public void showCertificationDone() {
        showMessage("认证成功");
        ActivityUtils.finishActivity(WebActivity.class);
        finish();
    }

    @OnClick({R.id.btn_credit_certification_confirm, R.id.tv_credit_certification_self, R.id.tv_credit_certification_other})
    public void onViewClicked(View view) {
        // Hides the soft keyboard before handling any of the three bound clicks.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.btn_credit_certification_confirm: {
                // All four inputs must be filled. In self mode the name and ID are prefilled, so
                // usually only the card and mobile fields can trigger this message.
                if (AmountFormatter.hasEmpty(etCreditCertificationName, etCreditCertificationIdCard, etCreditCertificationCreditCard, etCreditCertificationMobile)) {
                    showMessage("您还有信息未填完");
                } else if (AmountFormatter.getText(etCreditCertificationMobile).length() < 11) {
                    showMessage("手机号位数不正确");
                } else {
                    // Self mode sends only the card and mobile number. Other mode also sends the
                    // typed name and ID card.
                    if (selfMode) {
                        mPresenter.certifySelf(
                                AmountFormatter.getText(etCreditCertificationCreditCard),
                                AmountFormatter.getText(etCreditCertificationMobile)
                        );
                    } else {
                        mPresenter.certifyOther(
                                AmountFormatter.getText(etCreditCertificationCreditCard),
                                AmountFormatter.getText(etCreditCertificationMobile),
                                AmountFormatter.getText(etCreditCertificationName),
                                AmountFormatter.getText(etCreditCertificationIdCard)
                        );
                    }
                }
                break;
            }
            case R.id.tv_credit_certification_self: {
                // Switching to self mode clears the card and mobile fields, restores and locks the
                // user's identity, hides the hint and sets the credit card label and hint.
                selfMode = true;
                tvCreditCertificationSelf.setTextColor(Color.WHITE);
                tvCreditCertificationOther.setTextColor(Color.parseColor("#DE8486"));
                etCreditCertificationName.setText(UserEntity.getUser().getRealname());
                etCreditCertificationIdCard.setText(UserEntity.getUser().getIdCard());
                etCreditCertificationCreditCard.setText("");
                etCreditCertificationMobile.setText("");
                etCreditCertificationName.setEnabled(false);
                etCreditCertificationIdCard.setEnabled(false);
                tvCreditCertificationHint.setVisibility(View.GONE);
                tvCreditCertificationCreditCard.setText("信用卡卡号");
                etCreditCertificationCreditCard.setHint("请输入信用卡卡号");
                break;
            }
            case R.id.tv_credit_certification_other: {
                // Switching to other mode clears and unlocks all four fields, shows the hint and
                // relabels the card field for a different card type.
                selfMode = false;
                tvCreditCertificationOther.setTextColor(Color.WHITE);
                tvCreditCertificationSelf.setTextColor(Color.parseColor("#DE8486"));
                etCreditCertificationName.setText("");
                etCreditCertificationIdCard.setText("");
                etCreditCertificationCreditCard.setText("");
                etCreditCertificationMobile.setText("");
                etCreditCertificationName.setEnabled(true);
                etCreditCertificationIdCard.setEnabled(true);
                tvCreditCertificationHint.setVisibility(View.VISIBLE);
                tvCreditCertificationCreditCard.setText("磁条卡卡号");
                etCreditCertificationCreditCard.setHint("请输入磁条卡卡号");
                break;
            }
            default: {
                break;
            }
        }
    }

    private void setupRecyclerView() {
        // If the layout manager throws IndexOutOfBoundsException during layout, the exception is
        // caught and printed. That layout pass is dropped instead of ending the activity.
        rvCreditCertification.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        adapter = new CreditCertificationAdapter(R.layout.item_credit_certification, creditCertificationBeans);
        rvCreditCertification.setAdapter(adapter);
        // Scrolling to the end of the list calls loadNextPage, which requests the following page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        // Stops load-more from firing on its own when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The empty view is shown while creditCertificationBeans has no items.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_common_list_empty, null, false));
    }

    private void loadNextPage() {
        // Pre-increments, so the first load-more requests page 2 and its results are appended, not
        // swapped in.
        mPresenter.getCertificationList(++pageNumber, 10);
    }
}
