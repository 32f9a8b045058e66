/*
 * Supplies the Retrofit instance from NetModule.INSTANCE.provideRetrofitDigKey through one shared,
 * stateless factory. get() asks the module again on every call, and a null result fails with a
 * NullPointerException carrying the given message.
 */
package com.bellenia.digkey.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitDigKeyFactory implements Factory<Retrofit> {

  @Override
  public Retrofit get() {
    return provideRetrofitDigKey();
  }

  public static NetModule_ProvideRetrofitDigKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofitDigKey() {
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideRetrofitDigKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the single factory, which class initialization creates the first time create() is
   * called.
   */
  private static final class InstanceHolder {
    private static final NetModule_ProvideRetrofitDigKeyFactory INSTANCE = new NetModule_ProvideRetrofitDigKeyFactory();
  }
}
