/*
 * Sets the userApi field of a MainMineFragment. Each injectMembers call takes one UserApi from the
 * provider given at construction and hands it to injectUserApi, which also works alone.
 */
package com.bellenia.motormerchant.view.fragment;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMineFragment_MembersInjector implements MembersInjector<MainMineFragment> {
  private final Provider<UserApi> userApiProvider;

  public MainMineFragment_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MainMineFragment> create(Provider<UserApi> userApiProvider) {
    return new MainMineFragment_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(MainMineFragment instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserApi(MainMineFragment instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
