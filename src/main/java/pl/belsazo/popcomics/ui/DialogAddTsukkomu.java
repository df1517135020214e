/*
 * Builds a title-less dialog with a text field and Cancel and Save buttons, and reports the user's
 * choice to a ReaderHelper held through the weak reference in mHelper. Callers must set mHelper
 * before the user acts, because every callback is skipped when it is null or already cleared. Save
 * is enabled only while Utils.isGoodString accepts the text. Either the Save button or the
 * keyboard's Go/Enter sends the text to didConfirmDialogAddTsukkomu. The Cancel button reports
 * didDismissDialogAddTsukkomu with true, while back or an outside touch reports it with false.
 */
package pl.belsazo.popcomics.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.lang.ref.WeakReference;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.Utils;

public class DialogAddTsukkomu extends AppCompatDialogFragment {

	private EditText editText;

	private TextView txtTitle;
	private TextView txtCancel;
	private TextView txtSave;
	private FrameLayout btnCancel;
	private FrameLayout btnSave;

	/**
	 * A null or cleared reference means no helper callbacks fire at all.
	 */
	public WeakReference<ReaderHelper> mHelper;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		final Dialog dialog = new Dialog(getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_add_tsukkomu);

		editText = dialog.findViewById(R.id.edit_dialog_text);
		txtTitle = dialog.findViewById(R.id.txt_dialog_title);
		txtCancel = dialog.findViewById(R.id.txt_dialog_cancel);
		txtSave = dialog.findViewById(R.id.txt_dialog_save);

		btnCancel = dialog.findViewById(R.id.btn_dialog_cancel);
		btnSave = dialog.findViewById(R.id.btn_dialog_save);
		// Starts disabled because the field starts empty; the watcher below re-checks it on every
		// edit.
		btnSave.setEnabled(false);

		editText.getBackground().setColorFilter(getResources().getColor(R.color.black_15), PorterDuff.Mode.SRC_ATOP);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs after each change, so deleting text back to something isGoodString rejects
				// disables Save again.
				btnSave.setEnabled(Utils.isGoodString(s));
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		editText.setImeActionLabel(getString(R.string.dialog_save), EditorInfo.IME_ACTION_GO);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Accepts both the Go action and a hardware Enter key-down, and returns true
				// either way, so the editor consumes the event even when the text fails the check
				// and nothing is sent.
				if (actionId == EditorInfo.IME_ACTION_GO
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
					// Repeats the check behind Save's enabled state, so keyboard submission cannot
					// send text the button would refuse.
					if (Utils.isGoodString(editText.getText())) {
						ReaderHelper helper = getReaderHelper();
						if (helper != null) {
							helper.didConfirmDialogAddTsukkomu(
									DialogAddTsukkomu.this,
									String.valueOf(editText.getText()), true);
						}
					}
					return true;
				}
				return false;
			}
		});

		editText.requestFocus();
		editText.requestFocusFromTouch();

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReaderHelper helper = getReaderHelper();
				if (helper != null) {
					// The true flag marks an explicit Cancel tap, in contrast with onCancel's
					// false.
					helper.didDismissDialogAddTsukkomu(DialogAddTsukkomu.this,
							true);
				}
				dialog.dismiss();
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception from the helper is logged rather than propagated out of the click
				// handler.
				try {
					ReaderHelper helper = getReaderHelper();
					if (helper != null) {
						helper.didConfirmDialogAddTsukkomu(
								DialogAddTsukkomu.this,
								String.valueOf(editText.getText()), true);
					}
				} catch (Exception e) {
					Utils.logException(e);
				}

			}
		});

		return dialog;
	}

	@Nullable
	private ReaderHelper getReaderHelper() {
		ReaderHelper helper = null;
		if (mHelper != null) {
			helper = mHelper.get();
		}
		return helper;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		ReaderHelper helper = getReaderHelper();
		if (helper != null) {
			helper.didDismissDialogAddTsukkomu(DialogAddTsukkomu.this, false);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Asks for the soft keyboard to be shown with the dialog.
		getDialog()
				.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

}
