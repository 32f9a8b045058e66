package dog.abcd.fastmvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface IDisposableHandler {

    var compositeDisposable: CompositeDisposable?

    fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }

        // A disposed composite is never replaced, so later disposables are disposed at once
        // rather than tracked.
        if (compositeDisposable!!.isDisposed) return disposable.dispose()
        compositeDisposable!!.add(disposable)
    }



}
