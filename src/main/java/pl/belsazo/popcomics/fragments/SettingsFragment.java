/*
 * Builds the settings screen as a list of section headers and tappable entries in a RecyclerView,
 * plus a version label. onCreateView inflates the layout, binds the views, attaches the nested
 * adapter, logs a screen-open event, and then fills the list with reloadItems before setting the
 * version text. The adapter reads the fragment's mItems field directly, so that list is shared
 * state: reloadItems replaces it and then notifies the adapter. A tap on a row goes to clickItem,
 * which switches on the row's action code and then opens a screen, starts the coin purchase or
 * logs the user out.
 */
package pl.belsazo.popcomics.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pl.belsazo.popcomics.AboutWebViewActivity;
import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.BlogWebViewActivity;
import pl.belsazo.popcomics.BuyCoinsActivity;
import pl.belsazo.popcomics.FaqWebViewActivity;
import pl.belsazo.popcomics.MainActivity;
import pl.belsazo.popcomics.PasswordChangeActivity;
import pl.belsazo.popcomics.PrivacyWebViewActivity;
import pl.belsazo.popcomics.ProfileEditActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.SettingsLangsListActivity;
import pl.belsazo.popcomics.SettingsLanguagesActivity;
import pl.belsazo.popcomics.SettingsNotifsActivity;
import pl.belsazo.popcomics.SettingsSocialMediaActivity;
import pl.belsazo.popcomics.SplashActivity;
import pl.belsazo.popcomics.TermsWebViewActivity;
import pl.belsazo.popcomics.WalletActivity;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.Utils;

/**
 * The hosting activity must be a MainActivity, because onCreateView and clickLogout cast
 * getLifecycleActivity() to it to reach its mFirebaseAnals field for Stats logging.
 */
public class SettingsFragment extends BasePopFragment {

    private final String TAG = getClass().getName();
    /**
     * Backing list for SettingsAdapter. Its order sets both the row positions and the position
     * that clickItem receives. reloadItems replaces the whole list, so nothing should keep a
     * reference to an old instance.
     */
    private ArrayList<ItemSettings> mItems;
    private SettingsAdapter mAdapter;

    @BindView(R.id.versionTextView)
    TextView txtVersion;

