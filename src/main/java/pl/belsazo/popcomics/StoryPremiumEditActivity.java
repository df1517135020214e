/*
 * Lets the user pick a story's price (50, 100 or 250 with the coin label from resources) and two
 * free-episode counts from 0 to 9. On save it checks that all three are set and closes with
 * RESULT_OK. The choices live in static fields, so they outlive the activity and carry over to its
 * next opening; -1 means unset. reloadData pushes the stored values into the spinners and the
 * three price rows, and it runs again each time a price is picked.
 */
package pl.belsazo.popcomics;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;

public class StoryPremiumEditActivity extends BasePoPActivity {

	/**
	 * Set in onCreate from resources; stringForPrice and priceForString need it to build and strip
	 * the price label.
	 */
	private static String price_postfix;

	@BindView(R.id.spinner_episodes_free_first)
	Spinner spinnerCountFirst;
	@BindView (R.id.txt_title_premium)
	TextView txtTitle;
	@BindView(R.id.row_price_50)
	ViewGroup lay_50;
	@BindView(R.id.row_price_100)
	ViewGroup lay_100;
	@BindView(R.id.row_price_250)
	ViewGroup lay_250;
	@BindView(R.id.txt_prompt_episodes_free_first)
	TextView txtPromptCountFirst;
	@BindView(R.id.spinner_episodes_free_last)
	Spinner spinnerCountLast;
	@BindView(R.id.txt_prompt_episodes_free_last)
	TextView txtPromptCountLast;

	private ArrayAdapter<String> mAdapterCountFirst;
	private ArrayAdapter<String> mAdapterCountLast;
	/**
	 * Static and starting at -1, meaning unset; isPriceAndCountValid needs both counts at 0 or
	 * more and a price above 0.
	 */
	static int mCountFirst = -1;
	static int mCountLast = -1;
	static int mPrice = -1;

	/**
	 * Rows in the same order as buildPriceList, so index 0 pairs with 50, 1 with 100 and 2 with
	 * 250.
	 */
	private ArrayList<ViewGroup> mGroups;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		Stats.logScreen("change_price_opened", mFirebaseAnals);


		setContentView(R.layout.a_story_premium_edit);
		price_postfix = getString(R.string.pop_coin_plural);
		// Binding must happen before the bound spinners and rows are used below.
		ButterKnife.bind(this);
		mGroups = new ArrayList<ViewGroup>();
		mGroups.add(lay_50);
		mGroups.add(lay_100);
		mGroups.add(lay_250);
		int spinnerTint = getResources().getColor(R.color.black_15);

		mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
		mProgressUtil.stopProgress();

