/*
 * Checks the wallet screen against server state that test code changes while the screen is open.
 * It covers the balance and transactions after a refresh, a reload on picking another date range,
 * a transaction row that opens its episode's reader, and the buy button that starts Buy coins for
 * a result. Each step settles before reading the screen's texts. The balance is read as the text
 * right after the Your balance label.
 */
package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import pl.belsazo.popcomics.ui.DialogPickDateRange;
import pl.belsazo.popcomics.utils.DateRangePredef;

/**
 * The wallet (Settings "Wallet"): the balance and the transactions of the chosen date range; the
 * buy button opens Buy coins. Coins come only from test code, through the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class WalletTest {

    @Test
    public void walletShowsBalanceAndTransactionsOfTheRangeAndReloadsForAnotherRange() {
        Screens.logIn("reader@example.com", "secret1");
        WalletActivity wallet = Screens.start(WalletActivity.class);
        List<String> texts = Screens.texts(wallet);
        // A fresh login has no transactions in the default range, so the list shows its empty
        // message.
        assertTrue(texts.toString(), texts.contains("No transactions in this period."));

        HostApp.backend.addCoins("reader@example.com", 80);
        // Adding 80 coins and then unlocking episode 2 for 50 leaves a balance of 30. It also
        // leaves two transactions: the 80 credit and the -50 charge.
        App.api().unlockEpisode(2).toBlocking().first();
        wallet.onRefresh(); // what the pull on its SwipeRefreshLayout calls
        Screens.settle();
        // The picker's ranges in order; the screen is expected to show the label of index 0 before
        // any choice is made.
        List<DateRangePredef> ranges = DateRangePredef.getDateRanges(wallet);
        texts = Screens.texts(wallet);
        assertEquals(texts.toString(), "30", texts.get(texts.indexOf("Your balance") + 1));
        assertTrue(texts.toString(), texts.contains(ranges.get(0).dateRangeOrName()));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("80 coins", "80", "Sky Pirates: Storm Front", "-50", "Accepted")));

        // coins come in while the screen is open; another range loads the transactions again
        HostApp.backend.addCoins("reader@example.com", 20);
        wallet.findViewById(R.id.laySelectDate).performClick();
        Screens.settle();
        Dialog picker = ((DialogPickDateRange) wallet.getSupportFragmentManager().findFragmentByTag("dialog_date_range")).getDialog();
        assertEquals(Arrays.asList("Show transactions from", "This month", "This year", "Cancel", "OK"), Screens.texts(picker.getWindow().getDecorView()));
        ((RecyclerView) picker.findViewById(R.id.recycler_daterange)).getChildAt(1).performClick();
        // The second row is picked before OK, matching the ranges.get(1) label checked below.
        picker.findViewById(R.id.btn_confirm).performClick();
        Screens.settle();
        texts = Screens.texts(wallet);
        // The 20 coins added while the screen was open show up here without a refresh call, after
        // the new range was chosen: 30 plus 20 gives 50.
        assertEquals(texts.toString(), "50", texts.get(texts.indexOf("Your balance") + 1));
        assertTrue(texts.toString(), texts.contains(ranges.get(1).dateRangeOrName()));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("20 coins", "80 coins", "Sky Pirates: Storm Front")));

        // the unlocked episode's transaction opens its reader
        RecyclerView list = wallet.findViewById(R.id.list_history_items);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks each row whose texts include the episode title; the started intent is read
            // once afterwards.
            if (Screens.texts(list.getChildAt(i)).contains("Sky Pirates: Storm Front")) list.getChildAt(i).performClick();
        }
        Screens.settle();
        Intent reader = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ReaderFlipActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(2, reader.getIntExtra("episodeKey", 0));

        wallet.findViewById(R.id.btnBuyCoins).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(BuyCoinsActivity.class.getName(), buy.intent.getComponent().getClassName());
        // The wallet starts Buy coins for a result rather than as a plain activity, so the request
        // code can be checked against BasePoPActivity's constant.
        assertEquals(BasePoPActivity.REQUEST_BUY_COINS, buy.requestCode);
    }
}
