/*
 * Shows a dialog with a text field and cancel and confirm buttons. The field gets focus when the
 * views are set up. Cancel always hides the keyboard and dismisses. Confirm does the same only
 * when the field holds text. A Handler created in initViews is cleared in onDestroyView.
 */
package com.dalribex.mebikeapp.feature.scan.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velnono.common.dialog.BaseCompatDialogFragment;
import com.mmuu.travel.client.R;

import app.navigation.ResourceUtils;

public class InputDialog extends BaseCompatDialogFragment implements View.OnClickListener {


	public EditText inputEditText;

	public Button cancelButton;

	public Button confirmButton;

	public Handler handler;

	@Override
	public final void initViews() {
		getDialog().getWindow().setSoftInputMode(18);
		inputEditText = (EditText) rootView.findViewById(R.id.inputEditText);
		cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
		confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		handler = new Handler();

		// Puts the cursor in the field so the user can start typing right away.
		inputEditText.requestFocus();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.dialog_user_input_identifier;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.cancelButton) {
			ResourceUtils.hideKeyboard(getActivity());
			dismiss();
		} else if (id == R.id.confirmButton) {
			String input = inputEditText.getText().toString();

			// Empty input leaves the dialog open with the keyboard still up; any non-empty text,
			// even spaces, closes it.
			if (!TextUtils.isEmpty(input)) {
				ResourceUtils.hideKeyboard(getActivity());
				dismiss();
			}
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		if (handler != null) {
			// Passing null drops every pending callback and message. Setting the field to null
			// makes a repeated onDestroyView skip this block.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}
}
