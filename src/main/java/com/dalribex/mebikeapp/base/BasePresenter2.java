/*
 * Two hooks with no arguments; BasePresenter gives subscribe an empty body.
 */
package com.dalribex.mebikeapp.base;

/**
 * Presenter contract: the screen that owns a presenter subscribes it when it becomes active and
 * unsubscribes it when it goes away.
 */
public interface BasePresenter2 {

    void subscribe();

    void unsubscribe();
}
