/*
 * Backend stand-in (stubs/server): the in-memory state of the stand-in of the app's remote backend
 * (accounts, catalogue, social data, money, media) with the seed loader and the JSON views that
 * the app's DTOs read. Not part of the app.
 */
package pl.belsazo.popcomics.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Keeps the whole backend state in memory: users, login tokens, stories, episodes, pages,
 * comments, ratings, notifications and image bytes, held in maps and lists. The constructor fills
 * them through load(), which clears them and rebuilds them from seed.json, the image files in the
 * img folder and the chapter files that episodes name. Ids for pages, texts, ratings,
 * notifications and new users come from one counter that load() starts at 100. The rule methods
 * decide visibility and price from each episode's publication date and the story's pricing, and
 * the view methods turn the records into Gson objects through the o() helper, applying those rules
 * for the given viewer. Subscribers hear of an episode whose date comes later only through
 * sweep(), which marks each such episode so it tells them once.
 */
final class Store {

    static final String CURRENCY = "pc1";
    static final String TYPE_COMMENT = "Comment";
    static final String TYPE_REPLY = "PopCommentReply";
    static final String TYPE_TSUKKOMU = "TsukkomiComment";
    static final String PRICING_FREE = "all_free";
    static final String PRICING_FIRST_LAST = "first_n_and_last_m_episodes_free";
    static final List<String> SOCIAL = Arrays.asList("facebook", "twitter", "instagram", "pinterest",
            "tumblr", "line", "wechat", "kakaotalk", "linkedin", "qq_connect");
    /** Notification type to the notification setting that turns it on or off. */
    static final Map<String, String> NOTICE_SETTING = new HashMap<>();

    static {
        NOTICE_SETTING.put("new_comments", "new_comments");
        NOTICE_SETTING.put("replies_to_my_comments", "replies_to_my_comments");
        NOTICE_SETTING.put("new_episodes", "new_chapters");
        NOTICE_SETTING.put("new_subscriptions", "new_subscriptions");
    }

    static final class User {
        int id;
        String email, password, slug, name, avatar, about, website, createdAt;
        boolean publisher, founder;
        JsonObject settings;
        final Map<String, String> social = new HashMap<>();
        int balance;
        final List<Txn> txns = new ArrayList<>();
        final Set<Integer> unlocked = new LinkedHashSet<>();
        final Map<Integer, int[]> progress = new HashMap<>();
        final Map<Integer, String> subscriptions = new LinkedHashMap<>();
        final List<String> preferred = new ArrayList<>();
        final List<JsonObject> pushSubscribers = new ArrayList<>();
    }

    static final class Story {
        int id, authorId, categoryId, freeFirst, freeLast, price;
        String title, description, tags, cover, language, type, createdAt, updatedAt;
        String pricingType = PRICING_FREE;
        boolean featured, deleted;
    }

    static final class Episode {
        int id, storyId, number, views;
        String title, description, cover, publishedOn, createdAt, updatedAt, chapter;
        String readingMode = "flip";
        boolean horizontal, notified;
        final List<Integer> pageIds = new ArrayList<>();
        final Set<Integer> likes = new LinkedHashSet<>();
    }

    static final class Page {
        int id, episodeId;
        String image;
    }

    /** A comment, a reply or a tsukkomi comment (a bubble on a page). */
    static final class Text {
        int id, userId, episodeId, parentId;
        Integer pageId;
        float x, y;
        String type, body, parentType, createdAt, updatedAt;
        final Map<Integer, Integer> reactions = new HashMap<>();
    }

    static final class Rating {
        int id, storyId, userId;
        float value;
        String note, createdAt, updatedAt;
    }

    static final class Notice {
        int id, userId;
        Integer storyId, episodeId, targetId;
        String type, title, body, targetClass, createdAt, updatedAt;
        boolean read, myStory;
    }

    static final class Txn {
        int amount;
        Integer storyId, episodeId;
        String type, status, origin, title, product, createdAt;
    }

