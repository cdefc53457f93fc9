package quitadopt;

import com.dalribex.mebikeapp.base.BasePresenter2;

/** Presenter side of the quit-adoption screen. */
public interface QuitAdoptContract extends BasePresenter2 {
}
