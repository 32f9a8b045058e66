/*
 * Creates UserApi objects for dependency injection, backed by a Provider of Retrofit that create
 * stores. Each get call asks the provider for a Retrofit and passes it to newInstance, which
 * constructs a new UserApi; the factory keeps no instance between calls.
 */
package com.bellenia.motormerchant.model.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link UserApi}.
 */
public final class UserApi_Factory implements Factory<UserApi> {
  private final Provider<Retrofit> retrofitProvider;

  public UserApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserApi_Factory(retrofitProvider);
  }

  public static UserApi newInstance(Retrofit retrofit) {
    return new UserApi(retrofit);
  }
}
