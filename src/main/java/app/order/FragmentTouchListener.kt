/*
 * Forwards every touch on the view it is attached to into a title bar held by the fragment's
 * binding, and returns whether that bar consumed it. The type passed at construction picks which
 * fragment class and bar are used.
 */
package app.order

import android.view.MotionEvent
import android.view.View
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveFragment
import com.dalribex.mebikeapp.feature.personal.company.mirebex.PersonalMireBexFragment

class FragmentTouchListener( private val fragment: BaseFragmentNew, private val type: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, ev: MotionEvent): Boolean {
        // Type 0 requires an AboutExclusiveFragment and any other value a PersonalMireBexFragment;
        // a mismatch makes the cast throw.
        when (type) {
            0-> {
                // binding!! throws if the fragment's binding is null when a touch arrives; the
                // same holds in the else branch.
                return (fragment as AboutExclusiveFragment).binding!!.exclusiveToolBar.dispatchTouchEvent(ev)
            }
            else -> {
                return (fragment as PersonalMireBexFragment).binding!!.titleBarConsl.dispatchTouchEvent(ev)
            }
        }
    }
}
