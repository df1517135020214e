package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of the app inflates under the app theme, and every id that a *_ViewBinding binds is
 * in the layout its class inflates, with a view of the bound type.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * For each *_ViewBinding (its class name under pl.belsazo.popcomics): the layouts holding the
     * views it binds.
     */
    private static final String[][] BOUND_IN = {
            {"AboutWebViewActivity", "a_web_view"}, {"AdOptOutViewActivity", "a_web_view"},
            {"FaqWebViewActivity", "a_web_view"}, {"PrivacyWebViewActivity", "a_web_view"},
            {"TermsWebViewActivity", "a_web_view"}, {"MainActivity", "a_main"},
            {"EpisodeEditActivity", "a_episode_edit"}, {"ReaderScrollActivity", "a_reader_scroll"},
            {"ViewSearchAuthors", "view_search_authors"}, {"ViewSearchGeneral", "view_search_general"},
            {"adapters.HintsListAdapter$ViewHolder", "row_search_last_used"},
            {"fragments.HolderFeaturedHeader", "header_featured"},
            {"AuthorShowActivity", "a_author_show"},
            {"BuyCoinsActivity", "a_buy_coins"},
            {"BuyCoinsActivity$CoinsAdapter$HolderHeader", "row_grey_header"},
            {"BuyCoinsActivity$CoinsAdapter$HolderItemCoins", "row_buy_coins"},
            {"EpisodeShowActivity", "a_episode_show"},
            {"ForgottenActivity", "a_pass_forgotten"},
            {"GoToPageActivity", "a_goto_page a_goto_page_horizontal"},
            {"GoToPageActivity$HolderPage", "row_goto_page row_goto_page_horizontal"},
            {"HolderForSummaryInFlip", "row_reader_summary_flip row_reader_summary_flip_horizontal"},
            {"HolderStoryInSearch", "row_search_result_story"},
            {"LanguageFilterActivity", "a_language_filter"},
            {"LoginActivity", "a_login"},
            {"PublishIntroActivity", "a_publish_intro"},
            {"PublishScheduleActivity", "a_publish_schedule"},
            {"ReaderFlipActivity", "a_reader a_reader_horizontal"},
            {"RegisterActivity", "a_register"},
            {"SettingsLangsAddActivity", "a_settings_langs_add"},
            {"SettingsLangsAddActivity$LanguagesAdapter$HolderLanguageFilter", "row_settings_creator_language"},
            {"SettingsLangsListActivity", "a_settings_langs_list"},
            {"SettingsLangsListActivity$LanguagesAdapter$HolderLanguageFilter", "row_settings_creator_language"},
            {"SettingsSocialMediaActivity", "a_settings_social_media"},
            {"StoryEditActivity", "a_story_edit"},
            {"StoryPremiumEditActivity", "a_story_premium_edit"},
            {"StoryShowActivity", "a_story_show"},
            {"StoryShowPActivity", "a_story_show_in_portfolio"},
            {"ViewSearchAuthors$viewHolderAuthor", "row_search_result_author"},
            {"WalletActivity", "a_wallet"},
            {"WalletActivity$HistoryAdapter$HolderHistoryItem", "row_history_item"},
            {"adapters.HolderStoryInGrid", "row_story_in_discovery"},
            {"adapters.SocialMediaListAdapter$ViewHolder", "row_social_media"},
            {"fragments.CommentsFragment", "f_comments_new"},
            {"fragments.LibraryFragment", "f_library"},
            {"fragments.PortfolioMainFragment", "f_portfolio"},
            {"fragments.SettingsFragment", "f_settings"},
            {"fragments.StoryEpisodesPView", "view_story_episodes_p"},
            {"fragments.StoryEpisodesPView$AdapterEpisodes$HolderEpisode", "row_episode_in_portfolio"},
            {"fragments.StoryEpisodesView", "view_story_episodes"},
            {"fragments.StoryEpisodesView$EpisodesAdapter$EpubHolderEpisode", "row_episode_epub"},
            {"fragments.StoryEpisodesView$EpisodesAdapter$RegularHolderEpisode", "row_episode"},
            {"fragments.StoryInfoPView", "view_story_info_p"},
            {"fragments.StoryInfoView", "view_story_info"},
            {"fragments.StoryInfoView$InfoAdapter$HolderHeader", "row_story_info_header"},
            {"fragments.StoryInfoView$InfoAdapter$HolderRating", "row_story_info_rating"},
            {"fragments.StoryListInPortfolioFragment", "f_story_list_in_portfolio"},
            {"fragments.ViewLibrary", "view_library"},
            {"fragments.ViewLibrary$MyLibraryAdapter$HolderLibrary", "row_story_in_library"},
            {"multipleImagePick.ImagePickerActivity", "a_image_picker"},
            {"ui.DialogChangeReadMode", "dialog_change_read_mode"},
            {"ui.DialogPickDateRange$DateRangeAdapter$HolderDateRange", "row_date_range_select"},
            {"ui.DialogUnlockEpisode", "dialog_unlock_episode"},
            {"ui.FastScrollWrapper", "a_goto_page a_goto_page_horizontal"},
            {"ui.HolderComment", "row_comment"},
            {"ui.KeyboardLayout", "a_goto_page a_goto_page_horizontal"},
            {"ui.LayLikesAndCommentsForEpisode", "row_episode row_episode_in_summary row_episode_in_summary_next"},
            {"ui.LayPriceOrStatus", "row_episode row_episode_epub row_episode_in_portfolio row_episode_in_summary"},
            {"ui.LayProgressOrBadge", "row_episode row_story_in_library"},
            {"ui.LayRowBalance", "a_wallet"},
            {"ui.LaySummaryEpisodes", "row_reader_summary_flip activity_epub_reader"},
            {"ui.LaySummaryEpisodes$EpisodesAdapter$HolderEpisode", "row_episode_in_summary row_episode_in_summary_next"},
    };

    private static final Path LAYOUTS = Paths.get("src/main/res/layout");
    private static final Path SOURCES = Paths.get("src/main/java/pl/belsazo/popcomics");
    private static final Pattern BINDING = Pattern.compile(
            "Utils\\.(findRequiredViewAsType|findRequiredView|castView)\\(\\s*\\w+,\\s*(?:com\\.popcomics\\.)?R\\.id\\.(\\w+),"
            + "\\s*\"[^\"]*\"(?:,\\s*(\\w+)\\.class)?");

    private Context context;

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }

    private View inflate(String layout) {
        int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
        assertNotEquals("no layout " + layout, 0, id);
        return LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
    }

    @Test
    public void everyLayoutInflates() throws IOException {
        try (Stream<Path> files = Files.list(LAYOUTS)) {
            for (Path file : files.collect(Collectors.toList())) {
                String layout = file.getFileName().toString().replace(".xml", "");
                assertNotNull(layout, inflate(layout));
            }
        }
    }

    @Test
    public void everyBoundIdIsInItsLayout() throws Exception {
        Map<String, String> boundIn = new HashMap<>();
        for (String[] row : BOUND_IN) {
            boundIn.put(row[0], row[1]);
        }
        List<Path> bindings;
        try (Stream<Path> files = Files.walk(SOURCES)) {
            bindings = files.filter(p -> p.toString().endsWith("_ViewBinding.java")).collect(Collectors.toList());
        }
        assertEquals("BOUND_IN lists every binding", BOUND_IN.length, bindings.size());
        for (Path binding : bindings) {
            String name = SOURCES.relativize(binding).toString().replace('/', '.').replace("_ViewBinding.java", "");
            String layouts = boundIn.get(name);
            assertNotNull("add " + name + " to BOUND_IN", layouts);
            String source = new String(Files.readAllBytes(binding), "UTF-8");
            String pkg = binding.getParent().equals(SOURCES) ? "pl.belsazo.popcomics"
                    : "pl.belsazo.popcomics." + name.substring(0, name.indexOf('.'));
            Map<String, String> types = new HashMap<>();
            Matcher m = BINDING.matcher(source);
            while (m.find()) {
                String simple = m.group(3) == null ? "View" : m.group(3);
                Matcher imp = Pattern.compile("import ([\\w.]+\\." + simple + ");").matcher(source);
                String type = imp.find() ? imp.group(1) : simple.equals("View") ? "android.view.View" : pkg + "." + simple;
                if (!m.group(1).equals("findRequiredView") || !types.containsKey(m.group(2))) {
                    types.put(m.group(2), type);
                }
            }
            assertFalse(name + " binds nothing", types.isEmpty());
            for (String layout : layouts.split(" ")) {
                String xml = new String(Files.readAllBytes(LAYOUTS.resolve(layout + ".xml")), "UTF-8");
                View root = inflate(layout);
                for (Map.Entry<String, String> bound : types.entrySet()) {
                    String where = name + ": " + bound.getKey() + " in " + layout;
                    assertTrue(where, xml.contains("android:id=\"@+id/" + bound.getKey() + "\""));
                    View view = root.findViewById(context.getResources().getIdentifier(bound.getKey(), "id", context.getPackageName()));
                    assertNotNull(where, view);
                    if (!Class.forName(bound.getValue()).isInstance(view)) {
                        fail(where + " is a " + view.getClass().getName() + ", not a " + bound.getValue());
                    }
                }
            }
            for (String id : types.keySet()) {
                assertNotEquals(name + ": no id " + id, 0, context.getResources().getIdentifier(id, "id", context.getPackageName()));
            }
        }
    }
}
