// Stand-in for the fastmvp library (dog.abcd.fastmvp), which no registry serves: the presenter base.
package dog.abcd.fastmvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Presenter bound to one view; its disposables are disposed and the view dropped when the view's
 * lifecycle is destroyed.
 */
abstract class FastPresenter<V : IFastView> : LifecycleObserver, IDisposableHandler {

    var view: V? = null

    override var compositeDisposable: CompositeDisposable? = null

    fun bind(view: V) {
        this.view = view
        onBindView()
    }

    abstract fun onBindView()

    @JvmName("addDisposable2")
    fun add(disposable: Disposable) {
        addDisposable(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        compositeDisposable?.dispose()
        view = null
    }
}
