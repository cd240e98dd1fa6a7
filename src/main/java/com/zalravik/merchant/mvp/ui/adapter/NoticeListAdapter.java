/*
 * Shows notices with a title, time, detail text, an optional rounded top image, and a right arrow
 * when the notice carries a link. Images go through the app component's ImageLoader, which
 * onCreateViewHolder fetches the first time a holder is created; the library creates a holder
 * before binding it, so imageLoader is set before convert needs it. Text colours depend on the
 * notice status, and the arrow depends on a url in the notice's JSON extra data.
 */
package com.zalravik.merchant.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalravik.merchant.R;
import com.zalravik.merchant.mvp.model.entity.NoticeBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.jess.arms.utils.ArmsUtils;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.http.imageloader.ImageLoader;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    /**
     * Cached app component, filled from the first parent view's context and null until then;
     * imageLoader is taken from it at the same time.
     */
    private AppComponent glideComponent;
    private ImageLoader imageLoader;

    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {

        TextView tvNotificationType = (TextView) helper.getView(R.id.tv_notification_type);
        TextView tvNotificationTime = (TextView) helper.getView(R.id.tv_notification_time);
        TextView tvNotificationContent = (TextView) helper.getView(R.id.tv_notification_content);
        tvNotificationType.setText(item.getTitle());
        tvNotificationTime.setText(item.getCreateTime());
        tvNotificationContent.setText(item.getDetail());
        ImageView ivNotificationTopImg= (ImageView) helper.getView(R.id.iv_notification_top_img);
        ImageView ivRightArrow = (ImageView) helper.getView(R.id.iv_right_arrow);
        // A null or empty image hides the view with GONE; otherwise the image loads with 4dp
        // rounded corners.
        if (TextUtils.isEmpty(item.getImage())){
            ivNotificationTopImg.setVisibility(View.GONE);
        }else {
            ivNotificationTopImg.setVisibility(View.VISIBLE);
            imageLoader.loadImage(getContext(), ImageConfigImpl.builder().url(item.getImage()).imageView(ivNotificationTopImg).imageRadius(ConvertUtils.dp2px(4)).build());
        }

        // Status 0 uses the content and title colours; any other status greys all three texts with
        // the read colour.
        if (item.getStatus() == 0){
            tvNotificationContent.setTextColor(ArmsUtils.getColor(getContext(),R.color.notice_content_text_color));
            tvNotificationType.setTextColor(ArmsUtils.getColor(getContext(), R.color.notice_title_text_color));
            tvNotificationTime.setTextColor(ArmsUtils.getColor(getContext(),R.color.notice_title_text_color));
        }else {
            tvNotificationContent.setTextColor(ArmsUtils.getColor(getContext(),R.color.notice_read_color));
            tvNotificationType.setTextColor(ArmsUtils.getColor(getContext(),R.color.notice_read_color));
            tvNotificationTime.setTextColor(ArmsUtils.getColor(getContext(),R.color.notice_read_color));
        }

        // The arrow shows only when the extra data is non-empty JSON with a "url" key whose string
        // value is not empty. Malformed JSON is caught and leaves the arrow hidden, and {"url":""}
        // also hides it.
        boolean showNext = false;
        try {
            String expandData = item.getExpandData();
            JSONObject jsonObject = null;
            if (!TextUtils.isEmpty(expandData)) {
                jsonObject = new JSONObject(expandData);
            }
            if (jsonObject != null && jsonObject.has("url") && !jsonObject.getString("url").equals("")) {
                showNext = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(showNext){
            ivRightArrow.setVisibility(View.VISIBLE);
        }else {
            ivRightArrow.setVisibility(View.GONE);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Runs once; later holders reuse the cached component and loader.
        if (glideComponent==null){
            glideComponent = ArmsUtils.obtainAppComponentFromContext(parent.getContext());
            imageLoader = glideComponent.imageLoader();
        }

        return super.onCreateViewHolder(parent, viewType);
    }
}
