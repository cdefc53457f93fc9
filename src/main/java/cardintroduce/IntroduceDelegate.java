package cardintroduce;

import com.dalribex.mebikeapp.base.BasePresenter2;

/** Presenter side of the unlimited-card introduction screen. */
public interface IntroduceDelegate extends BasePresenter2 {
}
