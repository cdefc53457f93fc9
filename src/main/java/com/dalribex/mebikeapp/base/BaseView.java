/*
 * Generic over the presenter type, so each view takes its own presenter class.
 */
package com.dalribex.mebikeapp.base;

/**
 * View contract: a presenter hands itself to its view through setPresenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
