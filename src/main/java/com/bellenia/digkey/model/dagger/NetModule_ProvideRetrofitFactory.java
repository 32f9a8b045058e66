/*
 * A Dagger factory for the Retrofit that NetModule provides. The holder class makes one shared
 * factory instance on first use, and each get() asks NetModule again.
 */
package com.bellenia.digkey.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public static NetModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofit() {
    // checkNotNull throws with this message if NetModule returns null.
    return Preconditions.checkNotNull(NetModule.INSTANCE.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetModule_ProvideRetrofitFactory INSTANCE = new NetModule_ProvideRetrofitFactory();
  }
}
