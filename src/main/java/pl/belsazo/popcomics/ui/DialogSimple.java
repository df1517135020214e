/*
 * Builds a titled message dialog from a layout and wires whichever standard views that layout
 * contains: title, description, confirm and cancel buttons, and a progress bar. Subclasses call
 * bindCommonViews and setupTexts on their own layouts to reuse this wiring. The public strings
 * must be set before creation; a blank string hides its view. Confirm and cancel go to mListener:
 * the cancel flag is false for the cancel button and true for a system cancel. A dialog resumed
 * without a listener dismisses itself.
 */
package pl.belsazo.popcomics.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class DialogSimple extends AppCompatDialogFragment
{

	StandardDialogListener mListener;

	TextView        txtTitle;
	TextView        txtDesc;
	private Button  btnConfirm;
	private Button  btnCancel;

	public String   stringTitle;
	public String   stringDescription;
	public String   stringOk;
	public Object   payload;

	public ProgressBarUtil mProgressUtil;

	// 0 means no layout was chosen, and onCreateDialog falls back to dialog_simple. This also
	// covers an init call with no layout argument.
	private int mLayoutId = 0;

	public void init(StandardDialogListener listener) { init(listener, R.layout.dialog_simple); }
	public void init(StandardDialogListener listener, int layoutId)
	{
		mLayoutId = layoutId;
		mListener = listener;
	}

	/**
	 * The activity hosting this dialog, or null while it is detached.
	 */
	public FragmentActivity getLifecycleActivity() { return getActivity(); }

	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog res = new Dialog(getContext(), R.style.DialogWidth95);
		res.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (mLayoutId == 0) {
			mLayoutId = R.layout.dialog_simple;
		}

		Rect vis = new Rect();
		getLifecycleActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(vis);

		View view = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
		bindCommonViews(view);
		res.setContentView(view);
		setupTexts();

		return res;
	}

	void bindCommonViews(View view)
	{
		// A progress helper is made only when the layout has a progress_bar. It is stopped at
		// once, so the dialog starts with the progress stopped and the buttons enabled.
		if (view.findViewById(R.id.progress_bar) != null) {
			mProgressUtil = new ProgressBarUtil(getLifecycleActivity(), view.findViewById(R.id.progress_bar));
			stopProgress();
		}

		// Any of these may be null when the layout lacks the id, and every later use checks for
		// that.
		txtTitle = view.findViewById(R.id.txt_dialog_title);
		txtDesc = view.findViewById(R.id.txt_dialog_description);
		btnConfirm = view.findViewById(R.id.btn_confirm);
		btnCancel = view.findViewById(R.id.btn_cancel);

		setupButtons();
	}

	void setupTexts()
	{
		// If no title, no description etc set appropriate stuff to gone

		if (txtTitle != null) {
			// A blank title, description or confirm label hides its view. Each view keeps the
			// visibility set here until setupTexts runs again.
			if (Utils.isGoodString(stringTitle)) { txtTitle.setText(stringTitle);  txtTitle.setVisibility(View.VISIBLE); }
			else { txtTitle.setVisibility(View.GONE); }
		}

		if (txtDesc != null) {
			if (Utils.isGoodString(stringDescription)) { txtDesc.setText(stringDescription); txtDesc.setVisibility(View.VISIBLE); }
			else { txtDesc.setVisibility(View.GONE); }
		}

		if (btnConfirm != null) {
			// Only the confirm button depends on a string; the cancel button is never hidden here.
			if (Utils.isGoodString(stringOk)) { btnConfirm.setText(stringOk); btnConfirm.setVisibility(View.VISIBLE); }
			else { btnConfirm.setVisibility(View.GONE); }
		}

	}

	@Override
	public void onStart()
	{
		super.onStart();
		getDialog();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// mListener is a plain field set only through init. A fragment resumed without it, such as
		// one restored by the framework, closes itself instead of showing buttons that do nothing.
		if (mListener == null)  dismiss();
	}

	private void setupButtons()
	{
		if (btnConfirm != null) {
			btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) { clickConfirm(); }
			});
		}
		if (btnCancel != null) {
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) { clickCancel(); }
			});
		}
	}

	// Re-enables both buttons after stopping. Errors are logged rather than thrown, so this is
	// harmless to call when a layout is missing views.
	public void stopProgress() {
		if (mProgressUtil != null) {
			try {
				mProgressUtil.stopProgress();
				if (btnCancel != null) btnCancel.setEnabled(true);
				if (btnConfirm != null) btnConfirm.setEnabled(true);
			} catch (Exception e) {
				Utils.logException(e);
			}
		}
	}

	// Disables both buttons while progress runs, so the user cannot confirm or cancel twice during
	// an operation.
	public void startProgress() {
		if (mProgressUtil != null) {
			try {
				mProgressUtil.startProgress();
				if (btnCancel != null) btnCancel.setEnabled(false);
				if (btnConfirm != null) btnConfirm.setEnabled(false);
			} catch (Exception e) {
				Utils.logException(e);
			}
		}
	}

	private void clickCancel()
	{
		// The cancel button stops progress and reports false. It leaves dismissing to the
		// listener.
		stopProgress();
		if (mListener != null) { mListener.dialogDidCancel(this, false); }
	}

	// Confirm neither dismisses nor stops progress; the listener decides both.
	private void clickConfirm() { if (mListener != null) { mListener.dialogDidConfirm(this); } }

	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		// Back or an outside touch reports true, which tells the listener the system cancelled
		// rather than the cancel button.
		if (mListener != null) { mListener.dialogDidCancel(this, true); }
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
		// Stops progress on every dismissal, whatever closed the dialog.
		stopProgress();
	}
}
