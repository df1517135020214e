package pl.belsazo.popcomics.network.dto.requestsBodyDto;

/**
 * Body of DELETE creator/pages. No caller sets a member of it yet.
 */
public class PagesDeleteData {
}
