/*
 * Shows a one-field dialog for writing a new reply or editing an existing comment, reply or
 * tsukkomu, and reports to a CommentsFragment held through a weak reference. mTextObject decides
 * the mode: null gives a new reply with the upper-cased send label, and non-null prefills the body
 * and picks the title from its type. Confirming through GO, a hardware Enter or the save button
 * passes the text and mTextObject to didConfirmDialogReply. The cancel button, back or an outside
 * touch report didDismissDialogReply with false. The fields are read in onCreateDialog, so they
 * must be set before the dialog is created.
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

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.fragments.CommentsFragment;
import pl.belsazo.popcomics.network.dto.TextObject;
import pl.belsazo.popcomics.utils.Utils;

@SuppressWarnings("ALL")
public class DialogReplyOrEdit extends AppCompatDialogFragment
{

	/**
	 * Null means a new reply. When it is set, this object is passed back unchanged on confirm.
	 */
	public TextObject mTextObject;
	public Integer mReplyToId;
	public String mReplyToType;

	/**
	 * Weak, so the dialog never keeps the fragment alive. Callbacks are skipped once it is cleared
	 * or was never set.
	 */
	public WeakReference<CommentsFragment> mCommentsFrag;

	private TextView txtTitle;
	private TextView txtCancel;
	private TextView txtSave;

	private FrameLayout btnCancel;
	private FrameLayout btnSave;

	private EditText editText;

	@Override
	public void onAttach (@NonNull Context context) { super.onAttach(context); }

	@Override
	public void onCancel(@NonNull DialogInterface dialog)
	{
		super.onCancel(dialog);
		// editText is assigned in onCreateDialog, which has run by the time the dialog can be
		// cancelled. Focus is cleared before the fragment is told.
		editText.clearFocus();
		CommentsFragment frag = getCommentsFragment();
		if (frag != null) { frag.didDismissDialogReply(DialogReplyOrEdit.this, false); }
	}

	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		String title;
		Dialog res = new Dialog(getContext());
		res.requestWindowFeature(Window.FEATURE_NO_TITLE);
		res.setContentView(R.layout.dialog_reply_or_edit);

		editText = res.findViewById(R.id.edit_dialog_text);
		txtTitle = res.findViewById(R.id.txt_dialog_title);
		txtCancel = res.findViewById(R.id.txt_dialog_cancel);
		txtSave = res.findViewById(R.id.txt_dialog_save);
		btnCancel = res.findViewById(R.id.btn_dialog_cancel);
		btnSave = res.findViewById(R.id.btn_dialog_save);

		// The new-reply title is the default and is replaced only when an existing object is
		// edited.
		title = getString(R.string.title_new_reply);
		if (mTextObject != null) {
			txtSave.setText(getString(R.string.dialog_save));
			editText.setText(mTextObject.getBody());
			// The type checks run in this order, so an object that matches more than one check
			// takes the first matching title. An object matching none gets the literal fallback
			// title.
			if (mTextObject.isReply()) { title = getString(R.string.title_edit_reply); }
			else if (mTextObject.isTsukkomu()) { title = getString(R.string.title_edit_tsukkomu); }
			else if (mTextObject.isCommentClassic()) { title = getString(R.string.title_edit_comment); }
			else { title = "Unknown comment type"; }
			editText.setText(mTextObject.getBody());
		} else {
			String sendText = getString(R.string.forgotten_send_btn);
			// toUpperCase without an argument uses the device's default locale.
			sendText = sendText.toUpperCase();
			txtSave.setText(sendText);
		}
		txtTitle.setText(title);

		// Only the button's enabled state follows the text; the save label keeps its own state.
		btnSave.setEnabled(Utils.isGoodString(editText.getText()));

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
				// When actionId is not GO, event is checked before use, as it may be null for other
				// IME actions.
				if (actionId == EditorInfo.IME_ACTION_GO
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
					if (Utils.isGoodString(editText.getText())) {
						CommentsFragment frag = getCommentsFragment();
						if (frag != null) { frag.didConfirmDialogReply(DialogReplyOrEdit.this, String.valueOf(editText.getText()), mTextObject, true); }
					}
					// Consumes GO or Enter even when blank text stopped the callback, so the
					// keyboard's default action never runs.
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
				editText.clearFocus();
				// Posts the callback and dismiss to the field's message queue, so they run on a
				// later pass after clearFocus has returned rather than inside this click.
				editText.post(new Runnable()
				{
					@Override
					public void run()
					{
						CommentsFragment frag = getCommentsFragment();
						if (frag != null) { frag.didDismissDialogReply(DialogReplyOrEdit.this, false); }
						dismiss();
					}
				});
			}
		});

		btnSave.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The save path does not check isGoodString again; it relies on btnSave being
				// disabled while the text fails that check. Exceptions from the fragment callback
				// are logged, and the dialog is not dismissed here.
				try {
					editText.clearFocus();
					CommentsFragment frag = getCommentsFragment();
					if (frag != null) { frag.didConfirmDialogReply(DialogReplyOrEdit.this, String.valueOf(editText.getText()), mTextObject, true); }
				}
				catch (Exception e) {
					Utils.logException(e);
				}
			}
		});
		return res;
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
	public void onResume()
	{
		super.onResume();
	}

	private CommentsFragment getCommentsFragment()
	{
		// Returns null when mCommentsFrag was never set or its referent has been collected.
		if (mCommentsFrag != null) return mCommentsFrag.get();
		return null;
	}
}
