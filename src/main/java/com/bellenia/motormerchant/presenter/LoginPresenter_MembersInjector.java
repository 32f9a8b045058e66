/*
 * Writes the userApi field of a LoginPresenter, taking the value from a stored Provider in
 * injectMembers or as an argument in the static injectUserApi.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<UserApi> userApiProvider;

  public LoginPresenter_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<UserApi> userApiProvider) {
    return new LoginPresenter_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Overwrites any earlier userApi with the argument, without checking it.
   */
  public static void injectUserApi(LoginPresenter instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
