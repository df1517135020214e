/*
 * Shows a single-choice list of predefined date ranges inside the DialogSimple frame, which
 * supplies the title, the description and the confirm and cancel buttons. init must run before the
 * dialog is created, because it sets the listener, the current choice, the item list and the
 * adapter. The choice lives in mCurrItem and is matched by name. The radio buttons are kept
 * exclusive by hand: rows bind their checked state from mCurrItem, and a click unchecks every
 * other visible row.
 */
package pl.belsazo.popcomics.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.utils.DateRangePredef;

public class DialogPickDateRange extends DialogSimple
{

	/**
	 * The chosen range. It is public so the listener can read it on confirm, and it is replaced as
	 * soon as a row's radio button is checked.
	 */
	public DateRangePredef mCurrItem;
	private ArrayList<DateRangePredef> mItems;

	private DateRangeAdapter mAdapter;
	private RecyclerView recyclerView;

	/**
	 * Copies the items into a new list, so later changes to the caller's list do not reach the
	 * adapter. A null list gives an empty dialog.
	 */
	public void init(StandardDialogListener listener, DateRangePredef currItem, List<DateRangePredef> items)
	{
		mListener = listener;
		mCurrItem = currItem;
		mItems = new ArrayList<>();
		if (items != null) { mItems.addAll(items); }
		mAdapter = new DateRangeAdapter();
	}

	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog res = new Dialog(getContext(), R.style.DialogWidth95);
		res.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Rect vis = new Rect();
		getLifecycleActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(vis);

		View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_daterange_picker, null);
		// Reuses the base class's view binding and text setup, so this layout can carry the same
		// title, description and button ids.
		super.bindCommonViews(view);
		res.setContentView(view);
		setupTexts();

		recyclerView = view.findViewById(R.id.recycler_daterange);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		DividerItemDecoration dividerItemDecoration;
		dividerItemDecoration = new DividerItemDecoration(
						recyclerView.getContext(),
						((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation()
		);
		recyclerView.addItemDecoration(dividerItemDecoration);
		recyclerView.setAdapter(mAdapter);

		return res;
	}
	public class DateRangeAdapter extends RecyclerView.Adapter<DateRangeAdapter.HolderDateRange>
	{

		@Override
		public HolderDateRange onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			View view = getLayoutInflater().inflate(R.layout.row_date_range_select, parent, false);
			return new HolderDateRange(view);
		}

		@Override
		public void onBindViewHolder(HolderDateRange holder, int position)
		{
			final DateRangePredef item = mItems.get(position);
			holder.txtName.setText(item.name);

			// Detaches the old listener before setChecked, because recycled holders still carry
			// the previous row's listener. Without this, binding would fire that listener and
			// overwrite mCurrItem with a stale item.
			holder.radioButton.setOnCheckedChangeListener(null);
			holder.radioButton.setChecked(isItemSelected(item));
			holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b)
				{ if (b) { mCurrItem = item; clickDateRange(holder); }
				}
			});

			holder.view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) { clickDateRange(holder); }
			});
		}

		/**
		 * A row tap checks its button. If the state changes, the listener sets mCurrItem and
		 * re-enters this method, where setChecked(true) is a no-op. The sweep then runs on both
		 * passes.
		 */
		void clickDateRange(DateRangeAdapter.HolderDateRange holder)
		{
			holder.radioButton.setChecked(true);

			LinearLayoutManager llm = (LinearLayoutManager)recyclerView.getLayoutManager();
			int lastSeen = llm.findLastVisibleItemPosition();
			int firstSeen = llm.findFirstVisibleItemPosition();
			// firstSeen is post-incremented, so firstSeen - 1 is the position just fetched. With
			// rows 2 to 5 visible, positions 2, 3, 4 and 5 are each visited once. Rows off screen
			// are not touched here; they get the right state from isItemSelected when they are
			// bound.
			while (firstSeen <= lastSeen) {
				HolderDateRange vh = (HolderDateRange) recyclerView.findViewHolderForAdapterPosition(firstSeen++);
				if (vh != null && !isItemSelected(mItems.get(firstSeen - 1))) { vh.radioButton.setChecked(false); }
			}
		}

		private boolean isItemSelected(DateRangePredef item)
		{
			// Matches by name rather than identity, so a current item from another list with the
			// same name still shows as selected. Null on either side means not selected.
			return (mCurrItem != null && item != null && mCurrItem.name.equals(item.name));
		}

		@Override
		public int getItemCount() { return (mItems != null ? mItems.size() : 0); }

		class HolderDateRange extends RecyclerView.ViewHolder
		{
			@BindView(R.id.txtName) TextView txtName;
			@BindView(R.id.radioSelectDateRange) AppCompatRadioButton radioButton;

			View view;

			HolderDateRange(View view)
			{
				super(view);
				this.view = view;
				// Fills the @BindView fields through the generated HolderDateRange binding, which
				// throws if either id is missing from the row layout.
				ButterKnife.bind(this, view);
			}

		}
	}
}
