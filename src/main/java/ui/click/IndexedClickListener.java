package ui.click;

import android.view.View;

/** Forwards a click to the callback together with the index this listener was created for. */
public final class IndexedClickListener implements View.OnClickListener {

  public final ClickCallback callback;

  public final int index;

  public IndexedClickListener(ClickCallback callback, int index) {
    this.callback = callback; this.index = index;
  }

  /**
   * The index is fixed at construction, so one callback can tell apart clicks from many views.
   */
  @Override public final void onClick(View v) {
    this.callback._internalCallbackOnClick(index, v);
  }

  public interface ClickCallback {

    void _internalCallbackOnClick(int index, View v);
  }
}
