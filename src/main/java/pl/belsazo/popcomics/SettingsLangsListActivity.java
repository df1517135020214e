/*
 * Shows the user's preferred content languages as a reorderable list, where rows are dragged by a
 * handle, swiped left to ask for deletion, or added from a second screen, and sends the resulting
 * ordered ISO codes to the server. apiGetLanguages fills langsPreferred and langsAll, records a
 * snapshot of the saved codes, and reloadItems rebuilds mItems as one row per language plus a
 * trailing add button. Every edit changes mItems directly and then calls apiSyncItemsIfChanged,
 * which posts only when the current code sequence differs from the snapshot. Drag moves stay local
 * until the drag ends in clearView, so one drag sends at most one request.
 */
package pl.belsazo.popcomics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.belsazo.popcomics.fresco.ApiBuilder;
import pl.belsazo.popcomics.network.dto.CreatorLanguage;
import pl.belsazo.popcomics.network.dto.CreatorLanguageLists;
import pl.belsazo.popcomics.network.dto.RequestPostCreatorLanguages;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.functions.Action1;

public class SettingsLangsListActivity extends BasePoPActivity {
  String TAG = getClass().getName();
  /**
   * Reused by every onChildDraw call; its color is set again before each swipe frame is painted.
   */
  private final Paint paint = new Paint();
  /**
   * Matched in onActivityResult to recognise the result of the add-language screen.
   */
  private static final int REQUEST_ADD_LANGUAGE = 233;
  private LanguagesAdapter mAdapter;
  /**
   * Backing list of the adapter, so its indexes are adapter positions; language rows come in the
   * user's order and the add-button row is kept last because it cannot be moved, swiped or moved
   * onto.
   */
  private ArrayList<ItemCreatorLanguage> mItems;
  /**
   * Preferred languages as last received from the server, plus any appended in onActivityResult;
   * reloadItems turns it into rows, but drags and deletions do not update it.
   */
  private ArrayList<CreatorLanguage> langsPreferred;
  /**
   * Every language the server offers, used to build the choices for the add screen.
   */
  private ArrayList<CreatorLanguage> langsAll;
  /**
   * Ordered codes as last loaded or sent, which didLanguagesChange compares against; null until
   * the first response arrives.
   */
  private ArrayList<String> mLastSavedIsoCodes;
  private ItemTouchHelper mTouchHelper;
  private ItemTouchHelper.SimpleCallback mItemListener;

