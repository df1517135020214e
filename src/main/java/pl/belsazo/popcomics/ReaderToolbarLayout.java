/*
 * Bottom toolbar of the reader, which exposes its buttons as public fields so the activity can
 * attach click listeners and redraws its counts and icons from an episode. bindViews must run
 * before reloadButtons or before listeners are attached, because every view field stays null until
 * then.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.utils.Utils;

/**
 * custom layout for bottom toolbar
 */
public class ReaderToolbarLayout extends RelativeLayout {

    private TextView txtLike;
    private ImageView imgLike;
    private ImageView imgComments;
    private ImageView imgToggleTsukkomu;

    public ViewGroup btnShare;
    public ViewGroup btnReport;
    public View btnLike;
    public ViewGroup btnToggleTsukkomu;
    public ViewGroup btnComments;
    private TextView txtCommentsCount;

    public ReaderToolbarLayout(Context context) {
        super(context);
    }

    public ReaderToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ReaderToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up child views by id from two resource classes; an id that is not found leaves its
     * field null.
     */
    public void bindViews() {
        imgToggleTsukkomu = findViewById(com.popcomics.R.id.img_toggle_tsukkomu);
        btnToggleTsukkomu = findViewById(com.popcomics.R.id.btn_toggle_tsukkomu);

        imgComments = findViewById(R.id.img_comments);
        txtCommentsCount = findViewById(R.id.txt_comments_and_tsukkomis_count);
        btnComments = findViewById(com.popcomics.R.id.btn_comments);

        btnReport = findViewById(com.popcomics.R.id.btn_report);
        btnShare = findViewById(com.popcomics.R.id.btn_share);
        imgLike = findViewById(R.id.img_like);
        txtLike = findViewById(R.id.txt_like);
        btnLike = findViewById(com.popcomics.R.id.ll_btn_like);
    }

    /**
     * Returns early for a null episode. Otherwise it shows the comment and like counts through
     * Utils.smartStringForCount and picks the solid or off like icon and the on or off tsukkomu
     * icon. Report and share are shown and enabled only for published episodes. Any exception,
     * such as one from views not yet bound, is logged, and the rest of the update is skipped.
     */
    public void reloadButtons(Episode currEpi, boolean isShowingTsukkomu) {
        try {
            if (currEpi == null) {
                Utils.log("trying to reload view without episode %b", currEpi == null);
                return;
            }
            int commentsCount = currEpi.episodeHeader.getStats().
                    getCommentsCount();
            txtCommentsCount.setText(Utils.smartStringForCount(commentsCount));

            int likes_count = currEpi.episodeHeader.getStats().getLikesCount();
            txtLike.setText(Utils.smartStringForCount(likes_count));
            if (currEpi.isEpisodeLiked()) {
                imgLike.setImageResource(R.drawable.ic_like_reader_solid);
            } else {
                imgLike.setImageResource(R.drawable.ic_like_reader_off);
            }

            if (isShowingTsukkomu) {
                imgToggleTsukkomu.setImageResource(R.drawable.ic_tsukkomu_on);
            } else {
                imgToggleTsukkomu.setImageResource(R.drawable.ic_tsukkomu_off);
            }

            boolean isPublished = currEpi.isEpisodePublished();
            if (isPublished) {
                btnReport.setVisibility(View.VISIBLE);
                btnShare.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the buttons' space in the layout.
                btnReport.setVisibility(INVISIBLE);
                btnShare.setVisibility(INVISIBLE);
            }

            btnReport.setEnabled(isPublished);
            btnShare.setEnabled(isPublished);

        } catch (Exception ex) {
            Utils.logException(ex);
        }
    }
}
