package pl.belsazo.popcomics.network.dto.requestsBodyDto;

/**
 * Body of PUT user/profile. No caller sets a member of it yet.
 */
public class UserProfile {
}