    static final class Media {
        final byte[] data;
        final String contentType;

        Media(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    final Path dataDir;
    String base;
    private int seq;
    JsonArray categories, languages, reportCategories, products;
    final Map<String, Media> media = new HashMap<>();
    final Map<String, String> chapters = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Story> stories = new LinkedHashMap<>();
    final Map<Integer, Episode> episodes = new LinkedHashMap<>();
    final Map<Integer, Page> pages = new HashMap<>();
    final Map<Integer, Text> texts = new LinkedHashMap<>();
    final Map<Integer, Rating> ratings = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> adImpressions = new ArrayList<>();
    final List<String> passwordMails = new ArrayList<>();

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        load();
    }

    /** Finds stubs/server/data from the working directory or one of its parents. */
    static Path findDataDir() {
        String prop = System.getProperty("popcomics.server.data");
        if (prop != null) {
            return Paths.get(prop);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/data");
            if (Files.isRegularFile(candidate.resolve("seed.json"))) {
                return candidate;
            }
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/server/data/seed.json not found from " + Paths.get("").toAbsolutePath());
    }

    // ============================== seed =========================================================

    void load() throws IOException {
        seq = 100;
        for (Map<?, ?> m : Arrays.asList(media, chapters, users, tokens, stories, episodes, pages, texts, ratings)) {
            m.clear();
        }
        notices.clear();
        reports.clear();
        adImpressions.clear();
        passwordMails.clear();
        try (java.util.stream.Stream<Path> files = Files.list(dataDir.resolve("img"))) {
            for (Path f : files.collect(Collectors.toList())) {
                media.put(f.getFileName().toString(), new Media(Files.readAllBytes(f), "image/png"));
            }
        }
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve("seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        categories = seed.getAsJsonArray("categories");
        languages = seed.getAsJsonArray("content_languages");
        reportCategories = seed.getAsJsonArray("report_categories");
        products = seed.getAsJsonArray("products");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(str(o, "email"), str(o, "password"), str(o, "display_name"));
            users.remove(u.id);
            u.id = o.get("id").getAsInt();
            users.put(u.id, u);
            u.slug = str(o, "slug");
            u.avatar = str(o, "avatar");
            u.about = str(o, "about");
            u.website = str(o, "website_url");
            u.publisher = bool(o, "is_publisher");
            u.founder = bool(o, "is_founder");
            for (JsonElement l : o.getAsJsonArray("preferred_languages")) {
                u.preferred.add(l.getAsString());
            }
        }
        seq = 100;
        for (JsonElement e : seed.getAsJsonArray("stories")) {
            JsonObject o = e.getAsJsonObject();
            Story s = new Story();
            s.id = o.get("id").getAsInt();
            s.authorId = o.get("author_id").getAsInt();
            s.categoryId = o.get("category_id").getAsInt();
            s.title = str(o, "title");
            s.description = str(o, "description");
            s.tags = str(o, "tags");
            s.type = str(o, "publication_type");
            s.language = str(o, "content_language");
            s.cover = str(o, "cover");
            s.featured = bool(o, "featured");
            s.createdAt = s.updatedAt = str(o, "created_at");
            if (o.has("pricing")) {
                setPricing(s, o.getAsJsonObject("pricing"));
            }
            stories.put(s.id, s);
            int number = 1;
            for (JsonElement ee : o.getAsJsonArray("episodes")) {
                JsonObject eo = ee.getAsJsonObject();
                Episode ep = new Episode();
                ep.id = eo.get("id").getAsInt();
                ep.storyId = s.id;
                ep.number = number++;
                ep.title = str(eo, "title");
                ep.description = str(eo, "description");
                ep.publishedOn = str(eo, "published_on");
                ep.createdAt = ep.updatedAt = s.createdAt;
                // the seed's published episodes are old news; one not yet published is told of when it is
                ep.notified = ep.publishedOn != null;
                if (eo.has("reading_mode")) {
                    ep.readingMode = str(eo, "reading_mode");
                }
                ep.chapter = str(eo, "chapter");
                if (ep.chapter != null) {
                    chapters.put(ep.chapter, new String(Files.readAllBytes(dataDir.resolve(ep.chapter)), StandardCharsets.UTF_8));
                }
                if (eo.has("pages")) {
                    for (JsonElement p : eo.getAsJsonArray("pages")) {
                        addPage(ep, p.getAsString(), -1);
                    }
                }
                episodes.put(ep.id, ep);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("ratings")) {
            JsonObject o = e.getAsJsonObject();
            Rating r = new Rating();
            r.id = nextId();
            r.storyId = o.get("story_id").getAsInt();
            r.userId = o.get("user_id").getAsInt();
            r.value = o.get("value").getAsFloat();
            r.note = str(o, "note");
            r.createdAt = r.updatedAt = str(o, "created_at");
            ratings.put(r.id, r);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject o = e.getAsJsonObject();
            Text c = newText(TYPE_COMMENT, o.get("user_id").getAsInt(), o.get("episode_id").getAsInt(), str(o, "body"));
            c.createdAt = c.updatedAt = str(o, "created_at");
            for (JsonElement re : o.getAsJsonArray("replies")) {
                JsonObject ro = re.getAsJsonObject();
                Text r = newText(TYPE_REPLY, ro.get("user_id").getAsInt(), c.episodeId, str(ro, "body"));
                r.parentType = c.type;
                r.parentId = c.id;
                r.createdAt = r.updatedAt = str(ro, "created_at");
            }
        }
    }

    int nextId() {
        return ++seq;
    }

    User newUser(String email, String password, String name) {
        User u = new User();
        u.id = nextId();
        u.email = email;
        u.password = password;
        u.name = name;
        u.createdAt = now();
        u.settings = new JsonObject();
        JsonObject apps = new JsonObject();
        for (String s : SOCIAL) {
            apps.addProperty(s, false);
            apps.add(s + "_username", JsonNull.INSTANCE);
        }
        u.settings.add("connected_apps", apps);
        JsonObject notifs = new JsonObject();
        for (String k : Arrays.asList("new_chapters", "new_comments", "replies_to_my_comments", "new_subscriptions")) {
            notifs.addProperty(k, true);
        }
        notifs.addProperty("subscribe_to_emails", false);
        u.settings.add("notifications", notifs);
        users.put(u.id, u);
        return u;
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return u;
            }
        }
        return null;
    }