  @BindView(R.id.list_languages) RecyclerView recyclerView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_settings_langs_list);
    langsAll = new ArrayList<>();
    langsPreferred = new ArrayList<>();
    ButterKnife.bind(this);
    // These directions are not consulted, because getMovementFlags is overridden and computes the
    // flags per row.
    mItemListener = new MySwipeCallback(ItemTouchHelper.LEFT,
        ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    mTouchHelper = new ItemTouchHelper(mItemListener);
    mTouchHelper.attachToRecyclerView(recyclerView);
    mItems = new ArrayList<>();

    Stats.logScreen("languages_filter_opened", mFirebaseAnals);

    mAdapter = new LanguagesAdapter();
    recyclerView.setAdapter(mAdapter);
    mProgressUtil = new ProgressBarUtil(this, findViewById(R.id.progress_bar));
    // Keeps the bar idle until apiGetLanguages starts it at the end of onCreate.
    mProgressUtil.stopProgress();
    Toolbar toolbar = (Toolbar) findViewById(com.popcomics.R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_back_navi);
    toolbar.setTitle(getResources().getString(R.string.preferred_languages_title));
    setSupportActionBar(toolbar);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
        recyclerView.getContext(),
        ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
    recyclerView.addItemDecoration(dividerItemDecoration);
    // Called last because its progress call and response handlers use mProgressUtil, mAdapter and
    // the lists created above.
    apiGetLanguages();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The toolbar shows no option items; returning true still lets the empty menu be displayed.
    menu.clear();
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar navigation icon arrives as android.R.id.home and is routed to onBackPressed,
      // which finishes the screen.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Per-row drag and swipe rules plus the red delete background drawn while swiping; drags start
   * only from the row handle because long-press drag is off.
   */
  private class MySwipeCallback extends ItemTouchHelper.SimpleCallback {
    private MySwipeCallback(int i, int i1) {
      super(i, i1);
    }

    @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
        RecyclerView.ViewHolder viewHolder1) {
      // Positions are read from the views, so within one drag they reflect the moves already
      // applied to mItems.
      final int fromPos = recyclerView.getChildAdapterPosition(viewHolder.itemView);
      final int toPos = recyclerView.getChildAdapterPosition(viewHolder1.itemView);
      ItemCreatorLanguage itemFrom = mItems.get(fromPos);
      ItemCreatorLanguage itemTo = mItems.get(toPos);
      // Refusing a move onto the add button keeps it at the end of the list.
      if (itemFrom.isMovable() == false || itemTo.type == ItemCreatorLanguage.TYPE_ADD_BUTTON) {
        return false;
      }

      // Adjacent swaps shift the rows in between by one: moving 0 to 2 on [A, B, C] gives [B, A,
      // C] and then [B, C, A], matching what notifyItemMoved(0, 2) animates.
      if (fromPos < toPos) {
        for (int i = fromPos; i < toPos; i++) {
          Collections.swap(mItems, i, i + 1);
        }
      } else {
        for (int i = fromPos; i > toPos; i--) {
          Collections.swap(mItems, i, i - 1);
        }
      }
      mAdapter.notifyItemMoved(fromPos, toPos);
      // Do not pass these to server here, only pass sorted items
      // when changes are really finished (when dragging has ended or
      // delete confirmed)
      return true;
    }

    @Override public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

      // The row is not removed here; it is only flagged and rebound so onBindViewHolder hides
      // layNormal and enables the confirm buttons, and removal waits for clickConfirmDelete.
      int pos = recyclerView.getChildAdapterPosition(viewHolder.itemView);
      ItemCreatorLanguage itemToDelete = mItems.get(pos);
      itemToDelete.isDeleting = true;
      mAdapter.notifyItemChanged(pos);
    }


    @Override public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      int pos = recyclerView.getChildAdapterPosition(viewHolder.itemView);
      ItemCreatorLanguage item = mItems.get(pos);
      // Rows that cannot move (the add button, or a row awaiting delete confirmation) get
      // ACTION_STATE_IDLE, which is 0 and therefore allows no direction.
      int dragFlags = item.isMovable() ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : ItemTouchHelper.ACTION_STATE_IDLE;
      int swipeFlags = item.isMovable() ? ItemTouchHelper.LEFT : ItemTouchHelper.ACTION_STATE_IDLE;
      return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
        boolean isCurrentlyActive) {

      // Only swipes get custom drawing; drags use the default rendering from super.
      if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

        View itemView = viewHolder.itemView;

        float height = (float) itemView.getBottom() - (float) itemView.getTop();
        // One third of the row height serves as both the icon size and its margin, e.g. height 90
        // px gives width 30, so the icon spans top+30 to bottom-30 and from right-12dp-60 to
        // right-12dp-30.
        float width = height / 3;

        paint.setColor(getResources().getColor(R.color.red_tomato));
        // dX is negative for a left swipe, so the red area grows from the right edge as the row
        // slides left.
        RectF background =
            new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(),
                (float) itemView.getRight(), (float) itemView.getBottom());
        canvas.drawRect(background, paint);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_24dp);
        RectF imgRect = new RectF((float) itemView.getRight() - Utils.dpToPx(12f) - 2 * width , (float) itemView.getTop() + width,
            (float) itemView.getRight() - width  - Utils.dpToPx(12f), (float) itemView.getBottom() - width);
        canvas.drawBitmap(icon, null, imgRect, paint);
      }

      // Called after painting so super can apply the dX translation that slides the row and
      // uncovers the background and icon.
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Drags begin only from the touch listener on the handle in onBindViewHolder.
     */
    @Override public boolean isLongPressDragEnabled() {
      return false;
    }

    @Override public boolean isItemViewSwipeEnabled() {
      return true;
    }

    @Override public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
      // The row must travel 65% of its width before release counts as a swipe.
      return 0.65f;
    }

    @Override public float getSwipeEscapeVelocity(float defaultValue) {
      // Doubling the default means a fling needs twice the usual speed to trigger a swipe.
      return super.getSwipeEscapeVelocity(defaultValue * 2);
    }

    /**
     * Runs when a drag or swipe interaction ends, so a whole drag is synced once; after a swipe
     * only isDeleting changes, so the codes still match and nothing is posted.
     */
    @Override public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      apiSyncItemsIfChanged();
    }
  }


  @Override public void onBackPressed() {
    finish();
  }

  /**
   * Renders two row kinds from mItems, language rows and the add button, chosen by each item's
   * type.
   */
  public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.HolderLanguageFilter> {
    @Override public HolderLanguageFilter onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 1 inflates the language row; any other type inflates the button row.
      View row = viewType == ItemCreatorLanguage.TYPE_LANGUAGE ? getLayoutInflater().inflate(
          R.layout.row_settings_creator_language, parent, false) : getLayoutInflater().inflate(
          R.layout.row_settings_blue_button, parent, false);
      return new HolderLanguageFilter(row);
    }

    @Override public void onBindViewHolder(HolderLanguageFilter holder, int position) {
      ItemCreatorLanguage item = mItems.get(position);
      holder.txtName.setText(item.name);
      // Listeners are attached on every bind because holders are recycled between rows.
      if (item.type == ItemCreatorLanguage.TYPE_ADD_BUTTON) {
        holder.view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            clickAddLanguage();
          }
        });
      }

      if (item.type == ItemCreatorLanguage.TYPE_LANGUAGE) {
        String format = getString(R.string.format_delete_language);
        holder.txtMessage.setText(String.format(format, item.language.name));
        // Touching the handle starts a drag at once; returning false lets the touch continue to
        // other handlers.
        holder.imgHandle.setOnTouchListener(new View.OnTouchListener() {
          @Override public boolean onTouch(View view, MotionEvent motionEvent) {
            if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
              mTouchHelper.startDrag(holder);
            }
            return false;
          }
        });
        holder.btnYes.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            clickConfirmDelete(holder);
          }
        });
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            clickCancelDelete(holder);
          }
        });
        // While a delete awaits confirmation the normal content is hidden, and the confirm buttons
        // are enabled only in that state.
        if (item.isDeleting) {
          holder.layNormal.setVisibility(View.GONE);
        } else {
          holder.layNormal.setVisibility(View.VISIBLE);
        }
        holder.btnYes.setEnabled(item.isDeleting);
        holder.btnCancel.setEnabled(item.isDeleting);
      }
    }

    @Override public int getItemCount() {
      return mItems != null ? mItems.size() : 0;
    }

    @Override public int getItemViewType(int position) {
      // The type constants double as view types for onCreateViewHolder.
      return mItems.get(position).type;
    }

    class HolderLanguageFilter extends RecyclerView.ViewHolder {
      View view;
      @BindView(R.id.txt_language_name) TextView txtName;
      @BindView(R.id.img_reorder) ImageView imgHandle;
      @BindView(R.id.lay_normal) ViewGroup layNormal;
      @BindView(R.id.txt_confirm_message) TextView txtMessage;
      @BindView(R.id.btn_confirm_yes) Button btnYes;
      @BindView(R.id.btn_confirm_cancel) Button btnCancel;

      /**
       * Views are looked up by hand; the button layout has txt_button_name instead of
       * txt_language_name, so txtName falls back to it, and the other fields stay null for button
       * rows, which onBindViewHolder only touches for language rows.
       */
      HolderLanguageFilter(View itemView) {
        super(itemView);
        view = itemView;
        txtName = (TextView) itemView.findViewById(R.id.txt_language_name);
        if (txtName == null) txtName = (TextView) itemView.findViewById(R.id.txt_button_name);
        imgHandle = (ImageView) itemView.findViewById(R.id.img_reorder);
        layNormal = (ViewGroup) itemView.findViewById(R.id.lay_normal);
        txtMessage = (TextView) itemView.findViewById(R.id.txt_confirm_message);
        btnYes = (Button) itemView.findViewById(R.id.btn_confirm_yes);
        btnCancel = (Button) itemView.findViewById(R.id.btn_confirm_cancel);
      }
    }
  }

  /**
   * On success refills both lists, takes the snapshot and rebuilds the rows; on failure the
   * progress bar is stopped and the error handed to UtilsRetro.
   */
  private void apiGetLanguages() {
    mProgressUtil.startProgress();
    ApiBuilder.getApi()
        .getCreatorLanguages()
        .compose(defaultCompose())
        .subscribe(new Action1<CreatorLanguageLists>() {
          @Override public void call(CreatorLanguageLists lists) {
            mProgressUtil.stopProgress();
            langsPreferred.clear();
            langsPreferred.addAll(lists.preferred);
            langsAll.clear();
            langsAll.addAll(lists.languages);
            // The snapshot is taken before the rows are rebuilt so the rebuilt codes compare equal
            // and no post follows the load.
            saveSnapshot(langsPreferred);
            reloadItems();
          }
        }, new Action1<Throwable>() {
          @Override public void call(final Throwable throwable) {
            mProgressUtil.stopProgress();
            UtilsRetro.handleThrowable(throwable, true);
          }
        });
  }

  private void apiSyncItemsIfChanged() {
    if(didLanguagesChange()) {

      // The snapshot is updated before the request goes out, so a second call with the same order,
      // such as clearView right after a confirmed delete, does not post again.
      mLastSavedIsoCodes.clear();
      mLastSavedIsoCodes.addAll(getIsoCodesFromItems());

      RequestPostCreatorLanguages request = new RequestPostCreatorLanguages();
      request.content_languages = new ArrayList<>();
      // Codes are sent in display order with the button row left out.
      request.content_languages.addAll(getIsoCodesFromItems());
      ApiBuilder.getApi()
          .postCreatorLanguages(request)
          .compose(defaultCompose())
          .subscribe(new Action1<CreatorLanguageLists>() {
            @Override public void call(final CreatorLanguageLists lists) {
              mProgressUtil.stopProgress();
              // The server reply replaces the preferred list and snapshot, and the rebuilt rows
              // drop any local isDeleting flags.
              langsPreferred.clear();
              langsPreferred.addAll(lists.preferred);
              saveSnapshot(langsPreferred);
              reloadItems();
              Utils.alertShort(getString(R.string.alert_saved), SettingsLangsListActivity.this);
            }
          }, new Action1<Throwable>() {
            @Override public void call(final Throwable throwable) {
              mProgressUtil.stopProgress();
              UtilsRetro.handleThrowable(throwable, true);
            }
          });
    }
  }

  /**
   * Offers only languages not already shown, compared by ISO code and kept in langsAll order, e.g.
   * all [en, pl, de] with pl shown gives [en, de]; the list is handed over through the static
   * SettingsLangsAddActivity.mItems before launch.
   */
  private void clickAddLanguage() {
    SettingsLangsAddActivity.mItems = new ArrayList<>();
    for(int i = 0; i < langsAll.size(); i++) {
      CreatorLanguage langFromAll = langsAll.get(i);
      boolean shouldAdd = true;
      for(int k = 0; k < mItems.size(); k++) {
        ItemCreatorLanguage langFromPreferred = mItems.get(k);
        if(langFromPreferred.language != null && langFromPreferred.language.iso_code != null && langFromPreferred.language.iso_code.equals(langFromAll.iso_code) ) {
          shouldAdd = false;
          break;
        }
      }
      if(shouldAdd) SettingsLangsAddActivity.mItems.add(langFromAll);
    }
    Intent intentAdd = new Intent(this, SettingsLangsAddActivity.class);
    startActivityForResult(intentAdd, REQUEST_ADD_LANGUAGE);

  }

  private void clickCancelDelete(LanguagesAdapter.HolderLanguageFilter holder) {
    // The position is read from the holder's view at click time, since rows may have moved since
    // binding.
    int posAdapterDeleting = recyclerView.getChildAdapterPosition(holder.itemView);
    mItems.get(posAdapterDeleting).isDeleting = false;
    mAdapter.notifyItemChanged(posAdapterDeleting);
  }

  private void clickConfirmDelete(LanguagesAdapter.HolderLanguageFilter holder) {
    int posAdapterDeleting = recyclerView.getChildAdapterPosition(holder.itemView);
    // Removal shifts later rows up by one before the sync compares codes.
    mItems.remove(posAdapterDeleting);
    mAdapter.notifyItemRemoved(posAdapterDeleting);
    apiSyncItemsIfChanged();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or other results are ignored.
    if(requestCode == REQUEST_ADD_LANGUAGE && resultCode == RESULT_OK) {
      String langName = data.getStringExtra("lang_name");
      String langIsoCode = data.getStringExtra("iso_code");
      boolean alreadyAdded = false;

      // Check if language code is already added
      for(int i = 0; i < mItems.size(); i++) {
        ItemCreatorLanguage item = mItems.get(i);
        if(item.language != null ) {
          if(langIsoCode.equals(item.language.iso_code)) {
            alreadyAdded = true;
            Utils.alert(getString(R.string.alert_language_already_present));
            break; // break if already added
          }
        }
      }
      if(!alreadyAdded) {
        CreatorLanguage language = new CreatorLanguage();
        language.name = langName;
        language.iso_code = langIsoCode;
        // Also appended to langsPreferred, though the list shown comes from mItems.
        langsPreferred.add(language);
        ItemCreatorLanguage item = new ItemCreatorLanguage();
        item.type = ItemCreatorLanguage.TYPE_LANGUAGE;
        item.name = langName;
        item.language = language;
        // Inserting at size - 1 keeps the button last, e.g. [pl, en, button] gets the new row at
        // index 2.
        if(mItems.size()>0) {
          int posToPlace = mItems.size() - 1;
          mItems.add(posToPlace, item);
          mAdapter.notifyItemInserted(posToPlace);
          apiSyncItemsIfChanged();
        }
      }
    }
  }

  /**
   * The comparison is order-sensitive, so [en, pl] against [pl, en] counts as a change; a missing
   * snapshot always counts as a change.
   */
  private boolean didLanguagesChange() {
    boolean anythingChanged = false;
    if(mLastSavedIsoCodes == null || getIsoCodesFromItems() == null) {
      anythingChanged = true;
    } else {
      anythingChanged = ! Arrays.equals(mLastSavedIsoCodes.toArray(), getIsoCodesFromItems().toArray() );
    }
    return anythingChanged;
  }

  /**
   * Collects codes of language rows in display order; the result is never null and is empty when
   * only the button remains.
   */
  private List<String> getIsoCodesFromItems() {
    List<String> list = new ArrayList<String>();
    for(ItemCreatorLanguage item: mItems) {
      if(item.type == ItemCreatorLanguage.TYPE_LANGUAGE) {
        list.add(item.language.iso_code);
      }
    }
    return list;
  }

  private void reloadItems() {
    // Rows are rebuilt from langsPreferred, so any local isDeleting state is lost.
    mItems.clear();
    for(int i = 0; i < langsPreferred.size(); i ++) {
      ItemCreatorLanguage item = new ItemCreatorLanguage();
      item.type = ItemCreatorLanguage.TYPE_LANGUAGE;
      item.name = langsPreferred.get(i).name;
      item.language = langsPreferred.get(i);
      mItems.add(item);
    }
    ItemCreatorLanguage itemBtn = new ItemCreatorLanguage();
    itemBtn.type = ItemCreatorLanguage.TYPE_ADD_BUTTON;
    itemBtn.name = getString(R.string.button_add_language);
    mItems.add(itemBtn);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Builds a new list rather than filling the old one, holding the codes in the given order.
   */
  private void saveSnapshot(ArrayList<CreatorLanguage> langs) {
    mLastSavedIsoCodes = new ArrayList<>();
    for (CreatorLanguage lang  : langs) {
      mLastSavedIsoCodes.add(lang.iso_code);
    }
  }

  /**
   * One row of the list: either a language or the add button, with the delete-confirmation flag
   * kept per row.
   */
  static class ItemCreatorLanguage {
    static final int TYPE_LANGUAGE = 1;
    /**
     * Also used as the adapter's view type values.
     */
    static final int TYPE_ADD_BUTTON = 0;
    String name;
    int type;
    CreatorLanguage language;
    boolean isDeleting;

    /**
     * A row can be dragged or swiped only when it is a language row not already awaiting delete
     * confirmation.
     */
    boolean isMovable() {
      return type == TYPE_LANGUAGE && !isDeleting;
    }
  }

}
