/*
 * Feeds a RecyclerView grid with story headers. Each cell is inflated from the layout id given to
 * the constructor and filled from its StoryHeader. Tapping a cell asks the parent fragment to open
 * that story by id. The public fields showNumbers and mParentFragment are read at bind and click
 * time, so set them before binding.
 */
package pl.belsazo.popcomics.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.fragments.TabBaseFragment;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.utils.Utils;

public class StoryGridAdapter extends RecyclerView.Adapter<HolderStoryInGrid> {


    private final Activity mContext;
    public List<StoryHeader> mStories;
    public TabBaseFragment mParentFragment;
    public boolean showNumbers;

    private final LayoutInflater layoutInflater;
    private final Integer resourceId;


    public StoryGridAdapter(Activity context, List<StoryHeader> stories, int layoutId) {
        this.mContext = context;
        this.layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resourceId = layoutId;
        this.mStories = stories;
        // A null list becomes an empty one, so get and size never meet null here.
        if (stories == null) {
            this.mStories = new ArrayList<>();
        }
    }


    public HolderStoryInGrid onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(resourceId, parent, false);
        return new HolderStoryInGrid(view);
    }


    public void onBindViewHolder(final HolderStoryInGrid holder, int position) {
        final StoryHeader story = mStories.get(position);
        // With showNumbers the holder gets the adapter position, for example 0 for the first cell;
        // otherwise it gets -1.
        if (showNumbers) {
            holder.setFromStoryHeader(story, position);
        } else {
            holder.setFromStoryHeader(story, -1);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a parent fragment is assigned; the story is captured at
                // bind time, not looked up on click.
                if (mParentFragment != null) {
                    mParentFragment.openStory(story.getId());
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Any failure reading the id, such as a position outside the list, is logged and 0 is
        // returned.
        long id = 0;
        try {
            id = mStories.get(position).getId();
        } catch (Exception exc) {
            Utils.logException(exc);
        }
        return id;
    }


    public int getItemCount() {
        return mStories != null ? mStories.size() : 0;
    }

}
