/*
 * Wraps a PublishSubject. post pushes an event only to whoever is subscribed through getObservable
 * at that moment, so later subscribers miss earlier events.
 */
package com.braravia.library.base.mvvm.layer2ViewModel.bus.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Event bus using RxJava's PublishSubject.
 *
 */
public final class PublishBus {
    static {
        new Companion(null);
    }

    private Subject<Object> subject = createSubject();

    private final Subject<Object> createSubject() {
        PublishSubject<Object> publishSubject = PublishSubject.create();
        return publishSubject;
    }

    public final Observable<Object> getObservable() {
        // Returns the subject itself, typed as an Observable.
        return this.subject;
    }

    public final void post(Object event) {
        this.subject.onNext(event);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
