/*
 * Contract for injecting NoticeListPageFragment. Its builder must receive a NoticeListView through
 * module and an AppComponent through component before build returns the component.
 */
package app.di;

import com.zalravik.merchant.mvp.ui.fragment.NoticeListPageFragment;

import app.contract.NoticeListView;
import com.jess.arms.di.component.AppComponent;

public interface NoticeListPageComponent {
    void inject(NoticeListPageFragment noticeListPageFragment);

    interface Builder2 {
        NoticeListPageComponent.Builder2 module(NoticeListView noticeListPageModule);

        NoticeListPageComponent.Builder2 component(AppComponent appComponent);

        NoticeListPageComponent build();
    }
}
