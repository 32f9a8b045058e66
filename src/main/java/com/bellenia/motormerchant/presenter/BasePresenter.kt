package com.bellenia.motormerchant.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bellenia.motormerchant.base.IBaseView
import com.bellenia.motormerchant.databinding.LayoutDialogProgressBinding
import dog.abcd.fastmvp.FastPresenter
import dog.abcd.nicedialog.NiceDialogFragment
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/** The view's context, for presenters that read it as a property. */
val IBaseView.context: Context get() = getContext()

abstract class BasePresenter<T: IBaseView>: FastPresenter<T>() {

    // Shows the progress dialog on the main thread while the flowable is running
    fun <K> Flowable<K>.withProgress(
        cancelable: Boolean = false,
        binder: (NiceDialogFragment<LayoutDialogProgressBinding>.() -> Unit)? = null
    ): Flowable<K> {
        return this
            .doOnSubscribe {
                // doOnSubscribe runs on the subscribing thread, which may not be the main thread,
                // so the dialog call is posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    view?.showProgress(cancelable, binder)
                }
            }
            .doOnTerminate {
                // Runs on completion or error, hiding the dialog shown on subscribe.
                Handler(Looper.getMainLooper()).post {
                    view?.hideProgress()
                }

            }
    }

    fun Disposable.add() {
        addDisposable(this)
    }
}
