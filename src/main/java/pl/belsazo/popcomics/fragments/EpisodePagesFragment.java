/*
 * Shows the pages of the episode App currently holds as a three-column grid of thumbnails, each
 * labelled with its page number. onCreateView builds the grid and its adapter and then calls
 * reloadData, which copies the episode's pages into mPages, the list the adapter reads by
 * position. onDestroyView drops the adapter, so reloadData does nothing until the view is made
 * again. A tap hands the page to the hosting EpisodeShowActivity, counted from 1.
 */
package pl.belsazo.popcomics.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.EpisodeShowActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.Page;
import pl.belsazo.popcomics.ui.RecyclerSpacer;
import pl.belsazo.popcomics.utils.Utils;

/**
 * Pages tab of the creator's episode screen: a grid of the current episode's pages (the episode
 * kept in App), each with its number; a tap previews the episode in the reader from that page.
 */
public class EpisodePagesFragment extends BasePopFragment {

    /**
     * Final and refilled in place, so the adapter always reads this same list.
     */
    private final List<Page> mPages = new ArrayList<>();
    /**
     * Non-null only while the view exists; reloadData takes null to mean there is no grid to
     * update.
     */
    private PagesAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_episode_pages, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_episode_pages);
        recyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 3));
        // Both spacings are given in dp and turned into whole pixels here.
        recyclerView.addItemDecoration(new RecyclerSpacer((int) Utils.dpToPx(3), (int) Utils.dpToPx(6)));
        mAdapter = new PagesAdapter();
        recyclerView.setAdapter(mAdapter);
        // Must run after mAdapter is set, or reloadData returns at once and the grid stays empty.
        reloadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later reloadData calls from the activity then become no-ops until onCreateView runs
        // again.
        mAdapter = null;
    }

    /**
     * Shows the pages of App's current episode again; before the view exists onCreateView does it.
     */
    public void reloadData() {
        if (mAdapter == null) {
            return;
        }
        // Cleared first, so an episode that is null or has no pages leaves an empty grid rather
        // than the old pages.
        mPages.clear();
        Episode episode = App.get().getCurrEpisode();
        if (episode != null && episode.pages != null) {
            mPages.addAll(episode.pages);
        }
        // A full refresh, because the new list may differ from the old one in any way.
        mAdapter.notifyDataSetChanged();
    }

    private void clickPage(int position) {
        // Under any other activity a tap does nothing.
        if (getLifecycleActivity() instanceof EpisodeShowActivity) {
            // The reader counts its start page from 1.
            ((EpisodeShowActivity) getLifecycleActivity()).clickShowEpisode(position + 1);
        }
    }

    private class PagesAdapter extends RecyclerView.Adapter<HolderPage> {

        @NonNull
        @Override
        public HolderPage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.row_episode_page_in_show, parent, false);
            return new HolderPage(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HolderPage holder, int position) {
            Page page = mPages.get(position);
            holder.imgPage.setImageURI(page.getPageThumbUrl());
            // Concatenating with "" passes setText a string, so the page number is shown as text.
            holder.txtPageNumber.setText("" + page.getPageNumber());
            // The position is read when the tap happens, not when the row is bound, so a recycled
            // or moved holder still reports its current row.
            holder.itemView.setOnClickListener(v -> clickPage(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    }

    private static class HolderPage extends RecyclerView.ViewHolder {
        final SimpleDraweeView imgPage;
        final TextView txtPageNumber;

        HolderPage(View view) {
            super(view);
            imgPage = view.findViewById(R.id.imgMain);
            txtPageNumber = view.findViewById(R.id.txt_page_number);
        }
    }
}
