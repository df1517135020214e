/*
 * Lets a creator fill in or edit a story's title, description, tags, genre, language and cover,
 * then saves it to the server through the ApiBuilder API. The activity is in edit mode when
 * mStoryP holds a story, either handed over in StarterForStoryP.mStoryP or fetched by the id in
 * the launch intent, and in create mode otherwise. Genres and languages load asynchronously into
 * two spinners, and the story's own genre and language are selected once both the story and the
 * lists are present. Saving reads the form through prepareData, uploads a newly picked cover first
 * if there is one, and then creates or updates the story. Back navigation asks for confirmation
 * when isContentChanged reports edits.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.multipleImagePick.ImagePickerActivity;
import pl.belsazo.popcomics.network.dto.CreatorLanguage;
import pl.belsazo.popcomics.network.dto.CreatorLanguageLists;
import pl.belsazo.popcomics.network.dto.DefaultResponse;
import pl.belsazo.popcomics.network.dto.Genre;
import pl.belsazo.popcomics.network.dto.GenreList;
import pl.belsazo.popcomics.network.dto.ResponseMediaUpload;
import pl.belsazo.popcomics.network.dto.StoryHeader;
import pl.belsazo.popcomics.network.dto.portfolio.StoryP;
import pl.belsazo.popcomics.network.dto.requestsBodyDto.NewStoryData;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.Constants;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsFresco;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.Observable;
import rx.functions.Action1;

/**
 * Form state is split between the widgets and a few fields: mImagePath and needsImageUpload track
 * a locally picked cover, mDidDeleteCover a removed one, and selectedLanguageIso the language
 * spinner's current choice.
 */
public class StoryEditActivity extends BasePoPActivity {
    @BindView(R.id.txtAddCover)
    TextView txtAddCover;
    @BindView(R.id.layNewStory)
    LinearLayout addLayout;
    @BindView(R.id.edit_story_title)
    EditText editTitle;
    @BindView(R.id.edit_story_desc)
    EditText editDsc;
    @BindView(R.id.edit_story_tags)
    EditText editTags;
    @BindView(R.id.newStoryDeleteBtn)
    Button btnDelete;
    @BindView(R.id.newStoryImageView)
    SimpleDraweeView imgCover;

    @BindView(R.id.spinner_story_genre)
    Spinner spinnerGenre;
    @BindView(R.id.spinner_story_language)
    Spinner spinnerLanguage;

    /**
     * Set by apiGetCategories before the genre adapter exists, so prepareData only reads it once
     * the genre spinner has a selected view.
     */
    GenreList genreList;

    private final String TAG = this.getClass().getName();
    /**
     * Request code for picking a first cover; onActivityResult answers it with addPage, which also
     * swaps in the change and delete links.
     */
    private static final int REQUEST_LOAD_PAGE_IMG = 2;
    /**
     * Request code for replacing a cover already shown; answered with changePage.
     */
    private static final int REQUEST_CHANGE_PAGE_IMG = 3;

    /**
     * Label of the disabled separator row between the preferred and the other languages in the
     * language spinner.
     */
    private final static String DIVIDER_STRING = "-------";

    /**
     * Local file path of the picked cover; apiUploadImage builds the upload body from it, and
     * clickDeleteCover clears it.
     */
    String mImagePath;
    /**
     * True after a cover is picked and until it is deleted; it makes the save action upload the
     * image before creating or updating the story, and counts as a change in edit mode.
     */
    private boolean needsImageUpload = false;

    /**
     * Story being edited; null means create mode. Read by save, delete, isContentChanged and the
     * selection helpers.
     */
    private StoryP mStoryP;
    /**
     * Id from the launch intent, -1 when none was passed; it chooses the toolbar title and whether
     * the story must be fetched.
     */
    private int storyId = -1;

    /**
     * Set only in edit mode when the user removes the cover, so isContentChanged sees a change
     * even when the form fields still match the stored header.
     */
    private boolean mDidDeleteCover;
    private ArrayAdapter<String> mAdapterGenres;
    private ArrayAdapter<ItemLanguage> mAdapterLanguages;
    /**
     * ISO code of the chosen language, copied into the request by prepareData; didSelectLanguage
     * sets it to null when the prompt or divider row is selected.
     */
    private String selectedLanguageIso = "";

