/*
 * Writes the carApi field of a CarDetailsPresenter, either from a stored Provider via
 * injectMembers or from a given object via the static injectCarApi.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.CarApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarDetailsPresenter_MembersInjector implements MembersInjector<CarDetailsPresenter> {
  private final Provider<CarApi> carApiProvider;

  public CarDetailsPresenter_MembersInjector(Provider<CarApi> carApiProvider) {
    this.carApiProvider = carApiProvider;
  }

  public static MembersInjector<CarDetailsPresenter> create(Provider<CarApi> carApiProvider) {
    return new CarDetailsPresenter_MembersInjector(carApiProvider);
  }

  @Override
  public void injectMembers(CarDetailsPresenter instance) {
    // Asks the Provider for a value on every injection, so repeated calls may assign different
    // objects.
    injectCarApi(instance, carApiProvider.get());
  }

  public static void injectCarApi(CarDetailsPresenter instance, CarApi carApi) {
    instance.carApi = carApi;
  }
}
