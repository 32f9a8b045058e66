/*
 * Base activity that inflates a view binding, styles the system bars, and gives subclasses helpers
 * for progress dialogs, toasts, disposables and dp conversion. In onCreate the bars are styled
 * first, and portrait is forced unless forcePortrait is overridden. Then createViewBinding's
 * result is stored in bind and set as the content view, and only after that does the abstract
 * initView run, so subclasses can use bind there. Rx chains wrapped with withProgress show and
 * hide a dialog keyed by the class name. Disposables registered through add are released with
 * compositeDisposable in onDestroy, and getResources reapplies AutoSize density on every call in
 * the main process.
 */
package com.bellenia.motormerchant.base

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.bellenia.digkey.utils.showToast
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.LayoutDialogProgressBinding
import com.bellenia.motormerchant.view.dialog.DialogProgressFactory
import com.gyf.immersionbar.ImmersionBar
import dog.abcd.fastmvp.IDisposableHandler
import dog.abcd.nicedialog.NiceDialog
import dog.abcd.nicedialog.NiceDialogFragment
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CancelAdapt
import me.jessyan.autosize.utils.AutoSizeUtils

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(),
    IDisposableHandler,
    IViewBinder<T>,
    IBaseView {

    /**
     * Set only in onCreate, when createViewBinding returns a binding; if it returns null, reading
     * bind throws UninitializedPropertyAccessException.
     */
    override lateinit var bind: T

    override var compositeDisposable: CompositeDisposable? = null

    override fun getContext(): Context {
        return this
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val bundle: Bundle?
        get() = intent.extras

    override fun toast(message: String, time: Int) {
        showToast(this, message, time)
    }

    // Shows the progress dialog on subscribe and hides it when the Flowable terminates
    fun <K> Flowable<K>.withProgress(
        cancelable: Boolean = false,
        binder: (NiceDialogFragment<LayoutDialogProgressBinding>.() -> Unit)? = null
    ): Flowable<K> {
        return this.doOnSubscribe {
            // Posting to the main looper keeps the dialog work off whatever thread subscribes,
            // since fragment transactions have to run on the main thread.
            Handler(Looper.getMainLooper()).post { showProgress(cancelable, binder) }
        }.doOnTerminate {
            Handler(Looper.getMainLooper()).post { hideProgress() }
        }
    }

    /**
     * The dialog is added under the tag simple class name plus "progress", for example
     * "LoginActivityprogress"; hideProgress dismisses by that same tag, so both must build it the
     * same way.
     */
    override fun showProgress(
        cancelable: Boolean,
        binder: ((NiceDialogFragment<LayoutDialogProgressBinding>) -> Unit)?
    ) =
        DialogProgressFactory(this)
            .create()
            .config {
                setCancelable(cancelable)
            }
            .bind {
                binder?.invoke(this)
            }
            .show(supportFragmentManager, "${javaClass.simpleName}progress")

    override fun hideProgress() {
        NiceDialog.dismiss("${javaClass.simpleName}progress");
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.foreground)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.navigationBarColor)
            .navigationBarDarkIcon(true)
            .init()

        if (forcePortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        createViewBinding(layoutInflater)?.let {
            bind = it
            setContentView(it.root)
        }

        initView()
    }

    abstract fun initView()

    open fun forcePortrait() = true

    override fun onDestroy() {
        super.onDestroy()
        // This is null when nothing ever created the composite, hence the safe call.
        compositeDisposable?.dispose()
    }

    fun Disposable.add() {
        addDisposable(this)
    }

    /**
     * Without this JVM name, this member and the Disposable.add extension would both compile to
     * add(Disposable) and clash.
     */
    @JvmName("addDisposable2")
    fun add(disposable: Disposable) = addDisposable(disposable)

    override fun getResources(): Resources {
        // AutoSize density adaptation is only applied in the main process
        if (this !is CancelAdapt) {
            if (isMainProcess()) {
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
            }
        }
        return super.getResources()
    }

    fun isMainProcess(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses

        val mainProcessName = packageName
        val myPid = Process.myPid()

        for (info in runningAppProcesses) {
            // The main process is the one running under this pid whose name equals the package
            // name; other processes of the app have different names.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    fun dp2px(dp: Float) = AutoSizeUtils.dp2px(this, dp)

    fun Int.dp(unit: Unit): Int = dp2px(this.toFloat())

    val Int.dp: Int get() = dp(Unit)

    /**
     * Renamed for the JVM because Int.dp(Unit) already compiles to dp(int, Unit); the Unit
     * argument exists only to tell these overloads apart from the Int.dp property.
     */
    @JvmName("dpOf")
    fun dp(value: Int, unit: Unit = Unit) = value.dp(unit)

    fun Float.dp(unit: Unit): Int = dp2px(this)
}
