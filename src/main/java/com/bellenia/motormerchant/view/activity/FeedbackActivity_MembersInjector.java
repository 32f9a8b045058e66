/*
 * Fills the two API fields of a FeedbackActivity from the two providers it holds from
 * construction. Each injectMembers call asks each provider for one value, CommonApi first and then
 * UserApi, and passes them to the static setters. Either setter can also be called alone to set
 * one field.
 */
package com.bellenia.motormerchant.view.activity;

import com.bellenia.motormerchant.model.api.CommonApi;
import com.bellenia.motormerchant.model.api.UserApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<UserApi> userApiProvider;

  public FeedbackActivity_MembersInjector(
      Provider<CommonApi> commonApiProvider, Provider<UserApi> userApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.userApiProvider = userApiProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<CommonApi> commonApiProvider, Provider<UserApi> userApiProvider) {
    return new FeedbackActivity_MembersInjector(commonApiProvider, userApiProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The providers are asked again on every call, so a second activity gets whatever instances
    // they hand out then, whether shared or new.
    injectCommonApi(instance, commonApiProvider.get());
    injectUserApi(instance, userApiProvider.get());
  }

  public static void injectCommonApi(FeedbackActivity instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }

  public static void injectUserApi(FeedbackActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
