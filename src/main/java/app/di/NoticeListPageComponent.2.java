package app.di;

import com.zalravik.merchant.mvp.ui.fragment.NoticeListPageFragment;

import app.contract.NoticeListView;

/**
 * Injects a NoticeListPageFragment. The builder's setters return Builder2, so calls chain before
 * build().
 */
public interface NoticeListPageComponent {

    void inject(NoticeListPageFragment fragment);

    interface Builder2 {

        Builder2 component(t1.a_2 appComponent);

        Builder2 module(NoticeListView module);

        NoticeListPageComponent build();
    }

}
