// Stand-in for the NiceDialog library (dog.abcd.nicedialog), which no registry serves: builds a
// NiceDialogFragment of a binding class; dismiss(tag) closes the one shown under that tag.
package dog.abcd.nicedialog

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

class NiceDialog<B : ViewBinding>(bindingClass: Class<B>) {

    private val fragment = NiceDialogFragment(bindingClass)

    fun config(config: NiceDialogConfig.() -> Unit) = apply { fragment.config(config) }

    fun bind(binder: NiceDialogFragment<B>.(NiceDialogFragment<B>) -> Unit) = apply { fragment.bind(binder) }

    fun onDismiss(listener: NiceDialogFragment<B>.() -> Unit) = apply { fragment.onDismiss(listener) }

    fun show(manager: FragmentManager, tag: String): NiceDialogFragment<B> {
        fragment.show(manager, tag)
        return fragment
    }

    companion object {
        internal val showing = mutableMapOf<String?, NiceDialogFragment<*>>()

        @JvmStatic
        fun dismiss(tag: String) {
            showing.remove(tag)?.dismissAllowingStateLoss()
        }
    }
}