    /**
     * Rows behind the language spinner, built by reloadLanguages; spinner positions index straight
     * into this list.
     */
    public List<ItemLanguage> mItemsForLanguage;

    @Override
    public void onBackPressed() {
        // The confirm dialog is offered only once: while the inherited mDialogConfirmExit is
        // already set, a further back press takes the default path and leaves.
        if (isContentChanged() && mDialogConfirmExit == null) {
            showDialogConfirmExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Edit mode compares the current form against the stored header; create mode reports a change
     * when any field holds text or a positive genre id is chosen. Any exception, such as a missing
     * header or genre, is logged and treated as no change, so back then exits without asking.
     */
    private boolean isContentChanged() {
        try {
            boolean goBack = true;
            NewStoryData data = prepareData();
            if (mStoryP != null) {
                StoryHeader storyHeader = mStoryP.getStory().getStoryHeader();

                //TODO clean checking on isContentChanged()
                goBack = goBack &&
                         Utils.isEqual(data.getTitle(), storyHeader.getTitle()) &&
                         data.getCategoryId() == storyHeader.getCategory().getId() &&
                         !(mDidDeleteCover || needsImageUpload) &&
                         Utils.isEqual(data.getLanguageIso(), storyHeader.getLanguage()) &&
                         Utils.isEqual(data.getTags(), storyHeader.getTags()) &&
                         Utils.isEqual(data.getDescription(), storyHeader.getDescription());

                // goBack is true only when every field still matches, so its negation is the
                // answer; a picked or deleted cover alone is enough to count as a change.
                return !goBack;
            } else {
                //create mode
                goBack = Utils.isGoodString(data.getTitle())
                         || Utils.isGoodString(data.getCoverUrl())
                         || Utils.isGoodString(data.getDescription())
                         || Utils.isGoodString(data.getLanguageIso())
                         || Utils.isGoodString(data.getTags());

                // Example: all text fields empty but a genre with id 4 selected gives true; with
                // the prompt row selected the id stays unset and the result stays false.
                if (!goBack) {
                    goBack = data.getCategoryId() != null && data.getCategoryId() > 0;
                }

                return goBack;
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
        return false;
    }

    /**
     * Starts the activity.
     * If a storyId is provided and StarterForStoryP.mStoryP is null, the story is fetched from the server.
     * Without a storyId the activity creates a new story.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_story_edit);
        ButterKnife.bind(this);

        // The progress bar starts hidden and is shown through ProgressBarUtil only while a request
        // runs.
        findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));


        int editTextDarkColor = getResources().getColor(R.color.black_15);
        // -1 means no id was passed, which is the create-mode case.
        storyId = getIntent().getIntExtra(IntentMy.ARG_STORY_ID, -1);
        Toolbar toolbar = (Toolbar) findViewById(com.popcomics.R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));
        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        if (storyId != -1) {
            toolbar.setTitle(getResources().getString(R.string.new_story_toolbar_edit));
        } else {
            toolbar.setTitle(getResources().getString(R.string.new_story_toolbar));
        }

        setSupportActionBar(toolbar);

        //styling edits
        editTitle.getBackground().setColorFilter(editTextDarkColor, PorterDuff.Mode.SRC_ATOP);
        editDsc.getBackground().setColorFilter(editTextDarkColor, PorterDuff.Mode.SRC_ATOP);
        editTags.getBackground().setColorFilter(editTextDarkColor, PorterDuff.Mode.SRC_ATOP);

        //"not select first item" style on spinner
        spinnerGenre.getBackground().setColorFilter(editTextDarkColor, PorterDuff.Mode.SRC_ATOP);
        // Selection is reset before any adapter is set; the real selection comes later from the
        // check-and-set helpers once the lists arrive.
        spinnerGenre.setSelection(-1);
        spinnerLanguage.getBackground().setColorFilter(editTextDarkColor, PorterDuff.Mode.SRC_ATOP);
        spinnerLanguage.setSelection(-1);

        // Hidden in create mode; reloadData and successful saves make it visible.
        btnDelete.setVisibility(View.GONE);


        spinnerLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map one-to-one to mItemsForLanguage, which reloadLanguages fills
                // before it sets the adapter.
                didSelectLanguage(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // An id without a handed-over story means the story must be fetched; a handed-over story
        // is used as is and takes priority over the id.
        if (storyId != -1 && StarterForStoryP.mStoryP == null) {
            // fetch the story data from the server
            apiGetStory();
        } else if (StarterForStoryP.mStoryP != null) {
            mStoryP = StarterForStoryP.mStoryP;
            reloadData();
        } else if (storyId >= 0) {
            finish();
            return;
        }

        // Both lists are requested in every mode; in the fetch path apiGetStory requests them
        // again once the story is known.
        apiGetCategories();
        apiGetLanguages();

        addListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_new_story, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save_story:
                // A newly picked cover goes through apiUploadImage, which itself calls update or
                // create with the uploaded URL. Without one, an update keeps the header's current
                // cover URL, which is empty after clickDeleteCover.
                if (needsImageUpload) {
                    apiUploadImage();
                } else if (mStoryP != null) {
                    NewStoryData data = prepareData();
                    data.setCoverUrl(mStoryP.getStory().getStoryHeader().getStoryCoverUrl());
                    apiStoryUpdate(data, mStoryP.getStory().getStoryHeader().getId());
                } else {//mStoryP == null  CREATE STORY
                    apiStoryCreate(prepareData());
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int intent_request_code, int intent_result_code, Intent intent) {
        super.onActivityResult(intent_request_code, intent_result_code, intent);

        try {
            switch (intent_request_code) {
                case REQUEST_LOAD_PAGE_IMG:
                    // The picker returns the chosen file path in the single_path extra; a cancel
                    // or a missing intent leaves the form unchanged.
                    if (intent_result_code == RESULT_OK && intent != null) {
                        addPage(intent.getStringExtra("single_path"));
                        needsImageUpload = true;
                    }
                    break;
                case REQUEST_CHANGE_PAGE_IMG:
                    if (intent_result_code == RESULT_OK && intent != null) {
                        changePage(intent.getStringExtra("single_path"));
                        needsImageUpload = true;
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void addListeners() {
        /*
          Listener for add story cover
         */
        txtAddCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAddCover();
            }
        });
        /*
          Listener for delete story button
         */
        btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                deleteStoryConfirm();
            }
        });
    }

    /**
     * Shows the picked cover image
     */
    private void addPage(String imgPath) {
        mImagePath = imgPath;
        String filePrefix = "file://";
        String picUrl = filePrefix + imgPath;
        UtilsFresco.loadImageScaled(
                imgCover,
                picUrl,
                Utils.getScreenWidth(this),
                Utils.getScreenWidth(this));

        // Replaces the add link with change and delete links, since a cover is now shown.
        setDeleteChangeButtons();
    }

    /**
     * downloads all categories from server
     */
    private void apiGetCategories() {
        // On success the genre names fill the spinner with the prompt text inserted at position 0,
        // so genre i sits at spinner position i + 1, and the story's genre is selected if a story
        // is loaded. Errors go to UtilsRetro.handleThrowable.
        ApiBuilder.getApi().getGenres()
            .compose(defaultCompose())
            .subscribe(new Action1<GenreList>() {
                @Override
                public void call(GenreList genreList) {
                    // Stored first because prepareData maps the selected spinner text back to a
                    // genre id through this list.
                    setCategories(genreList);

                    List<String> getAllCategories = new ArrayList<>();
                    for (Genre category : genreList.getGenres()) {
                        getAllCategories.add(category.getName());
                    }
                    getAllCategories.add(0, getResources().getString(R.string.new_story_genre));
                    mAdapterGenres = new ArrayAdapter<String>(StoryEditActivity.this, R.layout.row_spinner_item, getAllCategories);
                    spinnerGenre.setPrompt(getResources().getString(R.string.new_story_genre));
                    spinnerGenre.setAdapter(mAdapterGenres);
                    checkAndSetSelectionForCategory();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    UtilsRetro.handleThrowable(throwable, true);
                }
            });
    }

    private void apiGetLanguages() {
        // The language rows are rebuilt on every response, then the story's language is selected
        // if a story is already loaded.
        ApiBuilder.getApi().getCreatorLanguages()
            .compose(defaultCompose())
            .subscribe(new Action1<CreatorLanguageLists>() {
                @Override
                public void call(CreatorLanguageLists languageLists) {
                    reloadLanguages(languageLists);
                    checkAndSetSelectionForLanguage();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    UtilsRetro.handleThrowable(error, true);
                }
            });
    }

    private void apiGetStory() {
        mProgressUtil.startProgress();

        Observable<StoryP> obs = ApiBuilder.getApi().getSpecificStoryByAuthor(storyId)
            .compose(defaultCompose());
        obs.subscribe(new Action1<StoryP>() {
            @Override
            public void call(StoryP storyP) {
                if (mProgressUtil != null) {
                    mProgressUtil.stopProgress();
                }
                // The lists are requested again after the story arrives so that their selection
                // helpers, which do nothing while mStoryP is null, now select the story's genre
                // and language.
                mStoryP = storyP;
                apiGetCategories();
                apiGetLanguages();
                reloadData();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                mProgressUtil.stopProgress();
                UtilsRetro.handleThrowable(error, true);
            }
        });
    }

    private void apiStoryCreate(NewStoryData data) {
        // Publication type follows the user: COMICS for publishers, INDIES otherwise.
        data.setPublicationType(getPublicationType().getApiName());
        // Cursors are hidden while a request runs and shown again in both callbacks.
        cursorVisibility(false);
        if (isFormDataValid(data)) {
            mProgressUtil.startProgress();
            ApiBuilder.getApi().postNewStory(data)
                .compose(defaultCompose())
                .subscribe(new Action1<StoryHeader>() {
                    @Override
                    public void call(StoryHeader storyHeader) {
                        cursorVisibility(true);
                        Stats.logStoryCreated(mFirebaseAnals);

                        mProgressUtil.stopProgress();
                        showMessage(getResources().getString(R.string.new_story_uploaded));
                        btnDelete.setVisibility(View.VISIBLE);
                        // RESULT_OK tells the caller that a story was created.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        cursorVisibility(true);
                        mProgressUtil.stopProgress();
                        try {
                            // Parses the error body as DefaultResponse to show the server's
                            // message; a general error text is shown when none can be read.
                            DefaultResponse resp = UtilsRetro.handleThrowable(e, DefaultResponse.class);
                            if (resp != null) {
                                Utils.alert(resp.getMessage());
                            } else {
                                Utils.alert(getString(R.string.error_general));
                            }
                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }
                });
        } else {
            showMessage(getResources().getString(R.string.validation_error_for_new_story));
        }
    }

    /**
     * Return values set in App. If user is Publisher PublicationType.COMICS set.
     * If Indie or not set default type is PublicationType.INDIES
     */
    private Constants.PublicationType getPublicationType() {
        if (App.get().getLocalUser().isPublisher) {
            return Constants.PublicationType.COMICS;
        }
        return Constants.PublicationType.INDIES;
    }

    /**
     * Deletes the story on the server. On success it finishes with result code 1, which equals
     * Activity.RESULT_FIRST_USER and differs from the RESULT_OK used after a create; on failure
     * the progress stops and the activity stays open.
     */
    private void apiStoryDelete(int storyId) {
        mProgressUtil.startProgress();
        ApiBuilder.getApi().deleteStory(storyId)
            .compose(defaultCompose())
            .subscribe(new Action1<StoryHeader>() {
                @Override
                public void call(StoryHeader storyHeader) {
                    mProgressUtil.stopProgress();
                    // result code telling the caller that the story was deleted
                    setResult(1);
                    finish();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    UtilsRetro.handleThrowable(e, true);
                    mProgressUtil.stopProgress();
                }
            });
    }

    /**
     * Validates, then sends the form to the story with the given id. The returned header is
     * written into StarterForStoryP.mStoryP when that is set, so code reading it after this
     * activity finishes sees the new values.
     */
    private void apiStoryUpdate(NewStoryData data, int storyId) {
        cursorVisibility(false);
        if (isFormDataValid(data)) {
            mProgressUtil.startProgress();
            Log.i(TAG, "uploading story: " + data.toString());
            ApiBuilder.getApi().updateStory(storyId, data)
                .compose(defaultCompose())
                .subscribe(new Action1<StoryHeader>() {
                    @Override
                    public void call(StoryHeader storyHeader) {
                        cursorVisibility(true);
                        Stats.logStoryUpdated(mFirebaseAnals);

                        mProgressUtil.stopProgress();
                        if (StarterForStoryP.mStoryP != null) {
                            StarterForStoryP.mStoryP.getStory().setStoryHeader(storyHeader);
                        }
                        showMessage(getResources().getString(R.string.new_story_uploaded));
                        btnDelete.setVisibility(View.VISIBLE);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        cursorVisibility(true);
                        mProgressUtil.stopProgress();
                        // Only a readable server message is shown; other errors just stop the
                        // progress.
                        DefaultResponse resp = UtilsRetro.handleThrowable(e, DefaultResponse.class);
                        if (resp != null) {
                            Utils.alert(resp.getMessage());
                        }
                    }
                });
        } else {
            showMessage(getResources().getString(R.string.validation_error_for_new_story));
        }
    }

    /**
     * Upload single image
     */
    private void apiUploadImage() {
        // Uploads the file at mImagePath; the returned base URL becomes the cover URL of a freshly
        // prepared form, which then goes to update or create, each validating it again. The form
        // is read after the upload completes, so edits made during the upload are included.
        mProgressUtil.startProgress();
        cursorVisibility(false);
        ApiBuilder.getApi().uploadMediaFile(UtilsRetro.buildImageBody(mImagePath))
            .compose(defaultCompose())
            .subscribe(new Action1<ResponseMediaUpload>() {
                @Override
                public void call(ResponseMediaUpload responseMediaUpload) {
                    cursorVisibility(true);

                    mProgressUtil.stopProgress();
                    NewStoryData data = prepareData();
                    data.setCoverUrl(responseMediaUpload.getBaseUrl());
                    if (mStoryP != null) {
                        apiStoryUpdate(data, mStoryP.getStory().getStoryHeader().getId());
                    } else {
                        apiStoryCreate(data);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    cursorVisibility(true);
                    mProgressUtil.stopProgress();
                    DefaultResponse resp = UtilsRetro.handleThrowable(e, DefaultResponse.class);
                    if (resp != null) {
                        Utils.alert(resp.getMessage());
                    }
                }
            });
    }

    /**
     * Shows the newly picked cover image in place of the old one
     */
    private void changePage(String imgPath) {
        // Unlike addPage this leaves the cover links as they are, since change and delete are
        // already shown, and makes btnDelete visible.
        mImagePath = imgPath;
        String filePrefix = "file://";
        String picUrl = filePrefix + imgPath;
        UtilsFresco.loadImageScaled(
                imgCover,
                picUrl,
                Utils.getScreenWidth(this),
                Utils.getScreenWidth(this));
        btnDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Check and select genre from array for edit story
     */
    private void checkAndSetSelectionForCategory() {
        try {
            if (mStoryP != null) {
                // getPosition looks the genre name up in the adapter list, whose position 0 is the
                // prompt. Before the categories arrive mAdapterGenres is null; the exception is
                // logged and the later call from apiGetCategories does the selection.
                spinnerGenre.setSelection(
                    mAdapterGenres.getPosition(
                        mStoryP.getStory().getStoryHeader().getCategory().getName()));
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * Check and select language from array for edit story
     */
    private void checkAndSetSelectionForLanguage() {
        try {
            if (mStoryP != null) {
                // Matches only real language rows by ISO code and selects the first match, so a
                // language listed both as preferred and as other selects the preferred row, which
                // comes earlier.
                String story_language = mStoryP.getStory().getStoryHeader().content_language;
                if (mItemsForLanguage != null) {
                    for (int i = 0; i < mItemsForLanguage.size(); i++) {
                        ItemLanguage item = mItemsForLanguage.get(i);
                        if (item.isLanguage()) {
                            if (story_language.equals(item.iso_name)) {
                                spinnerLanguage.setSelection(i);
                                return;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    private void clickAddCover() {
        // Shares the current story through the static holder; onCreate takes it from there when it
        // runs again.
        StarterForStoryP.mStoryP = mStoryP;
        // The picker reads these static flags when it starts, so they are set before every launch:
        // cropping on, rectangular rather than circular.
        ImagePickerActivity.crop = true;
        ImagePickerActivity.cropCircle = false;
        ImagePickerActivity.startSingleForResult(StoryEditActivity.this, REQUEST_LOAD_PAGE_IMG);
    }

    private void clickChangeCover() {
        ImagePickerActivity.crop = true;
        ImagePickerActivity.cropCircle = false;
        ImagePickerActivity.startSingleForResult(StoryEditActivity.this, REQUEST_CHANGE_PAGE_IMG);
    }

    private void clickDeleteCover() {
        // Returns the cover area to its no-cover state: placeholder image, the add link, and
        // nothing left to upload.
        imgCover.setImageResource(R.drawable.placeholder_cover);
        if (mStoryP == null) {
            btnDelete.setVisibility(View.GONE);
        }
        mImagePath = null;
        setAddView();
        needsImageUpload = false;
        if (mStoryP != null) {
            // In edit mode the header's cover URL is emptied, so a plain save sends an empty
            // cover, and mDidDeleteCover marks the change for isContentChanged.
            mStoryP.getStory().getStoryHeader().setCoverUrl("");
            mDidDeleteCover = true;
        }
    }

    /**
     * Make cursor not visible when user click button
     * and make cursor visible when server return result
     */
    private void cursorVisibility(boolean isVissible) {
        editTitle.setCursorVisible(isVissible);
        editDsc.setCursorVisible(isVissible);
        editTags.setCursorVisible(isVissible);
    }

    /**
     * Confirm dialog for story delete
     */
    private void deleteStoryConfirm() {
        // Deletion runs only after the user confirms; the positive button reads the id from
        // mStoryP, and any failure there, such as a null story, is logged.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(getResources().getString(R.string.new_story_delete_confirm_message));
        dialogBuilder.setPositiveButton(getResources().getString(R.string.confirm_yes),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        apiStoryDelete(mStoryP.getStory().getStoryHeader().getId());
                    } catch (Exception e) {
                        Utils.logException(e);
                    }
                }
            });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.confirm_no),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Check is selected item language and save isoName;
     * if selected item is "LANGUAGE_PREFERRED" or "LANGUAGE_OTHER"
     */
    private void didSelectLanguage(int position) {
        // Preferred and other rows yield their ISO code; prompt and divider clear it, so
        // validation fails until a real language is chosen. Example: with two preferred languages,
        // position 1 gives the first preferred code and position 3 is the divider.
        if (mItemsForLanguage.get(position).isLanguage()) {
            selectedLanguageIso = mItemsForLanguage.get(position).iso_name;
        } else if (mItemsForLanguage.get(position).type == ItemLanguage.PROMPT_TYPE ||
                   mItemsForLanguage.get(position).type == ItemLanguage.DIVIDER_TYPE) {
            selectedLanguageIso = null;
        } else {
            Log.e(TAG, "onItemSelected: error type of object with type " + mItemsForLanguage.get(position).type);
        }
    }


    /**
     * Validate story data before request
     */
    private boolean isFormDataValid(NewStoryData data) {
        // Title, language and a positive genre id are required; description, tags and cover may be
        // empty. Example: title and language set but the prompt genre row selected leaves the id
        // unset and returns false.
        return Utils.isGoodString(data.getTitle())
               && Utils.isGoodString(data.getLanguageIso())
               && data.getCategoryId() != null
               && data.getCategoryId() > 0;
    }

    /**
     * Get all entered by user data for request
     */
    private NewStoryData prepareData() {
        NewStoryData data = new NewStoryData();

        // Only text that Utils.isGoodString accepts is copied; other fields are left unset in the
        // request.
        String storyTitle = editTitle.getText().toString();
        if (Utils.isGoodString(storyTitle)) {
            data.setTitle(storyTitle);
        }

        String storyTags = editTags.getText().toString();
        if (Utils.isGoodString(storyTags)) {
            data.setTags(storyTags);
        }

        // The description is copied whenever it is not empty.
        if (editDsc.getText() != null && !editDsc.getText().toString().equals("")) {
            data.setDescription(editDsc.getText().toString());
        }

        // The genre id is recovered by matching the shown row's text against genre names; the
        // prompt row matches none, and with duplicate names the last match wins because the loop
        // does not stop early.
        if (spinnerGenre.getSelectedView() != null) {
            String currentText = ((TextView) spinnerGenre.getSelectedView()).getText().toString();
            for (Genre category : genreList.getGenres()) {
                if (category.getName().equals(currentText)) {
                    data.setCategoryId(category.getId());
                }
            }
        }

        // The language comes from selectedLanguageIso, kept current by didSelectLanguage, and is
        // copied only once the spinner has a selected view.
        if (spinnerLanguage.getSelectedView() != null) {
            data.setLanguageIso(selectedLanguageIso);
            Log.i(TAG, "prepareData: selectedLanguage: + " + selectedLanguageIso);
        }

        return data;
    }

    /**
     * Fills the form from mStoryP; with no story to show the activity finishes instead.
     */
    private void reloadData() {
        if (mStoryP == null) {
            finish();
            return;
        }
        btnDelete.setVisibility(View.VISIBLE);
        StoryHeader story = mStoryP.getStory().getStoryHeader();
        // A story with a cover gets the change and delete links; without one, the add link.
        if (story.getStoryCoverUrl() != null) {
            imgCover.setImageURI(story.getStoryCoverUrl());
            setDeleteChangeButtons();
        } else {
            setAddView();
        }

        editTitle.setText(story.getTitle());
        // A description or tags equal to the literal text (null) are left empty rather than shown.
        if (story.getDescription() != null &&
            !story.getDescription().equals("(null)")) {
            editDsc.setText(story.getDescription());
        }
        if (story.getTags() != null &&
            !story.getTags().equals("(null)")) {
            editTags.setText(story.getTags());
        }

        // These select nothing until the matching lists have loaded; the list callbacks repeat
        // them.
        checkAndSetSelectionForCategory();
        checkAndSetSelectionForLanguage();
    }

    /**
     * Builds the rows in a fixed order: the prompt at 0, then the preferred languages, the
     * divider, then the others. Example: 2 preferred and 3 others give 7 rows, with the divider at
     * position 3 and the others at 4 to 6.
     */
    private void reloadLanguages(CreatorLanguageLists languageLists) {
        mItemsForLanguage = new ArrayList<>();

        mItemsForLanguage.add(new ItemLanguage(ItemLanguage.PROMPT_TYPE));

        for (int i = 0; i < languageLists.getPreferredSize(); i++) {
            CreatorLanguage item = languageLists.preferred.get(i);
            mItemsForLanguage.add(new ItemLanguage(ItemLanguage.LANGUAGE_PREFERRED_TYPE, item.name, item.iso_code));
        }
        mItemsForLanguage.add(new ItemLanguage(ItemLanguage.DIVIDER_TYPE));
        for (int i = 0; i < languageLists.getLanguageSize(); i++) {
            CreatorLanguage item = languageLists.languages.get(i);
            mItemsForLanguage.add(new ItemLanguage(ItemLanguage.LANGUAGE_OTHER_TYPE, item.name, item.iso_code));
        }

        // The divider row is disabled so it cannot be picked from the dropdown; each row shows its
        // name through toString.
        mAdapterLanguages = new ArrayAdapter<ItemLanguage>(this, R.layout.row_spinner_item, mItemsForLanguage) {
            @Override
            public boolean isEnabled(int position) {
                return (mItemsForLanguage.get(position).type != ItemLanguage.DIVIDER_TYPE);
            }
        };

        spinnerLanguage.setAdapter(mAdapterLanguages);
        spinnerLanguage.setPrompt(getResources().getString(R.string.prompt_for_language));
        // Retries the genre selection; the language selection follows in apiGetLanguages after
        // this returns.
        checkAndSetSelectionForCategory();
    }

    /**
     * Shows a single add link with layout weight 2 in the cover row; it starts the picker for a
     * first cover, as txtAddCover does.
     */
    private void setAddView() {
        TextView txtAdd = new TextView(this);
        txtAdd.setText(getResources().getString(R.string.new_story_add_cover));
        txtAdd.setTextColor(getResources().getColor(R.color.blueLight));
        txtAdd.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                             ViewGroup.LayoutParams.WRAP_CONTENT,
                                                             2));
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerActivity.crop = true;
                ImagePickerActivity.cropCircle = false;
                ImagePickerActivity.startSingleForResult(StoryEditActivity.this, REQUEST_LOAD_PAGE_IMG);
            }
        });
        // Clears any change and delete links so only one set of cover controls is shown.
        addLayout.removeAllViews();
        addLayout.addView(txtAdd, 0);
    }

    private void setCategories(GenreList categories) {
        this.genreList = categories;
    }

    /**
     * Replaces the cover row's contents with a change link and a delete link of equal layout
     * weight.
     */
    private void setDeleteChangeButtons() {
        TextView txtChange = new TextView(this);
        txtChange.setText(getResources().getString(R.string.new_story_change_cover));
        txtChange.setTextColor(getResources().getColor(R.color.blueLight));
        txtChange.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                1));
        // Right padding in pixels keeps the change link apart from the delete link.
        txtChange.setPadding(0, 0, 80, 0);
        txtChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickChangeCover();
            }
        });

        TextView txtDelete = new TextView(this);
        txtDelete.setText(getResources().getString(R.string.new_story_delete_cover));
        txtDelete.setTextColor(getResources().getColor(R.color.blueLight));
        txtDelete.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                1));
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDeleteCover();
            }
        });

        // Both views are inserted at index 0, so the change link, added last, ends up first and
        // delete second.
        addLayout.removeAllViews();
        addLayout.addView(txtDelete, 0);
        addLayout.addView(txtChange, 0);
    }

    private void  showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public Spinner getSpinnerLanguage() {
        return spinnerLanguage;
    }

    public Spinner getSpinnerGenre() {
        return spinnerGenre;
    }

    public List<ItemLanguage> getmItemsForLanguage() {
        return mItemsForLanguage;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Builds launch intents; the story id extra stored under ARG_STORY_ID switches onCreate into
     * edit mode.
     */
    static public class IntentMy {
        private final static String ARG_STORY_ID = "storyKey";

        /**
         * Create Intent for start activity. If we start for edit story -> need arg storyId.
         */
        public static Intent buildForEditStory(Integer storyId,
                                               Context ctx) {
            Intent i = IntentMy.getIntent(ctx);
            i.putExtra(ARG_STORY_ID, storyId);

            return i;
        }

        /**
         * With a null context the intent has no target class set.
         */
        public static Intent getIntent(Context ctx) {
            Intent i = new Intent();

            if (ctx != null) {
                i.setClass(ctx, StoryEditActivity.class);
            }

            return i;
        }
    }

    /**
     * One row of the language spinner. It is an inner class because the prompt label is read from
     * the activity's resources.
     */
    public class ItemLanguage {
        static final int PROMPT_TYPE = 0;
        static final int DIVIDER_TYPE = 1;
        private static final int LANGUAGE_PREFERRED_TYPE = 2;
        private static final int LANGUAGE_OTHER_TYPE = 3;

        int type;
        public String name;
        public String iso_name;

        /**
         * Used for the prompt and divider rows, which carry a label but no ISO code.
         */
        public ItemLanguage(int type) {
            this.type = type;

            switch (type) {
                case PROMPT_TYPE:
                    name = getResources().getString(R.string.prompt_for_language);
                    break;
                case DIVIDER_TYPE:
                    name = DIVIDER_STRING;
                    break;
            }
        }

        public ItemLanguage(int type, String name, String iso_name) {
            this.type = type;
            this.name = name;
            this.iso_name = iso_name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows this text for the row, so prompt and divider show their labels.
            return name;
        }

        /**
         * Only preferred and other rows stand for a real language; the prompt and divider are
         * skipped by this check.
         */
        private boolean isLanguage() {
            return type == LANGUAGE_OTHER_TYPE || type == LANGUAGE_PREFERRED_TYPE;
        }
    }
}
