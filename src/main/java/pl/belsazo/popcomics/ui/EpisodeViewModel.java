/*
 * Turns an EpisodeHeader and its Story into display-ready values for an episode cell: text for the
 * title, pages, counts and date, flags for the lock, price and premium badge, and reading-progress
 * state. setFromHeader fills three groups in order: general, then premium, then progress. Each
 * group catches and logs its own exceptions, so a failure in one leaves the others filled.
 */
package pl.belsazo.popcomics.ui;

import android.content.Context;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.EpisodeReadingProgress;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsDate;

public class EpisodeViewModel {
    public String title;
    public String urlThumb;
    public String pagesString;
    public String commentsCountString;
    public String likesCountString;
    private String publishedDateString;

    public boolean showLock;
    public boolean showPrice;
    public boolean showPremiumBadge;
    public String premiumBadgeString;
    public int price;

    public boolean showProgress;
    public EpisodeReadingProgress progress;
    public String progressString;
    public int progressPercent;
    public boolean showProgressBadge;
    public int progressBadgeResId;
    public boolean showDarkBg;
    public String progressBadgeString;

    /**
     * Builds a fresh model, so every flag starts from its default before the three groups are
     * applied.
     */
    public static EpisodeViewModel fromHeader(EpisodeHeader header, Story story, Context context) {
        EpisodeViewModel m = new EpisodeViewModel();
        m.setFromHeader(header, story, context);
        return m;
    }

    /**
     * Picks the euro or US pattern from the app-wide setting and converts the ISO 8601 string with
     * it.
     */
    private static String formatDate(String dateAsISO8601) {
        if(App.get().isEuroDateFormat()) {
            return UtilsDate.iso8601ToStringDate(dateAsISO8601, UtilsDate.EURO_DATE_FORMAT);
        }
        return UtilsDate.iso8601ToStringDate(dateAsISO8601, UtilsDate.US_DATE_FORMAT);
    }

    public void setFromHeader(EpisodeHeader header, Story story, Context context) {
        setGeneralValues(header, story, context);
        setPremiumValues(header, context);
        setProgressValues(header, story, context);
    }

    /**
     * Any exception, for example from a null stats object, stops the remaining assignments in this
     * block and is only logged, so the later fields keep their previous values.
     */
    private void setGeneralValues(EpisodeHeader header, Story story, Context context) {
        try {
            title = header.getTitle();
            urlThumb = header.getEpisodeThumbnailUrl();
            likesCountString = Utils.smartStringForCount(header.getStats().getLikesCount());
            commentsCountString = Utils.smartStringForCount(header.getStats().getCommentsCount());

            String date = context.getString(R.string.reader_episode_published) + " " +formatDate(header.getPublishedOn());
            publishedDateString = date;

            // Only a count of exactly 1 takes the singular label; 0 and 3 both take the plural,
            // e.g. 3 gives "3 " followed by the plural string.
            if (header.getPagesCount() != 1) {
                pagesString = header.getPagesCount() + " " + context.getResources().getString(R.string.edit_series_nmb_pages);
            } else {
                pagesString = header.getPagesCount() + " " + context.getResources().getString(R.string.edit_series_nmb_page);
            }

        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void setProgressValues(EpisodeHeader header, Story story, Context context) {
        // Defaults are reset first so a reused model does not keep a badge or bar from an earlier
        // episode.
        showProgress = false;
        showProgressBadge = false;
        showDarkBg = false;
        progressBadgeResId = R.drawable.bg_rounded_red;
        progress = header.getProgress();
        progressString = header.getProgressAsString();
        // A missing progress object or missing value counts as 0 percent.
        progressPercent = header.getProgress() != null && header.getProgress().getProgress() != null ? header.getProgress().getProgress() : 0;

        // Badges and the progress bar are chosen only for a known story the user is subscribed to;
        // otherwise the defaults above stand.
        if(story != null) {
            try {
                progressBadgeString = "";

                if (story != null && story.getSubscribed() == true) {
                    // Progress that is absent or 0 marks the episode as new, 1 to 99 shows the
                    // progress bar, and 100 or more shows the green viewed badge on a dark
                    // background.
                    if (header.getProgress() != null && header.getProgress().getProgress() != null && header.getProgress().getProgress() != 0) {
                        if (header.getProgress().getProgress() >= 100) {
                            showProgressBadge = true;
                            progressBadgeResId = R.drawable.bg_rounded_green;
                            showDarkBg = true;
                            progressBadgeString = context.getString(R.string.episode_viewed);
                            progressBadgeString = progressBadgeString.toUpperCase();
                        } else {
                            showProgress = true;
                        }
                    } else {
                        showProgressBadge = true;
                        progressBadgeString = context.getString(R.string.episode_new);
                        progressBadgeString = progressBadgeString.toUpperCase();
                    }
                }
            } catch (Exception e) {
                Utils.logException(e);
            }
        }
    }

    /**
     * A null header leaves all premium fields untouched, including price.
     */
    private void setPremiumValues(EpisodeHeader header, Context context) {
        if(header != null) {
            price = header.price;
            try {
                showLock = false;
                showPremiumBadge = false;
                showPrice = false;
                premiumBadgeString = null;

                // Purchase need is checked before premium status, so a premium episode that still
                // has to be bought shows the lock and price rather than a badge.
                if (header.needsToBePurchased()) {
                    //lock - show price

                    showLock = true;
                    showPrice = true;

                } else if(header.isPremium()) {
                    //show premium badge - premium free or unlocked

                    showPremiumBadge = true;

                    // A premium episode that needs no purchase is labelled unlocked when its price
                    // is above 0 and free when its price is 0 or less.
                    if(header.price > 0) {
                        premiumBadgeString = context.getString(R.string.unlocked_caps);
                    } else {
                        premiumBadgeString = context.getString(R.string.free_caps);
                    }
                } else {
                    //free, non-premium - show nothing
                }
            } catch (Exception e) {
                Utils.logException(e);
            }
        }
    }
}
