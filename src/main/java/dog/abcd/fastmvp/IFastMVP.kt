package dog.abcd.fastmvp

import androidx.lifecycle.Lifecycle
import java.lang.reflect.ParameterizedType

interface IFastMVP<K : IFastView, T : FastPresenter<K>> {

    var presenter: T

    fun lifecycle(): Lifecycle

    fun bindPresenter() {
        // The presenter class needs a public no-argument constructor, or getConstructor throws.
        presenter = getRealType()
            .getConstructor()
            .newInstance() as T
        presenter.bind(this as K)
        // Bound before observing, since addObserver replays earlier lifecycle events right away.
        lifecycle().addObserver(presenter)
    }

    // The presenter class is the second type argument of the implementing class's generic superclass.
    private fun getRealType(): Class<out T> {
        return (javaClass.genericSuperclass!! as ParameterizedType).actualTypeArguments[1] as Class<T>
    }

}
