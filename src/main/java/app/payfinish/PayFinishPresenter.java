/*
 * Declares no members; extends BaseView parameterized with PayFinishView.
 */
package app.payfinish;

import com.dalribex.mebikeapp.base.BaseView;

public interface PayFinishPresenter extends BaseView<PayFinishView>
{
}
