/*
 * Writes carApi and commonApi into a CarListPresenter. Values come from stored Providers in
 * injectMembers, or from passed objects in the static setters used by DaggerAppComponent.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.CarApi;
import com.bellenia.motormerchant.model.api.CommonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarListPresenter_MembersInjector implements MembersInjector<CarListPresenter> {
  private final Provider<CarApi> carApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  public CarListPresenter_MembersInjector(
      Provider<CarApi> carApiProvider, Provider<CommonApi> commonApiProvider) {
    this.carApiProvider = carApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<CarListPresenter> create(
      Provider<CarApi> carApiProvider, Provider<CommonApi> commonApiProvider) {
    return new CarListPresenter_MembersInjector(carApiProvider, commonApiProvider);
  }

  @Override
  public void injectMembers(CarListPresenter instance) {
    // One get() per Provider per call, carApi first. A throw from the second Provider leaves
    // carApi set and commonApi unchanged.
    injectCarApi(instance, carApiProvider.get());
    injectCommonApi(instance, commonApiProvider.get());
  }

  /**
   * No null check: a null argument is stored as is.
   */
  public static void injectCarApi(CarListPresenter instance, CarApi carApi) {
    instance.carApi = carApi;
  }

  public static void injectCommonApi(
      CarListPresenter instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
