/*
 * Fills MyBaseFragment's mPresenter from a Provider: injectMembers gets an instance from the
 * provider on every call and writes it straight into the package-visible field through
 * injectMPresenter.
 */
package com.zalravik.merchant.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<MyBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public MyBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<MyBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new MyBaseFragment_MembersInjector<>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyBaseFragment<P> instance) {
    // The provider is asked each time; whether the same presenter comes back depends on how it is
    // bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(MyBaseFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
