/*
 * Supplies the BankRecordView held by a MyBankModule, reading getView afresh on every get().
 */
package app.di2;

import app.contract.BankRecordView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBankViewFactory implements Factory<BankRecordView> {
  private final MyBankModule module;

  public MyBankViewFactory(MyBankModule module) {
    this.module = module;
  }

  public static MyBankViewFactory create(MyBankModule module) {
    return new MyBankViewFactory(module);
  }

  public static BankRecordView provideInstance(MyBankModule module) {
    return provideNonNull(module);
  }

  public static BankRecordView provideNonNull(MyBankModule module) {
    // A module built with a null view throws NullPointerException with this message on first use,
    // not at construction.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BankRecordView get() {
    return provideInstance(module);
  }
}
