/*
 * Only lets a presenter be set; IntroducePresenter casts the view to BelleTorIntroduceActivity.
 */
package cardintroduce;

import com.dalribex.mebikeapp.base.BasePresenter2;

/** The unlimited-card introduction screen (BelleTorIntroduceActivity). */
public interface IntroduceView {

    void setPresenter(BasePresenter2 presenter);
}
