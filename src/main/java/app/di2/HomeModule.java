/*
 * Keeps the HomeView given at construction for HomeViewFactory and lets HomePresenterFactory
 * expose a HomeModel as a HomeModel2.
 */
package app.di2;

import app.contract.HomeModel2;
import app.contract.HomeView;
import com.zalravik.merchant.mvp.model.HomeModel;

public class HomeModule {
    private final HomeView view;

    public HomeModule(HomeView view) {
        this.view = view;
    }

    HomeView getView() {
        return view;
    }

    HomeModel2 bindModel(HomeModel model) {
        return model;
    }

}
