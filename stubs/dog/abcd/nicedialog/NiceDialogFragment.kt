// Stand-in for the NiceDialog library (dog.abcd.nicedialog), which no registry serves: a DialogFragment
// that inflates a view binding, applies its NiceDialogConfig to the window, runs its binders once
// the view exists and its dismiss listeners when it goes.
package dog.abcd.nicedialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

class NiceDialogFragment<B : ViewBinding>() : DialogFragment() {

    constructor(bindingClass: Class<B>) : this() {
        arguments = Bundle().apply { putString("binding", bindingClass.name) }
    }

    lateinit var binding: B

    private val configs = mutableListOf<NiceDialogConfig.() -> Unit>()
    private val binders = mutableListOf<NiceDialogFragment<B>.(NiceDialogFragment<B>) -> Unit>()
    private val dismissListeners = mutableListOf<NiceDialogFragment<B>.() -> Unit>()
    private val nice = NiceDialogConfig()

    fun config(config: NiceDialogConfig.() -> Unit) = apply { configs += config }

    fun bind(binder: NiceDialogFragment<B>.(NiceDialogFragment<B>) -> Unit) = apply { binders += binder }

    fun onDismiss(listener: NiceDialogFragment<B>.() -> Unit) = apply { dismissListeners += listener }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        configs.forEach { nice.it() }
        isCancelable = nice.cancelable
        binding = Class.forName(requireArguments().getString("binding")!!)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binders.forEach { it(this, this) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(nice.backgroundColor))
            decorView.setPadding(nice.paddingLeft, 0, nice.paddingRight, 0)
            setLayout(nice.width, nice.height)
            if (nice.gravity != 0) setGravity(nice.gravity)
            setDimAmount(nice.dimAmount)
            if (nice.animatorStyleRes != 0) setWindowAnimations(nice.animatorStyleRes)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        NiceDialog.showing.remove(tag)?.dismissAllowingStateLoss()
        NiceDialog.showing[tag] = this
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NiceDialog.showing.values.remove(this)
        dismissListeners.forEach { it() }
    }
}
