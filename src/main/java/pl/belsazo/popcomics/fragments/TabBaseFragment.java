/*
 * Base for story tab fragments that share a list, an empty-state layout, a category and
 * publication-type filter, pagination and a requested-language set. Loading is left to subclasses
 * through refreshStories and apiRefresh. setupBaseViews must run on the inflated view before
 * updateLayEmpty, because it looks up the empty-state views and creates the progress and
 * pagination helpers. The empty-state message contains a link that leads through clickLink to the
 * portfolio screen. didClickUrlString opens URLs that resolve to a story through StarterForStory.
 */
package pl.belsazo.popcomics.fragments;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.UriFilterInterface;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashSet;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StarterForStory;
import pl.belsazo.popcomics.StoryShowActivity;
import pl.belsazo.popcomics.network.PaginationHelper;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.Constants;
import pl.belsazo.popcomics.utils.InternalLinkListener;
import pl.belsazo.popcomics.utils.LinkHelper;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsConnection;

public abstract class TabBaseFragment extends BasePopFragment implements InternalLinkListener, UriFilterInterface {

    /**
     * Not assigned in this class, so it must be set before updateLayEmpty runs.
     */
    RecyclerView gridView;
    RelativeLayout layEmpty;
    /**
     * Stays -1 until setCategoryId is called.
     */
    protected int mCategoryId = -1;
    PaginationHelper mPagination;
    protected String selectedPublicationType = Constants.PublicationType.COMICS.getApiName();
    /**
     * updateLayEmpty shows the empty state only once this is true, so an empty adapter before the
     * first page keeps the list visible.
     */
    boolean mDidLoadFirstPage = false;
    /**
     * Languages used by the last request. checkLanguagesAndReload compares them with the app's
     * current filter.
     */
    HashSet<String> mRequestedLangs;
    private TextView txtNoItemsMessage;

    /**
     * Refetches only when the language filter has changed. Resetting mDidLoadFirstPage keeps the
     * empty state hidden until the new first page arrives.
     */
    public void checkLanguagesAndReload() {
        if (App.get().hasLangFilterChanged(mRequestedLangs)) {
            mDidLoadFirstPage = false;
            apiRefresh();
        }
    }

    @Override
    public void clickLink(String url, int position) {
        clickSubmitNewStory();
    }

    private void clickSubmitNewStory() {
        // Inside MainActivity with a local user, the portfolio replaces the current fragment.
        // Without a user, an alert is shown. With a user but in another activity, MainActivity is
        // started with the portfolioOnStart extra.
        if (getLifecycleActivity() instanceof MainActivity && App.get().getLocalUser() != null) {
            MainActivity act = (MainActivity) getLifecycleActivity();
            act.swapFragment(new PortfolioMainFragment());
            act.disableMenuItems();
            act.hideDrawer();
            act.setBlueToolbar();

        } else if (App.get().getLocalUser() == null) {
            Utils.alert(getString(R.string.error_only_for_registered));

        } else {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("portfolioOnStart", 1);
            startActivity(intent);
        }
    }


    protected abstract void refreshStories(int categoryId, String publicationType);


    protected abstract void apiRefresh();


    public void setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
    }

    void setupBaseViews(View view) {
        layEmpty = (RelativeLayout) view.findViewById(R.id.lay_empty_library);
        //hide button
        TextView txt = (TextView) view.findViewById(R.id.txt_my_library_choose_story);
        txt.setVisibility(View.GONE);

        txtNoItemsMessage = (TextView) view.findViewById(R.id.noSubTextView);
        setupEmptyViewForNoStories();

        // The progress helper starts stopped, and pagination is recreated, so each view setup
        // starts again from the first page.
        mProgressUtil = new ProgressBarUtil(getLifecycleActivity(), view.findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();
        mDidLoadFirstPage = false;
        mPagination = new PaginationHelper();
    }

    private void setupEmptyViewForNoStories() {

        String text = getString(R.string.discovery_no_stories_message);
        String linkText = getString(R.string.discovery_no_stories_message_linked_text);

        SpannableString spannableString = new SpannableString(text);
        // Makes linkText inside the message clickable, with this fragment as the listener that
        // receives the click.
        Utils.buildLinkSpannable(spannableString, linkText, "/portfolio", 0, this);
        txtNoItemsMessage.setText(spannableString);

        txtNoItemsMessage.setMovementMethod(LinkMovementMethod.getInstance());
        txtNoItemsMessage.setLinkTextColor(getResources().getColor(R.color.blueSkyDark));

    }

    private void setupEmptyViewNoInternet() {
        String offlineText = getString(R.string.discovery_empty_cause_offline);
        txtNoItemsMessage.setText(offlineText);
    }

    void updateLayEmpty() {
        // The empty state needs three things: an adapter, zero items and a loaded first page. Its
        // text depends on the last known connection status.
        if (gridView.getAdapter() != null && gridView.getAdapter().getItemCount() <= 0 && mDidLoadFirstPage) {

            if (UtilsConnection.mLastConnectionStatus) {
                setupEmptyViewForNoStories();
            } else {
                setupEmptyViewNoInternet();
            }
            layEmpty.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);


        } else {
            layEmpty.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override public boolean didClickUrlString(String url) {
        // Returns true to let the URL load normally, and false once it has been handled as a
        // story. Parse or lookup exceptions are logged and the URL still loads.
        boolean shouldLoadUrl = true;
        try {
            Uri uri = Uri.parse(url);

            Integer storyId = LinkHelper.getStoryIdFromUrl(uri, getContext());
            if (storyId != null) {
                shouldLoadUrl = false;
                openStory(storyId);
            }

        } catch (Exception e) {
            Utils.logException(e);
        }
        
        return shouldLoadUrl;
    }

    /**
     * StarterForStory receives a success callback, a story-not-found alert for errors, the
     * activity and the progress helper. The hosting activity must be an RxAppCompatActivity, and
     * the success path also casts it to BasePoPActivity.
     */
    public void openStory(final Integer storyId) {
        new StarterForStory(storyId, integer -> {
            Intent detailsIntent = new Intent(getLifecycleActivity(), StoryShowActivity.class);

            // The callback expects App to hold the story for this id. The intent carries the id,
            // title and cover URL.
            Story story = App.get().getStoryForId(integer);
            detailsIntent.putExtra("storyKey", integer);
            detailsIntent.putExtra("titleKey", story.getStoryHeader().getTitle());
            detailsIntent.putExtra("imageKey", story.getStoryHeader().getStoryCoverUrl());

            getLifecycleActivity().startActivity(detailsIntent);

            Stats.logStoryShown(integer, "discovery_tabs", ((BasePoPActivity) getLifecycleActivity()).mFirebaseAnals);

        }, throwable -> Utils.alert(App.get().getString(R.string.alert_story_not_found)), (RxAppCompatActivity) getLifecycleActivity(), mProgressUtil).start();

    }
}
