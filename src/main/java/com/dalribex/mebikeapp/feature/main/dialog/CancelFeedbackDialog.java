/*
 * Full-screen dialog that lists trouble types from ScreenUtils.troubleTypes vertically, with no
 * row selected. It closes from its close icon or the back key but not from outside taps. onCreate
 * copies the types into its own list and wires MainServiceAdapter with that list and an inflater.
 * It then attaches ServiceItemClickListener to the adapter and DialogDismissListener to the close
 * icon.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.dalribex.mebikeapp.feature.main.adapter.MainServiceAdapter;
import com.mmuu.travel.client.R;

import java.util.ArrayList;

import app.navigation.ResourceUtils;
import screen.ScreenUtils;

public final class CancelFeedbackDialog extends AlertDialog {
  public FeedbackListener listener;
  /**
   * The Activity passed in, used for the layout manager and the inflater.
   */
  public final Context context;

  public RecyclerView typesView;
  public MainServiceAdapter typesAdapter;
  public ImageView closeView;

  public CancelFeedbackDialog(Activity context) {
    super(context, R.style.waitDialogFullScreen);
    this.context = context;
  }

  public interface FeedbackListener {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setCanceledOnTouchOutside(false);
    this.setCancelable(true);
    View contentView =
        ResourceUtils.getInflater(getContext()).inflate(R.layout.dialog_cancleappoint_feedback, null);
    this.setContentView(contentView);

    typesView = (RecyclerView) findViewById(R.id.rvMainServiceTypes);
    closeView = (ImageView) findViewById(R.id.ivCloseCAFB);

    // types is never cleared here, so each onCreate call appends to whatever the list already
    // holds.
    types.addAll((java.util.List) ScreenUtils.troubleTypes);

    typesView.setLayoutManager(new LinearLayoutManager(context));
    typesAdapter = new MainServiceAdapter(0);
    // -1 matches no position, so every row starts unselected.
    typesAdapter.selectedPosition = -1;
    typesAdapter.items = types;
    typesAdapter.inflater = LayoutInflater.from(context);
    typesView.setAdapter(typesAdapter);
    typesAdapter.listener = new ServiceItemClickListener(this);
    closeView.setOnClickListener(new DialogDismissListener(this));
  }

  /**
   * Initialized with the instance, before onCreate runs, so it is ready for the addAll there even
   * though it is declared last.
   */
  public final ArrayList<TroubleTypeMoreResponse.DataBean> types = new ArrayList<>();
}
