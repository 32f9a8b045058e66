/*
 * Sets the commonApi field of a CommonProblemActivity from the provider it was built with. create
 * does the same as the constructor. Each injectMembers call asks the provider for one CommonApi
 * and passes it to injectCommonApi, which can also be called on its own to set the field.
 */
package com.bellenia.motormerchant.view.activity;

import com.bellenia.motormerchant.model.api.CommonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonProblemActivity_MembersInjector implements MembersInjector<CommonProblemActivity> {
  private final Provider<CommonApi> commonApiProvider;

  public CommonProblemActivity_MembersInjector(Provider<CommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  public static MembersInjector<CommonProblemActivity> create(Provider<CommonApi> commonApiProvider) {
    return new CommonProblemActivity_MembersInjector(commonApiProvider);
  }

  @Override
  public void injectMembers(CommonProblemActivity instance) {
    injectCommonApi(instance, commonApiProvider.get());
  }

  public static void injectCommonApi(CommonProblemActivity instance, CommonApi commonApi) {
    instance.commonApi = commonApi;
  }
}
