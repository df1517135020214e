/*
 * Shows a one-field text dialog for writing a new tsukkomu or editing an existing one, and reports
 * the outcome to a ReaderHelper held only through a weak reference. mTsukkomuId and mHelper are
 * read in onCreateDialog, so they must be set before the dialog is created. A non-null id found in
 * the current episode prefills the field and switches the title to the edit title. Confirming
 * through the keyboard's GO action, a hardware Enter or the save button passes the text, the id
 * and true to didConfirmDialogEditTsukkomu. The cancel button, back or an outside touch report
 * didDismissDialogEditTsukkomu with false.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import java.lang.ref.WeakReference;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.Tsukkomu;
import pl.belsazo.popcomics.utils.ReaderHelper;
import pl.belsazo.popcomics.utils.Utils;

@SuppressWarnings("ALL")
public class DialogEditTsukkomu extends AppCompatDialogFragment
{

	/**
	 * Null means a new entry. A non-null id is looked up in the current episode, and if no
	 * tsukkomu has that id the dialog opens empty with the layout's default title.
	 */
	public Integer mTsukkomuId;
	/**
	 * Weak, so the dialog never keeps the helper alive. Every callback is skipped once the
	 * reference is cleared or was never set.
	 */
	public WeakReference<ReaderHelper> mHelper;

	private TextView txtTitle;
	private TextView txtCancel;
	private TextView txtSave;

	private FrameLayout btnCancel;
	private FrameLayout btnSave;

	private EditText editText;

	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog res = new Dialog(getContext());
		res.requestWindowFeature(Window.FEATURE_NO_TITLE);
		res.setContentView(R.layout.dialog_add_tsukkomu);

		editText = res.findViewById(R.id.edit_dialog_text);
		txtTitle = res.findViewById(R.id.txt_dialog_title);
		txtCancel = res.findViewById(R.id.txt_dialog_cancel);
		txtSave = res.findViewById(R.id.txt_dialog_save);
		btnCancel = res.findViewById(R.id.btn_dialog_cancel);
		btnSave = res.findViewById(R.id.btn_dialog_save);

		// Prefills only when the id resolves. An id that resolves sets both the body and the edit
		// title, so an edit never shows the new-entry title.
		if (this.mTsukkomuId != null) {
			Tsukkomu tsukkomu = App.get().getCurrEpisode().tsukkomuForId(mTsukkomuId);
			if (tsukkomu != null) {
				editText.setText(tsukkomu.body);
				txtTitle.setText(R.string.edit_poppin_title);
			}
		}

		// Sets the initial enabled state of the save label and button, whereas the text watcher
		// below toggles only btnSave.
		txtSave.setEnabled(Utils.isGoodString(editText.getText()));
		btnSave.setEnabled(Utils.isGoodString(editText.getText()));

		// Tints the field's background drawable with the black_15 color. SRC_ATOP keeps the
		// drawable's shape and replaces its color.
		editText.getBackground().setColorFilter(getResources().getColor(R.color.black_15), PorterDuff.Mode.SRC_ATOP);
		editText.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				btnSave.setEnabled(Utils.isGoodString(s));
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		editText.setImeActionLabel(getString(R.string.dialog_save), EditorInfo.IME_ACTION_GO);
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Handles both the soft keyboard's GO action and a hardware Enter press. The key
				// check runs only when actionId is not GO, and skips a null event, which other IME
				// actions can send.
				if (actionId == EditorInfo.IME_ACTION_GO
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))
				{
					// Only text that passes isGoodString is sent from the keyboard path. Blank
					// text is ignored and the dialog stays open.
					if (Utils.isGoodString(editText.getText())) {
						ReaderHelper helper = getReaderHelper();
						if (helper != null) {
							helper.didConfirmDialogEditTsukkomu(DialogEditTsukkomu.this, String.valueOf(editText.getText()), mTsukkomuId, true);
						}
					}
					// Consumes the action even when nothing was sent, so the keyboard's default
					// handling never runs for GO or Enter.
					return true;
				}
				return false;
			}
		});

		editText.requestFocus();
		editText.requestFocusFromTouch();

		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ReaderHelper helper = getReaderHelper();
				if (helper != null) {
					helper.didDismissDialogEditTsukkomu(DialogEditTsukkomu.this, false);
				}
				// Dismisses only after the helper has been told, and dismisses even when the
				// helper is gone.
				dismiss();
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The save path does not check isGoodString again; it relies on btnSave being
				// disabled while the text fails that check. Exceptions from the helper are logged
				// instead of crashing the click, and the dialog is not dismissed here.
				try {
					ReaderHelper helper = getReaderHelper();
					if (helper != null) {
						helper.didConfirmDialogEditTsukkomu(DialogEditTsukkomu.this, String.valueOf(editText.getText()), mTsukkomuId, true);
					}
				}
				catch (Exception e) {
					Utils.logException(e);
				}
			}
		});

		return res;
	}
	/**
	 * Returns null when mHelper was never set or its referent has been collected. Callers must
	 * handle both cases.
	 */
	private ReaderHelper getReaderHelper()
	{
		if (mHelper != null) { return mHelper.get(); }
		return null;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// Runs on back or an outside touch, not on the cancel button, which reports the dismissal
		// itself.
		super.onCancel(dialog);

		ReaderHelper helper = getReaderHelper();
		if (helper != null) {
			helper.didDismissDialogEditTsukkomu(this, false);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Asks the dialog window to show the soft keyboard as it opens, together with the focus
		// requests made in onCreateDialog.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
	}
}