    String uniqueSlug(String from) {
        String slug = from.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        if (slug.isEmpty()) {
            slug = "user";
        }
        String candidate = slug;
        for (int i = 2; userBySlug(candidate) != null; i++) {
            candidate = slug + "-" + i;
        }
        return candidate;
    }

    User userBySlug(String slug) {
        for (User u : users.values()) {
            if (slug.equals(u.slug)) {
                return u;
            }
        }
        return null;
    }

    void setPricing(Story s, JsonObject p) {
        String type = str(p, "type");
        s.pricingType = PRICING_FIRST_LAST.equals(type) ? PRICING_FIRST_LAST : PRICING_FREE;
        s.freeFirst = num(p, "free_episodes_count", 0);
        s.freeLast = num(p, "following_free_episodes_count", 0);
        s.price = s.pricingType.equals(PRICING_FREE) ? 0 : num(p, "episode_price", 0);
    }

    Page addPage(Episode ep, String image, int index) {
        Page p = new Page();
        p.id = nextId();
        p.episodeId = ep.id;
        p.image = image;
        pages.put(p.id, p);
        if (index < 0 || index > ep.pageIds.size()) {
            ep.pageIds.add(p.id);
        } else {
            ep.pageIds.add(index, p.id);
        }
        return p;
    }

