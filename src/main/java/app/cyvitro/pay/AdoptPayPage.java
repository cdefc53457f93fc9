/*
 * Holds adopt-pay state: the view AdoptPayChannelCallback casts to an activity and the order
 * number it records.
 */
package app.cyvitro.pay;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;

public final class AdoptPayPage extends BasePresenter
implements AdoptPayView {
    public AdoptPayView view;
    public AdoptPayContext    context;
    public String orderNo;


    public AdoptPayPage(Activity context) {
        super(context);
    }
}
