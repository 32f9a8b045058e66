/*
 * Fragment counterpart of the base activity. onCreateView inflates the binding via
 * createViewBinding, stores it in bind and returns its root. Progress dialogs, toasts, disposables
 * and dp conversion work as in the activity, but they use requireContext and childFragmentManager.
 * Disposables are released in onDestroy, not in onDestroyView.
 */
package com.bellenia.motormerchant.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.bellenia.digkey.utils.showToast
import com.bellenia.motormerchant.databinding.LayoutDialogProgressBinding
import com.bellenia.motormerchant.view.dialog.DialogProgressFactory
import dog.abcd.fastmvp.IDisposableHandler
import dog.abcd.nicedialog.NiceDialog
import dog.abcd.nicedialog.NiceDialogFragment
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseFragment<T : ViewBinding> : Fragment(),
    IDisposableHandler,
    IViewBinder<T>,
    IBaseView {

    override lateinit var bind: T

    override var compositeDisposable: CompositeDisposable? = null

    override fun getContext(): Context {
        // This non-null override throws NullPointerException when called while the fragment is not
        // attached to a context.
        return super.getContext()!!
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val bundle: Bundle?
        get() = arguments

    override fun toast(message: String, time: Int) {
        showToast(requireContext(), message, time)
    }

    // Shows the progress dialog on subscribe and hides it when the Flowable terminates
    fun <K> Flowable<K>.withProgress(
        cancelable: Boolean = false,
        binder: ((NiceDialogFragment<LayoutDialogProgressBinding>) -> Unit)? = null
    ): Flowable<K> {
        return this.doOnSubscribe {
            // Posted to the main looper so that showing the dialog, which is a fragment
            // transaction, never runs on the subscribing thread.
            Handler(Looper.getMainLooper()).post { showProgress(cancelable, binder) }
        }.doOnTerminate {
            Handler(Looper.getMainLooper()).post { hideProgress() }
        }
    }

    /**
     * The dialog lives in the child fragment manager under the tag simple class name plus
     * "progress", which hideProgress passes to NiceDialog.dismiss.
     */
    override fun showProgress(
        cancelable: Boolean,
        binder: ((NiceDialogFragment<LayoutDialogProgressBinding>) -> Unit)?
    ) =
        DialogProgressFactory(requireContext())
            .create()
            .config {
                setCancelable(cancelable)
            }
            .bind {
                binder?.invoke(this)
            }
            .show(childFragmentManager, "${javaClass.simpleName}progress")

    override fun hideProgress() {
        NiceDialog.dismiss("${javaClass.simpleName}progress");
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no binding is created, this returns null, which leaves the fragment without a view
        // and bind unset.
        return createViewBinding(inflater)?.let {
            bind = it
            it.root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable?.dispose()
    }

    fun Disposable.add() {
        addDisposable(this)
    }

    /**
     * The JVM name avoids a clash with the Disposable.add extension, which also compiles to
     * add(Disposable).
     */
    @JvmName("addDisposable2")
    fun add(disposable: Disposable) = addDisposable(disposable)

    /**
     * requireContext throws if this is called before the fragment attaches or after it detaches.
     */
    fun dp2px(dp: Float) = AutoSizeUtils.dp2px(requireContext(), dp)

    fun Int.dp(unit: Unit): Int = dp2px(this.toFloat())

    val Int.dp: Int get() = dp(Unit)

    @JvmName("dpOf")
    fun dp(value: Int, unit: Unit = Unit) = value.dp(unit)

    fun Float.dp(unit: Unit): Int = dp2px(this)
}
