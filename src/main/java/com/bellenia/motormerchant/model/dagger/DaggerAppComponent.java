/*
 * Fills API fields on presenters, activities and fragments using Dagger member injection. A caller
 * gets an AppComponent from create() or builder().build() and passes its target to the matching
 * inject overload, which calls a private helper. The helper builds fresh API objects and hands
 * them to static setters on the target's MembersInjector class. The component keeps no fields, so
 * each call builds new API objects and no two targets or fields share one. Only TestActivity gets
 * a DigKeyApi, built on a separate Retrofit factory method.
 */
package com.bellenia.motormerchant.model.dagger;

import com.bellenia.digkey.model.api.DigKeyApi;
import com.bellenia.digkey.model.dagger.NetModule;
import com.bellenia.digkey.model.dagger.NetModule_ProvideRetrofitDigKeyFactory;
import com.bellenia.digkey.model.dagger.NetModule_ProvideRetrofitFactory;
import com.bellenia.motormerchant.model.api.CarApi;
import com.bellenia.motormerchant.model.api.CommonApi;
import com.bellenia.motormerchant.model.api.OrderApi;
import com.bellenia.motormerchant.model.api.UserApi;
import com.bellenia.motormerchant.presenter.AddCarPresenter;
import com.bellenia.motormerchant.presenter.AddCarPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.CarDetailsPresenter;
import com.bellenia.motormerchant.presenter.CarDetailsPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.CarKeySharePresenter;
import com.bellenia.motormerchant.presenter.CarKeySharePresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.CarListPresenter;
import com.bellenia.motormerchant.presenter.CarListPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.LoginPresenter;
import com.bellenia.motormerchant.presenter.LoginPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.MessageListPresenter;
import com.bellenia.motormerchant.presenter.MessageListPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.OrderDetailPresenter;
import com.bellenia.motormerchant.presenter.OrderDetailPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.OrderListPresenter;
import com.bellenia.motormerchant.presenter.OrderListPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.ResetPwdPresenter;
import com.bellenia.motormerchant.presenter.ResetPwdPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.SettingPresenter;
import com.bellenia.motormerchant.presenter.SettingPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.UserAuthPresenter;
import com.bellenia.motormerchant.presenter.UserAuthPresenter_MembersInjector;
import com.bellenia.motormerchant.presenter.UserInfoPresenter;
import com.bellenia.motormerchant.presenter.UserInfoPresenter_MembersInjector;
import com.bellenia.motormerchant.view.activity.CommonProblemActivity;
import com.bellenia.motormerchant.view.activity.CommonProblemActivity_MembersInjector;
import com.bellenia.motormerchant.view.activity.FeedbackActivity;
import com.bellenia.motormerchant.view.activity.FeedbackActivity_MembersInjector;
import com.bellenia.motormerchant.view.activity.MessageListActivity;
import com.bellenia.motormerchant.view.activity.MessageListActivity_MembersInjector;
import com.bellenia.motormerchant.view.activity.TestActivity;
import com.bellenia.motormerchant.view.activity.TestActivity_MembersInjector;
import com.bellenia.motormerchant.view.fragment.MainCarFragment;
import com.bellenia.motormerchant.view.fragment.MainCarFragment_MembersInjector;
import com.bellenia.motormerchant.view.fragment.MainMineFragment;
import com.bellenia.motormerchant.view.fragment.MainMineFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The inject overload is picked by the argument's static type at compile time. A target held
 * through a supertype reference gets only that supertype's fields filled, or fails to compile if
 * no overload matches.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Private, so components come only from Builder.build().
   */
  private DaggerAppComponent() {}

  /**
   * Returns a new Builder on each call; nothing set on it alters the built component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no state; its only option is the deprecated netModule call, which build() does not read.
   */
  public static final class Builder {
    private Builder() {}

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder netModule(NetModule netModule) {
      // A null module still throws NullPointerException from Dagger's check. A non-null one is
      // dropped, because the getters below call NetModule's static factory methods directly.
      Preconditions.checkNotNull(netModule);
      return this;
    }

    public AppComponent build() {
      // Each call yields a new but interchangeable component, since the component has no fields.
      return new DaggerAppComponent();
    }
  }

  public static AppComponent create() {
    // Same result as builder().build(), as the builder contributes nothing.
    return new Builder().build();
  }

  private DigKeyApi getDigKeyApi() {
    // Uses provideRetrofitDigKey(), unlike the other four getters, which all use
    // provideRetrofit(); its sole caller is injectTestActivity.
    return new DigKeyApi(NetModule_ProvideRetrofitDigKeyFactory.provideRetrofitDigKey());
  }

  /**
   * Each getter constructs a new API object per call, so every injected field gets its own
   * instance; whether the Retrofit inside is shared depends on the static factory. UserApi goes to
   * ten helpers.
   */
  private UserApi getUserApi() {
    return new UserApi(NetModule_ProvideRetrofitFactory.provideRetrofit());
  }

  /**
   * CommonApi goes to four helpers: CommonProblemActivity, FeedbackActivity, CarListPresenter and
   * CarKeySharePresenter.
   */
  private CommonApi getCommonApi() {
    return new CommonApi(NetModule_ProvideRetrofitFactory.provideRetrofit());
  }

  /**
   * CarApi goes to CarListPresenter, AddCarPresenter, CarDetailsPresenter, CarKeySharePresenter
   * and MainCarFragment.
   */
  private CarApi getCarApi() {
    return new CarApi(NetModule_ProvideRetrofitFactory.provideRetrofit());
  }

  /**
   * OrderApi goes only to the two order presenters.
   */
  private OrderApi getOrderApi() {
    return new OrderApi(NetModule_ProvideRetrofitFactory.provideRetrofit());
  }

  /**
   * Each public overload only delegates and drops the helper's return value. The target is changed
   * in place, and the component keeps nothing.
   */
  @Override
  public void inject(TestActivity activity) {
    injectTestActivity(activity);
  }

  /**
   * Calling inject again on the same presenter replaces its userApi with a new UserApi object.
   */
  @Override
  public void inject(LoginPresenter presenter) {
    injectLoginPresenter(presenter);
  }

  @Override
  public void inject(MainMineFragment fragment) {
    injectMainMineFragment(fragment);
  }

  @Override
  public void inject(UserInfoPresenter presenter) {
    injectUserInfoPresenter(presenter);
  }

  @Override
  public void inject(UserAuthPresenter presenter) {
    injectUserAuthPresenter(presenter);
  }

  @Override
  public void inject(ResetPwdPresenter presenter) {
    injectResetPwdPresenter(presenter);
  }

  @Override
  public void inject(SettingPresenter presenter) {
    injectSettingPresenter(presenter);
  }

  @Override
  public void inject(MessageListPresenter presenter) {
    injectMessageListPresenter(presenter);
  }

  @Override
  public void inject(MessageListActivity activity) {
    injectMessageListActivity(activity);
  }

  @Override
  public void inject(CommonProblemActivity activity) {
    injectCommonProblemActivity(activity);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  @Override
  public void inject(CarListPresenter presenter) {
    injectCarListPresenter(presenter);
  }

  @Override
  public void inject(AddCarPresenter presenter) {
    injectAddCarPresenter(presenter);
  }

  @Override
  public void inject(OrderListPresenter presenter) {
    injectOrderListPresenter(presenter);
  }

  @Override
  public void inject(OrderDetailPresenter orderDetailPresenter) {
    injectOrderDetailPresenter(orderDetailPresenter);
  }

  @Override
  public void inject(CarDetailsPresenter presenter) {
    injectCarDetailsPresenter(presenter);
  }

  @Override
  public void inject(CarKeySharePresenter presenter) {
    injectCarKeySharePresenter(presenter);
  }

  @Override
  public void inject(MainCarFragment fragment) {
    injectMainCarFragment(fragment);
  }

  /**
   * Every helper builds its API objects, passes them to static setters that write the target's
   * fields, and returns the same instance it was given. Fields not written here are left
   * untouched.
   */
  private TestActivity injectTestActivity(TestActivity instance) {
    // TestActivity's api field receives the DigKeyApi, the one target that does not get a Retrofit
    // from provideRetrofit().
    TestActivity_MembersInjector.injectApi(instance, getDigKeyApi());
    return instance;
  }

  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private MainMineFragment injectMainMineFragment(MainMineFragment instance) {
    MainMineFragment_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private UserInfoPresenter injectUserInfoPresenter(UserInfoPresenter instance) {
    UserInfoPresenter_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private UserAuthPresenter injectUserAuthPresenter(UserAuthPresenter instance) {
    UserAuthPresenter_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private ResetPwdPresenter injectResetPwdPresenter(ResetPwdPresenter instance) {
    ResetPwdPresenter_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private SettingPresenter injectSettingPresenter(SettingPresenter instance) {
    SettingPresenter_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private MessageListPresenter injectMessageListPresenter(MessageListPresenter instance) {
    MessageListPresenter_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
    MessageListActivity_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private CommonProblemActivity injectCommonProblemActivity(CommonProblemActivity instance) {
    // CommonProblemActivity receives CommonApi only, with no UserApi.
    CommonProblemActivity_MembersInjector.injectCommonApi(instance, getCommonApi());
    return instance;
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // Fields are set in the order written: if building the UserApi throws, commonApi has already
    // been assigned and userApi keeps its old value.
    FeedbackActivity_MembersInjector.injectCommonApi(instance, getCommonApi());
    FeedbackActivity_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private CarListPresenter injectCarListPresenter(CarListPresenter instance) {
    // CarListPresenter pairs CarApi with CommonApi, each a separate new object.
    CarListPresenter_MembersInjector.injectCarApi(instance, getCarApi());
    CarListPresenter_MembersInjector.injectCommonApi(instance, getCommonApi());
    return instance;
  }

  private AddCarPresenter injectAddCarPresenter(AddCarPresenter instance) {
    // AddCarPresenter pairs CarApi with UserApi; carApi is written first.
    AddCarPresenter_MembersInjector.injectCarApi(instance, getCarApi());
    AddCarPresenter_MembersInjector.injectUserApi(instance, getUserApi());
    return instance;
  }

  private OrderListPresenter injectOrderListPresenter(OrderListPresenter instance) {
    // OrderListPresenter and OrderDetailPresenter each get their own OrderApi; the two never share
    // one.
    OrderListPresenter_MembersInjector.injectOrderApi(instance, getOrderApi());
    return instance;
  }

  private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter instance) {
    OrderDetailPresenter_MembersInjector.injectOrderApi(instance, getOrderApi());
    return instance;
  }

  private CarDetailsPresenter injectCarDetailsPresenter(CarDetailsPresenter instance) {
    CarDetailsPresenter_MembersInjector.injectCarApi(instance, getCarApi());
    return instance;
  }

  private CarKeySharePresenter injectCarKeySharePresenter(CarKeySharePresenter instance) {
    CarKeySharePresenter_MembersInjector.injectCarApi(instance, getCarApi());
    // CarKeySharePresenter gets CommonApi after CarApi, both built fresh for this call.
    CarKeySharePresenter_MembersInjector.injectCommonApi(instance, getCommonApi());
    return instance;
  }

  private MainCarFragment injectMainCarFragment(MainCarFragment instance) {
    // MainCarFragment receives CarApi only.
    MainCarFragment_MembersInjector.injectCarApi(instance, getCarApi());
    return instance;
  }
}
