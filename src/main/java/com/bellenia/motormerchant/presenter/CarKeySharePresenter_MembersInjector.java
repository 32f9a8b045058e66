/*
 * Writes carApi and commonApi into a CarKeySharePresenter. The constructor or create() stores two
 * Providers that injectMembers reads. The static setters instead take objects directly, as
 * DaggerAppComponent does.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.CarApi;
import com.bellenia.motormerchant.model.api.CommonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarKeySharePresenter_MembersInjector implements MembersInjector<CarKeySharePresenter> {
  private final Provider<CarApi> carApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public CarKeySharePresenter_MembersInjector(
      Provider<CarApi> carApiProvider, Provider<CommonApi> commonApiProvider) {
    this.carApiProvider = carApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<CarKeySharePresenter> create(
      Provider<CarApi> carApiProvider, Provider<CommonApi> commonApiProvider) {
    return new CarKeySharePresenter_MembersInjector(carApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(CarKeySharePresenter instance) {
    // carApi is set before commonApi, one get() per Provider. If the second Provider throws,
    // carApi stays assigned and commonApi keeps its old value.
    injectCarApi(instance, carApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  /**
   * Assigns whatever it receives, null included, straight to the presenter's field.
   */
  public static void injectCarApi(
      CarKeySharePresenter instance, CarApi carApi) {
    instance.carApi = carApi;
  }

  public static void injectCommonApi(
      CarKeySharePresenter instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
