/*
 * Shows a story's episodes in a horizontal strip of cards, each with a cover, title, likes and
 * comments, and price or status. reloadData takes the reader activity, copies the story's episodes
 * into mItems, picks a focused episode and scrolls at most once to the current episode. The inner
 * adapter reads mItems and the focus fields directly and gives the focused row its own layout,
 * caption and frame colour. onFinishInflate must run before any public method, because it creates
 * the list and the adapter.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ReaderBaseActivity;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.utils.Utils;

public class LaySummaryEpisodes extends FrameLayout {

    @BindView(R.id.recycler_episodes_in_summary)
    public RecyclerView mRecyclerEpisodes;
    /**
     * Held weakly so this view does not keep the activity from being collected, and read through
     * getActivity, which turns a cleared reference into null.
     */
    private WeakReference<ReaderBaseActivity> mActivity;
    /**
     * Shared with the adapter, so every change must be followed by a notify call.
     */
    private ArrayList<EpisodeHeader> mItems;
    private EpisodesAdapter mAdapter;

    /**
     * Set on the first pass through the scroll loop, so automatic scrolling happens at most once
     * per instance.
     */
    private boolean didScrollToThisEpisode;
    /**
     * The row whose id matches this one gets view type 1 and the text and colour below, and while
     * it is null every row is type 0.
     */
    private EpisodeHeader mFocusedEpisode;
    private String mFocusedText;
    private int mFocusedColor;

    private Boolean shouldShowCovers = true;

    public LaySummaryEpisodes(Context context) {
        super(context);
    }

    public LaySummaryEpisodes(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LaySummaryEpisodes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LaySummaryEpisodes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this, this);

        // reloadData, hideCovers and the adapter all need this list and mAdapter, so none of them
        // may run before inflation finishes.
        mItems = new ArrayList<>();

        // The guard keeps a repeated call from adding a second spacer decoration and adapter.
        if( mAdapter == null )
            setAdapter();
    }

    private void setAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerEpisodes.setLayoutManager(llm);

        mRecyclerEpisodes.invalidateItemDecorations();
        // The spacer gets 16 dp and 0 dp, converted to pixels and truncated to int.
        mRecyclerEpisodes.addItemDecoration( new RecyclerSpacer(
                (int) Utils.dpToPx( 16f ),
                (int) Utils.dpToPx( 0f )
        ));

        mAdapter = new EpisodesAdapter();
        mRecyclerEpisodes.setAdapter( mAdapter );
    }

    public void reloadData(ReaderBaseActivity activityR ) {
        // Emptying first means a null activity or story leaves the strip blank instead of showing
        // the previous story.
        mItems.clear();
        mAdapter.notifyDataSetChanged();

        if( activityR == null || activityR.getStory() == null )
            return;

        // Items are added only after this store, so onCreateViewHolder, which inflates through the
        // activity, creates no row before it.
        mActivity = new WeakReference<>(activityR);

        // Any exception in this block is logged and swallowed, and items added before it stay in
        // the list.
        try {
            if( getStory() == null )
                return;

            mItems.clear();
            mItems.addAll( getStory().getEpisodes() );

            // The rebind this requests runs on a later layout pass, so the focus chosen just below
            // already applies when getItemViewType runs.
            mAdapter.notifyDataSetChanged();

            EpisodeHeader currentEpisode = getActivity().getEpisode().episodeHeader;
            setupFocusedEpisode( getStory(), currentEpisode );

            if (didScrollToThisEpisode || mItems.size() <= 0)
                return;

            for (EpisodeHeader eh: mItems) {
                didScrollToThisEpisode = true;
                // Ids are compared with equals, so the match is by value, e.g. ids [5, 7, 9] with
                // current 7 give targetPos 1.
                if( eh.getId().equals( currentEpisode.getId() ) ) {
                    int targetPos = mItems.indexOf(eh);
                    if( getActivity() != null && !getActivity().isFinishing() ) {
                        mRecyclerEpisodes.scrollToPosition( targetPos );
                        return;
                    }
                }
            }
        }catch(Exception e) { Utils.logException(e); }

    }

    private void setupFocusedEpisode( Story story, EpisodeHeader currentEpisode ) {
        // A non-null result becomes the focus with the read-next text and yellow_frame colour, and
        // null focuses the current episode with the read-again text and greenGrass.
        EpisodeHeader nextReadingEpisode = story.nextEpisodeAfter( currentEpisode.getId() );

        if( nextReadingEpisode != null ) {
            mFocusedEpisode = nextReadingEpisode;
            mFocusedText = App.get().getString( R.string.read_next_episode );
            mFocusedColor = App.get().getResources().getColor( R.color.yellow_frame );
        } else {
            mFocusedEpisode = currentEpisode;
            mFocusedText = App.get().getString( R.string.read_again_episode );
            mFocusedColor = App.get().getResources().getColor( R.color.greenGrass );
        }
    }

    private Story getStory() {
        // Needs a live activity, because with none getActivity returns null and this call throws,
        // which the callers' catch blocks absorb.
        return getActivity().getStory();
    }

    private ReaderBaseActivity getActivity() {
        if( mActivity == null || mActivity.get() == null )
            return null;

        return mActivity.get();
    }

    private void clickEpisode( EpisodeHeader eh ) {
        try {
            if( getActivity() == null ) return;

            getActivity().clickGotoEpisode( eh );
        } catch( Exception e ) { Utils.logException(e); }
    }

    public void hideCovers() {
        shouldShowCovers = false;
        // Rebinds every row so it switches to the sizing used without covers.
        mAdapter.notifyDataSetChanged();
    }

    public class EpisodesAdapter extends RecyclerView.Adapter<EpisodesAdapter.HolderEpisode> {

        private EpisodesAdapter() {}

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public LaySummaryEpisodes.EpisodesAdapter.HolderEpisode onCreateViewHolder(ViewGroup vg, int pos) {
            LayoutInflater inflater = getActivity().getLayoutInflater();

            View view;
            // The second argument is the view type from getItemViewType, not a position: 0
            // inflates the normal row and 1 the focused row, and isNext is true for type 0.
            if( pos == 0 )
                view  = inflater.inflate(R.layout.row_episode_in_summary, vg, false);
            else
                view  = inflater.inflate(R.layout.row_episode_in_summary_next, vg, false);

            return new HolderEpisode ( view, pos == 0 );
        }

        @Override
        public void onBindViewHolder(EpisodesAdapter.HolderEpisode holder, int position) {
            // A failure while binding is logged, so a bad episode leaves its row partly filled
            // while the rest of the list still binds.
            try {
                EpisodeHeader eh = mItems.get(position);
                EpisodeViewModel vm = EpisodeViewModel.fromHeader( eh, null, getActivity() );

                // likes and comments
                    holder.layLikesAndComments.setFromEpisodeViewModel(vm);

                holder.imgEpisode.setImageURI( vm.urlThumb );
                holder.txtTitle.setText( vm.title );
                holder.layPriceOrStatus.setFromEpisodeViewModel(vm);
                // A new listener is set on each bind and captures this position's episode, so a
                // recycled card opens the episode it now shows.
                holder.cardview.setOnClickListener( (View v) -> {
                    clickEpisode( eh );
                } );

                if (shouldShowCovers) {
                    holder.imgEpisode.setVisibility(View.VISIBLE);
                    holder.txtTitle.setMaxLines(1);
                    holder.textContent.setMinimumHeight(0);
                } else {
                    holder.imgEpisode.setVisibility(View.GONE);
                    holder.txtTitle.setMaxLines(2);

                    int desiredHeight = getContext().getResources().getDimensionPixelSize(R.dimen.epub_summary_next_episodes);

                    if( holder.isNext ) {
                        // Holders with isNext true (type 0 rows) get 90 percent, truncated, e.g.
                        // 201 px becomes 180.
                        double height = (double) desiredHeight * 0.9;
                        desiredHeight = (int) height;
                    }

                    holder.textContent.setMinimumHeight(desiredHeight);
                }
                // Only type 1 rows are filled from the focus fields, found by id in the row view
                // on each bind.
                if (getItemViewType(position) == 1) {
                    TextView upNextText = holder.view.findViewById(R.id.txt_up_next_episode);
                    upNextText.setText(mFocusedText);
                    holder.view.findViewById(R.id.row_episode_frame).setBackgroundColor(mFocusedColor);
                }

            }catch(Exception e) { Utils.logException(e); }
        }

        @Override
        public long getItemId(int position) {
            EpisodeHeader eh = mItems.get(position);
            return eh.getId().intValue();
        }

        @Override
        public int getItemViewType(int position) {
            EpisodeHeader eh = mItems.get(position);
            if (mFocusedEpisode == null) {
                return 0;
            }
            if (eh.getId().equals(mFocusedEpisode.getId()))
                return 1;
            return 0;
        }

        class HolderEpisode extends RecyclerView.ViewHolder {
            View view;

            @BindView(R.id.rl_content)
            RelativeLayout textContent;

            @BindView(R.id.card_view_episode) CardView cardview;

            @BindView(R.id.img_episode)
            SimpleDraweeView imgEpisode;

            @BindView(R.id.txt_episode_title)
            TextView txtTitle;

            @BindView(R.id.lay_likes_and_commments)
            LayLikesAndCommentsForEpisode layLikesAndComments;

            @BindView(R.id.lay_price_or_status)
            LayPriceOrStatus layPriceOrStatus;

            /**
             * True for view type 0 rows and read only when covers are hidden.
             */
            Boolean isNext;

            HolderEpisode ( View itemView, Boolean isNext ) {
                super(itemView);

                view = itemView;
                this.isNext = isNext;

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
