/*
 * Discovery screen that shows three story tabs (featured, popular, newest) in a ViewPager2 owned
 * by the hosting MainActivity, filtered by publication type and genre. onViewCreated runs in a set
 * order: it sets up the all-genres default, reads the arguments, finds the views and the adapter,
 * jumps to the page for the stream, wires the toolbar and filter clicks, and then fetches genres.
 * Once genres load, refreshStories highlights the chosen type, updates the filter labels and asks
 * every tab to reload with the genre id and the type's API name. Results from other activities
 * refresh the menu and make each tab recheck its languages.
 */
package pl.belsazo.popcomics.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.LanguageFilterActivity;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.SearchActivity;
import pl.belsazo.popcomics.adapters.DiscoveryFragmentAdapter;
import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.Genre;
import pl.belsazo.popcomics.network.dto.GenreList;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.Constants;
import pl.belsazo.popcomics.utils.UtilsRetro;

public class DiscoverFragment extends BasePopFragment {

	/**
	 * onActivityResult reacts to every result, whatever its request code, so this value matters
	 * only when the filter is launched.
	 */
	private static final int REQUEST_FILTER_LANGUAGE = 221;

	/**
	 * The same three instances go to the adapter and into allFragments, so refresh calls reach the
	 * objects the adapter was built with.
	 */
	private final TabFeaturedFragment tabFeaturedFragment = new TabFeaturedFragment();
	private final TabPopularFragment tabPopularFragment = new TabPopularFragment();
	private final TabNewestFragment tabNewestFragment = new TabNewestFragment();

	/**
	 * The order featured, popular, newest matches the page indices 0, 1 and 2 used in
	 * changeFragment.
	 */
	private final List<TabBaseFragment> allFragments = Arrays.asList(tabFeaturedFragment, tabPopularFragment, tabNewestFragment);
	private DiscoveryFragmentAdapter viewPageAdapter;
	private ViewPager2 viewPager2;

	private LinearLayout streamSpinner;
	private LinearLayout genres;

	private TextView comicsTextView;
	private TextView novelsTextView;
	private TextView indiesTextView;

	/**
	 * The default FEATURED maps to page 0.
	 */
	private Constants.PublicationStream selectedStream = Constants.PublicationStream.FEATURED;
	private Constants.PublicationType selectedPublicationType = Constants.PublicationType.COMICS;
	private Drawable selected;
	private Drawable unselected;

	/**
	 * Holds id -1, so while it is selected, isDiscoveryWithCategory is false and tabs get -1 as
	 * the genre id.
	 */
	private Genre getAllGenresItem;
	private Genre selectedGenre;

