/*
 * Backend stand-in (stubs/server): the endpoints of the stand-in of the app's remote backend, one
 * handler for each call of network/api/service/Api.java, working on the in-memory Store. Not part
 * of the app.
 */
package pl.belsazo.popcomics.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import pl.belsazo.popcomics.server.BackendStandIn.ApiError;
import pl.belsazo.popcomics.server.BackendStandIn.Raw;
import pl.belsazo.popcomics.server.BackendStandIn.Req;
import pl.belsazo.popcomics.server.Store.Episode;
import pl.belsazo.popcomics.server.Store.Media;
import pl.belsazo.popcomics.server.Store.Notice;
import pl.belsazo.popcomics.server.Store.Page;
import pl.belsazo.popcomics.server.Store.Rating;
import pl.belsazo.popcomics.server.Store.Story;
import pl.belsazo.popcomics.server.Store.Text;
import pl.belsazo.popcomics.server.Store.Txn;
import pl.belsazo.popcomics.server.Store.User;

import static pl.belsazo.popcomics.server.Store.arr;
import static pl.belsazo.popcomics.server.Store.num;
import static pl.belsazo.popcomics.server.Store.o;
import static pl.belsazo.popcomics.server.Store.str;

final class Endpoints {

    /**
     * The shortest password that register and changePassword accept: five characters give a 422
     * with the "too short" message, six pass.
     */
    private static final int MIN_PASSWORD = 6;

    /**
     * One registered endpoint: an HTTP method, a whole-path regular expression and its handler.
     * signedIn marks paths that need a valid auth-token before the handler runs.
     */
    private static final class Route {
        final String method;
        final Pattern path;
        final Function<Req, Object> handler;
        final boolean signedIn;

        Route(String method, String path, Function<Req, Object> handler) {
            this.method = method;
            // Only the "user/" and "creator/" prefixes count. So "users/search" and "users/{s}"
            // stay open to anonymous callers, while "user/account" demands sign-in.
            this.signedIn = path.startsWith("user/") || path.startsWith("creator/");
            // {n} is a number, {s} one path segment, ** the rest of the path.
            this.path = Pattern.compile(path.replace("{n}", "(\\d+)").replace("{s}", "([^/]+)").replace("**", "(.+)"));
            this.handler = handler;
        }
    }

    private final Store db;
    /**
     * Routes are tried in registration order, and the first whose pattern and method both match
     * wins. This matters where a literal path and a {s} pattern overlap: GET users/search is added
     * before GET users/{s}, which would also match "search".
     */
    private final List<Route> routes = new ArrayList<>();

    Endpoints(Store store) {
        db = store;
        // accounts
        add("POST", "auth/mail", this::login);
        add("POST", "auth/fb", r -> social(r, "facebook"));
        add("POST", "auth/google", r -> social(r, "google"));
        add("POST", "auth/twitter", r -> social(r, "twitter"));
        add("POST", "users", this::register);
        add("POST", "forgotten_passwords", this::forgottenPassword);
        add("PUT", "user/passwords", this::changePassword);
        add("PUT", "user/profile", this::putProfile);
        add("PUT", "user/settings", this::putSettings);
        // The user/ prefix makes dispatch demand sign-in. The settings are answered as a deep
        // copy, so the JSON sent out is detached from the stored settings.
        add("GET", "user/account", r -> o("wallets", db.wallets(r.me()), "settings", r.me().settings.deepCopy(),
                "user", db.user(r.me(), true)));
        add("POST", "connected_apps", this::connectApp);
        add("DELETE", "connected_apps/{s}", this::disconnectApp);
        add("POST", "push_subscribers", this::pushSubscriber);
        // catalogue
        add("GET", "categories", r -> o("categories", db.categories.deepCopy()));
        // Anonymous callers get the full list with an empty preferred array; the creator/ variant
        // below requires sign-in.
        add("GET", "content_languages", r -> languages(r.viewer));
        add("GET", "creator/content_languages", r -> languages(r.me()));
        add("POST", "creator/content_languages/preferred", this::postPreferredLanguages);
        add("GET", "stories/filtered", this::filteredStories);
        add("GET", "stories/search", this::searchStories);
        // Unpublished stories are found only by their author, and deleted ones by nobody.
        add("GET", "stories/{n}", r -> db.story(visibleStory(r.n(0), r.viewer), r.viewer, false));
        add("GET", "users/search", this::searchAuthors);
        add("GET", "users/{s}", this::authorProfile);
        // The ** group holds "<episode id>/<chapter>", which epub splits.
        add("GET", "episodes/epub/**", this::epub);
        add("GET", "episodes/{n}/header", r -> db.episodeHeader(readableEpisode(r.n(0), r.viewer), r.viewer));
        add("GET", "episodes/{n}/pop_comments", this::comments);
        add("GET", "episodes/{n}", this::episode);
        add("POST", "episodes/{n}/like", this::likeEpisode);
        add("POST", "episodes/{n}/unlock", this::unlock);
        add("PUT", "reader/episode/{n}", this::readEpisode);
        // reader and social
        add("POST", "comments", this::postComment);
        add("PUT", "comments/{n}", r -> editText(r, Store.TYPE_COMMENT));
        add("DELETE", "comments/{n}", r -> deleteText(r, Store.TYPE_COMMENT, "Comment deleted"));
        add("POST", "comments/{n}/like", this::likeComment);
        add("GET", "comment_replies", this::replies);
        add("POST", "comment_replies", this::postReply);
        add("PUT", "comment_replies/{n}", r -> editText(r, Store.TYPE_REPLY));
        add("DELETE", "comment_replies/{n}", r -> deleteText(r, Store.TYPE_REPLY, "Reply deleted"));
        add("POST", "pop_reaction", this::reaction);
        add("POST", "tsukkomi_comments", this::postTsukkomu);
        add("PUT", "tsukkomi_comments/{n}", r -> editText(r, Store.TYPE_TSUKKOMU));
        add("DELETE", "tsukkomi_comments/{n}", r -> deleteText(r, Store.TYPE_TSUKKOMU, "Tsukkomi comment deleted"));
        add("GET", "ratings/{n}", this::ratings);
        add("POST", "ratings", r -> rate(r, null));
        add("PUT", "ratings/{n}", r -> rate(r, r.n(0)));
        add("GET", "violation/content_categories", r -> db.reportCategories.deepCopy());
        add("POST", "violation/report_content", this::report);
        // The user/ prefix makes dispatch reject anonymous calls first, so r.viewer is set inside
        // this lambda. Deleted stories drop out of the list.
        add("GET", "user/subscriptions", r -> storyList(r, db.stories.values().stream()
                .filter(s -> r.viewer.subscriptions.containsKey(s.id) && !s.deleted).collect(Collectors.toList())));
        add("POST", "user/subscriptions/{n}", this::subscribe);
        add("DELETE", "user/subscriptions/{n}", this::unsubscribe);
        // A story counts as purchased once any of its episodes listed by episodesOf(s, true) is in
        // the viewer's unlocked set.
        add("GET", "user/purchases", r -> storyList(r, db.stories.values().stream().filter(s -> !s.deleted
                && db.episodesOf(s, true).stream().anyMatch(e -> r.viewer.unlocked.contains(e.id))).collect(Collectors.toList())));
        add("POST", "ad_impressions", this::adImpression);
        add("GET", "user/notifications", r -> notifications(r.me()));
        add("GET", "user/notifications/{n}", r -> db.notice(notice(r)));
        add("PUT", "user/notifications/read", this::readNotifications);
        add("DELETE", "user/notifications/remove", this::removeNotifications);
        // money
        add("GET", "products", this::products);
        add("GET", "user/wallets", r -> o("wallets", db.wallets(r.me())));
        add("GET", "user/wallet/transactions", this::transactions);
        // creator
        add("GET", "creator/stories", r -> o("stories", arr(db.stories.values().stream()
                .filter(s -> s.authorId == r.viewer.id && !s.deleted).sorted(Comparator.comparingInt((Story s) -> s.id).reversed())
                .map(s -> db.storyStats(s, db.storyHeader(s, r.viewer))).collect(Collectors.toList()))));
        add("POST", "creator/stories", r -> saveStory(r, null));
        // ownStory answers 404 or 403 before any stats are built.
        add("GET", "creator/stories/{n}", r -> {
            Story s = ownStory(r, r.n(0));
            return db.storyStats(s, db.story(s, r.viewer, true));
        });
        add("PUT", "creator/stories/{n}", r -> saveStory(r, ownStory(r, r.n(0))));
        add("DELETE", "creator/stories/{n}", this::deleteStory);
        add("PUT", "creator/pricing_strategies/{n}", this::pricing);
        add("POST", "creator/episodes", r -> saveEpisode(r, null));
        add("GET", "creator/episodes/{n}", r -> db.episode(ownEpisode(r, r.n(0)), r.viewer));
        add("PUT", "creator/episodes/{n}", r -> saveEpisode(r, ownEpisode(r, r.n(0))));
        add("PUT", "creator/episodes/{n}/publish", this::publish);
        // Clearing publishedOn makes readableEpisode hide the episode again from everyone but its
        // author.
        add("PUT", "creator/episodes/{n}/unpublish", r -> {
            Episode e = ownEpisode(r, r.n(0));
            e.publishedOn = null;
            e.updatedAt = Store.now();
            return db.episodeHeader(e, r.viewer);
        });
        add("PUT", "creator/episodes/{n}/change_reading_mode", this::readingMode);
        add("POST", "media", this::upload);
        add("GET", "media/{s}", this::media);
        add("POST", "creator/pages", this::createPages);
        add("PUT", "creator/pages/sort", this::sortPages);
        add("DELETE", "creator/pages", this::deletePages);
    }