    @BindView(R.id.recycler_view_settings)
    RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.f_settings, container, false);
        // Must run before mRecyclerView or txtVersion is used, because it fills those @BindView
        // fields from rootView and they are null until then.
        ButterKnife.bind(this, rootView);

        //init recycler
        mItems = new ArrayList<>();
        // The adapter is created before any items exist. getItemCount reads mItems, so the empty
        // list set just above gives a count of 0 until reloadItems runs.
        mAdapter = new SettingsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // The orientation is read back from the layout manager set on the previous line. The cast
        // to LinearLayoutManager holds only because of that line, and another manager type would
        // throw ClassCastException here.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.mRecyclerView.getContext(),
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);

        // The cast throws ClassCastException if this fragment is attached to any activity other
        // than MainActivity.
        Stats.logScreen("settings_opened", ((MainActivity) getLifecycleActivity()).mFirebaseAnals);

        // Order matters here. The adapter is already attached, so the notifyDataSetChanged at the
        // end of reloadItems makes the recycler draw the rows it builds.
        reloadItems();
        setupVersion();

        return rootView;
    }

    /**
     * Prefixes the fixed version string with "v.", so "1.30.16" becomes "v.1.30.16" in txtVersion.
     */
    private void setupVersion()
    {
        String version = "";

        version = "1.30.16";
        version = "v.".concat(version);

        txtVersion.setText(version);
    }

    /**
     * Rebuilds the menu in display order, giving 19 rows: five section headers, each followed by
     * its clickable entries. Positions follow insertion order: position 0 is the wallet header,
     * position 1 is the buy-coins entry that onBindViewHolder colors orange, and position 18 is
     * logout. Logout is appended after the blog entry with no header of its own. The labels come
     * from getString, so the fragment must be attached when this runs.
     */
    private void reloadItems()
    {
        // A new list instance, not clear(). The adapter picks it up through the shared field the
        // next time it reads mItems.
        mItems = new ArrayList<>();

        ItemSettings item = ItemSettings.itemSection(getString(R.string.settings_section_wallet));
        mItems.add(item);

        item = ItemSettings.itemClickableEntry(getString(R.string.drawer_buy_coins), R.drawable.ic_buy_action, ItemSettings.ACTION_BUY_COINS);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_wallet), R.drawable.ic_coin_dark, ItemSettings.ACTION_WALLET);
        mItems.add(item);

        item = ItemSettings.itemSection(getString(R.string.settings_section_personal));
        mItems.add(item);

        item = ItemSettings.itemClickableEntry(getString(R.string.settings_profile), R.drawable.profile, ItemSettings.ACTION_PROFILE);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_change_password), R.drawable.change_password, ItemSettings.ACTION_CHANGE_PASSWORD);
        mItems.add(item);

        item = ItemSettings.itemSection(getString(R.string.settings_section_app_settings));
        mItems.add(item);

        item = ItemSettings.itemClickableEntry(getString(R.string.settings_language), R.drawable.language, ItemSettings.ACTION_LANGUAGE);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_notifications), R.drawable.notification, ItemSettings.ACTION_NOTIFICATIONS);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_social_media), R.drawable.social_media, ItemSettings.ACTION_SOCIAL_MEDIA);
        mItems.add(item);

        item = ItemSettings.itemSection(getString(R.string.settings_section_creator_settings));
        mItems.add(item);

        item = ItemSettings.itemClickableEntry(getString(R.string.settings_creator_langs), R.drawable.settings_languages, ItemSettings.ACTION_CREATOR_LANGUAGES);
        mItems.add(item);

        item = ItemSettings.itemSection(getString(R.string.settings_section_other));
        mItems.add(item);

        item = ItemSettings.itemClickableEntry(getString(R.string.settings_terms), R.drawable.terms, ItemSettings.ACTION_TERMS);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_privacy), R.drawable.privacy_policy, ItemSettings.ACTION_PRIVACY_POLICY);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_about), R.drawable.ic_settings_about, ItemSettings.ACTION_ABOUT);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_faq), R.drawable.ic_settings_faq, ItemSettings.ACTION_FAQ);
        mItems.add(item);
        item = ItemSettings.itemClickableEntry(getString(R.string.settings_blog), R.drawable.ic_settings_blog, ItemSettings.ACTION_BLOG);
        mItems.add(item);

        item = ItemSettings.itemClickableEntry(getString(R.string.setting_logout), R.drawable.ic_settings_logout, ItemSettings.ACTION_LOGOUT);
        mItems.add(item);

        // Needed because the list was swapped after the adapter was attached. Without this call
        // the recycler keeps the row count and content it saw before.
        mAdapter.notifyDataSetChanged();
    }



    /**
     * Runs in a fixed order: App logout, then start SplashActivity, then log the logout event
     * through the hosting MainActivity's analytics object. Nothing here finishes the fragment or
     * its activity.
     */
    private void clickLogout()
    {
        App.get().logout();
        startActivity(new Intent(getLifecycleActivity(), SplashActivity.class));
        Stats.logUserLogout(((MainActivity) getLifecycleActivity()).mFirebaseAnals);
    }

    /**
     * Dispatches a tapped row by its action code. The position is the one captured when the row
     * was bound, and it indexes mItems. A code with no case falls out of the switch and does
     * nothing. Section rows use ACTION_NONE, and onBindViewHolder gives them no listener anyway.
     */
    private void clickItem(int position)
    {
        ItemSettings item = mItems.get(position);

        switch (item.action)
        {
            case ItemSettings.ACTION_WALLET:
                startFromSettings(WalletActivity.class);
                break;
            case ItemSettings.ACTION_BUY_COINS:
                clickBuyCoins();
                break;
            case ItemSettings.ACTION_NOTIFICATIONS:
                startFromSettings(SettingsNotifsActivity.class);
                break;
            case ItemSettings.ACTION_LANGUAGE:
                startFromSettings(SettingsLanguagesActivity.class);
                break;
            case ItemSettings.ACTION_CREATOR_LANGUAGES:
                startFromSettings(SettingsLangsListActivity.class);
                break;
            case ItemSettings.ACTION_PRIVACY_POLICY:
                startFromSettings(PrivacyWebViewActivity.class);
                break;
            case ItemSettings.ACTION_TERMS:
                startFromSettings(TermsWebViewActivity.class);
                break;
            case ItemSettings.ACTION_ABOUT:
                startFromSettings(AboutWebViewActivity.class);
                break;
            case ItemSettings.ACTION_SOCIAL_MEDIA:
                startFromSettings(SettingsSocialMediaActivity.class);
                break;
            case ItemSettings.ACTION_CHANGE_PASSWORD:
                startFromSettings(PasswordChangeActivity.class);
                break;
            case ItemSettings.ACTION_PROFILE:
                startFromSettings(ProfileEditActivity.class);
                break;
            case ItemSettings.ACTION_SUPPORT:
                clickSupport();
                break;
            case ItemSettings.ACTION_LOGOUT:
                clickLogout();
                break;

            case ItemSettings.ACTION_BLOG:
                startFromSettings(BlogWebViewActivity.class);
                break;
            case ItemSettings.ACTION_FAQ:
                startFromSettings(FaqWebViewActivity.class);
                break;
        }
    }


    private void clickCreatorLanguages()
    {
        Utils.alert("creator languages");
    }

    /**
     * Unlike the other entries, the coin purchase goes through BuyCoinsActivity.start, which takes
     * the fragment itself rather than a plain Intent built here.
     */
    private void clickBuyCoins()
    {
        BuyCoinsActivity.start(this);
    }

    /**
     * Starts the given activity with an explicit Intent and no extras, using the hosting activity
     * as the context. Every entry that only opens a screen goes through here.
     */
    private void startFromSettings(Class<? extends Activity> Class)
    {
        startActivity(new Intent(getLifecycleActivity(), Class));
    }

    private void clickSupport()
    {

    }








    /**
     * Adapter over the outer fragment's mItems. As a non-static inner class, it reaches the list,
     * the inflater and the resources through the fragment instance, so it works only while the
     * fragment is attached.
     */
    public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.HolderItemSettings> {

        @Override
        public HolderItemSettings onCreateViewHolder(ViewGroup parent, int viewType) {

            View view;

            // Only clickable entries get row_settings. Section headers (type 1) and the spacer
            // type (0) share the unclickable layout. viewType comes from getItemViewType, which
            // returns the item's type field.
            if(viewType == ItemSettings.TYPE_CLICKABLE_ENTRY)
            {
                view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.row_settings, parent, false);

            } else  // sections and spacers
            {
                view = getLifecycleActivity().getLayoutInflater().inflate(R.layout.row_settings_unclickable, parent, false);
            }

            // Both layouts need txt_settings_name and img_settings_icon, because the holder looks
            // them up by those IDs and onBindViewHolder uses both views without a null check.
            return new HolderItemSettings(view);
        }

        @Override
        public void onBindViewHolder(HolderItemSettings holder, int position) {

            ItemSettings item = mItems.get(position);

            holder.txtName.setText(item.name);
            // The color is reset on every bind because holders are recycled. Without this reset, a
            // row reused from the buy-coins entry would stay orange.
            holder.txtName.setTextColor(getResources().getColor(R.color.color212121));

            if (item.action == ItemSettings.ACTION_BUY_COINS)
                holder.txtName.setTextColor(getResources().getColor(R.color.orange_tsukkomu));

            // Headers carry iconId -1 and so take the else branch. Clearing the bitmap keeps a
            // recycled row from showing the previous entry's icon.
            if (item.iconId > 0)
            {
                holder.imgSettings.setImageResource(item.iconId);
            }
            else
            {
                holder.imgSettings.setImageBitmap(null);
            }

            // The listener is set or cleared on every bind for the same recycling reason.
            // Otherwise a header that reuses an entry's view would stay clickable.
            if(item.action != ItemSettings.ACTION_NONE)
            {
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured by the anonymous listener at bind time.
                        // reloadItems always follows a list swap with notifyDataSetChanged, which
                        // rebinds the rows with current positions.
                        clickItem(position);
                    }
                });
            }
            else
            {
                holder.view.setOnClickListener(null);
            }



        }

        @Override
        public int getItemViewType(int position) {
            // The item's type field doubles as the RecyclerView view type, so the TYPE_* values
            // must stay distinct.
            return mItems.get(position).type;
        }

        @Override
        public int getItemCount() {
            // The null guard returns 0. onCreateView sets mItems before attaching the adapter, so
            // the guard only matters if that order changes.
            return mItems != null? mItems.size() : 0;
        }

        /**
         * Keeps the row root, which serves as the click target, plus the name and icon views found
         * by ID.
         */
        class HolderItemSettings extends RecyclerView.ViewHolder
        {
            TextView txtName;
            ImageView imgSettings;
            View view;

            HolderItemSettings(View view)
            {
                super(view);
                this.view = view;
                txtName = (TextView) view.findViewById(R.id.txt_settings_name);
                imgSettings = (ImageView) view.findViewById(R.id.img_settings_icon);
            }

        }

    }



    /**
     *
     * MODELS
     */
    static class ItemSettings
    {
        // clickable or only title?
        static final int TYPE_CLICKABLE_ENTRY = 2;
        /**
         * These TYPE values are also the adapter's view types. Only TYPE_CLICKABLE_ENTRY selects
         * the clickable row layout.
         */
        private static final int TYPE_SECTION = 1;
        public static final int TYPE_SPACER = 0;


        // clickable actions
        private static final int ACTION_PROFILE = 0;
        /**
         * The action codes are matched by clickItem's switch and must be distinct from each other
         * and from ACTION_NONE.
         */
        private static final int ACTION_LANGUAGE = 1;
        private static final int ACTION_CHANGE_PASSWORD = 2;
        private static final int ACTION_SOCIAL_MEDIA = 3;
        private static final int ACTION_NOTIFICATIONS = 4;
        private static final int ACTION_TERMS = 5;
        private static final int ACTION_PRIVACY_POLICY = 6;
        private static final int ACTION_ABOUT = 7;
        private static final int ACTION_FAQ = 8;
        private static final int ACTION_BLOG = 9;
        private static final int ACTION_SUPPORT = 10;
        private static final int ACTION_LOGOUT = 11;
        private static final int ACTION_CREATOR_LANGUAGES = 12;

        private static final int ACTION_WALLET = 13;
        static final int ACTION_BUY_COINS = 14;

        /**
         * Set only by itemSection. onBindViewHolder gives rows with this code no click listener.
         */
        static final int ACTION_NONE = -1;

        int type;
        String name;
        /**
         * A drawable resource ID, or -1 for headers. Only values above 0 are passed to
         * setImageResource; anything else clears the image.
         */
        int iconId;
        int action;

        public String url;


        /**
         * Builds a header row with no action and icon -1, so it is inflated unclickable and shows
         * no image.
         */
        private static ItemSettings itemSection(String name)
        {
            ItemSettings item = new ItemSettings();
            item.name = name;
            item.type = TYPE_SECTION;
            item.action = ACTION_NONE;
            item.iconId = -1;
            return item;
        }

        /**
         * Builds a clickable row. The action should be a code that clickItem handles, and any
         * positive iconId is passed straight to setImageResource, so it must be a real drawable.
         */
        private static ItemSettings itemClickableEntry(String name, int iconId, int action)
        {
            ItemSettings item = new ItemSettings();
            item.name = name;
            item.iconId = iconId;
            item.action = action;
            item.type = TYPE_CLICKABLE_ENTRY;
            return item;
        }


    }











}