    Text newText(String type, int userId, int episodeId, String body) {
        Text t = new Text();
        t.id = nextId();
        t.type = type;
        t.userId = userId;
        t.episodeId = episodeId;
        t.body = body;
        t.createdAt = t.updatedAt = now();
        texts.put(t.id, t);
        return t;
    }

    /** Raises a notification unless the user turned that kind off in the settings. */
    void notify(User to, String type, String title, String body, Story s, Episode e, Integer targetId, String targetClass) {
        JsonObject settings = to.settings.getAsJsonObject("notifications");
        String key = NOTICE_SETTING.get(type);
        if (settings != null && settings.has(key) && !settings.get(key).getAsBoolean()) {
            return;
        }
        Notice n = new Notice();
        n.id = nextId();
        n.userId = to.id;
        n.type = type;
        n.title = title;
        n.body = body;
        n.storyId = s == null ? null : s.id;
        n.episodeId = e == null ? null : e.id;
        n.targetId = targetId;
        n.targetClass = targetClass;
        n.myStory = s != null && s.authorId == to.id;
        n.createdAt = n.updatedAt = now();
        notices.add(n);
    }

    /** Episodes whose publication time has come tell the story's subscribers, once. */
    void sweep() {
        for (Episode e : episodes.values()) {
            if (!e.notified && published(e)) {
                e.notified = true;
                Story s = stories.get(e.storyId);
                if (s == null || s.deleted) {
                    continue;
                }
                for (User u : users.values()) {
                    if (u.subscriptions.containsKey(s.id) && u.id != s.authorId) {
                        notify(u, "new_episodes", "New episode of " + s.title, e.title, s, e, e.id, "Episode");
                    }
                }
            }
        }
    }

    // ============================== rules ========================================================

    boolean published(Episode e) {
        Instant at = parseDate(e.publishedOn);
        return at != null && !at.isAfter(Instant.now());
    }

    List<Episode> episodesOf(Story s, boolean all) {
        return episodes.values().stream().filter(e -> e.storyId == s.id && (all || published(e)))
                .sorted(Comparator.comparingInt((Episode e) -> e.number)).collect(Collectors.toList());
    }

    boolean visible(Story s) {
        return s != null && !s.deleted && !episodesOf(s, false).isEmpty();
    }

    boolean premium(Episode e) {
        Story s = stories.get(e.storyId);
        if (!PRICING_FIRST_LAST.equals(s.pricingType) || s.price <= 0) {
            return false;
        }
        List<Episode> all = episodesOf(s, true);
        int index = all.indexOf(e);
        return index >= s.freeFirst && index < all.size() - s.freeLast;
    }

    int price(Episode e) {
        return premium(e) ? stories.get(e.storyId).price : 0;
    }

    boolean paid(Episode e, User viewer) {
        return premium(e) && viewer != null && (viewer.unlocked.contains(e.id) || stories.get(e.storyId).authorId == viewer.id);
    }

    boolean locked(Episode e, User viewer) {
        return premium(e) && price(e) > 0 && !paid(e, viewer);
    }

    List<Text> commentsOf(Episode e) {
        return texts.values().stream().filter(t -> t.episodeId == e.id && !TYPE_REPLY.equals(t.type))
                .collect(Collectors.toList());
    }

    List<Text> repliesOf(Text parent) {
        return texts.values().stream().filter(t -> TYPE_REPLY.equals(t.type) && t.parentId == parent.id
                && parent.type.equals(t.parentType)).collect(Collectors.toList());
    }

    int subscribers(Story s) {
        return (int) users.values().stream().filter(u -> u.subscriptions.containsKey(s.id)).count();
    }

    List<Rating> ratingsOf(Story s) {
        List<Rating> list = ratings.values().stream().filter(r -> r.storyId == s.id).collect(Collectors.toList());
        list.sort(Comparator.comparing((Rating r) -> r.createdAt).reversed());
        return list;
    }

