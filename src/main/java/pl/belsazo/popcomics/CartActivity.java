package pl.belsazo.popcomics;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import pl.belsazo.popcomics.network.dto.EpisodeHeader;
import pl.belsazo.popcomics.network.dto.ResponseUserWallet;
import pl.belsazo.popcomics.network.dto.Story;
import pl.belsazo.popcomics.ui.DialogSimple;
import pl.belsazo.popcomics.ui.DialogUnlockEpisode;
import pl.belsazo.popcomics.ui.LayRowBalance;
import pl.belsazo.popcomics.ui.StandardDialogListener;
import pl.belsazo.popcomics.utils.UtilsRetro;

import rx.Observable;

/**
 * Buying a paid episode with coins. Started by UnlockEpisodeHelper for a result (request 1233)
 * with the episode and story ids; shows the wallet balance and the episode's price, offers Buy
 * coins while the balance is short, and unlocks the episode (POST episodes/{id}/unlock) once the
 * user confirms in DialogUnlockEpisode. The cached story gets the unlocked header, and the screen
 * returns RESULT_OK with both ids as long extras, which is how UnlockEpisodeHelper reads them.
 */
public class CartActivity extends BasePoPActivity implements StandardDialogListener {

    /** Episode id: Integer in, long in the result. */
    public static final String PARAM_EPISODE_ID = "param_episode_id";
    /** Story id: Integer in, long in the result. */
    public static final String PARAM_STORY_ID = "param_story_id";

    private static final String DIALOG_UNLOCK = "dialog_unlock_episode";

    private int mEpisodeId;
    private int mStoryId;
    private EpisodeHeader mHeader;

    private TextView txtEpisode;
    private TextView txtPrice;
    private TextView txtNotEnough;
    private LayRowBalance layBalance;
    private Button btnUnlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starter puts both ids as Integer; they are read back as int.
        mEpisodeId = getParamInt(PARAM_EPISODE_ID, -1);
        mStoryId = getParamInt(PARAM_STORY_ID, -1);

        setContentView(R.layout.a_cart);
        setProgressBarAndToolbar(R.id.progress_bar, com.popcomics.R.id.toolbar, R.string.unlock_episode_caps);

        txtEpisode = findViewById(R.id.txt_cart_episode);
        txtPrice = findViewById(R.id.txt_cart_price);
        txtNotEnough = findViewById(R.id.txt_cart_not_enough);
        layBalance = findViewById(R.id.row_balance);
        btnUnlock = findViewById(R.id.btn_unlock);

        layBalance.imgCoin.setImageResource(R.drawable.ic_coin_dark);
        layBalance.txtBalanceTitle.setText(R.string.wallet_balance);
        layBalance.btnBuyCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyCoinsActivity.start(CartActivity.this);
            }
        });
        btnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickUnlock();
            }
        });
        btnUnlock.setEnabled(false);

        if (mEpisodeId <= 0 || mStoryId <= 0) {
            finish();
            return;
        }
        apiGetEpisodeAndWallet();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by the base class when Buy coins returns: the balance and the price are loaded again.
     */
    @Override
    public void reloadCoinsCount(boolean withProgress) {
        apiGetEpisodeAndWallet();
    }

    private void apiGetEpisodeAndWallet() {
        startProgress();
        Observable.zip(App.api().getEpisodeHeader(mEpisodeId), App.api().getUserWallet(),
                (header, wallet) -> {
                    ArrayList<Object> list = new ArrayList<>();
                    list.add(header);
                    list.add(wallet);
                    return list;
                })
                .compose(this.<ArrayList<Object>>defaultCompose())
                .subscribe(list -> {
                    stopProgress();
                    mHeader = (EpisodeHeader) list.get(0);
                    UserWallet.get().setBalanceFromMoneyArray(((ResponseUserWallet) list.get(1)).money);
                    if (!mHeader.needsToBePurchased()) {
                        // Already unlocked (or free): nothing to buy.
                        updateCachedStoryAndFinish(mHeader);
                    } else {
                        reloadViews();
                    }
                }, throwable -> {
                    stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);
                });
    }

    private void reloadViews() {
        int balance = UserWallet.get().balance;
        int price = mHeader.getPrice();
        txtEpisode.setText(mHeader.getTitle());
        txtPrice.setText(UserWallet.stringForMoney(price));
        layBalance.setBalance(balance, true);

        boolean canPay = balance >= price;
        btnUnlock.setEnabled(true);
        if (canPay) {
            btnUnlock.setText(R.string.unlock_episode_caps);
            txtNotEnough.setVisibility(View.GONE);
        } else {
            btnUnlock.setText(R.string.txt_buy_now);
            txtNotEnough.setText(getString(R.string.not_enough_coins_prefix_caps) + " "
                    + UserWallet.stringForMoney(price - balance) + " "
                    + getString(R.string.not_enough_coins_postfix_caps));
            txtNotEnough.setVisibility(View.VISIBLE);
        }
    }

    private void clickUnlock() {
        if (mHeader == null) {
            return;
        }
        if (UserWallet.get().balance < mHeader.getPrice()) {
            BuyCoinsActivity.start(this);
            return;
        }
        DialogUnlockEpisode dialog = new DialogUnlockEpisode();
        dialog.init(mHeader, this);
        dialog.show(getSupportFragmentManager(), DIALOG_UNLOCK);
    }

    // DialogUnlockEpisode

    @Override
    public void dialogDidConfirm(DialogSimple dialog) {
        apiUnlockEpisode(dialog);
    }

    @Override
    public void dialogDidCancel(DialogSimple dialog, boolean negativeButton) {
        dialog.dismiss();
    }

    private void apiUnlockEpisode(final DialogSimple dialog) {
        dialog.startProgress();
        App.api().unlockEpisode(mEpisodeId)
                .compose(this.<EpisodeHeader>defaultCompose())
                .subscribe(unlocked -> {
                    dialog.stopProgress();
                    dialog.dismiss();
                    UserWallet.get().balance -= mHeader.getPrice();
                    updateCachedStoryAndFinish(unlocked);
                }, throwable -> {
                    dialog.stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);
                });
    }

    /**
     * Puts the unlocked header into the cached story, so the caller sees it no longer needs to be
     * purchased; a story not in the cache is fetched (it then carries the new header).
     */
    private void updateCachedStoryAndFinish(EpisodeHeader unlocked) {
        Story story = App.get().getStoryForId(mStoryId);
        if (story != null) {
            story.updateEpisodeHeader(unlocked);
            finishWithSuccess();
            return;
        }
        startProgress();
        App.api().getSpecificStory(mStoryId)
                .compose(this.<Story>defaultCompose())
                .subscribe(fetched -> {
                    stopProgress();
                    App.get().cacheStory(mStoryId, fetched);
                    finishWithSuccess();
                }, throwable -> {
                    stopProgress();
                    UtilsRetro.handleThrowable(throwable, true);
                    finishWithSuccess();
                });
    }

    private void finishWithSuccess() {
        Intent data = new Intent();
        data.putExtra(PARAM_EPISODE_ID, (long) mEpisodeId);
        data.putExtra(PARAM_STORY_ID, (long) mStoryId);
        setResult(RESULT_OK, data);
        finish();
    }
}
