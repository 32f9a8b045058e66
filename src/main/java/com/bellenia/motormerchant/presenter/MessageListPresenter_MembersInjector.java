/*
 * Sets a MessageListPresenter's userApi, either from the Provider held since construction when
 * injectMembers runs, or from an object passed to the static setter.
 */
package com.bellenia.motormerchant.presenter;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListPresenter_MembersInjector implements MembersInjector<MessageListPresenter> {
  private final Provider<UserApi> userApiProvider;

  public MessageListPresenter_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MessageListPresenter> create(Provider<UserApi> userApiProvider) {
    return new MessageListPresenter_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(MessageListPresenter instance) {
    // Calls the Provider on each injection; this class keeps no value of its own.
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserApi(MessageListPresenter instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
