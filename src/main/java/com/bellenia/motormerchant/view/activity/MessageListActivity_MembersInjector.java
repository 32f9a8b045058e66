/*
 * Sets the userApi field of a MessageListActivity. Each injectMembers call takes one UserApi from
 * the provider given at construction and passes it to injectUserApi, which can also be called
 * alone. create does the same as the constructor.
 */
package com.bellenia.motormerchant.view.activity;

import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListActivity_MembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<UserApi> userApiProvider;

  public MessageListActivity_MembersInjector(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<MessageListActivity> create(Provider<UserApi> userApiProvider) {
    return new MessageListActivity_MembersInjector(userApiProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectUserApi(MessageListActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
