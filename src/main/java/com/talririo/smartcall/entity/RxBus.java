/*
 * One app-wide subject carries any object. toObservable filters by class, so an observer of a
 * supertype also gets its subclasses. Callers file each subscription's Disposable under an owner
 * object and release them all together with unSubscribe.
 */
package com.talririo.smartcall.entity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** An event bus: whatever is sent reaches the observers of its class; subscriptions are kept by their owner. */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * toSerialized lets send be called from several threads. PublishSubject passes on only events
     * sent after a subscription begins and replays nothing.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    /**
     * Synchronized because the HashMap is shared. Owners are matched by equals and hashCode.
     */
    public synchronized void addSubscription(Object owner, Disposable disposable) {
        CompositeDisposable all = subscriptions.get(owner);
        if (all == null) {
            all = new CompositeDisposable();
            subscriptions.put(owner, all);
        }
        all.add(disposable);
    }

    /** Disposes of everything the owner subscribed. */
    public synchronized void unSubscribe(Object owner) {
        // The entry is removed, not kept, because a disposed CompositeDisposable disposes anything
        // added later; the owner's next add then gets a fresh one.
        CompositeDisposable all = subscriptions.remove(owner);
        if (all != null) all.dispose();
    }
}
