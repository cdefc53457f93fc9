/*
 * Shows a modal dialog with one text field and cancel and confirm buttons, inflated from its own
 * layout. Both buttons feed throttled click streams into separate dispatchers. After the field
 * takes focus, a SoftInputRunnable is posted on the dialog's handler and toggles the keyboard 200
 * ms later. That runnable reads the context field, so the dialog must be built with an Activity.
 * Cancelling the dialog also notifies callback when one is set.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.feature.order.my.bike.DispatchingListener;
import com.mmuu.travel.client.R;

import java.util.concurrent.TimeUnit;

import clickstream.ClickObservable;
import app.navigation.AndroidUtils;

public final class InputDialog extends Dialog {

  /**
   * Null until a caller sets it; cancel() checks for that before notifying.
   */
  public InputCallback callback;

  public final Handler handler;

  public final Context context;

  public final EditText inputEditText;

  public final Button cancelButton;

  public final Button confirmButton;

  public InputDialog(Context context) {
    super(context, R.style.waitDialog);
    this.context = context;
    String appName = AndroidUtils.appName;
    Context appContext = App.appContext;
    LayoutInflater inflater = appContext != null ? (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) : null;
    View inflate = inflater.inflate(R.layout.dialog_user_input_identifier, null);
    setContentView(inflate);
    // The window opens with the keyboard hidden and resizes once it appears.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    inputEditText = findViewById(R.id.inputEditText);
    cancelButton = findViewById(R.id.cancelButton);
    confirmButton = findViewById(R.id.confirmButton);
    // throttleFirst passes only the first click in each one-second window, so a double tap acts
    // once.
    ClickObservable.clicks(cancelButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ClickDispatcher(0, this));
    ClickObservable.clicks(confirmButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new DispatchingListener(this, 9));
    handler = new Handler();
    inputEditText.requestFocus();
    // toggle the keyboard shortly after the input field has taken focus
    handler.postDelayed(new SoftInputRunnable(this), 200L);
  }

  @Override
  public final void cancel() {
    super.cancel();
    if (callback != null) {
      callback.cancel();
    }
  }

  public interface InputCallback {

    void onInputSubmitted(String input);

    void cancel();
  }
}
