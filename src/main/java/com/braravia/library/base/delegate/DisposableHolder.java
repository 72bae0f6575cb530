package com.braravia.library.base.delegate;

public final class DisposableHolder {
    private final m.a.x.a compositeDisposable = new m.a.x.a();

    /**
     * Call when the owner is torn down; it goes through the held composite.
     */
    public final void dispose() {
        this.compositeDisposable.a();
    }
}
