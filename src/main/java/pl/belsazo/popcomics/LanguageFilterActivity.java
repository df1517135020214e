/*
 * Lets the user choose which content languages to filter by. On create, it copies the saved filter
 * from App into mSelected, requests the language list from the API, and turns the response into
 * rows in mItems, which the adapter shows as checkbox rows. A hint row sits at index 0 whenever
 * nothing is selected. Checkbox changes update mSelected through didCheckItem, and the hint row is
 * added or removed as the selection empties or fills. Done writes mSelected back to App with
 * RESULT_OK; back and home close the screen without saving.
 */
package pl.belsazo.popcomics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.CreatorLanguage;
import pl.belsazo.popcomics.network.dto.CreatorLanguageLists;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

/**
 * Content language filter
 *
 */

public class LanguageFilterActivity extends BasePoPActivity {

    /**
     * One list row. Its type picks the layout and the view type in the adapter and is part of its
     * stable id; lang is set only for language rows.
     */
    public static class ItemLanguage {
        public static final int TYPE_NO_LANGS_SELECTED = 0;
        static final int TYPE_HEADER = 1;
        static final int TYPE_LANGUAGE = 2;

        public int type;
        String name;
        CreatorLanguage lang; //avilable when type = TYPE_LANGUAGE
    }

    private static class IntentMy  {
        public static Intent buildIntent(Context con) {
            return getIntent(con);
        }

        /**
         * Builds an explicit intent for this activity; with a null context the intent has no
         * target class.
         */
        private static Intent getIntent(Context con) {
            Intent intent = new Intent();

            if(con != null) {
                intent.setClass(con, LanguageFilterActivity.class);
            }

            return(intent);
        }
    }

    String TAG = getClass().getName();

    /**
     * Rows backing the adapter, rebuilt by reloadItems; index 0 holds the hint row when the
     * selection is empty.
     */
    ArrayList<ItemLanguage> mItems;
    @BindView(R.id.list_categories) RecyclerView mListLanguages;
    private LanguagesAdapter mAdapter;
    /**
     * ISO codes of the checked languages; written back to App only in clickDone.
     */
    private HashSet<String> mSelected;
    /**
     * The last API response, kept so Clear can rebuild the rows without another request; null
     * until the first response arrives.
     */
    private CreatorLanguageLists mLastResponse;
    @BindView(R.id.btn_submit_language_filter) Button btnDone;

