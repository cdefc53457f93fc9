/*
 * Binds the Bluetooth connect status dialog, which has an icon, a progress bar and a tips text
 * under a LinearLayout root. inflate builds the tree from
 * dialog_bluetooth_connect_operation_status and passes it to bind. bind looks up the three
 * children by id in turn and builds the instance only when all are found. The first missing child
 * ends the lookups and is named in a NullPointerException. Because the fields are final, the
 * object stays tied to the tree it was bound to.
 */
package com.dalribex.mebikeapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mmuu.travel.client.R;

public final class DialogBluetoothConnectOperationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final ProgressBar statusProgressBar;

  @NonNull
  public final TextView statusTipsTv;

  private DialogBluetoothConnectOperationStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusIv, @NonNull ProgressBar statusProgressBar, @NonNull TextView statusTipsTv) {
    this.rootView = rootView;
    this.statusIv = statusIv;
    this.statusProgressBar = statusProgressBar;
    this.statusTipsTv = statusTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothConnectOperationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothConnectOperationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the root is added by addView rather than by the inflater, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_bluetooth_connect_operation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothConnectOperationStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.status_iv;
      // findChildViewById searches below rootView by id, and its result is cast to the declared
      // type on assignment, so a different widget type fails there.
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_progress_bar;
      ProgressBar statusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressBar == null) {
        break missingId;
      }

      id = R.id.status_tips_tv;
      TextView statusTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTipsTv == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException when the layout's root has another
      // type.
      return new DialogBluetoothConnectOperationStatusBinding((LinearLayout) rootView, statusIv, statusProgressBar, statusTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
