/*
 * Shows a story's episodes as a vertical list inside a StoryShowPActivity, whose mStoryP field is
 * the data source. init must be called once after inflation: it binds the RecyclerView, creates
 * the adapter, copies the current episodes and attaches the list. onResume and reloadViews then
 * refill the same mItems list from a StoryP and notify the adapter. Tapping a row starts
 * EpisodeShowActivity for that episode through the activity's startActivityForResult, so the
 * result returns to the activity.
 */
package pl.belsazo.popcomics.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.EpisodeShowActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StoryShowPActivity;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.EpisodeStats;
import pl.belsazo.popcomics.network.dto.portfolio.StoryP;
import pl.belsazo.popcomics.ui.EpisodeViewModel;
import pl.belsazo.popcomics.ui.LayPriceOrStatus;
import pl.belsazo.popcomics.utils.Utils;

public class StoryEpisodesPView extends RelativeLayout {


    @BindView(R.id.main_list_view)
    public RecyclerView mRecyclerView;

    /**
     * Stays the same instance for the view's lifetime. reloadViews clears and refills it in place,
     * and the adapter reads it directly.
     */
    private List<EpisodeHeader> mItems;
    private AdapterEpisodes mAdapter;




    public StoryEpisodesPView(Context context)
    {
        super(context);
    }

