package pl.belsazo.popcomics.network.dto.requestsBodyDto;

/**
 * Body of POST creator/episodes and PUT creator/episodes/{id}. No caller sets a member of it yet.
 */
public class EpisodeEditBody {
}
