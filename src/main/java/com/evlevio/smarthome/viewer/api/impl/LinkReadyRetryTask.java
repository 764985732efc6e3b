/*
 * Runs a timed command inside an RxJava Observable: the subscribe body sends it, an ERR result
 * becomes an error, and retryWhen turns each error into either a delay, which resubscribes and
 * resends, or a final error. A counter local to each execute call caps the retries, and
 * retryEnabled, set to true at the start of execute, is checked before each retry. Subscription
 * and callbacks both run on the Android main thread, so request.onComplete or request.onTimeout is
 * delivered there.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import device.impl.Requests.TimedCommandRequest;

/**
 * Sends a timed command and, while the send returns ErrorEnum.ERR, resends it every 1000 ms up to
 * 30 times, then calls request.onComplete or request.onTimeout.
 */
public class LinkReadyRetryTask extends BaseTask {
    private final String tag = "a";
    private boolean retryEnabled;
    private final int retryInterval = 1000;                     // 重试间隔
    private final int maxRetryCount = 30;                       // 重试次数
    private final String retryFailMessage = "retry_fail";

    public void execute(TimedCommandRequest request) {
        // Held in a one-element array so the anonymous retry handler can increment it; each
        // execute call starts its own counter at 0.
        final int[] timer = {0};
        retryEnabled = true;
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // Every resubscription runs this again and resends the command; the returned id is
                // kept in requestId so the retry handler can cancel that attempt before waiting.
                requestId = request.execute();
                if (requestId == ErrorEnum.ERR.intValue()) {
                    emitter.onError(new Throwable());
                } else {
                    // Any result other than ERR counts as success and never reaches retryWhen.
                    emitter.onComplete();
                }
            }
        })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) {
                                if (!retryEnabled) {
                                    return Observable.error(new Throwable(retryFailMessage));
                                }
                                ZJLog.e(tag, "link not ready retry:" + timer[0]);
                                timer[0]++;
                                // The count is checked after incrementing, so counts 1 to 30 retry
                                // and count 31 ends the chain: the command is sent at most 31
                                // times.
                                if (timer[0] <= maxRetryCount) {
                                    NativeUser.getInstance().cancelRequest(requestId);
                                    // The timer's emission after the interval is what triggers the
                                    // resubscription; its value is ignored.
                                    return Observable.timer(retryInterval, TimeUnit.MILLISECONDS);
                                }
                                return Observable.error(new Throwable(retryFailMessage));
                            }
                        });
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the retries run out or retryEnabled is false; every error
                        // here is reported to the request as a timeout.
                        ZJLog.e(tag, "request error:" + e.toString());
                        if (request != null) {
                            request.onTimeout();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (request != null) {
                            request.onComplete();
                        }
                    }
                });
    }

}