    @Override
    public void onBackPressed() {
        // Finishing without setResult leaves Android's default RESULT_CANCELED, and the edited
        // selection is dropped.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_language_filter);
        mSelected = new HashSet();
        mItems = new ArrayList();
        // The saved filter is copied into a new set, so edits stay local until Done.
        mSelected.addAll(App.get().getLangFilter());
        ButterKnife.bind(this);
        Stats.logScreen("languages_filter_opened", mFirebaseAnals);
        mAdapter = new LanguagesAdapter();

        // Stable ids come from getItemId, which combines the row type with the ISO code.
        mAdapter.setHasStableIds(true);
        mListLanguages.setAdapter(mAdapter);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();

        Toolbar toolbar = (Toolbar) findViewById(com.popcomics.R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getString(R.string.language_filter_title));
        setSupportActionBar(toolbar);

        mListLanguages.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mListLanguages.getContext(),
                ((LinearLayoutManager)mListLanguages.getLayoutManager()).getOrientation());
        mListLanguages.addItemDecoration(dividerItemDecoration);
        // The request starts only after the adapter and progress bar exist, because both callbacks
        // use them.
        apiGetLanguages();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDone();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_language_filter, menu);
        return(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_clear:
                clickClear();
                // Clear still falls through to the superclass handler after rebuilding the list.
                break;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // api calls

    private void apiGetLanguages() {
        // The progress indicator stays on until either callback runs. Success stores the response
        // and rebuilds the rows; errors go to UtilsRetro.
        mProgressUtil.startProgress();
        ApiBuilder.getApi().getContentLanguages()
                .compose(defaultCompose())
                .subscribe(new Action1<CreatorLanguageLists>() {
                    @Override
                    public void call(CreatorLanguageLists categories) {
                        mProgressUtil.stopProgress();
                        mLastResponse = categories;
                        reloadItems(mLastResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mProgressUtil.stopProgress();
                        UtilsRetro.handleThrowable(throwable, true);
                    }
                });
    }

    private void clickClear() {
        mSelected.clear();
        // Rebuilding from mLastResponse with an empty selection puts the hint row back at the top.
        // Before any response arrives, the list is simply emptied.
        reloadItems(mLastResponse);
        mListLanguages.getAdapter().notifyDataSetChanged();
    }

    private void clickDone() {
        // The saved filter changes only here.
        App.get().setLangFilter(mSelected);
        setResult(RESULT_OK);
        finish();
    }

    private void clickLanguageForIsoCode(String isoCode) {
        int position = positionForCode(isoCode);
        LanguagesAdapter.HolderLanguageFilter holder = (LanguagesAdapter.HolderLanguageFilter) mListLanguages.findViewHolderForAdapterPosition(position);
        // Toggling the checkbox fires its change listener, which calls didCheckItem, so row clicks
        // and checkbox taps update the selection through one path.
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }

    private int positionForCode(String isoCode) {
        // Returns -1 when no row has this code; rows without a language, such as the hint row, are
        // skipped.
        int position = -1;

        for(int i=0;i<mItems.size();i++) {
            ItemLanguage item = mItems.get(i);

            if(item.lang != null) {
                if(item.lang.iso_code.equals(isoCode)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    private void didCheckItem(String isoCode, boolean isChecked) {
        if(isChecked) {
            // A set holds each code once, so checking a code twice adds nothing.
            mSelected.add(isoCode);
        } else {
            mSelected.remove(isoCode);
        }

        updateNothingSelectedHint();
    }

    private void updateNothingSelectedHint() {
        // Reads mItems.get(0) to avoid a second hint row or removing a language row. Checking the
        // first language drops the hint, and every row shifts up one position. Unchecking the last
        // language puts the hint back at 0.
        if(mSelected.size() > 0 && mItems.get(0).type == ItemLanguage.TYPE_NO_LANGS_SELECTED) {
            mItems.remove(0);
            mAdapter.notifyItemRemoved(0);
        } else if(mSelected.size() == 0 && mItems.get(0).type != ItemLanguage.TYPE_NO_LANGS_SELECTED) {
            ItemLanguage item = buildItemNothingSelected();
            mItems.add(0, item);
            mAdapter.notifyItemInserted(0);
        }
    }

    private void reloadItems(CreatorLanguageLists response) {
        mItems.clear();

        // A null response leaves the list empty and returns without notifying the adapter;
        // clickClear sends its own notification.
        if(response == null) {
            return;
        }

        // Copying the response's list means appending the "other" entry below never changes
        // mLastResponse, so repeated reloads add exactly one such entry.
        ArrayList<CreatorLanguage> sortedCategories = response.languages != null
                ? new ArrayList<>(response.languages) : new ArrayList<CreatorLanguage>();

        // With no languages in the response, no rows are built, not even the hint row.
        if(response.languages != null) {
            if (mSelected.size() == 0) {
                ItemLanguage item1 = buildItemNothingSelected();
                mItems.add(item1);
            }

            // The extra "other language" entry always comes last.
            sortedCategories.add(CreatorLanguage.buildOtherLanguage(LanguageFilterActivity.this));

            //Language list
            for(CreatorLanguage category : sortedCategories) {
                ItemLanguage item = new ItemLanguage();
                item.type = ItemLanguage.TYPE_LANGUAGE;
                item.name = category.name;
                item.lang = category;
                mItems.add(item);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    private ItemLanguage buildItemNothingSelected() {
        ItemLanguage item1 = new ItemLanguage();
        item1.type = ItemLanguage.TYPE_NO_LANGS_SELECTED;
        item1.name = getString(R.string.header_no_languages_selected_for_filter);
        return item1;
    }

    public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.HolderLanguageFilter> {
        @Override
        public HolderLanguageFilter onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            if(viewType == ItemLanguage.TYPE_LANGUAGE) {
                view = getLayoutInflater().inflate(R.layout.row_language_filter, parent, false);
            } else if(viewType == ItemLanguage.TYPE_HEADER) {
                view = getLayoutInflater().inflate(R.layout.row_grey_header, parent, false);
            } else {
                //type NO_LANGS
                view = getLayoutInflater().inflate(R.layout.row_info_no_langs_selected, parent, false);
            }

            return new HolderLanguageFilter(view);
        }

        @Override
        public long getItemId(int position) {
            ItemLanguage item = mItems.get(position);
            // The hint row gets id 0, its type. A language row gets 2 plus Utils.stringToId of its
            // ISO code, so its id follows the language and not its position.
            long id = item.type;

            if(item.lang != null) {
                id += Utils.stringToId(item.lang.iso_code);
            }

            return id;
        }

        @Override
        public void onBindViewHolder(HolderLanguageFilter holder, int position) {
            ItemLanguage item = mItems.get(position);
            holder.txtName.setText(item.name);

            if(item.type == ItemLanguage.TYPE_LANGUAGE) {
                String code = item.lang.iso_code;

                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickLanguageForIsoCode(code);
                    }
                });

                // The old listener is detached first. Otherwise restoring the checked state on a
                // recycled row would call didCheckItem with the previous row's code.
                holder.checkBox.setOnCheckedChangeListener(null);
                holder.checkBox.setChecked(mSelected.contains(code));
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        didCheckItem(code, isChecked);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Guards calls made before onCreate creates mItems.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            ItemLanguage item = mItems.get(position);
            return item.type;
        }

        class HolderLanguageFilter extends RecyclerView.ViewHolder {
            View view;
            TextView txtName;
            AppCompatCheckBox checkBox;

            HolderLanguageFilter(View itemView) {
                super(itemView);
                view = itemView;
                txtName = (TextView) itemView.findViewById(R.id.txt_language_name);
                // Row layouts without txt_language_name use txt_header_name for their label.
                // checkBox is null where the layout has no check_language, and onBindViewHolder
                // touches it only for language rows.
                if (txtName == null) {
                    txtName = (TextView) itemView.findViewById(R.id.txt_header_name);
                }
                checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.check_language);
            }
        }
    }

}
