package app.di;

import com.zalravik.merchant.mvp.ui.fragment.NoticeListPageFragment;

import app.contract.NoticeListView;

public interface NoticeListPageComponent {
    void inject(NoticeListPageFragment noticeListPageFragment);

    /**
     * module() takes the view and component() the outer component; both return the builder for
     * chaining.
     */
    interface Builder2 {
        NoticeListPageComponent.Builder2 module(NoticeListView noticeListPageModule);

        NoticeListPageComponent.Builder2 component(t1.a_2 appComponent);

        NoticeListPageComponent build();
    }
}
