package pl.belsazo.popcomics;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import pl.belsazo.popcomics.fragments.CommentsChangeListener;
import pl.belsazo.popcomics.fragments.CommentsFragment;
import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.TextObject;
import pl.belsazo.popcomics.utils.ReaderHelper;

/**
 * The comments of the episode open in the reader. The reader (ReaderHelper.clickComments) caches
 * the first page of comments and the episode in App and starts this screen for a result with
 * request code 9 (guest) or 10 (user); on return the reader redraws its toolbar and tsukkomis from
 * the episode, which CommentsFragment keeps up to date.
 */
public class CommentsActivity extends BasePoPActivity implements CommentsChangeListener {

    /** boolean: the reader was opened from the creator's editor, so the screen is blue. */
    public static final String PARAM_BLUE_THEME = ReaderHelper.PARAM_VIEWED_FROM_EDITOR;

    private static final String TAG_COMMENTS = "frag_comments";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isBlueTheme = getParamBool(PARAM_BLUE_THEME, false);
        if (isBlueTheme) {
            setTheme(R.style.BlueTheme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.primaryBlue));
            }
        }

        setContentView(R.layout.a_comments_new);
        setProgressBarAndToolbar(R.id.progress_bar, com.popcomics.R.id.toolbar, R.string.title_activity_comments);

        Toolbar toolbar = findViewById(com.popcomics.R.id.toolbar);
        if (isBlueTheme) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));
        }
        Episode episode = App.get().getCurrEpisode();
        if (episode != null && episode.episodeHeader != null) {
            toolbar.setSubtitle(episode.episodeHeader.getTitle());
        }

        CommentsFragment fragment = (CommentsFragment) getSupportFragmentManager().findFragmentByTag(TAG_COMMENTS);
        if (fragment == null) {
            fragment = new CommentsFragment();
            fragment.isBlueThem = isBlueTheme;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lay_frag_container, fragment, TAG_COMMENTS)
                    .commit();
        } else {
            fragment.isBlueThem = isBlueTheme;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // CommentsChangeListener: the changes are already in App's episode; the reader reloads from it
    // when this screen returns.

    @Override
    public void didChangeCommentCount(int newCount) {
        setResult(RESULT_OK);
    }

    @Override
    public void didDeleteTextObject(Integer idTextobject, String type) {
        setResult(RESULT_OK);
    }

    @Override
    public void didEditTextObject(TextObject textObject) {
        setResult(RESULT_OK);
    }
}
