/*
 * Holds one episode's JSON payload (pages, comments, header and neighbouring episode headers) and
 * keeps a lazily built index of tsukkomus across all pages. The index has two lists: one copied
 * from the fetched pages on first use and one for tsukkomus added during the session through
 * addNewTsukkomu. Each query calls ensureTskArrays first, then merges or picks from the two lists
 * and filters by page or id. Adding or deleting a tsukkomu also moves the per-page count on the
 * Page and the comment count in the header's stats.
 */
package pl.belsazo.popcomics.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.belsazo.popcomics.utils.Utils;

public class Episode {

    @SerializedName("story_title")
    @Expose
    public String storyTitle;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("liked")
    @Expose
    public Boolean liked;
    @SerializedName("pages")
    @Expose
    public List<Page> pages = new ArrayList<>();
    @SerializedName("comments")
    @Expose
    public List<CommentOld> comments = new ArrayList<>();
    @SerializedName("episode")
    @Expose
    public EpisodeHeader episodeHeader = new EpisodeHeader();
    @SerializedName("story_id")
    @Expose
    public Integer storyId;
    @SerializedName("author")
    @Expose
    public Author author;
    @SerializedName("own_rating")
    @Expose
    public Rating ownRating;
    @SerializedName("story_public_url")
    @Expose
    public String publicUrl;

    @SerializedName("first_episode")
    @Expose
    public EpisodeHeader episodeHeaderFirst;

    @SerializedName("next_episode")
    @Expose
    public EpisodeHeader episodeHeaderNext;

    // ================================= Chapters ==================================================
    @SerializedName("chapter_path")
    @Expose
    private String chapterPath;

    public String getChapterPath() {
        return chapterPath;
    }

    public boolean isEpisodeLiked() { return liked != null && liked;}
    public boolean isEpisodePublished() { return episodeHeader != null && episodeHeader.getPublished() != null && episodeHeader.getPublished(); }

    /**
     * Gson calls this no-arg constructor, so pages stays an empty list when the JSON has no pages
     * key.
     */
    public Episode() {
        pages = new ArrayList<>();
    }

    /**
     * Unboxes pageId, so a null id throws. A negative id returns null at once; otherwise the first
     * page whose id has the same int value is returned, or null.
     */
    public Page pageForId(Integer pageId) {
        if (pageId >= 0) {
            for (int i = 0; i < pages.size(); i++) {
                Page page = pages.get(i);
                if (pageId.intValue() == page.getId().intValue()) {
                    return page;
                }
            }
        }
        return null;
    }

    /*******************************************
     * Dynamic tsukkomis structure
     ******************************************/
    private ArrayList<Tsukkomu> mTsukkomis;
    /**
     * Both lists start null and are created by ensureTskArrays; the first mirrors the tsukkomis on
     * pages, the second holds only the ones passed to addNewTsukkomu.
     */
    private ArrayList<Tsukkomu> mTsukkomisCreated;

    /**
     * Copies tsukkomis from pages only while the fetched list is null, so it is built once and
     * later changes to pages don't reach it; pages with a null tsukkomis list are skipped.
     */
    public void ensureTskArrays(boolean forceReload) {
        if (mTsukkomis == null) {
            mTsukkomis = new ArrayList<Tsukkomu>();
            for (Page page : pages) {
                if (page.tsukkomis != null) {
                    for (Tsukkomu tsukkomu : page.tsukkomis) {
                        mTsukkomis.add(tsukkomu);
                    }
                }
            }
        }
        if (mTsukkomisCreated == null) {
            mTsukkomisCreated = new ArrayList<>();
        }
    }

    /**
     * Returns a fresh list, fetched ones first and then created ones, so changing it does not
     * touch the cached lists.
     */
    public ArrayList<Tsukkomu> allTsukkomis() {
        ensureTskArrays(false);
        ArrayList<Tsukkomu> result = new ArrayList<>();
        result.addAll(mTsukkomis);
        result.addAll(mTsukkomisCreated);
        return result;
    }

