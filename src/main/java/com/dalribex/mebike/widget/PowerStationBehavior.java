/*
 * CoordinatorLayout behavior that shows its child only while a ConstraintLayout sibling has risen
 * to within the child's height of the parent's top, and hides it otherwise.
 */
package com.dalribex.mebike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velnono.base.util.DensityUtil;

public class PowerStationBehavior extends CoordinatorLayout.Behavior<View> {

    private Context context;
    private float offsetThreshold;

    public PowerStationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof ConstraintLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (offsetThreshold == 0) {
            offsetThreshold = dependency.getY() - child.getHeight() - DensityUtil.dp2px(context, 40.0F);
        }
        // Example: a child 150 px tall with the dependency at y = 120 gives -30, so it is shown;
        // at y = 200 the result is 50 and it is gone.
        if ((dependency.getY() - child.getHeight()) <= 0) {
            child.setVisibility(View.VISIBLE);
        }else {
            child.setVisibility(View.GONE);
        }
        return true;
    }
}
