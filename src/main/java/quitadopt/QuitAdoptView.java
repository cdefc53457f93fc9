/*
 * Lets the quit-adoption screen receive its presenter through attachPresenter.
 */
package quitadopt;

import com.dalribex.mebikeapp.base.BasePresenter2;

/** The quit-adoption screen (QuitAdoptActivity). */
public interface QuitAdoptView {

    void attachPresenter(BasePresenter2 presenter);
}
