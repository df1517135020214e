package pl.belsazo.popcomics.utils;

import java.util.Collections;

import pl.belsazo.popcomics.network.dto.Episode;
import pl.belsazo.popcomics.network.dto.Page;

/**
 * Prepares a fetched episode for the readers: pages in page-number order, pages without a number
 * last. A null episode is left alone.
 */
public class HookEpisode {

    public static void process(Episode episode) {
        if (episode == null || episode.pages == null) {
            return;
        }
        Collections.sort(episode.pages, (Page left, Page right) ->
                Integer.compare(pageNumberOf(left), pageNumberOf(right)));
    }

    private static int pageNumberOf(Page page) {
        Integer number = page != null ? page.getPageNumber() : null;
        return number != null ? number : Integer.MAX_VALUE;
    }
}
