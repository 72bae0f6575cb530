/*
 * Wraps one RxJava CompositeDisposable, created with the holder; dispose() disposes it and
 * anything added to it.
 */
package com.braravia.library.base.delegate;

public final class DisposableHolder {
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    public final void dispose() {
        this.compositeDisposable.dispose();
    }
}
