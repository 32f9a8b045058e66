/*
 * Builds CarApi objects from a Provider of Retrofit for dependency injection. create wraps the
 * provider. Each get call takes a Retrofit from the provider and passes it to newInstance, which
 * calls the CarApi constructor, so this factory keeps no instance of its own.
 */
package com.bellenia.motormerchant.model.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link CarApi}.
 */
public final class CarApi_Factory implements Factory<CarApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CarApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static CarApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CarApi_Factory(retrofitProvider);
  }

  public static CarApi newInstance(Retrofit retrofit) {
    return new CarApi(retrofit);
  }
}