    private void add(String method, String path, Function<Req, Object> handler) {
        routes.add(new Route(method, path, handler));
    }

    /**
     * Finds the first route that matches both path and method, fills r.args with its groups,
     * enforces sign-in and then calls the handler. A path that matches some route but never with
     * the request's method gives 405 (for example, GET comments). A path that matches no route
     * gives 404.
     */
    Object dispatch(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (m.matches()) {
                pathKnown = true;
                if (route.method.equals(r.method)) {
                    // Group 1 goes to args[0]. For "ratings/{n}" with path ratings/42, args is
                    // ["42"], which r.n(0) reads back as 42.
                    r.args = new String[m.groupCount()];
                    for (int i = 0; i < m.groupCount(); i++) {
                        r.args[i] = m.group(i + 1);
                    }
                    if (route.signedIn) {
                        // Throws the 401 ApiError when the token matched no user, before db.sweep
                        // or the handler runs.
                        r.me();
                    }
                    // Runs on every matched call before the handler, so each handler sees the
                    // state it leaves.
                    db.sweep();
                    return route.handler.apply(r);
                }
            }
        }
        throw new ApiError(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
    }

    // ============================== accounts =====================================================

    private Object login(Req r) {
        User u = db.userByEmail(r.s("email"));
        // Accounts made by social sign-in have no password, so mail sign-in fails for them with
        // the same 401 as a wrong password.
        if (u == null || u.password == null || !u.password.equals(r.s("password"))) {
            throw new ApiError(401, "Invalid email or password.");
        }
        return db.userAuth(u, db.newToken(u));
    }

    /** Signs in with a provider's token: finds the user by the provider's user id, then by email, else creates one. */
    private Object social(Req r, String provider) {
        String token = r.s("auth_token");
        // Without auth_user_id the token itself becomes the provider id, so the same token must
        // come back to find the user again.
        String providerId = r.s("auth_user_id") != null ? r.s("auth_user_id") : token;
        // Twitter also needs the token secret; the other providers need only the token.
        if (blank(token) || ("twitter".equals(provider) && blank(r.s("auth_token_secret")))) {
            throw new ApiError(401, "Invalid " + provider + " token.");
        }
        User user = null;
        // There is no break, so if several users carry this provider id, the last one in iteration
        // order is taken.
        for (User u : db.users.values()) {
            if (providerId.equals(u.social.get(provider))) {
                user = u;
            }
        }
        // Falling back to the email links the provider to an existing account that has that
        // address.
        if (user == null && !blank(r.s("email"))) {
            user = db.userByEmail(r.s("email"));
        }
        if (user == null) {
            // The name is taken from username, then name, then a default such as "google user";
            // uniqueSlug then derives the profile slug from it.
            String name = !blank(r.s("username")) ? r.s("username") : !blank(r.s("name")) ? r.s("name") : provider + " user";
            user = db.newUser(blank(r.s("email")) ? null : r.s("email").trim(), null, name);
            user.slug = db.uniqueSlug(name);
            user.settings.getAsJsonObject("notifications").addProperty("subscribe_to_emails", Boolean.TRUE.equals(r.b("subscribe_to_emails")));
        }
        // Stored for found and new users alike, so the next sign-in finds the account by its
        // provider id.
        user.social.put(provider, providerId);
        if (Store.SOCIAL.contains(provider)) {
            JsonObject apps = user.settings.getAsJsonObject("connected_apps");
            apps.addProperty(provider, true);
            apps.addProperty(provider + "_username", !blank(r.s("username")) ? r.s("username") : user.name);
        }
        return db.userAuth(user, db.newToken(user));
    }

