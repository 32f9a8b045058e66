/*
 * Declares the Dagger component whose bindings come from NetModule. Dagger generates its
 * implementation, and each inject method fills the @Inject members of the given presenter,
 * fragment or activity. A target must call its inject method before it uses any injected field.
 * Targets injected through the same component instance share that instance's singleton-scoped
 * bindings.
 */
package com.bellenia.motormerchant.model.dagger

import com.bellenia.digkey.model.dagger.NetModule
import com.bellenia.motormerchant.presenter.AddCarPresenter
import com.bellenia.motormerchant.presenter.CarDetailsPresenter
import com.bellenia.motormerchant.presenter.CarKeySharePresenter
import com.bellenia.motormerchant.presenter.CarListPresenter
import com.bellenia.motormerchant.presenter.LoginPresenter
import com.bellenia.motormerchant.presenter.MessageListPresenter
import com.bellenia.motormerchant.presenter.OrderDetailPresenter
import com.bellenia.motormerchant.presenter.OrderListPresenter
import com.bellenia.motormerchant.presenter.ResetPwdPresenter
import com.bellenia.motormerchant.presenter.SettingPresenter
import com.bellenia.motormerchant.presenter.UserAuthPresenter
import com.bellenia.motormerchant.presenter.UserInfoPresenter
import com.bellenia.motormerchant.view.activity.CommonProblemActivity
import com.bellenia.motormerchant.view.activity.FeedbackActivity
import com.bellenia.motormerchant.view.activity.MessageListActivity
import com.bellenia.motormerchant.view.activity.TestActivity
import com.bellenia.motormerchant.view.fragment.MainCarFragment
import com.bellenia.motormerchant.view.fragment.MainMineFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        NetModule::class
    ]
)
interface AppComponent {
    /**
     * Dagger picks the overload by the argument's static type and injects only the members visible
     * to that declared class. A new presenter needs its own method here.
     */
    fun inject(presenter: LoginPresenter)
    fun inject(presenter: UserAuthPresenter)
    fun inject(presenter: UserInfoPresenter)
    fun inject(presenter: MessageListPresenter)
    fun inject(presenter: ResetPwdPresenter)
    fun inject(presenter: SettingPresenter)
    fun inject(presenter: AddCarPresenter)
    fun inject(presenter: OrderListPresenter)
    fun inject(presenter: OrderDetailPresenter)
    fun inject(presenter: CarListPresenter)
    fun inject(presenter: CarKeySharePresenter)
    fun inject(presenter: CarDetailsPresenter)


    /**
     * Views are injected directly, not only through their presenters, so each listed fragment and
     * activity must call its matching overload itself.
     */
    fun inject(fragment: MainMineFragment)
    fun inject(fragment: MainCarFragment)
    fun inject(activity: MessageListActivity)
    fun inject(activity: FeedbackActivity)
    fun inject(activity: CommonProblemActivity)
    fun inject(activity: TestActivity)


}
