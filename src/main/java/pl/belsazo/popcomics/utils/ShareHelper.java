/*
 * Builds ACTION_SEND plain-text intents for sharing a story or one of its episodes. Each public
 * builder formats a localized message from the story header and a link from linkForStory. It then
 * passes the same subject and that message to buildTextIntent. The link is the header's public
 * URL, else the story's own, else the app's share link.
 */
package pl.belsazo.popcomics.utils;

import android.app.Activity;
import android.content.Intent;

import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.network.dto.StoryHeader;

/**
 * Plain-text share intents with the story's public link; the app's own link stands in when the
 * story has none.
 */
public class ShareHelper {

    /**
     * Dereferences the header and its author, so both must be set. The format arguments are the
     * title, the author's display name and the link, in that order.
     */
    public static Intent buildShareIntentForStory(Story story, Activity activity) {
        StoryHeader header = story.getStoryHeader();
        String message = activity.getString(R.string.share_message_story,
                header.getTitle(), header.getAuthor().getDisplayName(), linkForStory(story, activity));
        return buildTextIntent(activity.getString(R.string.pop_comics_title_story), message);
    }

    /**
     * episodeTitle is the title of the shared episode of the story.
     */
    public static Intent buildShareIntentForStoryAndEpisode(Story story, String episodeTitle, Activity activity) {
        StoryHeader header = story.getStoryHeader();
        // Same shape as the story message, but the episode title replaces the author: episode
        // title, story title, link.
        String message = activity.getString(R.string.share_message_episode,
                episodeTitle, header.getTitle(), linkForStory(story, activity));
        return buildTextIntent(activity.getString(R.string.pop_comics_title_story), message);
    }

    private static String linkForStory(Story story, Activity activity) {
        String url = story.getStoryHeader().publicUrl;
        if (!Utils.isGoodString(url)) {
            url = story.publicUrl;
        }
        if (!Utils.isGoodString(url)) {
            url = activity.getString(R.string.pop_comics_link_to_share);
        }
        return url;
    }

    private static Intent buildTextIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
