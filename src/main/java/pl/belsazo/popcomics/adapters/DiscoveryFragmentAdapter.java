/*
 * Supplies three tab pages to a ViewPager2 from fragment instances that the caller builds and
 * hands in at construction. createFragment maps the fixed positions 0, 1 and 2 to the featured,
 * popular and newest instances. getItemCount pins the page count to three, so the pager never asks
 * for another index.
 */
package pl.belsazo.popcomics.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import pl.belsazo.popcomics.fragments.TabFeaturedFragment;
import pl.belsazo.popcomics.fragments.TabNewestFragment;
import pl.belsazo.popcomics.fragments.TabPopularFragment;

public class DiscoveryFragmentAdapter extends FragmentStateAdapter {

    /**
     * These constants double as the case labels in createFragment, so changing one moves its tab.
     */
    public static final int FEATURED_POSITION= 0;
    public static final int POPULAR_POSITION=1;
    public static final int NEWEST_POSITION=2;

    TabFeaturedFragment tabFeaturedFragment;
    TabPopularFragment tabPopularFragment;
    TabNewestFragment tabNewestFragment;


    public DiscoveryFragmentAdapter(@NonNull Fragment fragment, TabFeaturedFragment tabFeaturedFragment, TabPopularFragment tabPopularFragment, TabNewestFragment tabNewestFragment) {
        super(fragment);
        this.tabFeaturedFragment=tabFeaturedFragment;
        this.tabPopularFragment=tabPopularFragment;
        this.tabNewestFragment=tabNewestFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instances themselves, so repeated calls for one position hand back
        // the same object.
        switch (position){
            case FEATURED_POSITION: return tabFeaturedFragment;
            case POPULAR_POSITION: return tabPopularFragment;
            case NEWEST_POSITION: return tabNewestFragment;
        }
        // Any index outside 0..2 falls through the switch and fails loudly here.
        throw new IllegalStateException("DiscoveryFragmentAdapter.createFragment error, wrong position "+position);
    }

    @Override
    public int getItemCount() {
        // Must match the number of position constants above.
        return 3;
    }
}
