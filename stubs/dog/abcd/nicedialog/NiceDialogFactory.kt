// Stand-in for the NiceDialog library (dog.abcd.nicedialog), which no registry serves: a reusable
// dialog whose subclass gives the config and the binder; next(N) and finish(F) hand results to the
// onNext and onFinish actions, which take the result alone or with the dialog.
package dog.abcd.nicedialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class NiceDialogFactory<B : ViewBinding, N, F>(val context: Context) {

    lateinit var dialog: NiceDialogFragment<B>

    private val nextActions = mutableListOf<(NiceDialogFragment<B>, N) -> Unit>()
    private val finishActions = mutableListOf<(NiceDialogFragment<B>, F) -> Unit>()

    abstract fun config(): (NiceDialogConfig.() -> Unit)?

    abstract fun binder(): NiceDialogFragment<B>.() -> Unit

    fun onNext(action: (N) -> Unit) = apply { nextActions += { _, n -> action(n) } }

    fun onNext(action: (NiceDialogFragment<B>, N) -> Unit) = apply { nextActions += action }

    fun onFinish(action: (F) -> Unit) = apply { finishActions += { _, f -> action(f) } }

    fun onFinish(action: (NiceDialogFragment<B>, F) -> Unit) = apply { finishActions += action }

    protected fun next(n: N) = nextActions.forEach { it(dialog, n) }

    protected fun finish(f: F) = finishActions.forEach { it(dialog, f) }

    @Suppress("UNCHECKED_CAST")
    fun create(): NiceDialogFragment<B> {
        val type = javaClass.genericSuperclass as ParameterizedType
        dialog = NiceDialogFragment(type.actualTypeArguments[0] as Class<B>)
        config()?.let { dialog.config(it) }
        val binder = binder()
        dialog.bind { binder() }
        return dialog
    }
}
