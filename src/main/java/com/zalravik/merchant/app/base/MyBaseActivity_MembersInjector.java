/*
 * Members injector for MyBaseActivity: injectMembers asks the provider for a presenter and writes
 * it straight into the protected mPresenter field, which is why the class sits in the same
 * package.
 */
package com.zalravik.merchant.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<MyBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public MyBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<MyBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new MyBaseActivity_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBaseActivity<P> instance) {
    // Calls get() once per injection; whether that returns a shared presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(MyBaseActivity<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
