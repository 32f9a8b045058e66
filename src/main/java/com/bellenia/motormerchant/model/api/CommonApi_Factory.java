/*
 * Builds CommonApi objects for dependency injection from a Provider of Retrofit. create stores the
 * provider. Each get call asks the provider for a Retrofit and hands it to newInstance, which
 * constructs a CommonApi directly, so any caching depends on the provider.
 */
package com.bellenia.motormerchant.model.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link CommonApi}.
 */
public final class CommonApi_Factory implements Factory<CommonApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CommonApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static CommonApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CommonApi_Factory(retrofitProvider);
  }

  public static CommonApi newInstance(Retrofit retrofit) {
    return new CommonApi(retrofit);
  }
}