    Rating ownRating(Story s, User viewer) {
        if (viewer != null) {
            for (Rating r : ratings.values()) {
                if (r.storyId == s.id && r.userId == viewer.id) {
                    return r;
                }
            }
        }
        return null;
    }

    // ============================== JSON views ===================================================

    String url(String ref) {
        if (ref == null || ref.startsWith("http")) {
            return ref;
        }
        return base + "media/" + ref;
    }

    JsonObject author(User u) {
        return o("slug", u.slug, "display_name", u.name, "avatar_url", url(u.avatar), "thumbnail_url", url(u.avatar),
                "is_founder", u.founder);
    }

    JsonObject user(User u, boolean withEmail) {
        return o("id", u.id, "slug", u.slug, "display_name", u.name, "avatar_url", url(u.avatar),
                "email", withEmail ? u.email : null, "is_publisher", u.publisher, "about", u.about,
                "website_url", u.website);
    }

    JsonObject userAuth(User u, String token) {
        return o("user", user(u, true), "auth_token", token, "settings", u.settings.deepCopy());
    }

    JsonObject authorProfile(User u, boolean withStories) {
        List<Story> own = stories.values().stream().filter(s -> s.authorId == u.id && visible(s)).collect(Collectors.toList());
        JsonObject o = author(u);
        o.addProperty("about", u.about);
        o.addProperty("website_url", u.website);
        o.addProperty("stories_count", own.size());
        o.addProperty("episodes_count", own.stream().mapToInt(s -> episodesOf(s, false).size()).sum());
        o.addProperty("subscribers_count", own.stream().mapToInt(this::subscribers).sum());
        o.add("stories", arr(withStories ? own.stream().map(s -> storyHeader(s, null)).collect(Collectors.toList()) : new ArrayList<>()));
        return o;
    }

