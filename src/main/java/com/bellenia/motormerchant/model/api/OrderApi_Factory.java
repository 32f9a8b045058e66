/*
 * Produces OrderApi objects for dependency injection. create keeps the given Retrofit provider.
 * Each get call fetches a Retrofit from that provider and passes it to newInstance, which calls
 * the OrderApi constructor; callers that already hold a Retrofit can call newInstance themselves.
 */
package com.bellenia.motormerchant.model.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A {@link Factory} for {@link OrderApi}.
 */
public final class OrderApi_Factory implements Factory<OrderApi> {
  private final Provider<Retrofit> retrofitProvider;

  public OrderApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderApi get() {
    return newInstance(retrofitProvider.get());
  }

  public static OrderApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new OrderApi_Factory(retrofitProvider);
  }

  public static OrderApi newInstance(Retrofit retrofit) {
    return new OrderApi(retrofit);
  }
}
