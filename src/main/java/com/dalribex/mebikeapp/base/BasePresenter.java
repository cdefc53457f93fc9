/*
 * Keeps the activity and a CompositeDisposable that is created only when first needed.
 * addDisposable, cancelDisposable, unsubscribe and onDestroy all act on that one shared composite.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter bound to one activity. Requests it starts are collected with addDisposable and
 * disposed together when the presenter is unsubscribed or destroyed.
 */
public class BasePresenter implements BasePresenter2 {
    public Activity activity;
    public CompositeDisposable compositeDisposable;

    public BasePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null request (one that failed before it was sent) is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A disposed composite disposes anything added to it at once, so a fresh one replaces it.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels one request still running and forgets it.
     */
    public void cancelDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
        if (compositeDisposable != null) {
            // delete only removes the request from the composite; the dispose above has already
            // stopped it.
            compositeDisposable.delete(disposable);
        }
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        if (compositeDisposable != null) {
            // clear disposes every request but keeps the composite usable for later ones.
            compositeDisposable.clear();
        }
    }

    public void onDestroy() {
        unsubscribe();
        // Dropped so that the next addDisposable builds a fresh composite.
        compositeDisposable = null;
    }
}