		Toolbar toolbar = findViewById(com.popcomics.R.id.toolbar);
		toolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));
		toolbar.setNavigationIcon(R.drawable.ic_back_navi);
		toolbar.setTitle(getResources().getString(R.string.price_strategy_title));
		setSupportActionBar(toolbar);

		fixMargins();

		//basic free
		spinnerCountFirst.getBackground().setColorFilter(spinnerTint, PorterDuff.Mode.SRC_ATOP);

		mAdapterCountFirst = new ArrayAdapter<>(this, R.layout.row_spinner_item, buildCountListFirst());
		spinnerCountFirst.setAdapter(mAdapterCountFirst);
		spinnerCountFirst.setSelection(-1);

		//premium free
		spinnerCountLast.getBackground().setColorFilter(spinnerTint, PorterDuff.Mode.SRC_ATOP);

		mAdapterCountLast = new ArrayAdapter<>(this, R.layout.row_spinner_item, buildCountListFirst());
		spinnerCountLast.setAdapter(mAdapterCountFirst);
		spinnerCountLast.setSelection(-1);


		// Runs last, after price_postfix and mGroups are set, because it reads both.
		reloadData();
	}


	private boolean isPriceAndCountValid() {
		// A count of 0 passes, while the prompt value -1 does not.
		return mPrice > 0
				&& mCountFirst >= 0
				&& mCountLast >= 0;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_story_pricing_strategy, menu);
		return true;
	}

	private ArrayList<String> buildPriceList() {
		ArrayList<String> result = new ArrayList<>();
		result.add(stringForPrice(50));
		result.add(stringForPrice(100));
		result.add(stringForPrice(250));
		return result;
	}

	private String stringForPrice(int price) {
		return price+" "+ price_postfix;
	}

	private int priceForString(String string) {
		if(string != null) {
			try {
				// Reverses stringForPrice: the label for 100 loses its suffix and parses back to
				// 100; anything unparsable gives -1.
				return Integer.parseInt(string.replace(" "+ price_postfix, ""));
			} catch (Exception e) {}
		}
		return -1;
	}

	/**
	 * Position 0 holds the prompt and position i+1 holds count i, so positions 1 to 10 map to
	 * counts 0 to 9.
	 */
	private ArrayList<String> buildCountListFirst() {
		ArrayList<String> result = new ArrayList<>();
		result.add(getString(R.string.prompt_number_of_free_episodes));
		for(int i=0; i<10; i++ ) {
			result.add(""+i);
		}
		return result;
	}

	/**
	 * Rebuilds the list and matches by text, e.g. count 3 is found at index 4; -1 matches nothing
	 * and returns -1.
	 */
	private int indexForCount(int count) {
		ArrayList<String> data = buildCountListFirst();
		for(int i=0; i<data.size(); i++ ) {
			if(data.get(i).equals(""+count)) {
				return i;
			}
		}
		return -1;
	}

	private void reloadData() {
		// The listener is detached while the stored count is reapplied, then replaced by one that
		// writes the user's choice back into the static field.
		spinnerCountFirst.setOnItemSelectedListener(null);
		int resultCount = indexForCount(mCountFirst);
		spinnerCountFirst.setSelection(resultCount);
		spinnerCountFirst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the prompt and resets the count to unset; position 4 holds the
				// text 3 and gives 3.
				if (position > 0) {
					mCountFirst = Integer.parseInt(buildCountListFirst().get(position));
				} else {
					mCountFirst = -1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Utils.log("will never happen, nothing selected == no data in adapter");
			}
		});

		spinnerCountLast.setOnItemSelectedListener(null);
		int resultCountLast = indexForCount(mCountLast);
		spinnerCountLast.setSelection(resultCountLast);
		spinnerCountLast.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					mCountLast = Integer.parseInt(buildCountListFirst().get(position));
				} else {
					mCountLast = -1;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				Utils.log("will never happen, nothing selected == no data in adapter");
			}
		});

		reloadRowsForPrice();
	}

	/**
	 * Pairs each row with its label by index, so mGroups and buildPriceList must keep the same
	 * length and order.
	 */
	private void reloadRowsForPrice() {
		ArrayList<String> data = buildPriceList();
		for(int i=0; i<mGroups.size(); i++) {
			reloadRowPrice(mGroups.get(i), data.get(i));
		}
	}

	private void reloadRowPrice(ViewGroup layRow, String price) {
		TextView txtPrice = layRow.findViewById(R.id.txt_name);
		txtPrice.setText(price);
		RadioButton radio = layRow.findViewById(R.id.radio_select_price_strategy);
		// Cleared first so that restoring the checked state neither sets mPrice nor re-enters
		// reloadData.
		radio.setOnCheckedChangeListener(null);
		int priceNew = priceForString(price);
		// Only the row whose price equals mPrice ends up checked, which makes the three separate
		// radio buttons behave as one group.
		radio.setChecked(mPrice == priceNew);
		radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only a check acts; the reloadData call then unchecks the other rows, because
				// their price no longer matches mPrice.
				if(isChecked) {
					mPrice = priceNew;
					reloadData();
				}
			}
		});

		// Tapping anywhere on the row checks its radio, which runs the listener above.
		layRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				radio.setChecked(true);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_save_pricing_strategy:
				clickSave();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void clickSave() {
		// The chosen values are not put in the result; they stay in the static fields.
		if(isPriceAndCountValid()) {
			setResult( RESULT_OK );
			finish();
		} else {
			Utils.alert( getString( R.string.error_set_price_and_number_of_free_episodes ) );
		}
	}

	private void fixMargins() {
	}
}
