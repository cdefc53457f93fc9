/*
 * ApiRequester bound to an Activity; adopt-pay callbacks navigate through its activity field.
 */
package app.cyvitro.pay;

import android.app.Activity;

import com.dalribex.mebikeapp.base.ApiRequester;

public final class AdoptPayContext extends ApiRequester {
    public AdoptPayContext(Activity download) {
        super(download);
    }
}
