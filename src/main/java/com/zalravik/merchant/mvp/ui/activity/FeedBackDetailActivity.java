/*
 * Shows one submitted feedback entry read from the launching intent: its time, its content, an
 * optional reply and an optional horizontal row of pictures. initData does all the work once the
 * layout from initView is in place. It fills the text views and then either builds the picture
 * list or hides the picture section. The picture adapter is created only when a picture string
 * exists, over the list parsed from it.
 */
package com.zalravik.merchant.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.zalravik.merchant.R;
import com.zalravik.merchant.app.base.MyBaseActivity;
import com.zalravik.merchant.mvp.model.entity.FeedBackListBean;
import com.zalravik.merchant.mvp.presenter.FeedBackDetailPresenter;
import com.zalravik.merchant.mvp.ui.adapter.FeedBackImgListAdapter;

import app.di.FeedBackDetailComponent;

import app.di2.FeedBackDetailModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.contract.CommonView;

import com.jess.arms.di.component.AppComponent;

/**
 * desc   : 反馈详情页面
 */
public class FeedBackDetailActivity extends MyBaseActivity<FeedBackDetailPresenter> implements CommonView {

    @BindView(R.id.tv_feedback_detail_time)
    TextView tvFeedbackDetailTime;

    @BindView(R.id.tv_feedback_detail_content)
    TextView tvFeedbackDetailContent;

    @BindView(R.id.tv_feedback_detail_replay)
    TextView getTvFeedbackDetailReplay;

    @BindView(R.id.rv_feedback_detail)
    RecyclerView rvFeedbackDetail;

    @BindView(R.id.v_feedback_detail_indicator)
    View vFeedbackDetailIndicator;

    @BindView(R.id.rl_feedback_detail_img)
    RelativeLayout rlFeedbackDetailImg;

    /**
     * Replaced, not filled, by initData; the adapter built afterwards captures whichever list this
     * field holds at that moment, so the assignment must come before initImageList.
     */
    private List<String> pictures = new ArrayList<>();

    private void initImageList() {//反馈图片列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the pictures out in a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFeedbackDetail.setLayoutManager(layoutManager);
        FeedBackImgListAdapter imgListAdapter = new FeedBackImgListAdapter(R.layout.item_feedback_img_list, pictures);
        imgListAdapter.addChildClickViewIds(R.id.iv_img_delete, R.id.iv_img_feed);
        imgListAdapter.setDeleteHidden(true);
        rvFeedbackDetail.setAdapter(imgListAdapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component with a module holding this view, then injects the
        // activity's dependencies, including the presenter.
        FeedBackDetailComponent.builder()
                .appComponent(appComponent)
                .feedBackDetailModule(new FeedBackDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        setTitle("反馈详情");
        // The key must match the one FeedBackListActivity puts in the extras; if the extra is
        // absent, nothing below runs and the views keep their layout contents.
        FeedBackListBean feedBackListBean = (FeedBackListBean) getIntent().getSerializableExtra("feedback_detail_key");
        if (feedBackListBean != null) {
            tvFeedbackDetailTime.setText(feedBackListBean.getCreateTime());
            tvFeedbackDetailContent.setText(feedBackListBean.getContent());
            // An empty or null reply leaves the reply view with whatever text the layout gives it.
            if (!TextUtils.isEmpty(feedBackListBean.getReply())) {
                getTvFeedbackDetailReplay.setText(feedBackListBean.getReply());
            }
            if (!TextUtils.isEmpty(feedBackListBean.getPicture())) {
                // Splits on commas, so "a.jpg,b.jpg" gives two entries, each shown as one item;
                // Arrays.asList returns a fixed-size list backed by the split array.
                pictures = Arrays.asList(feedBackListBean.getPicture().split(","));
                initImageList();
            } else {
                // With no pictures, the indicator and the picture container are both hidden, and
                // rvFeedbackDetail never gets an adapter.
                vFeedbackDetailIndicator.setVisibility(View.GONE);
                rlFeedbackDetailImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {

    }
}
