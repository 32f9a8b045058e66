/*
 * Sets a UserAuthPresenter's userApi, reading the stored Provider in injectMembers or taking an
 * object in the static injectUserApi.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAuthPresenter_MembersInjector implements MembersInjector<UserAuthPresenter> {
  private final Provider<UserApi> userApiProvider;

  public UserAuthPresenter_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  /**
   * Factory equivalent to the constructor; both store the Provider without checking it.
   */
  public static MembersInjector<UserAuthPresenter> create(Provider<UserApi> userApiProvider) {
    return new UserAuthPresenter_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(UserAuthPresenter instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserApi(UserAuthPresenter instance, UserApi userApi) {
    // Repeated calls replace the field each time.
    instance.userApi = userApi;
  }
}
