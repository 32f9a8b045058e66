/*
 * Writes carApi and userApi into an AddCarPresenter. An instance reads both from Providers in
 * injectMembers. The static setters take ready objects instead, which is the path
 * DaggerAppComponent uses.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.CarApi;
import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCarPresenter_MembersInjector implements MembersInjector<AddCarPresenter> {
  private final Provider<CarApi> carApiProvider;

  private final Provider<UserApi> userApiProvider;

  public AddCarPresenter_MembersInjector(
      Provider<CarApi> carApiProvider, Provider<UserApi> userApiProvider) {
    this.carApiProvider = carApiProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<AddCarPresenter> create(
      Provider<CarApi> carApiProvider, Provider<UserApi> userApiProvider) {
    return new AddCarPresenter_MembersInjector(carApiProvider, userApiProvider);
  }

  @Override
  public void injectMembers(AddCarPresenter instance) {
    // Calls each Provider once per injection, setting carApi before userApi.
    injectCarApi(instance, carApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Direct field write with no null check; the target field must be visible from this package.
   */
  public static void injectCarApi(AddCarPresenter instance, CarApi carApi) {
    instance.carApi = carApi;
  }

  public static void injectUserApi(AddCarPresenter instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
