/*
 * Sets a UserInfoPresenter's userApi, from a stored Provider via injectMembers or from an object
 * via the static injectUserApi.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<UserApi> userApiProvider;

  public UserInfoPresenter_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(Provider<UserApi> userApiProvider) {
    return new UserInfoPresenter_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // The Provider is read only here, so construction alone never touches it.
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserApi(UserInfoPresenter instance, UserApi userApi) {
    // Overwrites the field without any check.
    instance.userApi = userApi;
  }
}