	private boolean isDiscoveryWithCategory() {
		// True only for a genre with a positive id. The all-genres item (-1) gives false, and
		// onCreateOptionsMenu then uses the plain menu.
		return selectedGenre.getId() > 0;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.f_discover, container, false);
		// Needed so onCreateOptionsMenu is called for this fragment.
		setHasOptionsMenu(true);
		return v;
	}

	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);

		// Must run before anything reads selectedGenre, because later steps and the menu
		// dereference it.
		storeFirstGenre();
		storeCategoryId();
		setupViews();
		changeFragment();
		setupToolbarPublicationTypes();
		setSpinnersContent(v);
		fetchGenres(v);
	}

	private void storeFirstGenre() {
		getAllGenresItem = new Genre(-1, requireContext().getString(R.string.all_genres));
		selectedGenre = getAllGenresItem;
	}

	private void setupViews() {
		// The pager, toolbar items and filter rows live in the activity's layout, not in this
		// fragment's view. The method returns early while detached.
		MainActivity activity = (MainActivity) getLifecycleActivity();
		if (activity == null) return;

		viewPageAdapter = new DiscoveryFragmentAdapter(this, tabFeaturedFragment, tabPopularFragment, tabNewestFragment);

		viewPager2 = activity.findViewById(R.id.view_pager);
		// Swiping is off, so pages change only through the stream dialog.
		viewPager2.setUserInputEnabled(false);
		viewPager2.setAdapter(viewPageAdapter);
		// The pager does not save or restore its own position; changeFragment sets it from
		// selectedStream instead.
		viewPager2.setSaveEnabled(false);
		loadAllPages();

		comicsTextView = activity.findViewById(R.id.tv_toolbar_comics);
		novelsTextView = activity.findViewById(R.id.tv_toolbar_novels);
		indiesTextView = activity.findViewById(R.id.tv_toolbar_indies);

		selected = ContextCompat.getDrawable(requireContext(), R.drawable.bg_toolbar_item_selected);
		unselected = ContextCompat.getDrawable(requireContext(), R.drawable.bg_toolbar_item_unselected);

		streamSpinner = activity.findViewById(R.id.ll_stream);
		genres = activity.findViewById(R.id.ll_genres);
	}

	private void loadAllPages() {
		// The offscreen limit of 10 exceeds the three pages, so once created they are kept.
		// Visiting pages 1 and 2 and then returning to 0 makes the pager instantiate every tab
		// before it becomes visible.
		ViewUtilities.waitForLayout(viewPager2, () -> {
			viewPager2.setOffscreenPageLimit(10);
			viewPager2.setCurrentItem(1);
			viewPager2.setCurrentItem(2);
			viewPager2.setCurrentItem(0);

			viewPager2.setVisibility(View.VISIBLE);
		});
	}

	private void storeCategoryId() {
		Bundle args = getArguments();
		if (args != null) {
			try {
				args.getInt("genreKey", -1);
			} catch (Exception e) {
				selectedGenre = getAllGenresItem;
			}
		}
	}

	private void setupToolbarPublicationTypes() {
		MainActivity activity = (MainActivity) getLifecycleActivity();
		if (activity == null) return;

		// Each listener refreshes only when the type actually changes, so tapping the active type
		// does nothing.
		comicsTextView.setOnClickListener(v -> {
			if (selectedPublicationType != Constants.PublicationType.COMICS) {
				selectedPublicationType = Constants.PublicationType.COMICS;
				refreshStories();
			}
		});

		novelsTextView.setOnClickListener(v -> {
			if (selectedPublicationType != Constants.PublicationType.NOVELS) {
				selectedPublicationType = Constants.PublicationType.NOVELS;
				refreshStories();
			}
		});

		indiesTextView.setOnClickListener(v -> {
			if (selectedPublicationType != Constants.PublicationType.INDIES) {
				selectedPublicationType = Constants.PublicationType.INDIES;
				refreshStories();
			}
		});
	}

	private void fetchGenres(View v) {
		BasePoPActivity activity = (BasePoPActivity) getLifecycleActivity();
		if (activity == null) return;

		ApiBuilder.getApi().getGenres()
				.compose(activity.defaultCompose())
				.subscribe(mGenreList -> {
					// Only a non-null list is used. The all-genres item is added, the list is
					// stored app-wide and sorted in place, and the genre row in this fragment's
					// view is shown before the first refresh.
					if (mGenreList != null) {
						mGenreList.addGenre(getAllGenresItem);
						App.mGenreList = mGenreList;

						Collections.sort(App.mGenreList.getGenres(), new GenreList.CategoriesComparator());

						v.findViewById(R.id.ll_genres).setVisibility(View.VISIBLE);
						refreshStories();
					}
				}, e -> UtilsRetro.handleThrowable(e, true));

	}

	private void setSpinnersContent(View v) {
		streamSpinner.setOnClickListener(view -> showStreamDialog());
		genres.setOnClickListener(view -> showGenresDialog());
	}

	private void showStreamDialog() {
		BasePoPActivity activity = (BasePoPActivity) getLifecycleActivity();
		if (activity != null) {
			Stats.logScreen("type_filter_opened", activity.mFirebaseAnals);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		builder.setTitle(getString(R.string.choose_publication_type));

		// Label order matches the streams list below, so a dialog index maps straight to a stream.
		String[] items = {getString(R.string.discover_featured), getString(R.string.discover_popular), getString(R.string.discover_newest)};

		List<Pair<Constants.PublicationStream, String>> streams = new ArrayList<Pair<Constants.PublicationStream, String>>() {{
			add(new Pair<>(Constants.PublicationStream.FEATURED, items[0]));
			add(new Pair<>(Constants.PublicationStream.POPULAR, items[1]));
			add(new Pair<>(Constants.PublicationStream.NEWEST, items[2]));
		}};

		// Compares enum names case-insensitively and keeps 0 when nothing matches. For example,
		// with selectedStream NEWEST the loop leaves checkedItem at 2.
		int checkedItem = 0;
		for (int i = 0; i < streams.size(); i++) {
			if (streams.get(i).first.toString().equalsIgnoreCase(selectedStream.toString())) {
				checkedItem = i;
			}
		}

		builder.setNegativeButton(getString(R.string.dialog_sub_cancel), (dialogInterface, idx) -> dialogInterface.dismiss());
		builder.setSingleChoiceItems(items, checkedItem, (dialogInterface, idx) -> {
			dialogInterface.dismiss();

			Constants.PublicationStream stream = streams.get(idx).first;

			if (stream == null) return;

			// Choosing the current stream only closes the dialog. A new one first switches the
			// page, then updates labels and reloads the tabs.
			if (stream != selectedStream) {
				selectedStream = stream;

				changeFragment();
				refreshStories();
			}
		});
		builder.show();
	}

	private void changeFragment() {
		final int CURRENT_ITEM;
		switch (selectedStream) {
			case FEATURED:
				CURRENT_ITEM = 0;
				break;
			case POPULAR:
				CURRENT_ITEM = 1;
				break;
			case NEWEST:
				CURRENT_ITEM = 2;
				break;

			default:
				throw new IllegalStateException("Unexpected value: " + selectedStream);
		}

		// Passing false jumps to the page without a scroll animation. Any stream other than the
		// three handled above throws before this line.
		viewPager2.setCurrentItem(CURRENT_ITEM, false);
	}

	private void refreshStories() {
		MainActivity activity = (MainActivity) getLifecycleActivity();
		if (activity == null) return;

		// All three backgrounds are reset first, so exactly one publication type stays highlighted
		// after the switch.
		indiesTextView.setBackground(unselected);
		novelsTextView.setBackground(unselected);
		comicsTextView.setBackground(unselected);

		switch (selectedPublicationType) {
			case COMICS:
				comicsTextView.setBackground(selected);
				break;

			case NOVELS:
				novelsTextView.setBackground(selected);
				break;

			case INDIES:
				indiesTextView.setBackground(selected);
				break;
		}

		((TextView) activity.findViewById(R.id.tv_stream_type)).setText(selectedStream.toString());
		((TextView) activity.findViewById(R.id.tv_genre_type)).setText(selectedGenre.getName());

		viewPager2.setVisibility(View.VISIBLE);

		refreshFragments();
	}

	private void refreshFragments() {
		for (TabBaseFragment f : allFragments) {
			try {
				// Each tab gets the genre id (-1 for all genres) and the type's API name. A
				// failing tab is logged to Crashlytics and does not stop the other tabs.
				f.refreshStories(selectedGenre.getId(), selectedPublicationType.getApiName());
			} catch (Exception e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
	}

	private void showGenresDialog() {
		// Until fetchGenres has stored a list, tapping the genre filter does nothing.
		if (App.mGenreList == null) {
			return;
		}

		List<Genre> genres = App.mGenreList.getGenres();

		BasePoPActivity activity = (BasePoPActivity) getLifecycleActivity();
		if (activity != null) {
			Stats.logScreen("genres_filter_opened", activity.mFirebaseAnals);
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
		builder.setTitle("Choose genre");

		List<String> genresList = new ArrayList<>();
		for (Genre genre : genres) {
			genresList.add(genre.getName());
		}

		int checkedItem = 0;
		// Names are compared case-insensitively and the last match wins, so the index points at
		// the current genre inside the sorted list.
		for (int i = 0; i < genres.size(); i++) {
			if (genres.get(i).getName().equalsIgnoreCase(selectedGenre.getName())) {
				checkedItem = i;
			}
		}

		String[] items = genresList.toArray(new String[]{});

		builder.setNegativeButton(getString(R.string.dialog_sub_cancel), (dialogInterface, idx) -> dialogInterface.dismiss());
		builder.setSingleChoiceItems(items, checkedItem, (dialogInterface, idx) -> {
			dialogInterface.dismiss();
			String name = items[idx];

			// The chosen label is resolved to the first genre whose name matches
			// case-insensitively. If that is the object already selected, nothing reloads.
			Genre genre = findGenreByName(name);
			if (genre == selectedGenre) {
				return;
			}

			selectedGenre = genre;

			refreshStories();
		});
		builder.show();
	}

	/**
	 * Returns the first genre with the given id, or null when no list is loaded or no id matches.
	 */
	private Genre findGenreById(int id) {
		Genre genre = null;
		if (App.mGenreList != null) {
			for (Genre g : App.mGenreList.getGenres()) {
				if (g.getId() == id) {
					genre = g;
					break;
				}
			}
		}
		return genre;
	}

	/**
	 * Returns the first genre whose name matches case-insensitively, or null when no list is
	 * loaded or nothing matches.
	 */
	private Genre findGenreByName(String name) {
		Genre genre = null;
		if (App.mGenreList != null) {
			for (Genre g : App.mGenreList.getGenres()) {
				if (g.getName().equalsIgnoreCase(name)) {
					genre = g;
					break;
				}
			}
		}
		return genre;
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		if (isDiscoveryWithCategory()) {
			inflater.inflate(R.menu.menu_discover_with_category, menu);
		} else {
			inflater.inflate(R.menu.menu_discover, menu);
		}

		// Both menu resources must provide action_filter_language with a RelativeLayout action
		// view that contains txt_filter_by_language.
		RelativeLayout filterByLanguage = (RelativeLayout) menu.findItem(R.id.action_filter_language).getActionView();
		TextView textViewLng = filterByLanguage.findViewById(R.id.txt_filter_by_language);

		// The indicator shows only while a language filter is set; INVISIBLE keeps its space in
		// the layout.
		if (App.get().getLangFilter().isEmpty()) {
			textViewLng.setVisibility(View.INVISIBLE);
		} else {
			textViewLng.setVisibility(View.VISIBLE);
		}

		// A custom action view takes its own clicks, so the click is wired here as well as in
		// onOptionsItemSelected.
		filterByLanguage.setOnClickListener(v -> clickLanguageFilter());
	}

	private void clickLanguageFilter() {
		Intent openFilter = new Intent(getLifecycleActivity(), LanguageFilterActivity.class);
		// Launched for a result so onActivityResult can refresh the menu and reload the tabs after
		// filtering.
		startActivityForResult(openFilter, REQUEST_FILTER_LANGUAGE);
		getLifecycleActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		switch (i) {
			case R.id.action_search:
				clickSearch();
				return true;

			case R.id.action_filter_language:
				clickLanguageFilter();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void clickSearch() {
		// requireActivity throws if the fragment is detached when search is tapped.
		startActivity(new Intent(requireActivity(), SearchActivity.class));
		requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		FragmentActivity activity = getLifecycleActivity();
		if (activity != null) {
			// Rebuilding the menu reruns onCreateOptionsMenu, which updates the language
			// indicator.
			activity.invalidateOptionsMenu();
		}

		for (TabBaseFragment fragment : allFragments) {
			try {
				// Each tab rechecks languages on its own; failures are logged to Crashlytics and
				// do not stop the loop.
				fragment.checkLanguagesAndReload();
			} catch (Exception e) {
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
	}
}
