/*
 * Hands one Activity both to the ApiRequester base and to the public final context field, so both
 * always refer to the same screen.
 */
package withdraw;

import android.app.Activity;

import com.dalribex.mebikeapp.base.ApiRequester;

/** Requests of the adopt / join cash withdrawal screen are posted against {@link #context}. */
public class WithdrawModel extends ApiRequester {

    public final Activity context;

    public WithdrawModel(Activity context) {
        super(context);
        this.context = context;
    }
}
