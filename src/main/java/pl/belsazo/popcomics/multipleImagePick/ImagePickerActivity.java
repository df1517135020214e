/*
 * Lets the user pick one or several photos from the device's media store and returns their file
 * paths to the calling activity. Startup reads the launch action to choose single or multi mode,
 * then checks the storage read permission, showing an explanation dialog when the system asks for
 * one, before loading images on a background thread. The loaded images feed two things: a folder
 * list for the toolbar spinner, and a filtered list that the grid adapter shows. Choosing a folder
 * rebuilds the filtered list. In single mode a tap returns the path at once or sends the file
 * through the cropper first; in multi mode taps toggle selection and the OK button returns every
 * selected path.
 */
package pl.belsazo.popcomics.multipleImagePick;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import pl.belsazo.popcomics.BasePoPActivity;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.ui.DialogSimple;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsFresco;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImagePickerActivity extends BasePoPActivity {

    /**
     * Only ACTION_MULTI is compared against the launch action, so any other non-null action, not
     * just ACTION_SINGLE, runs the picker in single mode.
     */
    private static final String ACTION_MULTI = "action_multi";
    private static final String ACTION_SINGLE = "action_single";
    /**
     * Matched in onRequestPermissionsResult to tell this screen's storage request apart from other
     * permission results.
     */
    private static final int REQUEST_PERMISSION_READ_EXTERNAL = 3049;
    private static final String DIALOG_EXPLAIN_PERMISSIONS = "dialog_explain_read_external_storage";
    /**
     * Static, so the flag outlives any one picker instance; checkTestConditions resets it to false
     * the first time images load, making it a one-shot setting.
     */
    public static boolean AUTOSELECT = false;
    /**
     * Static options read when a single image is chosen: crop sends the file to the cropper
     * instead of returning it directly, and cropCircle then picks an oval crop shape over a
     * rectangle.
     */
    public static boolean cropCircle = false;
    public static boolean crop = false;
    private DialogSimple mDialogPermissionExplanation;
    /**
     * Rebuilt after every load; index 0 is always an unnamed entry counting every image, followed
     * by one entry per distinct folder name.
     */
    private ArrayList<ItemGalleryFolder> mFolders;
    /**
     * Every image found, newest first. The whole list is replaced when images load, so earlier
     * selection flags do not carry over.
     */
    private ArrayList<ItemGallery> mItems;
    /**
     * The subset the grid shows. Adapter positions index this list, not mItems, while the
     * selection flags live on the ItemGallery objects that both lists share.
     */
    private ArrayList<ItemGallery> mItemsFiltered;
    private String action;
    private GalleryAdapter mAdapter;
    private AdapterForFolders mAdapterFolders;
    private GridLayoutManager mLayManager;
    private Handler handler;

    @BindView(R.id.gridGallery)
    RecyclerView mGridView;
    @BindView(R.id.imgNoMedia)
    ImageView imgNoMedia;
    @BindView(R.id.btnGalleryOk)
    Button btnGalleryOk;
    @BindView(R.id.llBottomContainer)
    LinearLayout layBottom;
    @BindView(com.popcomics.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinnerTitle)
    Spinner mSpinnerFolders;


    /**
     * The caller receives RESULT_OK with a String[] extra "all_path" holding the selected file
     * paths.
     */
    public static void startMultiForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.setAction(ImagePickerActivity.ACTION_MULTI);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The caller receives RESULT_OK with a String extra "single_path", either the picked file or
     * the cropped output.
     */
    public static void startSingleForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.setAction(ImagePickerActivity.ACTION_SINGLE);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFolders = new ArrayList<>();
        mItemsFiltered = new ArrayList<>();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.a_image_picker);
        ButterKnife.bind(this);
        mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
        mProgressUtil.stopProgress();
        mItems = new ArrayList<>();

        toolbar.setNavigationIcon(R.drawable.ic_back_navi);
        setSupportActionBar(toolbar);

        action = getIntent().getAction();
        // A launch without an action has no mode, so the screen closes before init touches the
        // adapter.
        if (action == null) {
            finish();
            return;
        }
        init();
        setTitle("");

        if (action.equalsIgnoreCase(ImagePickerActivity.ACTION_MULTI)) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));

        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.primaryBlue));

        }

        // Each selection rebuilds mItemsFiltered from the full mItems list, so switching folders
        // keeps selections already made in other folders.
        mSpinnerFolders.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                filterImages();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                filterImages();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter must exist before the permission branch, because the load callback and the
     * spinner listener both call into mAdapter.
     */
    private void init() {
        handler = new Handler();
        mAdapter = new GalleryAdapter(this);
        // Stable ids come from ItemGallery.id, the row counter assigned while querying, which is
        // unique within one load.
        mAdapter.setHasStableIds(true);

        if (action.equalsIgnoreCase(ImagePickerActivity.ACTION_MULTI)) {
            layBottom.setVisibility(View.VISIBLE);
            mAdapter.setMultiplePick(true);
        } else {
            layBottom.setVisibility(View.GONE);
            mAdapter.setMultiplePick(false);
        }

        mGridView.setAdapter(mAdapter);
        // Three thumbnails per row; changeSelection also uses this manager to find the on-screen
        // row for a position.
        mLayManager = new GridLayoutManager(this, 3);
        mGridView.setLayoutManager(mLayManager);
        btnGalleryOk.setOnClickListener(mOkClickListener);


        // With permission already granted the load starts now; otherwise it starts from
        // onRequestPermissionsResult once the user grants access.
        if (canGetImages()) {
            reloadImages();
        } else {
            askForPermission();
        }


    }

    /**
     * Android returns true for the rationale check after an earlier denial, and in that case an
     * explanation is shown before the system prompt appears again.
     */
    private void askForPermission() {
        boolean request = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        if (request) {
            showDialogNeedPermission();

        } else {
            requestPermission();
        }

    }

    /**
     * Reads the media store on the io scheduler inside flatMap, with UtilsRx composing the rest of
     * the scheduling. On success it refreshes the grid, rebuilds folders and the filter, hides
     * progress and runs the one-shot auto-pick. On error it only hides progress and updates the
     * no-media image.
     */
    private void reloadImages() {
        showProgress();

        Observable.just("get images")
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        // Assigning here swaps the whole list at once; the grid is not refreshed
                        // until the success callback runs.
                        mItems = getImagesFromGallery();
                        return Observable.just("done");
                    }
                })
                .compose(UtilsRx.<String>composeWithScheduler(this, Schedulers.io()))
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {

                        mAdapter.notifyDataSetChanged();
                        reloadFoldersAfterGettingImages();
                        hideProgress();
                        checkTestConditions();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UtilsRetro.handleThrowable(throwable);
                        hideProgress();
                        checkImageStatus();
                    }
                });


    }

    private boolean canGetImages() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                REQUEST_PERMISSION_READ_EXTERNAL);

    }


    private void showDialogNeedPermission() {
        // Any earlier explanation dialog is dismissed first, so at most one is on screen.
        if (mDialogPermissionExplanation != null) mDialogPermissionExplanation.dismiss();
        mDialogPermissionExplanation = new DialogSimple();
        mDialogPermissionExplanation.init(this, R.layout.dialog_simple_no_cancel);
        mDialogPermissionExplanation.stringTitle = null;
        mDialogPermissionExplanation.stringDescription = getString(R.string.explanation_permission_external_storage);
        mDialogPermissionExplanation.stringOk = getString(R.string.btn_ok);
        mDialogPermissionExplanation.show(getSupportFragmentManager(), DIALOG_EXPLAIN_PERMISSIONS);
    }

    @Override
    public void dialogDidCancel(DialogSimple dialog, boolean isDismiss) {
        super.dialogDidCancel(dialog, isDismiss);
        if (dialog == mDialogPermissionExplanation) {
            if (!isDismiss) {
                mDialogPermissionExplanation.dismiss();
                mDialogPermissionExplanation = null;
            }
            askForPermission();

        }
    }

    private void showAlertNoPermissionAndFinish() {
        Utils.alert(getString(R.string.error_no_permission));
        finish();
    }

    @Override
    public void dialogDidConfirm(DialogSimple dialog) {
        super.dialogDidConfirm(dialog);
        if (dialog == mDialogPermissionExplanation) {
            requestPermission();
            dialog.dismiss();
            mDialogPermissionExplanation = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_READ_EXTERNAL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                reloadImages();
            } else {
                showAlertNoPermissionAndFinish();
            }
        }

    }

    /**
     * Counts images per folder in one pass. For example, 3 images in "Camera", 2 in "Screenshots"
     * and 1 with no folder give an all entry of 6, Camera 3 and Screenshots 2; the folderless
     * image appears only under the all entry. Folder order after the first entry follows HashMap
     * order and has no set sequence.
     */
    private void reloadFoldersAfterGettingImages() {
        mFolders.clear();
        HashMap<String, ItemGalleryFolder> hash = new HashMap<>();
        ItemGalleryFolder parent = new ItemGalleryFolder();
        if (mItems != null) {
            for (ItemGallery item : mItems) {
                parent.count++;

                if (Utils.isGoodString(item.folder)) {
                    ItemGalleryFolder child = hash.get(item.folder);
                    if (child == null) {
                        child = new ItemGalleryFolder();
                        child.name = item.folder;
                        hash.put(item.folder, child);
                    }
                    child.count++;
                }

            }
        }
        mFolders.add(parent);
        mFolders.addAll(hash.values());
        // A new adapter is set on every reload rather than notifying the old one, so the spinner
        // reads the new mFolders list from scratch.
        mAdapterFolders = new AdapterForFolders();
        mSpinnerFolders.setAdapter(mAdapterFolders);
        filterImages();
        checkImageStatus();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the grid's list from the spinner's current choice. No selection, as before any
     * adapter is set, or the unnamed all entry shows everything; otherwise folder names must match
     * exactly, including case.
     */
    private void filterImages() {
        mItemsFiltered.clear();
        ItemGalleryFolder selectedFolder = (ItemGalleryFolder) mSpinnerFolders.getSelectedItem();
        if (selectedFolder == null || !Utils.isGoodString(selectedFolder.name)) {
            // select all
            mItemsFiltered.addAll(mItems);
        } else {
            // select folder only
            for (ItemGallery item : mItems) {
                if (selectedFolder.name.equals(item.folder)) {
                    mItemsFiltered.add(item);
                }
            }
        }
    }

    /**
     * One-shot automatic pick, run after the first load. Multi mode marks the first two images of
     * mItems (the newest, whatever folder is shown) and finishes at once, even with zero images,
     * which returns an empty array. Single mode returns or crops the newest image, and does
     * nothing when there are none.
     */
    private void checkTestConditions() {
        if (AUTOSELECT) {
            AUTOSELECT = false;
            if (mAdapter.isActionMultiplePick) {
                if (mItems.size() > 0) {
                    mItems.get(0).isSeleted = true;
                    if (mItems.size() > 1) {
                        mItems.get(1).isSeleted = true;
                    }
                }
                clickFinish();

            } else {
                if (mItems.size() > 0) {
                    new Random();
                    clickCropOrFinishSingle(mItems.get(0).sdcardPath);

                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void checkImageStatus() {
        // Checks the filtered list, so an empty folder also shows the no-media image.
        if (mAdapter.isEmpty()) imgNoMedia.setVisibility(View.VISIBLE);
        else imgNoMedia.setVisibility(View.GONE);
    }

    /**
     * Selection is collected from mItems rather than the filtered list, so images picked in other
     * folders are included, in newest-first order. Nothing selected still returns RESULT_OK with a
     * zero-length array.
     */
    private void clickFinish() {
        ArrayList<ItemGallery> selected = mAdapter.getSelected();
        int count = selected.size();

        String[] allPath = new String[count];

        for (int i = 0; i < count; i++) {
            allPath[i] = selected.get(i).sdcardPath;
        }

        Intent data = new Intent().putExtra("all_path", allPath);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Queries the file path and _ID of every external image sorted by ascending _ID, then reverses
     * the list so the highest _ID comes first. Any exception is only printed, so a failing query
     * yields whatever rows were read, possibly none. managedQuery leaves closing the cursor to the
     * activity.
     */
    private ArrayList<ItemGallery> getImagesFromGallery() {
        ArrayList<ItemGallery> items = new ArrayList<>();

        try {
            final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
            final String orderBy = MediaStore.Images.Media._ID;

            Cursor imagecursor = managedQuery(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, orderBy);

            if (imagecursor != null && imagecursor.getCount() > 0) {

                int counter = 0;
                while (imagecursor.moveToNext()) {
                    ItemGallery item = new ItemGallery();
                    int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    item.sdcardPath = imagecursor.getString(dataColumnIndex);
                    // The counter advances before the path check, so skipped rows leave gaps in
                    // the ids; ids stay unique, which is all that stable ids need.
                    item.id = counter++;
                    item.setFolderFromPath(item.sdcardPath);
                    if (Utils.isGoodString(item.sdcardPath)) {
                        items.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.reverse(items);
        return items;
    }

    /**
     * The position is the one stored in the holder at bind time and indexes mItemsFiltered, the
     * list the grid shows.
     */
    private void clickItem(View v, int position) {
        if (mAdapter.isActionMultiplePick) {
            mAdapter.changeSelection(v, position);
        } else {
            clickCropOrFinishSingle(mItemsFiltered.get(position).sdcardPath);
        }
    }

    /**
     * Without cropping, the raw path is returned and the picker closes. With cropping, the file is
     * opened in the cropper with a fixed 1:1 aspect ratio, and the picker stays open until
     * onActivityResult receives the crop.
     */
    private void clickCropOrFinishSingle(String path) {

        if (crop == false) {
            Intent data = new Intent().putExtra("single_path", path);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            // The media store returns a plain path, so a file scheme is added to build a Uri the
            // cropper can open.
            Uri uri = Uri.parse("file://" + path);

            CropImage.ActivityBuilder builder = CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                    .setCropMenuCropButtonTitle(getString(R.string.dialog_save))
                    .setAllowFlipping(false);
            builder.setFixAspectRatio(true);
            builder.setAspectRatio(1, 1);

            if (cropCircle) {
                builder.setCropShape(CropImageView.CropShape.OVAL);
                builder.setShowCropOverlay(true);
            } else {
                builder.setCropShape(CropImageView.CropShape.RECTANGLE);
            }
            builder.start(this);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                if (result != null) {
                    Uri resultUri = result.getUri();
                    Intent rdata = new Intent().putExtra("single_path", resultUri.toString().replace("file://", ""));
                    setResult(Activity.RESULT_OK, rdata);
                    finish();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Utils.alert(result.getError().getLocalizedMessage());
            }
        }
    }

    /**
     * Shows mItemsFiltered through the activity's fields instead of its own data. Selection state
     * is the isSeleted flag on each ItemGallery, which is shared with mItems, so a toggle here is
     * seen by getSelected and the select-all helpers.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.HolderGallery> {
        private final LayoutInflater infalter;
        private boolean isActionMultiplePick;

        private GalleryAdapter(Context context) {
            infalter = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        private ItemGallery getItem(int position) {
            return mItemsFiltered.get(position);
        }

        @Override
        public int getItemCount() {
            return mItemsFiltered.size();
        }

        @Override
        public HolderGallery onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = infalter.inflate(R.layout.row_image_picker, null);
            return new HolderGallery(v);
        }

        @Override
        public void onBindViewHolder(HolderGallery holder, int position) {

            // The selection marker is drawn only in multi mode; INVISIBLE instead of GONE keeps
            // the row layout the same in both modes.
            if (isActionMultiplePick) {
                holder.imgQueueMultiSelected.setVisibility(View.VISIBLE);
            } else {
                holder.imgQueueMultiSelected.setVisibility(View.INVISIBLE);
            }
            // The holder keeps the bind-time position for its click handler, and the image view is
            // tagged with the same number.
            holder.position = position;


            holder.imgMain.setTag(position);

            // Thumbnails are decoded scaled to 150 by 150 from a file Uri. Any failure is printed
            // and the row is left without an image or selection state.
            try {
                String uriPath = "file://" + getItem(position).sdcardPath;

                UtilsFresco.loadImageScaled(holder.imgMain, uriPath, 150, 150);

                if (isActionMultiplePick) {

                    holder.imgQueueMultiSelected.setSelected(getItem(position).isSeleted);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.view.setOnClickListener(holder);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).id;
        }

        private void setMultiplePick(boolean isMultiplePick) {
            this.isActionMultiplePick = isMultiplePick;
        }

        /**
         * Works over mItems, so images hidden by the current folder filter are changed too, then
         * the whole grid is redrawn.
         */
        public void selectAll(boolean selected) {
            for (int i = 0; i < mItems.size(); i++) {
                mItems.get(i).isSeleted = selected;
            }
            notifyDataSetChanged();
        }

        /**
         * An empty list counts as all selected, because the loop never finds an unselected item.
         */
        public boolean isAllSelected() {
            boolean isAllSelected = true;

            for (int i = 0; i < mItems.size(); i++) {
                if (!mItems.get(i).isSeleted) {
                    isAllSelected = false;
                    break;
                }
            }

            return isAllSelected;
        }

        /**
         * An empty list gives false.
         */
        public boolean isAnySelected() {
            boolean isAnySelected = false;

            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i).isSeleted) {
                    isAnySelected = true;
                    break;
                }
            }

            return isAnySelected;
        }

        /**
         * Walks mItems, not the filtered list, so the result covers every folder.
         */
        private ArrayList<ItemGallery> getSelected() {
            ArrayList<ItemGallery> dataT = new ArrayList<>();

            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i).isSeleted) {
                    dataT.add(mItems.get(i));
                }
            }
            return dataT;
        }

        /**
         * Flips the flag and updates the marker on the visible row directly instead of rebinding
         * it. The row view found by the layout manager is wrapped in a new holder only to reach
         * its marker view.
         */
        private void changeSelection(View view, int position) {
            getItem(position).isSeleted = !getItem(position).isSeleted;
            HolderGallery holder = new HolderGallery(mLayManager.findViewByPosition(position));
            holder.imgQueueMultiSelected.setSelected(getItem(position).isSeleted);
        }

        /**
         * Based on the filtered count, so it reflects only the folder currently shown.
         */
        private boolean isEmpty() {
            return getItemCount() == 0;
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        /**
         * The holder is also the row's click listener, set again on every bind, and forwards its
         * stored position to clickItem.
         */
        public class HolderGallery extends RecyclerView.ViewHolder implements View.OnClickListener {
            View view;

            SimpleDraweeView imgMain;
            ImageView imgQueueMultiSelected;
            private int position;

            HolderGallery(View v) {
                super(v);

                imgMain = (SimpleDraweeView) v.findViewById(R.id.imgQueue);
                imgQueueMultiSelected = (ImageView) v.findViewById(R.id.imgQueueMultiSelected);

                view = v;
            }

            @Override
            public void onClick(View v) {
                clickItem(v, position);
            }
        }
    }

    /**
     * Used only in multi mode, where the bottom bar holding this button is visible.
     */
    private final View.OnClickListener mOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickFinish();
        }
    };

    /**
     * Hand-written spinner adapter over mFolders; the observer set is kept only to satisfy the
     * interface, because refreshes come from setting a new adapter instance.
     */
    private class AdapterForFolders implements SpinnerAdapter {

        private final HashSet<DataSetObserver> observers = new HashSet<>();

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observers.add(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observers.remove(observer);
        }

        @Override
        public int getCount() {
            return mFolders.size();
        }

        @Override
        public Object getItem(int position) {
            return mFolders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private ItemGalleryFolder getFolder(int position) {
            return (ItemGalleryFolder) getItem(position);
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_spinner_double_in_toolbar, parent, false);
            }
            TextView txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            TextView txtSub = (TextView) convertView.findViewById(R.id.txt_subtitle);
            txtTitle.setText(folderName(getFolder(position)));
            txtSub.setText(photosString(getFolder(position).count));

            return convertView;
        }

        /**
         * Only the first, unnamed entry falls through to the "all photos" label.
         */
        private String folderName(ItemGalleryFolder item) {
            if (Utils.isGoodString(item.name)) {
                return item.name;
            } else {
                return getString(R.string.all_photos);
            }

        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            TextView txtTitle = (TextView) convertView.findViewById(android.R.id.text1);
            TextView txtSub = (TextView) convertView.findViewById(android.R.id.text2);
            txtTitle.setText(folderName(getFolder(position)));
            txtTitle.setTextColor(getResources().getColor(R.color.white_80));
            txtSub.setTextColor(getResources().getColor(R.color.white_80));
            txtSub.setText(photosString(getFolder(position).count));
            return convertView;
        }

    }

    /**
     * Fills the count into the count_of_images resource through Utils.format, for both the toolbar
     * and the drop-down rows.
     */
    private String photosString(int countItem) {
        return Utils.format(getString(R.string.count_of_images), countItem);
    }
}
