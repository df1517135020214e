/*
 * Shows the coin packs a user can buy through Google Play billing and follows one purchase from
 * tap to server confirmation. On create and on swipe it connects the shared PurchaseManager and
 * loads SKU details. It then rebuilds the list from products known both to the server product list
 * and to Play. A tap fetches the server product list again, checks the product is still offered,
 * and only then starts the Play flow. An EventPurchasesUpdated event wraps its first purchase in a
 * TransactionModel kept in mPopToWait; a consumed-purchase event with the same hashed order id
 * sets RESULT_OK and closes the screen, with EventBus handlers active only between onStart and
 * onStop.
 */
package pl.belsazo.popcomics;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.belsazo.popcomics.fragments.BasePopFragment;
import pl.belsazo.popcomics.network.dto.ProductInfo;
import pl.belsazo.popcomics.network.dto.ProductInfoPredefs;
import pl.belsazo.popcomics.stats.Stats;
import pl.belsazo.popcomics.ui.RecyclerSpacer;
import pl.belsazo.popcomics.ui.RecyclerViewWithOverScroll;
import pl.belsazo.popcomics.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * onPurchasesUpdated below only logs order ids or stops the progress bar; the pending purchase is
 * tracked through the EventBus handlers instead.
 */
public class BuyCoinsActivity extends BasePoPActivity
  implements PurchasesUpdatedListener
{
  // UI
  @BindView(R.id.recycler_coins) RecyclerViewWithOverScroll mRecyclerView;
  @BindView(R.id.swipe_container) SwipeRefreshLayout swipeLayout;

  // data
  private CoinsAdapter mAdapter;
  /**
   * Rows read by mAdapter: a header first, then one row per purchasable product. reloadData
   * rebuilds this list in place, so the adapter always reads the same list object.
   */
  private ArrayList<ItemBuyCoins> mItems;

  // class members
  private TransactionModel mPopToWait;

  //__________________________________________________________________________________
  // METHODS
  //__________________________________________________________________________________

  public static void start(Activity activity)
  {
    Intent i = new Intent(activity, BuyCoinsActivity.class);

    // Both start overloads use request code 1298, so the caller's onActivityResult receives the
    // RESULT_OK set in onEventPurchaseConsumed when the awaited purchase is confirmed.
    activity.startActivityForResult(i, 1298);
  }

  public static void start(BasePopFragment fragment)
  {
    Intent i = new Intent(fragment.getLifecycleActivity(), BuyCoinsActivity.class);

    fragment.startActivityForResult(i, 1298);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Created before the adapter and before any billing callback, so getItemCount and reloadData
    // never see a null list.
    mItems = new ArrayList<>();

    Stats.logScreen("buy_coins_opened", mFirebaseAnals);

    /*
     * UI
     */
    setContentView(R.layout.a_buy_coins);
    ButterKnife.bind(this);

    setProgressBarAndToolbar(
      R.id.progress_bar, com.popcomics.R.id.toolbar, R.string.buy_pop_coins
    );

    /*
     * LIST VIEW
     */
    mAdapter = new CoinsAdapter();
    // Stable ids come from getItemId, which hashes the SKU for product rows or the text for the
    // header.
    mAdapter.setHasStableIds(true);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.addItemDecoration(
      new RecyclerSpacer(0, getResources().getDimensionPixelSize(R.dimen.margin_half))
    );

    // google play products
    connectAndGetInfo(true);

    /**
     * REFRESHING
     */
    // swipe
    swipeLayout.setOnRefreshListener(() -> {
      // A pull to refresh reconnects without the progress bar because the swipe spinner already
      // shows; both billing callbacks clear both indicators.
      connectAndGetInfo(false);
    });
  }

  /**
   * Connects the shared billing client. On OK it loads SKU details and asks the manager to process
   * existing purchases. showErrorForCode runs for every code, OK included, and alerts only when
   * errorStringForCode returns a usable string.
   */
  private void connectAndGetInfo(boolean showApiBar)
  {
    if (showApiBar) {
      startProgress();
    }

    App.get().mPurchaseManager.startConnection(new BillingClientStateListener()
    {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult)
      {
        final int responseCode = billingResult.getResponseCode();

        // Both spinners stop before any result handling, so a failed setup never leaves the screen
        // looking busy.
        stopProgress(); swipeLayout.setRefreshing(false);

        BuyCoinsActivity.this.showErrorForCode(responseCode);

        if (responseCode == BillingClient.BillingResponseCode.OK) {
          // true is passed on as getSkuDetails' first argument; the list itself is rebuilt by
          // reloadData once that call reports back.
          apiReloadData(true);
          getManager().processPurchases();
        }
      }

      @Override
      public void onBillingServiceDisconnected()
      {
        // A dropped connection only clears the spinners; nothing retries here, so the user has to
        // swipe to try again.
        stopProgress(); swipeLayout.setRefreshing(false);
      }
    });
  }

  //__________________________________________________________________________________
  // ANDROID
  //__________________________________________________________________________________

  @Override
  protected void onStart()
  {
    super.onStart();

    // Registering in onStart and unregistering in onStop limits event delivery to the time the
    // activity is started.
    register();
  }

  @Override
  protected void onStop()
  {
    super.onStop();

    unregister();
  }

  private void register()
  {
    try {
      // The isRegistered check makes repeated calls harmless; any exception from EventBus is
      // logged and swallowed so the lifecycle callback still completes.
      if ( !EventBus.getDefault().isRegistered(this) ) {
        EventBus.getDefault().register(this);
      }
    } catch (Exception e) {
      Utils.logException(e);
    }
  }

  private void unregister()
  {
    try {
      if ( EventBus.getDefault().isRegistered(this) ) {
        EventBus.getDefault().unregister(this);
      }
    } catch (Exception e) {
      Utils.logException(e);
    }
  }

  //__________________________________________________________________________________
  // EVENT
  //__________________________________________________________________________________

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventPurchaseConsumed(EventPopPurchaseConsumed eventConsumed)
  {
    // An alert with the server's verdict is shown for any consumed purchase, whichever screen
    // started it; closing depends on the match below.
    TransactionModel updatedTransaction = eventConsumed.purchase;

    if (updatedTransaction.isAccepted()) {
      Utils.alert(
        getString(R.string.play_purchase_accepted_by_our_server)
      );
    } else if (updatedTransaction.isRejected()) {
      Utils.alert(
        getString(R.string.play_purchase_rejected_by_our_server)
      );
    } else if (updatedTransaction.isUnbuyable()) {
      Utils.alert(
        getString(R.string.play_purchase_unbuyable)
      );
    }

    // Matches on hashedOrderId. Example: if mPopToWait holds id "abc" and an event for "abc"
    // arrives, the result is set and the screen finishes; an event for another order only shows
    // its alert.
    if (
      eventConsumed.purchase != null &&
        mPopToWait != null &&
        eventConsumed.purchase.hashedOrderId.equals(
          mPopToWait.hashedOrderId
        )
    ) {
      setResult(RESULT_OK);
      stopProgress(); finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventPurchaseUpdated(EventPurchasesUpdated eventUpdated)
  {
    if (
      eventUpdated.mPurchases != null &&
        eventUpdated.mPurchases.size() > 0
    ) {
      // Only the first purchase in the update is tracked; its SkuDetails are looked up in the
      // manager's cached SKU details by SKU id.
      Purchase newPurchase = eventUpdated.mPurchases.get(0);
      TransactionModel transactionMade = new TransactionModel(
        App.get().getUserToken(),
        newPurchase,
        getManager().detailsForSkuId(newPurchase.getSku())
      );

      // The list refreshes with false as the flag. The progress bar started next stays up until
      // onEventPurchaseConsumed matches this purchase or onPurchasesUpdated reports a non-OK
      // result.
      apiReloadData(false);

      startProgress();

      // set so that we know which purchase to wait for
      mPopToWait = transactionMade;
    }
  }

  //__________________________________________________________________________________
  // FORMS
  //__________________________________________________________________________________

  private void startBuyProcess(SkuDetails details)
  {
    // Each purchase opens a connection before launching the Play flow. The launch attempt's code
    // on success, or the setup code on failure, goes through showErrorForCode.
    final SkuDetails mSkuDetails = details;

    App.get().mPurchaseManager.startConnection(new BillingClientStateListener()
    {
      @Override
      public void onBillingSetupFinished(BillingResult billingResult)
      {
        final int responseCode = billingResult.getResponseCode();

        if (responseCode == BillingClient.BillingResponseCode.OK) {
          int startAttemptCode = App.get().mPurchaseManager.startBuyProcess(mSkuDetails, BuyCoinsActivity.this);

          showErrorForCode(startAttemptCode);
        } else {
          showErrorForCode(responseCode);
        }
      }

      @Override
      public void onBillingServiceDisconnected()
      {
        // Unlike connectAndGetInfo, a disconnect during a purchase attempt is reported to the user
        // as an alert.
        Utils.alert(
          getString(R.string.play_service_disconnected)
        );
      }
    });
  }

  //__________________________________________________________________________________
  // SUPER
  //__________________________________________________________________________________

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();

    // The toolbar's up arrow behaves like the back button and returns without setting a result.
    if (id == android.R.id.home) {
      onBackPressed(); return true;
    }

    return super.onOptionsItemSelected(item);
  }

  //__________________________________________________________________________________
  // PLAY LISTENER
  //__________________________________________________________________________________

  @Override
  public void onPurchasesUpdated(
    BillingResult billingResult,
    List<Purchase> purchases
  )
  {
    int responseCode = billingResult.getResponseCode();

    // With OK and a non-null list each purchase is only logged. Cancel and every other code just
    // stop the progress bar started by a purchase update.
    if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
      for (Purchase purchase : purchases) {
        handlePurchaseUpdate(purchase);
      }

    } else if (
      responseCode == BillingClient.BillingResponseCode.USER_CANCELED
    ) {
      stopProgress();
    } else {
      // Handle any other error codes.
      stopProgress();
    }
  }

  private void handlePurchaseUpdate(Purchase purchase)
  {
    Utils.log("pOrderId:" + purchase.getOrderId());
  }

  //__________________________________________________________________________________
  // DATA
  //__________________________________________________________________________________

  private void showErrorForCode(int errorCode)
  {
    // When Utils.isGoodString rejects the string returned for a code, nothing is shown.
    String error = PurchaseManager.errorStringForCode(errorCode, this);

    if (Utils.isGoodString(error)) {
      Utils.alert(error);
    }
  }

  private void apiReloadData(boolean alsoExtraAction)
  {
    Utils.log("reloading data, force %b", alsoExtraAction);

    // reloadData runs whatever the fetch returns; the callback's result and list are ignored
    // because reloadData reads lastSkuDetails and lastProductInformation from the manager.
    getManager().getSkuDetails(alsoExtraAction,(result,skuDetailsList) -> {
      // will reload our data
      reloadData();
    });
  }

  private void reloadData()
  {
    // The rows are cleared before the check, so an empty or missing SKU list or product list drops
    // all old rows.
    this.mItems.clear();

    if (
      getManager().lastSkuDetails != null &&
        getManager().lastSkuDetails.size() > 0 &&
        getManager().lastProductInformation != null &&
        getManager().lastProductInformation.products != null
    ) {
      mItems.add(
        new ItemBuyCoins(getResources().getString(R.string.header_buy_coins))
      );

      // Order follows the server product list. A product is shown only if the manager says it can
      // be purchased and Play returned SKU details for it. Example: the server lists A, B and C
      // and Play knows A and C, so the rows are header, A, C.
      for (ProductInfo info : getManager().lastProductInformation.products)
      {
        if (getManager().canPurchase(info.productId)) {
          SkuDetails details = getManager().detailsForSkuId(info.productId);

          if (details != null) {
            mItems.add(new ItemBuyCoins(details));
          }
        }
      }

      mAdapter.notifyDataSetChanged();
    }
  }

  private PurchaseManager getManager()
  {
    return App.get().mPurchaseManager;
  }

  private void clickPurchaseSKU(SkuDetails details)
  {
    // When canStartPurchase is false, no purchase starts: the manager retries its Firebase login
    // and purchase check, and the user is told the server can't be reached.
    if (getManager().canStartPurchase()) {
      apiGetSkuIdsAndStartPurchase(details);
    } else {
      // retry logging in and checking purchases
      getManager().loginToFirebaseAndCheckPurchases();

      Utils.alert(
        getString(R.string.play_cannot_connect_to_pop_server_db)
      );
    }
  }

  private void apiGetSkuIdsAndStartPurchase(SkuDetails details)
  {
    final SkuDetails mSkuDetails = details;

    showProgress();

    // The server list is fetched again right before buying, so a product withdrawn since the
    // screen loaded is caught. The result replaces the manager's cached product information.
    App.api().getProductsToBuy("GooglePlay")
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        productInformation -> {
          hideProgress();

          App.get().mPurchaseManager.lastProductInformation = productInformation;

          // A product missing from the new list is dropped by rebuilding the rows from the
          // refreshed cache, and the user gets an alert instead of a purchase.
          if (
            App.get().mPurchaseManager.productInfoForId(mSkuDetails.getSku()) == null
          ) {
            reloadData();

            Utils.alert(
              getString(R.string.product_not_available)
            );
          } else {
            // product still available, start the purchase
            startBuyProcess(mSkuDetails);
          }
        },
        err -> {
          // On a network error the list is reloaded from SKU details and no purchase starts.
          hideProgress(); apiReloadData(false);
        }
      )
    ;
  }

  //__________________________________________________________________________________
  // ADAPTER
  //__________________________________________________________________________________

  class ItemBuyCoins
  {
    /**
     * These constants double as RecyclerView view types through getItemViewType.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_HEADER = 1;

    String text;
    SkuDetails mDetails;

    private ItemBuyCoins(String innerText) {
      this.text = innerText;
    }

    private ItemBuyCoins(SkuDetails details) {
      this.mDetails = details;
    }

    /**
     * An item is a product exactly when it holds SKU details; the header constructor leaves
     * mDetails null.
     */
    int getType()
    {
      if (mDetails != null) return TYPE_PRODUCT;

      return TYPE_HEADER;
    }
  }

  class CoinsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
  {
    class HolderItemCoins extends RecyclerView.ViewHolder
    {
      @BindView(R.id.txtPrice) TextView txtPrice;
      @BindView(R.id.txtPromo1) TextView txtPromo1;
      @BindView(R.id.txtPromo2) TextView txtPromo2;
      @BindView(R.id.txtBuyNow) TextView txtBuyNow;

      @BindView(R.id.imgCoinPrice) SimpleDraweeView imgPrice;
      @BindView(R.id.imgCoinBg) SimpleDraweeView imgLeft;
      View view;

      HolderItemCoins(View itemView)
      {
        super(itemView);

        this.view = itemView;

        ButterKnife.bind(this, itemView);
      }
    }

    class HolderHeader extends RecyclerView.ViewHolder
    {
      @BindView(R.id.txt_header_name) TextView txtHeader;

      HolderHeader(View itemView)
      {
        super(itemView);

        ButterKnife.bind(this, itemView);
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      // Any view type other than TYPE_PRODUCT gets a header holder.
      if (viewType == ItemBuyCoins.TYPE_PRODUCT) {
        View view = getLayoutInflater()
          .inflate(R.layout.row_buy_coins, parent, false);

        return new HolderItemCoins(view);
      } else {
        View view = getLayoutInflater()
          .inflate(R.layout.row_grey_header, parent, false);

        return new HolderHeader(view);
      }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
      ItemBuyCoins item = mItems.get(position);

      if (item.getType() == ItemBuyCoins.TYPE_PRODUCT) {
        HolderItemCoins holderPurchase = (HolderItemCoins) holder;

        final SkuDetails details = item.mDetails;
        // A row combines three sources: the Play price from SkuDetails, coin amount, promos and
        // the one-time flag from the server's ProductInfo, and the local images from
        // ProductInfoPredefs.
        final ProductInfo info = App.get().mPurchaseManager.productInfoForId(details.getSku());
        final ProductInfoPredefs predefs = ProductInfoPredefs.infoForId(details.getSku());
        final Resources resources = getResources();

        // If either lookup fails, the row is hidden and the rows are rebuilt from the manager's
        // caches.
        if (info == null || predefs == null) {
          // product info missing, hide this row and rebuild the list
          holderPurchase.view.setVisibility(View.GONE);

          reloadData();

          return;
        } else {
          // Visibility is reset because holders are recycled, and a holder hidden earlier may be
          // reused for a valid product.
          holderPurchase.view.setVisibility(View.VISIBLE);
        }

        holderPurchase.imgLeft.setImageResource(predefs.imgResId);
        holderPurchase.txtPrice.setText(details.getPrice());

        holderPurchase.imgPrice.setImageResource(ProductInfoPredefs.imageForCoinAmount(info.coinAmount));

        holderPurchase.txtPromo1.setText(info.promo_1);
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not a promo is
        // set.
        if (Utils.isGoodString(info.promo_1)) {
          holderPurchase.txtPromo1.setVisibility(View.VISIBLE);
        } else {
          holderPurchase.txtPromo1.setVisibility(View.INVISIBLE);
        }

        holderPurchase.txtPromo1.setText(info.promo_1);
        if (Utils.isGoodString(info.promo_1)) {
          holderPurchase.txtPromo1.setVisibility(View.VISIBLE);
        } else {
          holderPurchase.txtPromo1.setVisibility(View.INVISIBLE);
        }

        holderPurchase.txtPromo2.setText(info.promo_2);
        if (Utils.isGoodString(info.promo_2)) {
          holderPurchase.txtPromo2.setVisibility(View.VISIBLE);
        } else {
          holderPurchase.txtPromo2.setVisibility(View.INVISIBLE);
        }

        // Every style property is set in both branches, so a recycled holder never keeps the other
        // style's colours.
        if (info.isOneTime) {
          holderPurchase.view.setBackgroundColor(resources.getColor(R.color.purple2));
          holderPurchase.txtPromo1.setTextColor(resources.getColor(R.color.greenGrass));
          holderPurchase.txtBuyNow.setBackgroundResource(R.drawable.rect_purple);
          holderPurchase.txtBuyNow.setTextColor(resources.getColor(R.color.white_100));
        } else {
          holderPurchase.view.setBackgroundColor(resources.getColor(R.color.primaryYellow));
          holderPurchase.txtPromo1.setTextColor(resources.getColor(R.color.redPale));
          holderPurchase.txtBuyNow.setBackgroundResource(R.drawable.rect_white_border_purple);
          holderPurchase.txtBuyNow.setTextColor(resources.getColor(R.color.purple2));
        }

        // The listener captures this row's details, and rebinding a recycled holder replaces it
        // with the current product.
        holderPurchase.view.setOnClickListener(
          view -> clickPurchaseSKU(details)
        );

      } else {
        HolderHeader holderHeader = (HolderHeader) holder;

        holderHeader.txtHeader.setText(item.text);
      }
    }

    @Override
    public long getItemId(int position)
    {
      ItemBuyCoins item = mItems.get(position);

      // The int hashCode is widened to long, so negative hashes stay negative. A row with neither
      // SKU nor text gets id 0.
      if (item.mDetails != null) {
        return (long) item.mDetails.getSku().hashCode();
      }

      if (item.text != null) {
        return (long) item.text.hashCode();
      }

      return 0;
    }

    @Override
    public int getItemCount()
    {
      // mItems is assigned in onCreate; the null check covers any call made before that.
      return mItems != null ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position)
    {
      return mItems
        .get(position)
        .getType();
    }
  }
}
