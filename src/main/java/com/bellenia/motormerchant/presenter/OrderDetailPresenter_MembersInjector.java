/*
 * Sets an OrderDetailPresenter's orderApi, either through injectMembers using the stored Provider
 * or through the static injectOrderApi with a given object.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<OrderApi> orderApiProvider;

  public OrderDetailPresenter_MembersInjector(Provider<OrderApi> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(Provider<OrderApi> orderApiProvider) {
    return new OrderDetailPresenter_MembersInjector(orderApiProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    injectOrderApi(instance, orderApiProvider.get());
  }

  /**
   * Plain assignment; DaggerAppComponent calls this with a newly built OrderApi, bypassing any
   * Provider.
   */
  public static void injectOrderApi(OrderDetailPresenter instance, OrderApi orderApi) {
    instance.orderApi = orderApi;
  }
}
