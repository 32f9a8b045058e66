/*
 * Sets the api field of a TestActivity with one DigKeyApi taken from the provider on each
 * injectMembers call. injectApi sets the field directly without an injector.
 */
package com.bellenia.motormerchant.view.activity;

import com.bellenia.digkey.model.api.DigKeyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestActivity_MembersInjector implements MembersInjector<TestActivity> {
  private final Provider<DigKeyApi> apiProvider;

  public TestActivity_MembersInjector(Provider<DigKeyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<TestActivity> create(Provider<DigKeyApi> apiProvider) {
    return new TestActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(TestActivity instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(TestActivity instance, DigKeyApi api) {
    instance.api = api;
  }
}
