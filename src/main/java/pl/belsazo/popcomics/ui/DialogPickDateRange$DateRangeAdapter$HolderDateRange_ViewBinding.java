/*
 * Looks up the row's name text and radio button as required views and assigns them to the holder,
 * then clears them again on unbind.
 */
package pl.belsazo.popcomics.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belsazo.popcomics.R;

@SuppressWarnings("ALL")
public class DialogPickDateRange$DateRangeAdapter$HolderDateRange_ViewBinding implements Unbinder
{
	private DialogPickDateRange.DateRangeAdapter.HolderDateRange target;

	/**
	 * findRequiredViewAsType throws when an id is absent or has the wrong view type, so a layout
	 * mismatch fails at bind time.
	 */
	public DialogPickDateRange$DateRangeAdapter$HolderDateRange_ViewBinding(DialogPickDateRange.DateRangeAdapter.HolderDateRange target, View source)
	{
		this.target = target;

		target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
		target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioSelectDateRange, "field 'radioButton'", AppCompatRadioButton.class);
	}

	@Override
	public void unbind()
	{
		DialogPickDateRange.DateRangeAdapter.HolderDateRange target = this.target;
		// A second unbind throws, because target is nulled on the first.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		else {
			this.target = null;

			target.txtName = null;
			target.radioButton = null;
		}
	}
}