    /**
     * True only when the id matches an entry in the created list; a null tsukkomu or id gives
     * false.
     */
    public boolean wasTsukkomuJustAdded(Tsukkomu tsukkomu) {
        ensureTskArrays(false);
        if (tsukkomu != null && tsukkomu.id != null) {
            Tsukkomu cached = tsukkomuForId(tsukkomu.id, mTsukkomisCreated);
            return cached != null;
        }
        return false;
    }

    /**
     * Returns the first entry with an equal id; a null id to find, or entries whose id is null,
     * never match.
     */
    private Tsukkomu tsukkomuForId(Integer tsukkomuId, List<Tsukkomu> arrayToUse) {
        ensureTskArrays(false);
        for (Tsukkomu other : arrayToUse) {
            if (tsukkomuId != null && other.id != null) {
                if (other.id.equals(tsukkomuId)) {
                    return other;
                }
            }
        }
        return null;
    }

    /**
     * Fetched entries come before created ones, so when an id is duplicated the fetched one wins.
     */
    public Tsukkomu tsukkomuForId(Integer tsk2FindId) {
        List<Tsukkomu> arrayToUse = allTsukkomis();
        return tsukkomuForId(tsk2FindId, arrayToUse);
    }

    public ArrayList<Tsukkomu> allTsukkomisForPageId(Integer pageId) {
        return tsukkomisForPageId(pageId, true, true);
    }

    public ArrayList<Tsukkomu> fetchedTsukkomisForPageId(Integer pageId) {
        return tsukkomisForPageId(pageId, true, false);
    }

    public ArrayList<Tsukkomu> createdTsukkomisForPageId(Integer pageId) {
        return tsukkomisForPageId(pageId, false, true);
    }

    /**
     * A null pageId gives an empty list, and tsukkomus with a page id of zero or below are never
     * returned.
     */
    private ArrayList<Tsukkomu> tsukkomisForPageId(Integer pageId, boolean includeFetched, boolean includeCreated) {
        ensureTskArrays(false);
        ArrayList<Tsukkomu> tsukkomis1 = new ArrayList<Tsukkomu>();
        ArrayList<Tsukkomu> resultsFiltered = new ArrayList<Tsukkomu>();
        if (includeFetched) {
            tsukkomis1.addAll(mTsukkomis);
        }
        if (includeCreated) {
            tsukkomis1.addAll(mTsukkomisCreated);
        }
        if (pageId != null) {
            for (Tsukkomu tsukkomu : tsukkomis1) {
                if (tsukkomu.pageId > 0 && tsukkomu.pageId == pageId) {
                    resultsFiltered.add(tsukkomu);
                }
            }
        }
        return resultsFiltered;
    }

    /**
     * Removes the match from both lists and decrements the page's tsukkomisCount and the episode
     * comment count; an unknown id changes nothing.
     */
    public void deleteTsukkomuForId(Integer tsukkomuId) {
        ensureTskArrays(false);
        Tsukkomu myTskkmu = tsukkomuForId(tsukkomuId);
        if (myTskkmu != null) {
            mTsukkomis.remove(myTskkmu);
            mTsukkomisCreated.remove(myTskkmu);
            Page pageForThis = pageForId((int) myTskkmu.pageId);
            if (pageForThis != null) {
                pageForThis.tsukkomisCount--;
            }
            updateEpisodeCommentCount(-1);
        }
    }

    /**
     * The new tsukkomu goes only into the created list. The page count moves only if its page is
     * found, but the episode comment count is bumped regardless.
     */
    public void addNewTsukkomu(Tsukkomu newlyAdded) {
        ensureTskArrays(false);
        mTsukkomisCreated.add(newlyAdded);
        Page pageForThis = pageForId((int) newlyAdded.pageId);
        if (pageForThis != null) {
            pageForThis.tsukkomisCount++;
        }
        updateEpisodeCommentCount(1);
    }

    /**
     * A missing header, missing stats or any other exception is logged and leaves the count as it
     * was.
     */
    private void updateEpisodeCommentCount(int i) {
        try {
            int currentCount = this.episodeHeader.getStats().getCommentsCount();
            this.episodeHeader.getStats().setCommentsCount(currentCount + i);
        } catch (Exception ex) {
            Utils.logException(ex);
        }
    }
}