    JsonObject category(int id) {
        for (JsonElement c : categories) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    String publicUrl(Story s) {
        return base + "stories/" + s.id + "-" + s.title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    JsonObject storyHeader(Story s, User viewer) {
        List<Episode> published = episodesOf(s, false);
        List<Rating> rs = ratingsOf(s);
        double rating = rs.stream().mapToDouble(r -> r.value).average().orElse(0);
        JsonObject o = o("id", s.id, "title", s.title, "description", s.description, "tags", s.tags,
                "cover_url", url(s.cover), "thumbnail_url", url(s.cover), "author", author(users.get(s.authorId)),
                "category", category(s.categoryId), "rating", Math.round(rating * 10) / 10.0,
                "publication_type", s.type, "content_language", s.language,
                "published_on", published.isEmpty() ? null : published.get(0).publishedOn,
                "created_at", s.createdAt, "updated_at", s.updatedAt, "premium", PRICING_FIRST_LAST.equals(s.pricingType),
                "public_url", publicUrl(s), "published_episodes_count", published.size());
        int read = 0, purchased = 0;
        String subscribedAt = null;
        if (viewer != null) {
            for (Episode e : published) {
                read += viewer.progress.containsKey(e.id) ? 1 : 0;
            }
            for (Episode e : episodesOf(s, true)) {
                purchased += viewer.unlocked.contains(e.id) ? 1 : 0;
            }
            subscribedAt = viewer.subscriptions.get(s.id);
        }
        o.add("progress", o("read_episodes_count", read, "purchased_episodes_count", purchased));
        o.add("subscription", subscribedAt == null ? null : o("story_id", s.id, "created_at", subscribedAt, "updated_at", subscribedAt));
        o.addProperty("subscribed", subscribedAt != null);
        if (viewer != null && viewer.id == s.authorId) {
            o.add("pricing_strategy", pricing(s));
        }
        return o;
    }

    JsonObject pricing(Story s) {
        return o("id", s.id, "story_id", s.id, "type", s.pricingType, "free_episodes_count", s.freeFirst,
                "following_free_episodes_count", s.freeLast, "episode_price", s.price);
    }

    /** The Story DTO: the header, the episodes (all of them for the creator), ratings, subscription. */
    JsonObject story(Story s, User viewer, boolean creator) {
        List<Episode> eps = episodesOf(s, creator);
        Rating own = ownRating(s, viewer);
        List<Rating> rs = ratingsOf(s);
        int next = eps.isEmpty() ? 0 : eps.get(0).id;
        for (Episode e : eps) {
            if (viewer != null && !viewer.progress.containsKey(e.id)) {
                next = e.id;
                break;
            }
        }
        String subscribedAt = viewer == null ? null : viewer.subscriptions.get(s.id);
        return o("created_at", s.createdAt, "updated_at", s.updatedAt, "subscribed", subscribedAt != null,
                "story", storyHeader(s, viewer), "episodes", arr(eps.stream().map(e -> episodeHeader(e, viewer)).collect(Collectors.toList())),
                "recent_ratings", arr(rs.stream().limit(3).map(this::rating).collect(Collectors.toList())),
                "own_rating", own == null ? null : rating(own), "rating_count", rs.size(), "next_episode_id", next,
                "publication_type", s.type, "public_url", publicUrl(s));
    }

    /** The counts of a story beside its header (StoryHeaderP) or its full Story (StoryP). */
    JsonObject storyStats(Story s, JsonObject story) {
        List<Episode> all = episodesOf(s, true);
        return o("comments_count", all.stream().mapToInt(e -> commentsOf(e).size()).sum(),
                "likes_count", all.stream().mapToInt(e -> e.likes.size()).sum(), "subscribers_count", subscribers(s),
                "views_count", all.stream().mapToInt(e -> e.views).sum(), "episodes_count", all.size(),
                "published_episodes_count", episodesOf(s, false).size(), "story", story);
    }

    JsonObject progress(Episode e, User viewer) {
        int[] p = viewer == null ? null : viewer.progress.get(e.id);
        if (p == null) {
            return null;
        }
        int total = Math.max(1, e.pageIds.size());
        return o("episode_id", e.id, "current_page_number", p[0], "furthest_page_number", p[1],
                "progress", Math.round(p[1] * 100f / total), "total_pages", total);
    }

    JsonObject episodeHeader(Episode e, User viewer) {
        Page first = e.pageIds.isEmpty() ? null : pages.get(e.pageIds.get(0));
        String cover = e.cover != null ? e.cover : first != null ? first.image : stories.get(e.storyId).cover;
        Instant at = parseDate(e.publishedOn);
        return o("id", e.id, "story_id", e.storyId, "title", e.title, "description", e.description,
                "cover_url", url(cover), "thumbnail_url", url(cover), "original_url", url(cover),
                "published_on", e.publishedOn, "published", published(e),
                "published_on_string", at == null ? null : DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH).format(at.atOffset(ZoneOffset.UTC)),
                "published_on_timezone", at == null ? null : "UTC",
                "is_horizontally_readable", e.horizontal, "reading_mode", e.readingMode, "pages_count", e.pageIds.size(),
                "episode_number", e.number, "created_at", e.createdAt, "updated_at", e.updatedAt,
                "public_stats", o("comments_count", commentsOf(e).size(), "likes_count", e.likes.size(), "views_count", e.views),
                "progress", progress(e, viewer), "price", price(e), "paid", paid(e, viewer), "premium", premium(e));
    }

    JsonObject page(Page p, int number, User viewer) {
        Media m = media.get(p.image);
        int[] dims = m == null ? null : pngSize(m.data);
        List<Text> tsks = texts.values().stream().filter(t -> TYPE_TSUKKOMU.equals(t.type) && p.id == t.pageId)
                .collect(Collectors.toList());
        return o("id", p.id, "page_number", number, "thumbnail_url", url(p.image), "reader_url", url(p.image),
                "original_url", url(p.image), "image_dimensions", dims == null ? null : o("width", dims[0], "height", dims[1]),
                "tsukkomi_comments", arr(tsks.stream().map(t -> tsukkomu(t, viewer)).collect(Collectors.toList())),
                "tsukkomi_comments_count", tsks.size());
    }

    JsonArray pagesOf(Episode e, User viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < e.pageIds.size(); i++) {
            list.add(page(pages.get(e.pageIds.get(i)), i + 1, viewer));
        }
        return arr(list);
    }

