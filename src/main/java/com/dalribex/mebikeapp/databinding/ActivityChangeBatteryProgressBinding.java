/*
 * Wraps R.layout.activity_change_battery_progress, whose only bound child is one RecyclerView
 * under a ConstraintLayout root. inflate creates the tree and bind checks for the RecyclerView,
 * throwing with its resource name if it is absent.
 */
package com.dalribex.mebikeapp.databinding;

import app.util2.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mmuu.travel.client.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityChangeBatteryProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityChangeBatteryProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeBatteryProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeBatteryProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_battery_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether the tree was inflated or passed in, it goes through the same bind check.
        return bind(root);
    }

    @NonNull
    public static ActivityChangeBatteryProgressBinding bind(@NonNull View rootView) {
        // id holds the view that was not found, so it can be named in the error.
        int id;
        // Unlike the other bindings, id is assigned only on failure. Java's definite-assignment
        // rules still accept the read after the block, because the only way out other than return
        // is the break that follows the assignment.
        missingId: {
            RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(R.id.recyclerView, rootView);
            if (recyclerView == null) {
                 id = R.id.recyclerView;
                  break missingId;
            }

            // The cast to ConstraintLayout happens only once the RecyclerView has been found.
            return new ActivityChangeBatteryProgressBinding((ConstraintLayout) rootView, recyclerView);
        }
          // Reached only through the break, so missingId always resolves the recyclerView resource
          // name.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
