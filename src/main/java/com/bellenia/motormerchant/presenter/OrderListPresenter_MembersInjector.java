/*
 * Sets an OrderListPresenter's orderApi from either a stored Provider, read in injectMembers, or
 * an object given to the static injectOrderApi.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.OrderApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
  private final Provider<OrderApi> orderApiProvider;

  public OrderListPresenter_MembersInjector(Provider<OrderApi> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<OrderListPresenter> create(Provider<OrderApi> orderApiProvider) {
    return new OrderListPresenter_MembersInjector(orderApiProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    // No check that the Provider is non-null; a null Provider fails here with NullPointerException
    // rather than at construction.
    injectOrderApi(instance, orderApiProvider.get());
  }

  public static void injectOrderApi(OrderListPresenter instance, OrderApi orderApi) {
    instance.orderApi = orderApi;
  }
}
