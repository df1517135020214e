/*
 * Picks the language of the app. One row (lay_button_with_radio) per language of the
 * app_language_codes / app_language_names arrays, the current one checked. Picking another stores
 * it with App.setLanguageCode, applies it with App.setGlobalLocale and restarts the app from
 * SplashActivity, so every screen is built again in the new language (the API sends it as the
 * "language" header too).
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import pl.belsazo.popcomics.utils.ProgressBarUtil;

public class SettingsLanguagesActivity extends BasePoPActivity {

    private LinearLayout layLanguages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_settings_languages);

        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();

        Toolbar toolbar = findViewById(com.popcomics.R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        toolbar.setTitle(getString(R.string.settings_language));
        setSupportActionBar(toolbar);

        layLanguages = findViewById(R.id.lay_languages);
        reloadViews();
    }

    /**
     * Without a stored choice the device language is the current one.
     */
    private String getCurrentCode() {
        String code = App.get().getLanguageCode();
        return code != null ? code : Locale.getDefault().getLanguage();
    }

    private void reloadViews() {
        String[] codes = getResources().getStringArray(R.array.app_language_codes);
        String[] names = getResources().getStringArray(R.array.app_language_names);
        String current = getCurrentCode();

        layLanguages.removeAllViews();
        for (int i = 0; i < codes.length; i++) {
            final String code = codes[i];
            View row = getLayoutInflater().inflate(R.layout.lay_button_with_radio, layLanguages, false);
            ((TextView) row.findViewById(R.id.txt_name)).setText(names[i]);
            ((RadioNotClickable) row.findViewById(R.id.radio_button)).setChecked(code.equals(current));
            row.setOnClickListener(v -> clickLanguage(code));
            layLanguages.addView(row);
        }
    }

    private void clickLanguage(String code) {
        if (code.equals(getCurrentCode())) return;

        App.get().setLanguageCode(code);
        App.get().setGlobalLocale(code);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
