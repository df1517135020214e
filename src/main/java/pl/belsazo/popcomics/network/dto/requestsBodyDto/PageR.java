package pl.belsazo.popcomics.network.dto.requestsBodyDto;

/**
 * A page as PagesRequest sends it. No caller sets a member of it yet.
 */
public class PageR {
}
