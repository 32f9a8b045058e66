/*
 * Sets the carApi field of a MainCarFragment. Each injectMembers call takes one CarApi from the
 * provider held since construction and passes it to injectCarApi, which can also be used on its
 * own.
 */
package com.bellenia.motormerchant.view.fragment;

import com.bellenia.motormerchant.model.api.CarApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainCarFragment_MembersInjector implements MembersInjector<MainCarFragment> {
  private final Provider<CarApi> carApiProvider;

  public MainCarFragment_MembersInjector(Provider<CarApi> carApiProvider) {
    this.carApiProvider = carApiProvider;
  }

  public static MembersInjector<MainCarFragment> create(Provider<CarApi> carApiProvider) {
    return new MainCarFragment_MembersInjector(carApiProvider);
  }

  @Override
  public void injectMembers(MainCarFragment instance) {
    injectCarApi(instance, carApiProvider.get());
  }

  public static void injectCarApi(MainCarFragment instance, CarApi carApi) {
    instance.carApi = carApi;
  }
}
