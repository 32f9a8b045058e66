/*
 * Sets a ResetPwdPresenter's userApi, from the stored Provider when injectMembers runs or from the
 * argument of the static injectUserApi.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdPresenter_MembersInjector implements MembersInjector<ResetPwdPresenter> {
  private final Provider<UserApi> userApiProvider;

  public ResetPwdPresenter_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<ResetPwdPresenter> create(Provider<UserApi> userApiProvider) {
    return new ResetPwdPresenter_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(ResetPwdPresenter instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  /**
   * Writes the field directly, so it needs userApi to be accessible from this package and assigns
   * null unchanged.
   */
  public static void injectUserApi(ResetPwdPresenter instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
