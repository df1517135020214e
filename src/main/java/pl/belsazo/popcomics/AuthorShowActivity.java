/*
 * Shows an author's profile screen as a RecyclerView. The first row is a header with avatar, name,
 * website, counters and about text, and each following row is one story of the currently selected
 * publication type. The slug comes from a passed Author or a slug parameter, and with neither the
 * screen closes. apiRefresh fetches the full profile into mAuthorFetched, and
 * reloadItemsFromAuthorFetched rebuilds the shared mItems list that ItemsAdapter reads by
 * position. The header's novels/comics tabs change selectedPublicationType and rebuild from the
 * already fetched profile without a new request, and a tapped story is resolved through
 * StarterForStory before StoryShowActivity opens.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.Author;
import pl.belsazo.popcomics.network.dto.AuthorProfile;
import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.Constants;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

public class AuthorShowActivity extends BasePoPActivity {


    /**
     * Filter for story rows, matched against each StoryHeader's publication type through
     * getApiName(); it starts as novels, so the first list shows only novels.
     */
    private Constants.PublicationType selectedPublicationType = Constants.PublicationType.NOVELS;
    /**
     * Request code for the story screen; onActivityResult does nothing with it beyond the
     * superclass call.
     */
    private static final int REQUEST_SHOW_STORY = 9482;
    /**
     * Intent extra names callers use; an Author object under PARAM_AUTHOR takes precedence over a
     * bare slug under PARAM_USER_SLUG.
     */
    static public final String PARAM_USER_SLUG = "param_slug_id";
    static public final String PARAM_AUTHOR = "param_author";
    /**
     * Slug sent to getAuthorProfile; it must pass Utils.isGoodString or onCreate finishes the
     * activity.
     */
    private String mUserSlug;
    @BindView(R.id.pull_to_refresh_layout)
    SwipeRefreshLayout layRefresh;
    @BindView(R.id.listView)
    RecyclerView mRecyclerView;
    @BindView(com.popcomics.R.id.toolbar)
    Toolbar toolbar;
    private ItemsAdapter mAdapter;
    /**
     * Backing list for ItemsAdapter: after each rebuild index 0 is the header item and the rest
     * are story items; it is cleared and refilled on every reload.
     */
    private ArrayList<ItemProfile> mItems;
    /**
     * Author passed in the intent, used for the slug and for a header shown before the network
     * profile arrives.
     */
    private Author mAuthorInitial;
    /**
     * Latest profile from getAuthorProfile; it stays null until the first successful response, so
     * a tab switch before then leaves the list empty.
     */
    private AuthorProfile mAuthorFetched;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Finishes with a fade instead of the default transition; the toolbar home button also
        // routes here.
        this.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Stats.logScreen("author_opened",mFirebaseAnals);
        // The content view must be set before the progress bar lookup and ButterKnife.bind,
        // because both search this layout.
        setContentView(R.layout.a_author_show);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();
        mItems = new ArrayList<>();
        ButterKnife.bind(this);

        // When the activity is started without extras, getExtras() can be null; the exception is
        // logged and the slug fallback below is used.
        try {
            if (getIntent().getExtras().get(PARAM_AUTHOR) != null) {
                mAuthorInitial = (Author) getIntent().getExtras().get(PARAM_AUTHOR);
            }
        } catch (Exception e) {
            Utils.logException(e);
        }

        if (mAuthorInitial != null) {
            mUserSlug = mAuthorInitial.slug;
        } else {
            mUserSlug = getParam(PARAM_USER_SLUG);
        }

        // Without a usable slug there is nothing to load, so the activity closes and the return
        // skips adapter and toolbar setup.
        if (!Utils.isGoodString(mUserSlug)) {
            finish();
            return;
        }

        Stats.logAuthorScreen(mUserSlug,mFirebaseAnals);
        mAdapter = new ItemsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With a passed Author, a header is filled from it right away, so the screen is not blank
        // while the request runs.
        if (mAuthorInitial != null) {
            reloadItemsFromAuthor();
        }

        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getString(R.string.profile_toolbar));
        setSupportActionBar(toolbar);

        // Pull-to-refresh reruns the same request, and the callbacks in apiRefresh turn the
        // spinner off.
        layRefresh.setOnRefreshListener(() -> apiRefresh());

        // The progress bar stays visible for the first load until either callback stops it.
        mProgressUtil.startProgress();
        apiRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests the author's profile by slug, with defaultCompose() applied to the stream before
     * subscribing. Both the success and the error path stop the pull spinner and the progress bar,
     * and each body is wrapped so an exception there is logged instead of thrown.
     */
    private void apiRefresh() {
        ApiBuilder.getApi()
                .getAuthorProfile(mUserSlug)
                .compose(defaultCompose())
                .subscribe(
                        aAuthorProfile -> {
                            try {
                                layRefresh.setRefreshing(false);
                                mProgressUtil.stopProgress();
                                // The profile is stored before rebuilding because
                                // reloadItemsFromAuthorFetched and the tab handlers read the
                                // field, not the callback argument.
                                mAuthorFetched = aAuthorProfile;
                                reloadItemsFromAuthorFetched();
                            } catch (Exception e) {
                                Utils.logException(e);
                            }
                        },
                        throwable -> {
                            try {
                                mProgressUtil.stopProgress();
                                layRefresh.setRefreshing(false);
                                // The throwable is converted to the server's DefaultResponse body;
                                // an alert appears only when that conversion yields a response,
                                // otherwise nothing is shown.
                                DefaultResponse error = UtilsRetro.handleThrowable(throwable, DefaultResponse.class);
                                if (error != null) {
                                    Utils.alert(error.getMessage());
                                }
                            } catch (Exception e) {
                                Utils.logException(e);
                            }
                        });
    }

    /**
     * Rebuilds mItems from mAuthorInitial. The header gets only name, avatar and founder flag, so
     * the counters stay 0 and website and about stay null. Story rows are read from
     * mAuthorFetched. Any exception while building is logged and the adapter is still notified, so
     * whatever was added before it is shown.
     */
    private void reloadItemsFromAuthor() {
        try {
            mItems.clear();

            if (mAuthorInitial != null) {
                ItemProfile profile = new ItemProfile(ItemProfile.TYPE_HEADER);
                profile.mUserName = mAuthorInitial.displayName;
                profile.mUserAvatarUrl = mAuthorInitial.avatarUrl;
                profile.isFounder = mAuthorInitial.isFounder;
                mItems.add(profile);
                ArrayList<StoryHeader> story = mAuthorFetched.stories;
                for (int i = 0; i < story.size(); i++) {
                    StoryHeader aStoryHeader = story.get(i);
                    // Only stories whose publication type string equals the selected type's API
                    // name are listed; for example, with COMICS selected, a profile of two novels
                    // and one comic yields the header plus one story row.
                    if (aStoryHeader.getPublicationType().equals(selectedPublicationType.getApiName())) {
                    ItemProfile newStory = new ItemProfile(aStoryHeader);
                    mItems.add(newStory);
                    }
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same layout as reloadItemsFromAuthor, but filled from the fetched profile, including about,
     * website and the three counters; it runs after each successful request and after each tab
     * switch.
     */
    private void reloadItemsFromAuthorFetched() {
        try {
            mItems.clear();

            if (mAuthorFetched != null) {
                ItemProfile profile = new ItemProfile(ItemProfile.TYPE_HEADER);
                profile.mUserName = mAuthorFetched.displayName;
                profile.mUserAbout = mAuthorFetched.about;
                profile.mUserAvatarUrl = mAuthorFetched.avatarUrl;
                profile.mUserWebsite = mAuthorFetched.websiteUrl;
                profile.isFounder = mAuthorFetched.isFounder;
                profile.mUserEpisodesCount = mAuthorFetched.countEpisodes;
                profile.mUserStoryCount = mAuthorFetched.countStories;
                profile.mUserSubsCount = mAuthorFetched.countSubs;
                mItems.add(profile);
                ArrayList<StoryHeader> story = mAuthorFetched.stories;
                for (int i = 0; i < story.size(); ++i) {
                    StoryHeader aStoryHeader = story.get(i);
                    if (aStoryHeader.getPublicationType().equals(selectedPublicationType.getApiName())) {
                    ItemProfile newStory = new ItemProfile(aStoryHeader);
                    mItems.add(newStory);
                    }
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
        // A full notify is used because both the item count and the header contents may have
        // changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * StarterForStory resolves the story id first, using this activity and mProgressUtil. The
     * story screen opens only on success, and a failure shows a not-found alert.
     */
    private void clickStory(final StoryHeader aStoryHeader) {

        new StarterForStory(aStoryHeader.getId(), new StarterForStory.SuccessRunnableStory() {
            public void onSuccess(int aStoryId) {
                Intent intent = new Intent(AuthorShowActivity.this, StoryShowActivity.class);
                Stats.logStoryShown(aStoryId, "author_profile",mFirebaseAnals);
                // The id handed to onSuccess is what gets passed on, while the title still comes
                // from the tapped header.
                intent.putExtra("storyKey", aStoryId);
                intent.putExtra("titleKey", aStoryHeader.getTitle());
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivityForResult(intent, REQUEST_SHOW_STORY);
            }
        }, new StarterForStory.FailureRunnableStory() {
            public void onError(Throwable aThrowable) {
                Utils.alert(App.get().getString(R.string.alert_story_not_found));
            }
        }, this, mProgressUtil).start();
    }

    /**
     * ViewHolder for the header row; its views are looked up once here and reused on every rebind.
     * As an inner class, it lets reloadRowHeader read mItems.
     */
    class HolderProfile extends RecyclerView.ViewHolder {


        private final SimpleDraweeView imgAvatar;
        private final TextView txtName;
        private final TextView txtWebsite;
        private final TextView txtStories;
        private final TextView txtEpisodes;
        private final TextView txtSubs;
        private final TextView txtAbout;
        private final ImageView imgFounder;
        private final LinearLayout layAbout;
        private final LinearLayout layPortfolio;
        private final TextView tvTypeNovels;
        private final TextView tvTypeComics;

        HolderProfile(View view) {
            super(view);

            imgAvatar = (SimpleDraweeView) view.findViewById(R.id.imgAvatar);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtWebsite = (TextView) view.findViewById(R.id.txtWebsite);
            txtStories = (TextView) view.findViewById(R.id.txtStories);
            txtEpisodes = (TextView) view.findViewById(R.id.txtEpisodes);
            txtSubs = (TextView) view.findViewById(R.id.txtSubs);
            txtAbout = (TextView) view.findViewById(R.id.txtAbout);
            imgFounder = (ImageView) view.findViewById(R.id.img_founder);
            layAbout = (LinearLayout) view.findViewById(R.id.sectionAbout);
            layPortfolio = (LinearLayout) view.findViewById(R.id.sectionPortfolio);
            tvTypeNovels = view.findViewById(R.id.tv_type_novels);
            tvTypeComics = view.findViewById(R.id.tv_type_comics);
        }

        /**
         * Copies one header item onto the views; each optional part is shown or hidden on every
         * call, because the holder may be rebound with different data.
         */
        void reloadRowHeader(ItemProfile profile) {

            try {
                if (Utils.isGoodString(profile.mUserAvatarUrl)) {
                    imgAvatar.setImageURI(profile.mUserAvatarUrl);
                } else {
                    imgAvatar.setImageResource(R.drawable.oval_94);
                }
                if (profile.isFounder) {
                    imgFounder.setVisibility(View.VISIBLE);
                } else {
                    imgFounder.setVisibility(View.GONE);
                }
                txtName.setText(profile.mUserName);
                // The website text is set before its visibility is toggled, and the web URL
                // autolink mask makes it tappable.
                txtWebsite.setText(Utils.makeHttpDowncased(profile.mUserWebsite,true));
                txtWebsite.setAutoLinkMask(Linkify.WEB_URLS);
                if(Utils.isGoodString(profile.mUserWebsite)){
                    txtWebsite.setVisibility(View.VISIBLE);
                }else {
                    txtWebsite.setVisibility(View.GONE);
                }
                // The + "" turns each int counter into a string; passing a bare int to setText
                // would be taken as a string resource id.
                txtStories.setText(profile.mUserStoryCount + "");
                txtEpisodes.setText(profile.mUserEpisodesCount + "");
                txtSubs.setText(profile.mUserSubsCount + "");
                txtAbout.setText(Utils.makeHttpDowncased(profile.mUserAbout,false));

                if (Utils.isGoodString(profile.mUserAbout)){
                    layAbout.setVisibility(View.VISIBLE);
                }else {
                    layAbout.setVisibility(View.GONE);
                }

                // The portfolio section shows only when at least one story row follows the header;
                // for example, header plus two comics gives size 3 and shows it, while the novels
                // tab with no novels gives size 1 and hides it.
                if(mItems.size()>1){
                    layPortfolio.setVisibility(View.VISIBLE);
                }else {
                    layPortfolio.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Utils.logException(e);
            }
        }
    }

    /**
     * Maps mItems to rows using each item's mType as the view type: TYPE_HEADER gets the profile
     * header layout and TYPE_STORY the search result story layout.
     */
    private class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ItemProfile.TYPE_HEADER) {
                View view = getLayoutInflater().inflate(R.layout.row_user_profile_header, parent, false);
                return new HolderProfile(view);
            } else if (viewType == ItemProfile.TYPE_STORY) {

                View view = getLayoutInflater().inflate(R.layout.row_search_result_story, parent, false);
                // Inflating with the parent yields RecyclerView layout params, and the margins set
                // on them give story cards horizontal margin_2 and vertical margin_1 spacing.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                final int horizontalMargin = getResources().getDimensionPixelSize(R.dimen.margin_2);
                final int verticalMargin = getResources().getDimensionPixelSize(R.dimen.margin_1);
                params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                return new HolderStoryInSearch(view);
            }
            // Any view type other than the two constants gets no holder.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final ItemProfile item = getItem(position);
            if (getItemViewType(position) == ItemProfile.TYPE_HEADER) {
                HolderProfile holderProfile = (HolderProfile) holder;
                holderProfile.reloadRowHeader(item);
                // The tab listeners are set on every bind; each one recolours the two tabs and
                // rebuilds the list filtered by the chosen type. reloadRowHeader does not set
                // these colours.
                holderProfile.tvTypeComics.setOnClickListener(view -> {
                    holderProfile.tvTypeComics.setTextColor(ContextCompat.getColor(holderProfile.tvTypeComics.getContext(),R.color.primaryYellow));
                    holderProfile.tvTypeNovels.setTextColor(ContextCompat.getColor(holderProfile.tvTypeNovels.getContext(),R.color.black_87));
                    showOnlyComics();
                });
                holderProfile.tvTypeNovels.setOnClickListener(view -> {
                    holderProfile.tvTypeComics.setTextColor(ContextCompat.getColor(holderProfile.tvTypeComics.getContext(),R.color.black_87));
                    holderProfile.tvTypeNovels.setTextColor(ContextCompat.getColor(holderProfile.tvTypeNovels.getContext(),R.color.primaryYellow));
                    showOnlyNovels();
                });
            } else {

                // story portfolio
                HolderStoryInSearch holderStoryInSearch = ((HolderStoryInSearch) (holder));
                StoryHeader s=item.mStoryHeader;
                if(s!=null){
                    holderStoryInSearch.reloadWithStory(s);
                    // The author name is hidden but keeps its space, since every row here belongs
                    // to the author in the header.
                    holderStoryInSearch.txtAuthor.setVisibility(View.INVISIBLE);
                    holderStoryInSearch.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AuthorShowActivity.this.clickStory(s);
                        }
                    });
                }
            }

        }

        private ItemProfile getItem(int position) {
            return mItems.get(position);
        }


        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).mType;
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

    /**
     * One list entry: header items use the user fields, story items use only mStoryHeader, and
     * mType decides which holder renders it.
     */
    static class ItemProfile {
        final static int TYPE_HEADER = 0;
        final static int TYPE_STORY = 1;
        int mType;
        final StoryHeader mStoryHeader;
        String mUserName;
        String mUserAbout;
        String mUserAvatarUrl;
        String mUserWebsite;
        int mUserStoryCount;
        int mUserEpisodesCount;
        int mUserSubsCount;
        boolean isFounder;

        /**
         * Used for the header row, where mStoryHeader stays null.
         */
        private ItemProfile(int aType) {
            mType = aType;
            mStoryHeader = null;
        }

        private ItemProfile(StoryHeader aStoryHeader) {
            mType = TYPE_STORY;
            mStoryHeader = aStoryHeader;
        }
    }

    /**
     * Switching tabs changes the filter and rebuilds from mAuthorFetched without a new request.
     */
    private void showOnlyComics() {

        selectedPublicationType= Constants.PublicationType.COMICS;
        reloadItemsFromAuthorFetched();

    }

    private void showOnlyNovels() {
        selectedPublicationType= Constants.PublicationType.NOVELS;
        reloadItemsFromAuthorFetched();
    }
}
