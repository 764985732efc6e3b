package com.elranor.base.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Schedulers for Rx chains: work on the io pool, results on the main thread.
 */
object ObservableUtil {

    /** For network calls: subscribe and dispose on io, observe on main. */
    @JvmStatic
    fun <T> io2Main(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /** For local work: subscribe on io, observe on main. */
    @JvmStatic
    fun <T> io2MainNormal(observable: Observable<T>): Observable<T> {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