    public StoryEpisodesPView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StoryEpisodesPView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void init()
    {
        // Binds with this view as both target and source, so main_list_view must be a descendant
        // of this layout. This must come before any use of mRecyclerView.
        ButterKnife.bind(this, this);
        mItems = new ArrayList<>();

        mAdapter = new AdapterEpisodes();
        // Stable IDs come from getItemId, which returns each episode's ID, so those IDs should be
        // unique within one story.
        mAdapter.setHasStableIds(true);


        mAdapter = new AdapterEpisodes();
        mAdapter.setHasStableIds(true);

        // If the activity has no StoryP yet, or the story's episode list is null, the exception is
        // logged and the list starts empty until reloadViews fills it.
        try
        {
            mItems.addAll(getStoryP().getStory().getEpisodes());
        } catch (Exception ex)
        {
            Utils.logException(ex);
        }

        // Turns off nested scrolling for the list, so it does not pass scroll events to an
        // enclosing scroll container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    // the hosting activity is always a StoryShowPActivity
    private StoryShowPActivity getActivity()
    {
        // A plain cast of getContext(). Any context that is not a StoryShowPActivity throws
        // ClassCastException here.
        return  (StoryShowPActivity)getContext();
    }



    /**
     * A View has no onResume callback of its own, so the host must call this. It refills the list
     * from the activity's current mStoryP.
     */
    public void onResume()
    {
        reloadViews(getStoryP());
    }

    private StoryP getStoryP()
    {
        return getActivity().mStoryP;
    }

    /**
     * A null StoryP leaves the list as it was. Otherwise the list is cleared and refilled in
     * place, which keeps the adapter's view of mItems valid. This must run after init, since
     * mItems is null before then.
     */
    public void reloadViews(StoryP storyP)
    {
        if(storyP != null)
        {
            mItems.clear();
            mItems.addAll(storyP.getStory().getEpisodes());


            if(mAdapter != null)
            {
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * HANDLERS
     */

    private void clickEpisode(int postition)
    {
        // Only the episode ID is passed, under "episodeKey". The request code lets
        // StoryShowPActivity recognise the result when it returns.
        Intent intent = new Intent(getActivity(), EpisodeShowActivity.class);

        EpisodeHeader episode = mItems.get(postition);
        intent.putExtra("episodeKey", episode.getId());
        getActivity().startActivityForResult(intent, StoryShowPActivity.REQUEST_SHOW_EPISODE);
    }


    public class AdapterEpisodes extends RecyclerView.Adapter<AdapterEpisodes.HolderEpisode> {

        private AdapterEpisodes()
        {
        }

        // count
        @Override
        public int getItemCount()
        {
            // RecyclerView calls this often, so the background below is applied again on each
            // call, not once per data change.
            int count = mItems.size();

            // white background for an empty list
            if(count == 0)
            {
                mRecyclerView.setBackgroundColor(Utils.colorFromString("#ffffff"));
            }
            else
            {
                mRecyclerView.setBackgroundColor(getResources().getColor(R.color.grey_default));
            }



            return count;
        }

        @Override
        public HolderEpisode onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = getActivity().getLayoutInflater().inflate(R.layout.row_episode_in_portfolio, parent, false);

            return new HolderEpisode(view);
        }

        @Override
        public void onBindViewHolder(HolderEpisode holder, int position)
        {
            // Any failure during binding is logged, and the views not yet set in this row keep
            // whatever they showed before.
            try
            {
                EpisodeHeader episode = mItems.get(position);

                // The view model supplies both the price/status block and pagesString below, so it
                // is built before either of them is set.
                EpisodeViewModel viewModel = new EpisodeViewModel();
                viewModel.setFromHeader(episode, null, getContext());

                holder.layPriceAndStatus.setFromEpisodeViewModel(viewModel);

                // With no thumbnail the image is cleared, so a recycled row does not show an
                // earlier episode.
                if(episode.getEpisodeThumbnailUrl() != null)
                {
                    holder.imgMain.setImageURI(episode.getEpisodeThumbnailUrl());
                }
                else
                {
                    holder.imgMain.setImageURI((Uri) null);
                }

                holder.txtTitle.setText(episode.getTitle());

                holder.txtPagesCount.setText(viewModel.pagesString);
                holder.txtPagesCount.setTextColor(getResources().getColor(R.color.black_38));

                EpisodeStats stats = episode.getStats();
                // The counts come from the episode's stats object. If getStats() returns null, the
                // catch below skips the rest of this bind, including the badge and the click
                // listener.
                holder.txtViewsCount.setText(Utils.smartStringForCount(stats.getViewsCount()));
                holder.txtLikesCount.setText(Utils.smartStringForCount(stats.getLikesCount()));
                holder.txtCommentsCount.setText(Utils.smartStringForCount(stats.getCommentsCount()));




                // published / work-in-progress badge
                holder.layPublished.setVisibility((View.VISIBLE));
                // The badge is made visible on every bind, then styled by status: published
                // episodes get the green background and the published label, and the others get
                // the darker background and the work-in-progress label.
                if(episode.getPublished())
                {
                    holder.layPublished.setBackgroundResource(R.drawable.bg_rounded_green);
                    holder.txtPublished.setText(getResources().getString(R.string.edit_series_nmb_pub));

                }
                else
                {
                    holder.layPublished.setBackgroundResource(R.drawable.rounded_button_darker);
                    holder.txtPublished.setText(getResources().getString(R.string.edit_series_nmb_wip));

                }




                // clicks
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time. Every reload goes through
                        // notifyDataSetChanged, which rebinds the rows with their current
                        // positions.
                        clickEpisode(position);
                    }
                });
            }
            catch (Exception ex)
            {
                Utils.logException(ex);
            }

        }

        @Override
        public long getItemId(int position)
        {
            // The episode ID serves as the stable RecyclerView ID, so two episodes with the same
            // ID in one list would be treated as the same item.
            return mItems.get(position).getId();
        }


        /**
         * ButterKnife.bind in the constructor fills the annotated fields. view keeps the row root,
         * which serves as the click target.
         */
        class HolderEpisode extends RecyclerView.ViewHolder {

            View view;

            @BindView(R.id.img_portfolio_item)
            SimpleDraweeView imgMain;

            @BindView(R.id.txtTitle)
            TextView txtTitle;

            @BindView(R.id.txtPagesCount)
            TextView txtPagesCount;

            @BindView(R.id.txt_portfolio_views)
            TextView txtViewsCount;

            @BindView(R.id.txt_like_count)
            TextView txtLikesCount;

            @BindView(R.id.txt_comment_count)
            TextView txtCommentsCount;

            @BindView(R.id.lay_price_or_status)
            LayPriceOrStatus layPriceAndStatus;

            @BindView(R.id.layProgressBadge)
            RelativeLayout layPublished;

            @BindView(R.id.txtProgressBadge)
            TextView txtPublished;



            HolderEpisode(View view)
            {
                super(view);
                this.view = view;
                ButterKnife.bind(this, view);
            }
        }

    }


}
