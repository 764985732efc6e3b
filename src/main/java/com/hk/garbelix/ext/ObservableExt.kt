/*
 * Attaches schedulers to an Observable: upstream subscription and disposal run on the RxJava io
 * pool. Emissions go to the Android main thread or stay on io. The Normal variants have the same
 * chains as their counterparts.
 */
package com.hk.garbelix.ext

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * RxJava2 工具
 */

fun <T> io2Main(observable: Observable<T>): Observable<T> {
    // Disposal also runs on io, so upstream cleanup does not block the caller, often the main
    // thread. observeOn(mainThread) lets subscriber callbacks update views.
    return observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/** The same, called on the observable. */
@JvmName("io2MainOf")
fun <T> Observable<T>.io2Main(): Observable<T> = io2Main(this)

/**
 * Same chain as io2Main, returned as a separate Observable.
 */
fun <T> io2MainNormal(observable: Observable<T>): Observable<T> {
    return observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Delivers on io as well, for results that feed more background work.
 */
fun <T> io2Io(observable: Observable<T>): Observable<T> {
    return observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}

/**
 * Same chain as io2Io.
 */
fun <T> io2IoNormal(observable: Observable<T>): Observable<T> {
    return observable
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
}
