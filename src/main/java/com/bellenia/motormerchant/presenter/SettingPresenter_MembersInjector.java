/*
 * Sets a SettingPresenter's userApi, either from the Provider kept by the constructor or from an
 * object passed to the static setter.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<UserApi> userApiProvider;

  public SettingPresenter_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<SettingPresenter> create(Provider<UserApi> userApiProvider) {
    return new SettingPresenter_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // Each injection makes one Provider call and one field write; nothing else on the presenter
    // changes.
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserApi(SettingPresenter instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