    /** The Episode DTO; the pages of an episode still to be bought are left out. */
    JsonObject episode(Episode e, User viewer) {
        Story s = stories.get(e.storyId);
        List<Episode> eps = episodesOf(s, false);
        int index = eps.indexOf(e);
        Episode next = index >= 0 && index + 1 < eps.size() ? eps.get(index + 1) : null;
        Rating own = ownRating(s, viewer);
        return o("story_title", s.title, "title", e.title, "liked", viewer != null && e.likes.contains(viewer.id),
                "pages", locked(e, viewer) ? new JsonArray() : pagesOf(e, viewer), "comments", new JsonArray(),
                "episode", episodeHeader(e, viewer), "story_id", s.id, "author", author(users.get(s.authorId)),
                "own_rating", own == null ? null : rating(own), "story_public_url", publicUrl(s),
                "first_episode", eps.isEmpty() ? null : episodeHeader(eps.get(0), viewer),
                "next_episode", next == null ? null : episodeHeader(next, viewer),
                "chapter_path", e.chapter == null ? null : e.id + "/" + e.chapter);
    }

    private JsonObject reactions(Text t, User viewer, JsonObject o) {
        Integer mine = viewer == null ? null : t.reactions.get(viewer.id);
        o.addProperty("likes_count", (int) t.reactions.values().stream().filter(v -> v > 0).count());
        o.addProperty("dislikes_count", (int) t.reactions.values().stream().filter(v -> v < 0).count());
        o.addProperty("liked", mine != null && mine > 0);
        o.addProperty("disliked", mine != null && mine < 0);
        o.addProperty("owned", viewer != null && viewer.id == t.userId);
        return o;
    }

    JsonObject tsukkomu(Text t, User viewer) {
        return reactions(t, viewer, o("id", t.id, "body", t.body, "page_id", t.pageId, "pos_x", t.x, "pos_y", t.y,
                "created_at", t.createdAt, "updated_at", t.updatedAt));
    }

    /** A comment or a tsukkomi comment as the comment lists show it, with its last two replies. */
    JsonObject comment(Text t, User viewer) {
        List<Text> replies = repliesOf(t);
        Integer pageNumber = null;
        if (t.pageId != null) {
            pageNumber = episodes.get(t.episodeId).pageIds.indexOf(t.pageId) + 1;
        }
        return reactions(t, viewer, o("id", t.id, "episode_id", t.episodeId, "page_id", t.pageId, "page_number", pageNumber,
                "created_at", t.createdAt, "updated_at", t.updatedAt, "user", author(users.get(t.userId)), "body", t.body,
                "replies", arr(replies.subList(Math.max(0, replies.size() - 2), replies.size()).stream()
                        .map(r -> reply(r, viewer)).collect(Collectors.toList())),
                "comment_type", t.type, "pop_comment_replies_count", replies.size(),
                "pos_x", t.pageId == null ? null : t.x, "pos_y", t.pageId == null ? null : t.y));
    }

    JsonObject reply(Text t, User viewer) {
        return reactions(t, viewer, o("id", t.id, "commented_type", t.parentType, "commented_id", t.parentId,
                "created_at", t.createdAt, "updated_at", t.updatedAt, "user", author(users.get(t.userId)), "body", t.body,
                "comment_type", TYPE_REPLY));
    }

