/*
 * Shows recently viewed stories in a RecyclerView and opens a tapped story. Each row's holder
 * keeps the story id set at bind time. A tap passes that id and the row's displayed title to a
 * listener created per holder, which runs StarterForStory with success and failure callbacks. On
 * success, the story screen is started with the id and title as extras and the view is logged to
 * stats; on failure, an alert is shown. The Activity passed in must be a MainActivity that is also
 * a BasePoPActivity.
 */
package pl.belsazo.popcomics.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.StarterForStory;
import pl.belsazo.popcomics.StoryShowActivity;
import pl.belsazo.popcomics.network.dto.RecentlyObject;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;

public class RecentlyListAdapter
        extends RecyclerView.Adapter<RecentlyListAdapter.ViewHolder> {

    private final String TAG = getClass().getName();


    private final LayoutInflater layoutInflater;
    private final Integer resourceId;
    private final Activity context;
    private final List<RecentlyObject> recentlyObjectList;

    public RecentlyListAdapter(Activity context, int resource, List<RecentlyObject> recentlyObjectList) {
        this.context = context;
        this.resourceId = new Integer(resource);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.recentlyObjectList=recentlyObjectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so that RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(resourceId, parent, false);
        // The listener is made once per holder but reads the title and id only when tapped, so it
        // acts on whatever the row shows at that moment.
        ViewHolder viewHolder = new ViewHolder(view, new ViewHolder.ViewHolderClicks() {
            @Override
            public void onMClick(String title, int id) {

                // Run by StarterForStory on success; the id it passes in is used for the extras
                // and for the stats event tagged "recent_list".
                StarterForStory.SuccessRunnableStory sucessRunnableStory = storyId -> {
                    Intent intent = new Intent(context, StoryShowActivity.class);
                    intent.putExtra("storyKey", storyId);
                    intent.putExtra("titleKey", title);

                    // Casts the activity to BasePoPActivity to reach its analytics object; any
                    // other activity type would throw ClassCastException.
                    Stats.logStoryShown(storyId, "recent_list", ((BasePoPActivity)context).mFirebaseAnals);

                    context.startActivity(intent);
                };
                StarterForStory.FailureRunnableStory failureRunnableStory =
                        error -> Utils.alert(context.getString(R.string.alert_story_not_found));

                // Both this cast and the one passed to StarterForStory need context to be a
                // MainActivity.
                ProgressBarUtil progressUtil = ((MainActivity) context).getProgressUtil();
                new StarterForStory(id, sucessRunnableStory, failureRunnableStory,
                        (MainActivity) context, progressUtil).start();

            }
        });
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Storing the id on the holder is what lets onClick report the right story after rows are
        // recycled.
        holder.ID=recentlyObjectList.get(position).getStoryID();
        holder.title.setText(recentlyObjectList.get(position).getStoryTitle());
        // A null story URL falls back to the bundled episode placeholder.
        if (recentlyObjectList.get(position).getStoryURL() != null)
            holder.imgMain.setImageURI(recentlyObjectList.get(position).getStoryURL());
        else
            holder.imgMain.setImageResource(R.drawable.placeholder_episode);

    }

    @Override
    public int getItemCount() {
        return recentlyObjectList.size();
    }

    /**
     * Looks up its title and image views once and registers itself as the click handler for the
     * whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView title;
        private final SimpleDraweeView imgMain;
        private int ID;
        private final RecentlyListAdapter.ViewHolder.ViewHolderClicks mListener;


        private ViewHolder(View view, ViewHolderClicks listener) {
            super(view);

            title = (TextView) view.findViewById(R.id.listViewTextView);
            imgMain = (SimpleDraweeView) view.findViewById(R.id.listViewImageView);
            mListener = listener;
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Sends the title as currently displayed, so it always reflects the last bind.
            mListener.onMClick(title.getText().toString(), ID);
        }

        interface ViewHolderClicks {
            void onMClick(String title, int ID);
        }
    }


}
