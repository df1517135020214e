/*
 * Shows the languages held in the static list mItems and hands the tapped one back to the
 * launching activity as a result, then closes. The adapter reads mItems directly, so callers fill
 * that list before starting the activity. A tap goes through clickLanguage, which puts the
 * language's ISO code and name in the result extras. Back and the toolbar arrow only call finish,
 * so no result is set on those paths.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pl.belsazo.popcomics.network.dto.CreatorLanguage;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;

public class SettingsLangsAddActivity extends BasePoPActivity {
    String TAG = this.getClass().getName();

    public static final String RESULT_ISO_CODE = "iso_code";
    public static final String RESULT_LANG_NAME = "lang_name";

    @BindView(R.id.list_languages)
    RecyclerView recyclerView;

    private LanguagesAdapter mAdapter;

    /**
     * Static, so it is shared by every instance and outlives the activity. Whatever a caller puts
     * here before launch is what the list shows.
     */
    public static ArrayList<CreatorLanguage> mItems;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_settings_langs_add);
        ButterKnife.bind(this);

        // A list is created only when none exists, so items set before launch are kept. An empty
        // list simply shows no rows.
        if (mItems == null)
            mItems = new ArrayList<>();

        Stats.logScreen("settings_languages_add_opened", mFirebaseAnals);

        // Init language list
        mAdapter = new LanguagesAdapter();
        recyclerView.setAdapter(mAdapter);

        mProgressUtil = new ProgressBarUtil(SettingsLangsAddActivity.this, findViewById(R.id.progress_bar));
        // The progress bar is stopped at once, and no code in this activity starts it again.
        mProgressUtil.stopProgress();

        Toolbar toolbar = findViewById(com.popcomics.R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getResources().getString(R.string.preferred_languages_add_title));

        setSupportActionBar(toolbar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // This cast relies on the layout manager set just above. Moving this before that call
        // would leave getLayoutManager returning null.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clears any inherited items, so the toolbar shows no actions.
        menu.clear();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar back arrow goes through onBackPressed, which finishes without setResult. The
        // caller then gets no OK result and no extras.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * pos must be a valid index into mItems. It comes from the position captured in
     * onBindViewHolder.
     */
    private void clickLanguage(int pos) {
        CreatorLanguage lang = mItems.get(pos);
        Intent intent = new Intent();
        intent.putExtra(RESULT_ISO_CODE, lang.iso_code);
        intent.putExtra(RESULT_LANG_NAME, lang.name);
        // The caller reads the two values under RESULT_ISO_CODE and RESULT_LANG_NAME.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Adapter for the list of languages that can be added
     */
    public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.HolderLanguageFilter> {

        /**
         * The holder finds its own views in the constructor with findViewById, so its fields are
         * set as soon as it is created.
         */
        class HolderLanguageFilter extends RecyclerView.ViewHolder{

            @BindView(R.id.txt_language_name)
            TextView txtName;

            @BindView(R.id.img_reorder)
            ImageView imgHandle;

            View view;

            HolderLanguageFilter(View v) {
                super(v);

                view = v;
                txtName = v.findViewById(R.id.txt_language_name);
                imgHandle = v.findViewById(R.id.img_reorder);
            }
        }

        @Override
        public SettingsLangsAddActivity.LanguagesAdapter.HolderLanguageFilter onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches each row itself.
            View itemView = getLayoutInflater().inflate(R.layout.row_settings_creator_language, parent, false);

            return new SettingsLangsAddActivity.LanguagesAdapter.HolderLanguageFilter(itemView);
        }


        @Override
        public void onBindViewHolder(HolderLanguageFilter holder, final int position) {
            final CreatorLanguage lang = mItems.get(position);

            holder.txtName.setText(lang.name);
            // The row layout carries a reorder handle, and this list hides it.
            holder.imgHandle.setVisibility(View.GONE);

            // The index captured at bind time is what clickLanguage reads from mItems. The list
            // therefore must not change while these rows are on screen.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLanguage(position);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Returns zero while mItems is still null.
            return mItems != null ? mItems.size() : 0;
        }
    }


}