    JsonObject rating(Rating r) {
        User u = users.get(r.userId);
        return o("id", r.id, "value", r.value, "note", r.note, "created_at", r.createdAt, "updated_at", r.updatedAt,
                "story_id", r.storyId, "user", user(u, false));
    }

    JsonObject notice(Notice n) {
        boolean exists;
        if ("Episode".equals(n.targetClass)) {
            exists = episodes.containsKey(n.targetId) && !stories.get(n.storyId).deleted;
        } else if ("Story".equals(n.targetClass)) {
            exists = stories.containsKey(n.targetId) && !stories.get(n.targetId).deleted;
        } else {
            exists = texts.containsKey(n.targetId);
        }
        return o("id", n.id, "title", n.title, "body", n.body, "read", n.read, "created_at", n.createdAt,
                "updated_at", n.updatedAt, "time_ago", timeAgo(n.createdAt),
                "story_title", n.storyId == null ? null : stories.get(n.storyId).title,
                "episode_title", n.episodeId == null ? null : episodes.get(n.episodeId).title,
                "notification_type", n.type, "target_id", n.targetId, "target_class", n.targetClass,
                "target_exists", exists, "story_id", n.storyId, "episode_id", n.episodeId, "is_my_story", n.myStory);
    }

    JsonObject txn(Txn t) {
        return o("amount", t.amount, "currency", CURRENCY, "created_at", t.createdAt, "updated_at", t.createdAt,
                "operation_type", t.type, "status", t.status, "origin", t.origin, "title", t.title,
                "meta_data", o("story_id", t.storyId, "episode_id", t.episodeId));
    }

    JsonArray wallets(User u) {
        return arr(List.of(o("balance", u.balance, "currency", CURRENCY)));
    }

    // ============================== helpers ======================================================

    /** A JSON object from key and value pairs: strings, numbers, booleans, JSON trees or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], j(kv[i + 1]));
        }
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(j(item));
        }
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    /** A whole number sent as a JSON number or a string; def when missing or not a number. */
    static Integer num(JsonObject o, String key, Integer def) {
        String s = str(o, key);
        try {
            return s == null || s.trim().isEmpty() ? def : Integer.valueOf((int) Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static final Pattern DATE = Pattern.compile(
            "(\\d{1,4})\\D(\\d{1,2})\\D(\\d{1,4})(?:[T ](\\d{1,2})\\D(\\d{2})(?:\\D(\\d{2}))?(?:[.,]\\d+)?)?\\s*(Z|[+-]\\d{2}:?\\d{2}|[+-]\\d{2})?");

    /** Reads ISO 8601 dates and the day-first "dd-MM-yyyyTHH:mm+01:00" form; null when unreadable. */
    static Instant parseDate(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = DATE.matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        boolean yearFirst = m.group(1).length() == 4;
        int year = Integer.parseInt(yearFirst ? m.group(1) : m.group(3));
        int day = Integer.parseInt(yearFirst ? m.group(3) : m.group(1));
        String zone = m.group(7) == null || m.group(7).equals("Z") ? "+00:00" : m.group(7).replace(":", "");
        if (zone.length() == 3) {
            zone += "00";
        }
        try {
            return OffsetDateTime.of(year, Integer.parseInt(m.group(2)), day,
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)), 0, ZoneOffset.of(zone)).toInstant();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String timeAgo(String date) {
        Instant at = parseDate(date);
        long minutes = at == null ? 0 : Math.max(0, Duration.between(at, Instant.now()).toMinutes());
        if (minutes < 1) {
            return "just now";
        } else if (minutes < 60) {
            return minutes + " min ago";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + " h ago";
        }
        return minutes / (60 * 24) + " days ago";
    }

    /** Width and height of a PNG image, or null for anything else. */
    static int[] pngSize(byte[] data) {
        if (data.length < 24 || data[1] != 'P' || data[2] != 'N' || data[3] != 'G') {
            return null;
        }
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data);
        return new int[]{b.getInt(16), b.getInt(20)};
    }
}