    private Object register(Req r) {
        String email = r.s("email") == null ? "" : r.s("email").trim();
        String password = r.s("password") == null ? "" : r.s("password");
        List<String> emailErrors = new ArrayList<>();
        List<String> passwordErrors = new ArrayList<>();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            emailErrors.add("Email is invalid.");
        } else if (db.userByEmail(email) != null) {
            emailErrors.add("Email has already been taken.");
        }
        if (password.length() < MIN_PASSWORD) {
            passwordErrors.add("Password is too short (minimum is " + MIN_PASSWORD + " characters).");
        }
        if (!emailErrors.isEmpty() || !passwordErrors.isEmpty()) {
            // The top message is the first email error when there is one, else the first password
            // error; both fields' lists go into fields.
            throw fieldErrors(emailErrors.isEmpty() ? passwordErrors.get(0) : emailErrors.get(0),
                    "email", emailErrors, "password", passwordErrors);
        }
        // The display name is the part of the address before the @, and uniqueSlug makes the slug
        // from it.
        String name = email.substring(0, email.indexOf('@'));
        User u = db.newUser(email, password, name);
        u.slug = db.uniqueSlug(name);
        u.settings.getAsJsonObject("notifications").addProperty("subscribe_to_emails", Boolean.TRUE.equals(r.b("subscribe_to_emails")));
        return db.user(u, true);
    }

    private Object forgottenPassword(Req r) {
        User u = db.userByEmail(r.s("email"));
        // Accounts without a password are answered as if no account used the address. A match only
        // records the address in passwordMails, which the test seam reads.
        if (u == null || u.password == null) {
            throw fieldErrors("No account uses this email address.", "email", List.of("No account uses this email address."));
        }
        db.passwordMails.add(u.email);
        return new JsonObject();
    }

    private Object changePassword(Req r) {
        User u = r.me();
        String oldPassword = r.s("old_password");
        String newPassword = r.s("new_password") == null ? "" : r.s("new_password");
        if (u.password == null || !u.password.equals(oldPassword)) {
            throw fieldErrors("The old password is wrong.", "old_password", List.of("The old password is wrong."));
        }
        if (newPassword.length() < MIN_PASSWORD) {
            String msg = "Password is too short (minimum is " + MIN_PASSWORD + " characters).";
            throw fieldErrors(msg, "new_password", List.of(msg));
        }
        u.password = newPassword;
        // Answers with the request's own token, so the session that changed the password stays
        // signed in.
        return db.userAuth(u, r.token);
    }

    private Object putProfile(Req r) {
        User u = r.me();
        // Only fields present in the body change. A present but blank display_name fails with 422
        // before any field is written.
        if (r.body.has("display_name")) {
            if (blank(r.s("display_name"))) {
                throw new ApiError(422, "Display name can't be blank.");
            }
            u.name = r.s("display_name").trim();
        }
        if (r.body.has("about")) {
            u.about = r.s("about");
        }
        if (r.body.has("website_url")) {
            u.website = r.s("website_url");
        }
        if (r.body.has("avatar_url")) {
            // An uploaded file's URL on this server is stored as its media name (see mediaRef).
            u.avatar = mediaRef(r.s("avatar_url"));
        }
        return db.user(u, true);
    }

    /** Takes notification switches at the top level or under "notifications", and any other setting but the connected apps. */
    private Object putSettings(Req r) {
        JsonObject settings = r.me().settings;
        JsonObject notifications = settings.getAsJsonObject("notifications");
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            // A key already known under notifications, such as a switch sent at the top level, is
            // written there. A nested notifications object is merged key by key. connected_apps is
            // skipped, so only connectApp and disconnectApp change it. Any other key, new ones
            // included, is set at the top level.
            if (notifications.has(e.getKey())) {
                notifications.add(e.getKey(), e.getValue());
            } else if (e.getKey().equals("notifications") && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> n : e.getValue().getAsJsonObject().entrySet()) {
                    notifications.add(n.getKey(), n.getValue());
                }
            } else if (!e.getKey().equals("connected_apps")) {
                settings.add(e.getKey(), e.getValue());
            }
        }
        return settings.deepCopy();
    }

    private static String socialKey(String name) {
        // Maps a network name to its settings key: " Google Plus " becomes "google_plus".
        return name == null ? "" : name.trim().toLowerCase(Locale.ROOT).replace(' ', '_');
    }

    private Object connectApp(Req r) {
        User me = r.me();
        String key = socialKey(r.s("name"));
        if (!Store.SOCIAL.contains(key)) {
            throw new ApiError(422, "Unknown social network: " + r.s("name"));
        }
        if (blank(r.s("auth_token"))) {
            throw new ApiError(422, "The " + key + " token is missing.");
        }
        // As in social sign-in, the token stands in for a missing auth_user_id.
        String providerId = r.s("auth_user_id") != null ? r.s("auth_user_id") : r.s("auth_token");
        // A provider account may be linked to one user only; linking it again to the same user
        // just updates the entry.
        for (User u : db.users.values()) {
            if (u != me && providerId.equals(u.social.get(key))) {
                throw new ApiError(422, "This " + key + " account is connected to another user.");
            }
        }
        me.social.put(key, providerId);
        JsonObject apps = me.settings.getAsJsonObject("connected_apps");
        apps.addProperty(key, true);
        apps.addProperty(key + "_username", r.s("username"));
        return apps.deepCopy();
    }

    private Object disconnectApp(Req r) {
        User me = r.me();
        String key = socialKey(r.arg(0));
        JsonObject apps = me.settings.getAsJsonObject("connected_apps");
        // The Store.SOCIAL check runs first, so the flag is read only for known networks. A
        // network whose flag is false gives 422.
        if (!Store.SOCIAL.contains(key) || !apps.get(key).getAsBoolean()) {
            throw new ApiError(422, "No " + r.arg(0) + " account is connected.");
        }
        me.social.remove(key);
        apps.addProperty(key, false);
        // Gson stores a null value as JSON null, so the username key stays present with null.
        apps.add(key + "_username", null);
        return o("message", "Disconnected from " + key + ".");
    }

    private Object pushSubscriber(Req r) {
        if (blank(r.s("token"))) {
            throw new ApiError(422, "Token can't be blank.");
        }
        User me = r.me();
        // A token that is already registered is replaced, so registering a device again leaves one
        // entry. The whole body is kept as sent.
        me.pushSubscribers.removeIf(p -> r.s("token").equals(str(p, "token")));
        me.pushSubscribers.add(r.body.deepCopy());
        return new JsonObject();
    }

    // ============================== catalogue ====================================================

    private Object languages(User user) {
        JsonArray preferred = new JsonArray();
        if (user != null) {
            for (String iso : user.preferred) {
                // Preferred codes are resolved to full language objects in the user's saved order.
                preferred.add(language(iso));
            }
        }
        return o("content_languages", db.languages.deepCopy(), "preferred", preferred);
    }

    private JsonObject language(String iso) {
        for (JsonElement l : db.languages) {
            if (iso.equals(str(l.getAsJsonObject(), "iso_code"))) {
                return l.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private Object postPreferredLanguages(Req r) {
        User me = r.me();
        List<String> isos = new ArrayList<>();
        JsonElement list = r.body.get("content_languages");
        // Every code is checked before preferred is cleared, so one unknown code leaves the old
        // list unchanged. Repeated codes keep their first place, and a missing or non-array field
        // empties the list.
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (language(e.getAsString()) == null) {
                    throw new ApiError(422, "Unknown content language: " + e.getAsString());
                }
                if (!isos.contains(e.getAsString())) {
                    isos.add(e.getAsString());
                }
            }
        }
        me.preferred.clear();
        me.preferred.addAll(isos);
        return languages(me);
    }

    private Object filteredStories(Req r) {
        Set<String> langs = new HashSet<>();
        if (!blank(r.q("content_languages"))) {
            langs.addAll(Arrays.asList(r.q("content_languages").split(",")));
        }
        // The stream defaults to popular. Any stream other than newest or popular, such as
        // featured, is only filtered and not sorted.
        String stream = r.q("stream") == null ? "popular" : r.q("stream").toLowerCase(Locale.ROOT);
        // A category_id of 0, a negative one or one that doesn't parse means any category.
        Integer category = r.qInt("category_id", null);
        List<Story> list = db.stories.values().stream().filter(s -> db.visible(s)
                && (blank(r.q("publication_type")) || r.q("publication_type").equals(s.type))
                && (category == null || category <= 0 || category == s.categoryId)
                && (langs.isEmpty() || langs.contains(s.language))
                && (!stream.equals("featured") || s.featured)).collect(Collectors.toList());
        if (stream.equals("newest")) {
            // Newest first, by the publishedOn of each story's last listed episode.
            list.sort(Comparator.comparing((Story s) -> lastPublished(s)).reversed());
        } else if (stream.equals("popular")) {
            list.sort(Comparator.comparingInt((Story s) -> {
                JsonObject st = db.storyStats(s, null);
                // The score is views + 3 × likes + 5 × subscribers, highest first, with ties
                // broken by lower id. For example, 100 views, 10 likes and 2 subscribers give 140.
                return st.get("views_count").getAsInt() + 3 * st.get("likes_count").getAsInt() + 5 * st.get("subscribers_count").getAsInt();
            }).reversed().thenComparingInt(s -> s.id));
        }
        return storyList(r, list);
    }

    private Instant lastPublished(Story s) {
        List<Episode> eps = db.episodesOf(s, false);
        // Takes the last element of episodesOf(s, false) and parses its publishedOn.
        return Store.parseDate(eps.get(eps.size() - 1).publishedOn);
    }

    private Object searchStories(Req r) {
        // A missing or empty q becomes "", which every non-null text contains. Such a search lists
        // each visible story that has a title, description, tags or author name set. Otherwise
        // those four texts are searched case-insensitively.
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
        return storyList(r, db.stories.values().stream().filter(s -> db.visible(s)
                && (blank(r.q("publication_type")) || r.q("publication_type").equals(s.type))
                && (contains(s.title, q) || contains(s.description, q) || contains(s.tags, q)
                || contains(db.users.get(s.authorId).name, q))).collect(Collectors.toList()));
    }

    private Object searchAuthors(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
        // Only authors with at least one visible story are listed, matched on name or slug.
        List<User> found = db.users.values().stream().filter(u -> (contains(u.name, q) || contains(u.slug, q))
                && db.stories.values().stream().anyMatch(s -> s.authorId == u.id && db.visible(s))).collect(Collectors.toList());
        int[] page = paging(r, found.size());
        return o("users", arr(found.subList(page[2], page[3]).stream().map(u -> db.authorProfile(u, false)).collect(Collectors.toList())),
                "meta", meta(page));
    }

    private Object authorProfile(Req r) {
        // The path segment is the author's slug, not the numeric id.
        User u = db.userBySlug(r.arg(0));
        if (u == null) {
            throw new ApiError(404, "Author not found.");
        }
        return db.authorProfile(u, true);
    }

    private Object storyList(Req r, List<Story> list) {
        // Pages the given list with the request's paging and turns each story into a header as the
        // viewer sees it.
        int[] page = paging(r, list.size());
        return o("stories", arr(list.subList(page[2], page[3]).stream().map(s -> db.storyHeader(s, r.viewer)).collect(Collectors.toList())),
                "meta", meta(page));
    }

    /** current page, per page, first index, end index, total pages */
    private static int[] paging(Req r, int size) {
        // A per_page or page_number below 1 becomes 1. With 25 items, per_page 10 and page_number
        // 3, from is 20 and end is 25. Page 5 gives from 25, an empty slice.
        int per = Math.max(1, r.qInt("per_page", 30));
        int current = Math.max(1, r.qInt("page_number", 1));
        int from = Math.min(size, (current - 1) * per);
        // Total pages round up: (25 + 9) / 10 = 3. An empty list gives 0 pages.
        return new int[]{current, per, from, Math.min(size, from + per), (size + per - 1) / per};
    }

    private static JsonObject meta(int[] page) {
        // next_page is null on the last page and beyond it; with 0 total pages, page 1 also gets
        // null.
        return o("pagination_info", o("current_page", page[0], "next_page", page[0] < page[4] ? page[0] + 1 : null,
                "total_pages", page[4], "per_page", page[1]));
    }

    private Story visibleStory(int id, User viewer) {
        Story s = db.stories.get(id);
        // Deleted stories are hidden from everyone, their author included. Stories that aren't
        // visible are hidden only from others.
        if (s == null || s.deleted || (!db.visible(s) && (viewer == null || viewer.id != s.authorId))) {
            throw new ApiError(404, "Story not found.");
        }
        return s;
    }

    /** A published episode, or any episode of the viewer's own story. */
    private Episode readableEpisode(int id, User viewer) {
        Episode e = db.episodes.get(id);
        Story s = e == null ? null : db.stories.get(e.storyId);
        // An unknown episode leaves s null and gives the same 404 as a hidden one.
        if (s == null || s.deleted || (!db.published(e) && (viewer == null || viewer.id != s.authorId))) {
            throw new ApiError(404, "Episode not found.");
        }
        return e;
    }

    private Object episode(Req r) {
        Episode e = readableEpisode(r.n(0), r.viewer);
        // The author's own reads add no views; anonymous and other readers add one per request.
        if (r.viewer == null || r.viewer.id != db.stories.get(e.storyId).authorId) {
            e.views++;
        }
        return db.episode(e, r.viewer);
    }

    /** An EPUB chapter as HTML: free chapters for anyone, premium ones for those who unlocked them. */
    private Object epub(Req r) {
        // For example, args "12/ch1.xhtml" gives episode 12 and chapter ch1.xhtml. The chapter
        // must equal the episode's own chapter name.
        String[] parts = r.arg(0).split("/", 2);
        Episode e = parts.length == 2 && parts[0].matches("\\d+") ? db.episodes.get(Integer.parseInt(parts[0])) : null;
        if (e == null || !parts[1].equals(e.chapter)) {
            throw new ApiError(404, "Chapter not found.");
        }
        // Called only for its 404 on hidden episodes; its result is already in e.
        readableEpisode(e.id, r.viewer);
        if (db.locked(e, r.viewer)) {
            // Anonymous readers get 401, and signed-in readers who haven't unlocked the episode
            // get 403.
            throw new ApiError(r.viewer == null ? 401 : 403, "Unlock this episode to read it.");
        }
        return new Raw(200, "text/html; charset=utf-8", db.chapters.get(e.chapter).getBytes(StandardCharsets.UTF_8));
    }

    private Object likeEpisode(Req r) {
        User me = r.me();
        Episode e = readableEpisode(r.n(0), me);
        // Toggles the like: a second like by the same user removes it.
        if (!e.likes.remove(me.id)) {
            e.likes.add(me.id);
        }
        return o("liked", e.likes.contains(me.id), "likes_count", e.likes.size());
    }

    /** Charges the episode's price when the wallet covers it; a record of it goes to the transactions. */
    private Object unlock(Req r) {
        User me = r.me();
        Episode e = readableEpisode(r.n(0), me);
        // An episode that db.locked reports as open to the user is answered without any charge or
        // transaction.
        if (db.locked(e, me)) {
            int price = db.price(e);
            if (me.balance < price) {
                // For example, a price of 5 with a balance of 3 gives 422 and changes nothing,
                // while a balance of 8 leaves 3.
                throw new ApiError(422, "Not enough coins: this episode costs " + price + " coins, your balance is " + me.balance + ".");
            }
            me.balance -= price;
            me.unlocked.add(e.id);
            Txn t = new Txn();
            // Spending is recorded as a negative amount; purchases add a positive one.
            t.amount = -price;
            t.type = "episode_unlock";
            t.status = "accepted";
            t.origin = "wallet";
            t.title = db.stories.get(e.storyId).title + ": " + e.title;
            t.storyId = e.storyId;
            t.episodeId = e.id;
            t.createdAt = Store.now();
            me.txns.add(t);
        }
        return db.episodeHeader(e, me);
    }

    private Object readEpisode(Req r) {
        User me = r.me();
        Episode e = readableEpisode(r.n(0), me);
        // Progress is [current page, furthest page], clamped to 1..page count. An episode with no
        // pages counts as one page.
        int total = Math.max(1, e.pageIds.size());
        int current = Math.min(total, Math.max(1, num(r.body, "current_page_number", 1)));
        int[] old = me.progress.get(e.id);
        // For example, with 10 pages and [4, 7] saved, page 12 stores [10, 10] and page 3 stores
        // [3, 7].
        me.progress.put(e.id, new int[]{current, old == null ? current : Math.max(old[1], current)});
        return db.progress(e, me);
    }

    // ============================== reader and social ============================================

    private Object comments(Req r) {
        Episode e = readableEpisode(r.n(0), r.viewer);
        List<Text> list = db.commentsOf(e);
        // Newest first by id, before paging.
        list.sort(Comparator.comparingInt((Text t) -> t.id).reversed());
        int[] page = paging(r, list.size());
        return o("pop_comments", arr(list.subList(page[2], page[3]).stream().map(t -> db.comment(t, r.viewer)).collect(Collectors.toList())),
                "meta", meta(page));
    }

    private String body(Req r) {
        // The shared text check: a missing or blank text gives 422, and the stored text is
        // trimmed.
        String body = r.s("body");
        if (blank(body)) {
            throw new ApiError(422, "The text can't be blank.");
        }
        return body.trim();
    }

    private Object postComment(Req r) {
        User me = r.me();
        Integer episodeId = num(r.body, "episode_id", null);
        // A missing episode_id looks up -1, which gives the usual 404.
        Episode e = readableEpisode(episodeId == null ? -1 : episodeId, me);
        Text t = db.newText(Store.TYPE_COMMENT, me.id, e.id, body(r));
        notifyAuthorOfComment(me, e, t);
        return db.comment(t, me);
    }

    private void notifyAuthorOfComment(User me, Episode e, Text t) {
        Story s = db.stories.get(e.storyId);
        // The story's author is notified unless they are commenting on their own story.
        if (s.authorId != me.id) {
            db.notify(db.users.get(s.authorId), "new_comments", me.name + " commented on " + e.title, t.body, s, e, t.id, t.type);
        }
    }

    private Text ownText(Req r, String type) {
        Text t = db.texts.get(r.n(0));
        // The comment type also admits tsukkomi texts, so comments/{n} can edit or delete a
        // tsukkomi as well. The 404 comes before the owner check's 403.
        if (t == null || !(t.type.equals(type) || (type.equals(Store.TYPE_COMMENT) && t.type.equals(Store.TYPE_TSUKKOMU)))) {
            throw new ApiError(404, "Not found.");
        }
        if (t.userId != r.me().id) {
            throw new ApiError(403, "You can only change your own texts.");
        }
        return t;
    }

    private Object editText(Req r, String type) {
        Text t = ownText(r, type);
        // The body changes only when sent; a tsukkomi may also move to another page or position.
        if (r.body.has("body")) {
            t.body = body(r);
        }
        if (t.type.equals(Store.TYPE_TSUKKOMU)) {
            placeTsukkomu(r, t);
        }
        t.updatedAt = Store.now();
        // The answer's shape follows the text: a reply is answered as a reply, and a tsukkomi as a
        // tsukkomi only when reached through the tsukkomi route. Everything else is answered as a
        // comment.
        return t.type.equals(Store.TYPE_REPLY) ? db.reply(t, r.viewer)
                : t.type.equals(Store.TYPE_TSUKKOMU) && type.equals(Store.TYPE_TSUKKOMU) ? db.tsukkomu(t, r.viewer) : db.comment(t, r.viewer);
    }

    private Object deleteText(Req r, String type, String message) {
        Text t = ownText(r, type);
        db.texts.remove(t.id);
        // Replies that point at the deleted text's id and type are removed with it.
        db.texts.values().removeIf(reply -> Store.TYPE_REPLY.equals(reply.type) && reply.parentId == t.id && t.type.equals(reply.parentType));
        return o("message", message);
    }

    private Object likeComment(Req r) {
        User me = r.me();
        Text t = db.texts.get(r.n(0));
        // Replies can't be liked here.
        if (t == null || Store.TYPE_REPLY.equals(t.type)) {
            throw new ApiError(404, "Comment not found.");
        }
        // Toggles a like. A dislike (-1) is replaced by a like rather than removed.
        if (Integer.valueOf(1).equals(t.reactions.get(me.id))) {
            t.reactions.remove(me.id);
        } else {
            t.reactions.put(me.id, 1);
        }
        // likes_count counts positive reactions only.
        return o("liked", t.reactions.containsKey(me.id), "likes_count", (int) t.reactions.values().stream().filter(v -> v > 0).count());
    }

    private Object replies(Req r) {
        // A missing or unparsed parent_id looks up -1. When parent_type is sent, it must match the
        // parent's type.
        Text parent = db.texts.get(r.qInt("parent_id", -1));
        if (parent == null || (r.q("parent_type") != null && !r.q("parent_type").equals(parent.type))) {
            throw new ApiError(404, "Comment not found.");
        }
        return o("pop_comment_replies", arr(db.repliesOf(parent).stream().map(t -> db.reply(t, r.viewer)).collect(Collectors.toList())));
    }

    private Object postReply(Req r) {
        User me = r.me();
        Text parent = db.texts.get(num(r.body, "parent_id", -1));
        if (parent == null || (r.s("parent_type") != null && !r.s("parent_type").equals(parent.type))) {
            throw new ApiError(404, "Comment not found.");
        }
        if (Store.TYPE_REPLY.equals(parent.type)) {
            // Replies are one level deep: a reply can't have replies of its own.
            throw new ApiError(422, "A reply can't be replied to.");
        }
        Text t = db.newText(Store.TYPE_REPLY, me.id, parent.episodeId, body(r));
        t.parentType = parent.type;
        t.parentId = parent.id;
        // The parent's author is notified unless they are replying to their own text.
        if (parent.userId != me.id) {
            Episode e = db.episodes.get(parent.episodeId);
            db.notify(db.users.get(parent.userId), "replies_to_my_comments", me.name + " replied to your comment", t.body,
                    db.stories.get(e.storyId), e, t.id, t.type);
        }
        return db.reply(t, me);
    }

    private Object reaction(Req r) {
        User me = r.me();
        Text t = db.texts.get(num(r.body, "parent_id", -1));
        if (t == null || (r.s("parent_type") != null && !r.s("parent_type").equals(t.type))) {
            throw new ApiError(404, "Comment not found.");
        }
        String action = r.s("action") == null ? "" : r.s("action");
        Integer mine = t.reactions.get(me.id);
        switch (action) {
            case "like":
                t.reactions.put(me.id, 1);
                break;
            case "dislike":
                t.reactions.put(me.id, -1);
                break;
            case "unlike":
            case "undislike":
                // unlike removes only a like, and undislike only a dislike; unlike on a dislike
                // leaves the dislike in place.
                if (mine != null && mine == (action.equals("unlike") ? 1 : -1)) {
                    t.reactions.remove(me.id);
                }
                break;
            default:
                throw new ApiError(422, "Unknown action: " + action);
        }
        JsonObject counts = db.comment(t, me);
        Integer now = t.reactions.get(me.id);
        // like and dislike are 0/1 flags for the caller's reaction after the change. For example,
        // after a dislike: like 0, dislike 1.
        return o("like", now != null && now > 0 ? 1 : 0, "dislike", now != null && now < 0 ? 1 : 0,
                "parent", o("likes_count", counts.get("likes_count"), "dislikes_count", counts.get("dislikes_count")),
                "parent_type", t.type, "parent_id", t.id);
    }

    /** Moves a tsukkomi comment to the page and position in the request, where given. */
    private void placeTsukkomu(Req r, Text t) {
        // page_id defaults to the text's current page. postTsukkomu sets that to -1 first, so a
        // new tsukkomi takes its page only from the request.
        Integer pageId = num(r.body, "page_id", t.pageId);
        Page p = db.pages.get(pageId);
        if (p == null) {
            throw new ApiError(404, "Page not found.");
        }
        Episode e = readableEpisode(p.episodeId, r.viewer);
        // The page's episode must be readable and not locked for this viewer.
        if (db.locked(e, r.viewer)) {
            throw new ApiError(403, "Unlock this episode first.");
        }
        float x = r.f("pos_x", t.x);
        float y = r.f("pos_y", t.y);
        // Positions are fractions of the page: 0.5, 0.5 is its middle, and 1.2 gives 422.
        if (x < 0 || x > 1 || y < 0 || y > 1) {
            throw new ApiError(422, "The position must lie on the page.");
        }
        // The fields change only after all the checks have passed.
        t.pageId = p.id;
        t.episodeId = e.id;
        t.x = x;
        t.y = y;
    }

    private Object postTsukkomu(Req r) {
        User me = r.me();
        // A scratch Text carries the placement through placeTsukkomu's checks, and body(r) runs
        // before newText, so a failing check stores nothing.
        Text t = new Text();
        t.pageId = -1;
        placeTsukkomu(r, t);
        Text saved = db.newText(Store.TYPE_TSUKKOMU, me.id, t.episodeId, body(r));
        saved.pageId = t.pageId;
        saved.x = t.x;
        saved.y = t.y;
        // Notifies the story's author just as a comment would.
        notifyAuthorOfComment(me, db.episodes.get(saved.episodeId), saved);
        return db.tsukkomu(saved, me);
    }

    private Object ratings(Req r) {
        // Paged ratings of a story that is visible to the viewer.
        List<Rating> list = db.ratingsOf(visibleStory(r.n(0), r.viewer));
        int[] page = paging(r, list.size());
        return o("ratings", arr(list.subList(page[2], page[3]).stream().map(db::rating).collect(Collectors.toList())), "meta", meta(page));
    }

    /** One rating per user and story: rating again updates the first one. */
    private Object rate(Req r, Integer ratingId) {
        User me = r.me();
        Rating rating;
        Story s = null;
        if (ratingId != null) {
            rating = db.ratings.get(ratingId);
            if (rating == null) {
                throw new ApiError(404, "Rating not found.");
            }
            if (rating.userId != me.id) {
                throw new ApiError(403, "You can only change your own rating.");
            }
        } else {
            // A POST for a story the user has already rated finds that rating and updates it.
            s = visibleStory(num(r.body, "story_id", -1), me);
            rating = db.ownRating(s, me);
        }
        // value defaults to the existing rating's value cut to an integer, or 0 for a new rating,
        // and must be 0 to 5.
        int value = num(r.body, "value", rating == null ? 0 : (int) rating.value);
        if (value < 0 || value > 5) {
            throw new ApiError(422, "A rating is from 0 to 5 stars.");
        }
        // The new rating is created and stored only after the value check.
        if (rating == null) {
            rating = new Rating();
            rating.id = db.nextId();
            rating.storyId = s.id;
            rating.userId = me.id;
            rating.createdAt = Store.now();
            db.ratings.put(rating.id, rating);
        }
        rating.value = value;
        // The note changes only when sent.
        if (r.body.has("note")) {
            rating.note = r.s("note");
        }
        rating.updatedAt = Store.now();
        return db.rating(rating);
    }

    private Object report(Req r) {
        // The path has no user/ prefix, so the sign-in check is made here.
        r.me();
        Integer category = num(r.body, "violation_category_id", -1);
        boolean known = false;
        for (JsonElement c : db.reportCategories) {
            // The category id must be one of the ids in reportCategories.
            known |= c.getAsJsonObject().get("id").getAsInt() == category;
        }
        if (!known) {
            throw new ApiError(422, "Choose a report category.");
        }
        // The story must be visible to the reporter, and a positive episode_id must also name a
        // readable episode.
        visibleStory(num(r.body, "story_id", -1), r.viewer);
        Integer episodeId = num(r.body, "episode_id", null);
        if (episodeId != null && episodeId > 0) {
            readableEpisode(episodeId, r.viewer);
        }
        JsonObject report = r.body.deepCopy();
        // The stored copy gets the reporter's id; the answer echoes the body without it.
        report.addProperty("user_id", r.viewer.id);
        db.reports.add(report);
        return r.body.deepCopy();
    }

    private Object subscribe(Req r) {
        User me = r.me();
        Story s = visibleStory(r.n(0), me);
        if (me.subscriptions.containsKey(s.id)) {
            // Subscribing twice gives 422.
            throw new ApiError(422, "You are already subscribed to " + s.title + ".");
        }
        me.subscriptions.put(s.id, Store.now());
        // Subscribing to one's own story sends no notice.
        if (s.authorId != me.id) {
            db.notify(db.users.get(s.authorId), "new_subscriptions", me.name + " subscribed to " + s.title, null, s, null, s.id, "Story");
        }
        return o("message", "Subscribed to " + s.title + ".");
    }

    private Object unsubscribe(Req r) {
        User me = r.me();
        // Only the user's own subscriptions are checked, so an id that was never subscribed gives
        // 422 whether or not the story exists.
        if (me.subscriptions.remove(r.n(0)) == null) {
            throw new ApiError(422, "You are not subscribed to this story.");
        }
        return o("message", "Unsubscribed.");
    }

    private Object adImpression(Req r) {
        JsonObject impression = r.body.deepCopy();
        // Anonymous impressions are kept too, with user_id null.
        impression.addProperty("user_id", r.viewer == null ? null : r.viewer.id);
        db.adImpressions.add(impression);
        return o("message", "Impression logged.");
    }

    private Object notifications(User me) {
        // Only the user's own notices, newest id first.
        List<Notice> list = db.notices.stream().filter(n -> n.userId == me.id)
                .sorted(Comparator.comparingInt((Notice n) -> n.id).reversed()).collect(Collectors.toList());
        return o("notifications", arr(list.stream().map(db::notice).collect(Collectors.toList())));
    }

    private Notice notice(Req r) {
        User me = r.me();
        for (Notice n : db.notices) {
            // Another user's notice gives the same 404 as a missing one.
            if (n.id == r.n(0) && n.userId == me.id) {
                return n;
            }
        }
        throw new ApiError(404, "Notification not found.");
    }

    private Set<Integer> noticeIds(Req r) {
        Set<Integer> ids = new LinkedHashSet<>();
        JsonElement list = r.body.get("notification_ids");
        // A missing or non-array notification_ids gives an empty set, which changes nothing.
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));
        }
        return ids;
    }

    private Object readNotifications(Req r) {
        User me = r.me();
        Set<Integer> ids = noticeIds(r);
        for (Notice n : db.notices) {
            // Unknown ids and other users' ids are ignored. updatedAt moves only for notices that
            // were unread.
            if (n.userId == me.id && ids.contains(n.id) && !n.read) {
                n.read = true;
                n.updatedAt = Store.now();
            }
        }
        return notifications(me);
    }

    private Object removeNotifications(Req r) {
        User me = r.me();
        Set<Integer> ids = noticeIds(r);
        db.notices.removeIf(n -> n.userId == me.id && ids.contains(n.id));
        return o("message", "Notifications removed.");
    }

    // ============================== money ========================================================

    private Object products(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : db.products) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            // When store_name is given, only products of that store are listed.
            if (r.q("store_name") != null && !r.q("store_name").equals(str(p, "store_name"))) {
                continue;
            }
            // A product counts as bought when one of the viewer's transactions names its
            // shop_product_key. One-time products are then not buyable; anonymous viewers see
            // every product as buyable.
            boolean bought = r.viewer != null && r.viewer.txns.stream().anyMatch(t -> str(p, "shop_product_key").equals(t.product));
            p.addProperty("buyable", !(Store.bool(p, "one_time_purchase") && bought));
            // The timestamps are fixed values, the same for every product.
            p.addProperty("created_at", "2024-01-01T00:00:00Z");
            p.addProperty("updated_at", "2024-01-01T00:00:00Z");
            list.add(p);
        }
        return o("products", list);
    }

    private Object transactions(Req r) {
        Instant from = Store.parseDate(r.q("from"));
        Instant to = Store.parseDate(r.q("to"));
        return o("transactions", arr(r.me().txns.stream().filter(t -> {
            Instant at = Store.parseDate(t.createdAt);
            // Both bounds are inclusive; where parseDate gives null for a bound, that side is
            // open.
            return (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to));
        }).map(db::txn).collect(Collectors.toList())));
    }

    // ============================== creator ======================================================

    private Story ownStory(Req r, int id) {
        Story s = db.stories.get(id);
        // Deleted stories count as missing. The 404 comes before the 403 for another author's
        // story.
        if (s == null || s.deleted) {
            throw new ApiError(404, "Story not found.");
        }
        if (s.authorId != r.me().id) {
            throw new ApiError(403, "This story belongs to another author.");
        }
        return s;
    }

    private Episode ownEpisode(Req r, int id) {
        Episode e = db.episodes.get(id);
        if (e == null) {
            throw new ApiError(404, "Episode not found.");
        }
        // Ownership is checked through the episode's story, so a deleted story hides its episodes
        // from their author too.
        ownStory(r, e.storyId);
        return e;
    }

    private Object saveStory(Req r, Story s) {
        User me = r.me();
        boolean create = s == null;
        if (create) {
            s = new Story();
            s.authorId = me.id;
            s.type = "indie";
        }
        // On update, a field absent from the body keeps its value; on create, title, category and
        // language must be sent. All checks run before the story is touched, so a 422 changes
        // nothing.
        String title = r.body.has("title") || create ? r.s("title") : s.title;
        Integer category = num(r.body, "category_id", create ? null : s.categoryId);
        String language = r.body.has("content_language") || create ? r.s("content_language") : s.language;
        // A new story stays indie when no publication_type is sent.
        String type = r.body.has("publication_type") ? r.s("publication_type") : s.type;
        if (blank(title)) {
            throw new ApiError(422, "Title can't be blank.");
        }
        if (category == null || db.category(category) == null) {
            throw new ApiError(422, "Choose a genre.");
        }
        if (language == null || language(language) == null) {
            throw new ApiError(422, "Choose a content language.");
        }
        if (!Arrays.asList("comic", "novel", "indie").contains(type)) {
            throw new ApiError(422, "Unknown publication type: " + type);
        }
        s.title = title.trim();
        s.categoryId = category;
        s.language = language;
        s.type = type;
        if (r.body.has("description")) {
            s.description = r.s("description");
        }
        if (r.body.has("tags")) {
            s.tags = r.s("tags");
        }
        if (r.body.has("cover_url")) {
            s.cover = mediaRef(r.s("cover_url"));
        }
        s.updatedAt = Store.now();
        // Only a new story gets an id and is put into the map; an update already works on the
        // stored object.
        if (create) {
            s.id = db.nextId();
            s.createdAt = s.updatedAt;
            db.stories.put(s.id, s);
        }
        return db.storyHeader(s, me);
    }

    private Object deleteStory(Req r) {
        Story s = ownStory(r, r.n(0));
        // The header is taken before the deleted flag is set, so the answer shows the story as it
        // was. The flag hides the story rather than removing it from the map.
        JsonObject header = db.storyHeader(s, r.viewer);
        s.deleted = true;
        return header;
    }

    private Object pricing(Req r) {
        // The story id comes from the body's story_id, else from the path.
        Story s = ownStory(r, num(r.body, "story_id", r.n(0)));
        String type = r.s("type");
        if (!Store.PRICING_FREE.equals(type) && !Store.PRICING_FIRST_LAST.equals(type)) {
            throw new ApiError(422, "Unknown pricing strategy: " + type);
        }
        // First-last pricing needs a positive episode price and non-negative free-episode counts;
        // free pricing needs nothing else.
        if (Store.PRICING_FIRST_LAST.equals(type) && (num(r.body, "episode_price", 0) <= 0
                || num(r.body, "free_episodes_count", 0) < 0 || num(r.body, "following_free_episodes_count", 0) < 0)) {
            throw new ApiError(422, "Set a price and the number of free episodes.");
        }
        db.setPricing(s, r.body);
        s.updatedAt = Store.now();
        return db.pricing(s);
    }

    private Object saveEpisode(Req r, Episode e) {
        boolean create = e == null;
        if (create) {
            Story s = ownStory(r, num(r.body, "story_id", -1));
            e = new Episode();
            e.storyId = s.id;
            // The next number is one above the highest in episodesOf(s, true): numbers 1, 2 and 4
            // give 5, and no episodes give 1.
            e.number = db.episodesOf(s, true).stream().mapToInt(x -> x.number).max().orElse(0) + 1;
            e.notified = false;
        }
        String title = r.body.has("title") || create ? r.s("title") : e.title;
        if (blank(title)) {
            throw new ApiError(422, "Title can't be blank.");
        }
        e.title = title.trim();
        if (r.body.has("description")) {
            e.description = r.s("description");
        }
        if (r.body.has("cover_url")) {
            e.cover = mediaRef(r.s("cover_url"));
        }
        // Any other reading_mode is ignored here, while readingMode answers 422 for it.
        if ("scroll".equals(r.s("reading_mode")) || "flip".equals(r.s("reading_mode"))) {
            e.readingMode = r.s("reading_mode");
        }
        e.updatedAt = Store.now();
        // Only a new episode gets an id and is stored, after the title check.
        if (create) {
            e.id = db.nextId();
            e.createdAt = e.updatedAt;
            db.episodes.put(e.id, e);
        }
        return db.episodeHeader(e, r.viewer);
    }

    /** Publishes now (no publish_at) or at the given date; subscribers hear of it when the time comes. */
    private Object publish(Req r) {
        Episode e = ownEpisode(r, r.n(0));
        // An EPUB episode has a chapter instead of pages; either one is enough to publish.
        if (e.pageIds.isEmpty() && e.chapter == null) {
            throw new ApiError(422, "An episode needs at least one page to be published.");
        }
        String at = r.s("publish_at");
        Instant when = blank(at) ? Instant.now() : Store.parseDate(at);
        if (when == null) {
            throw new ApiError(422, "The publication date is not valid: " + at);
        }
        // Stored as ISO-8601 in UTC to whole seconds; a date in the future is accepted.
        e.publishedOn = when.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        e.updatedAt = Store.now();
        // sweep runs again in the same call, after publishedOn has changed.
        db.sweep();
        return db.episodeHeader(e, r.viewer);
    }

    private Object readingMode(Req r) {
        Episode e = ownEpisode(r, r.n(0));
        String mode = r.s("reading_mode");
        // A missing reading_mode keeps the current mode, and an unknown one gives 422 before
        // anything changes.
        if (mode != null && !mode.equals("scroll") && !mode.equals("flip")) {
            throw new ApiError(422, "Unknown reading mode: " + mode);
        }
        if (mode != null) {
            e.readingMode = mode;
        }
        if (r.s("reading_orientation") != null) {
            // Any orientation value other than horizontal sets vertical reading.
            e.horizontal = "horizontal".equals(r.s("reading_orientation"));
        }
        e.updatedAt = Store.now();
        return db.episodeHeader(e, r.viewer);
    }

    /** A media URL of this server becomes the name of the stored file; other URLs stay as they are. */
    private String mediaRef(String url) {
        // For example, this server's base URL + "media/upload_7.png" becomes "upload_7.png".
        if (url != null && url.startsWith(db.base + "media/")) {
            return url.substring((db.base + "media/").length());
        }
        return url;
    }

    private Object upload(Req r) {
        r.me();
        BackendStandIn.Part part = r.filePart();
        if (part == null || part.data.length == 0) {
            throw new ApiError(422, "No image in the upload.");
        }
        String type = part.contentType == null ? "application/octet-stream" : part.contentType;
        // The first match wins, with png checked before jpeg: image/jpeg gives .jpg. A part
        // without a content type is stored as application/octet-stream with .bin.
        String ext = type.contains("png") ? ".png" : type.contains("jpeg") || type.contains("jpg") ? ".jpg"
                : type.contains("gif") ? ".gif" : type.contains("webp") ? ".webp" : ".bin";
        // Each upload gets its name from a fresh db.nextId.
        String name = "upload_" + db.nextId() + ext;
        db.media.put(name, new Media(part.data, type));
        // id is the stored name, the same one mediaRef recovers from the returned URL.
        return o("base_url", db.url(name), "id", name);
    }

    private Object media(Req r) {
        Media m = db.media.get(r.arg(0));
        if (m == null) {
            throw new ApiError(404, "No such file.");
        }
        // The bytes go out with the content type recorded at upload.
        return new Raw(200, m.contentType, m.data);
    }

    private JsonObject pagesAnswer(Episode e, User viewer) {
        // Every page change also touches the episode's updatedAt.
        e.updatedAt = Store.now();
        return o("episode_id", e.id, "pages", db.pagesOf(e, viewer), "episode", db.episodeHeader(e, viewer));
    }

    private JsonArray pageList(Req r) {
        JsonElement list = r.body.get("pages");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private Object createPages(Req r) {
        Episode e = ownEpisode(r, num(r.body, "episode_id", -1));
        for (JsonElement el : pageList(r)) {
            // A bare string is taken as the page's URL.
            JsonObject p = el.isJsonObject() ? el.getAsJsonObject() : o("url", el.getAsString());
            String url = null;
            // The first of these keys that holds a value gives the image URL.
            for (String key : Arrays.asList("url", "media_url", "image_url", "original_url", "base_url", "image")) {
                url = url != null ? url : str(p, key);
            }
            if (blank(url)) {
                throw new ApiError(422, "A page needs the URL of an uploaded image.");
            }
            // page_number is 1-based in the request and passed on minus one, so a missing number
            // passes -1.
            db.addPage(e, mediaRef(url), num(p, "page_number", 0) - 1);
        }
        return pagesAnswer(e, r.viewer);
    }

    private Object sortPages(Req r) {
        Episode e = ownEpisode(r, num(r.body, "episode_id", -1));
        List<Integer> order = new ArrayList<>();
        List<int[]> numbered = new ArrayList<>();
        int i = 0;
        for (JsonElement el : pageList(r)) {
            JsonObject p = el.isJsonObject() ? el.getAsJsonObject() : o("id", el.getAsInt());
            Integer id = num(p, "id", null);
            // Every listed id must be a page of this episode, and all are checked before the order
            // changes.
            if (id == null || !e.pageIds.contains(id)) {
                throw new ApiError(422, "Page " + id + " is not a page of this episode.");
            }
            // Each entry keeps its page_number (or its 1-based place in the list when it has
            // none), plus that place as a tiebreak.
            numbered.add(new int[]{num(p, "page_number", ++i), i, id});
        }
        numbered.sort(Comparator.<int[]>comparingInt(a -> a[0]).thenComparingInt(a -> a[1]));
        numbered.forEach(a -> order.add(a[2]));
        // Pages left out of the request follow in their old order. For example, pages [3, 5, 8]
        // and a request of [8, 3] give [8, 3, 5].
        e.pageIds.stream().filter(id -> !order.contains(id)).forEach(order::add);
        e.pageIds.clear();
        e.pageIds.addAll(order);
        return pagesAnswer(e, r.viewer);
    }

    private Object deletePages(Req r) {
        Set<Integer> ids = new LinkedHashSet<>();
        // Ids may come as page_ids, ids or pages arrays of numbers or of objects with id, plus a
        // single page_id or id. The set drops repeats.
        for (String key : Arrays.asList("page_ids", "ids", "pages")) {
            JsonElement list = r.body.get(key);
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(el -> ids.add(el.isJsonObject() ? num(el.getAsJsonObject(), "id", -1) : el.getAsInt()));
            }
        }
        Integer single = num(r.body, "page_id", num(r.body, "id", null));
        if (single != null) {
            ids.add(single);
        }
        Episode e = null;
        // Every page is found and its episode's ownership checked before any page is removed. The
        // answer describes the episode of the last listed page, or episode_id when no ids were
        // sent.
        for (Integer id : ids) {
            Page p = db.pages.get(id);
            if (p == null) {
                throw new ApiError(404, "Page " + id + " not found.");
            }
            e = ownEpisode(r, p.episodeId);
        }
        if (e == null) {
            e = ownEpisode(r, num(r.body, "episode_id", -1));
        }
        for (Integer id : ids) {
            Page p = db.pages.remove(id);
            db.episodes.get(p.episodeId).pageIds.remove(id);
            // Tsukkomi texts placed on a removed page are removed with it.
            db.texts.values().removeIf(t -> id.equals(t.pageId));
        }
        // Then replies whose parent is gone are removed.
        db.texts.values().removeIf(t -> Store.TYPE_REPLY.equals(t.type) && !db.texts.containsKey(t.parentId));
        return pagesAnswer(e, r.viewer);
    }

    // ============================== helpers ======================================================

    private static boolean blank(String s) {
        // Null, empty and whitespace-only strings count as blank.
        return s == null || s.trim().isEmpty();
    }

    private static boolean contains(String text, String q) {
        // The match is case-insensitive because callers lowercase q, and an empty q matches every
        // non-null text.
        return text != null && text.toLowerCase(Locale.ROOT).contains(q);
    }

    /** A 422 answer with a message and per-field messages, as SignInErrorResponse reads them. */
    private static ApiError fieldErrors(String message, Object... fieldMessages) {
        // Every field starts as an empty array, and each name/list pair then fills one. For
        // example, fieldErrors("m", "email", ["Email is invalid."]) gives message m and one fields
        // element holding that email list with the other three empty.
        JsonObject fields = o("email", new JsonArray(), "password", new JsonArray(), "old_password", new JsonArray(),
                "new_password", new JsonArray());
        for (int i = 0; i < fieldMessages.length; i += 2) {
            fields.add((String) fieldMessages[i], arr((List<?>) fieldMessages[i + 1]));
        }
        JsonArray list = new JsonArray();
        list.add(fields);
        return new ApiError(422, o("message", message, "fields", list));
    }
}
