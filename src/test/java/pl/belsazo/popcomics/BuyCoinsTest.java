package pl.belsazo.popcomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreForTests;
import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Buy coins: the server's coin packs that the store sells, bought through the billing stand-in.
 * Unpaid is the stand-in's answer; only this test stocks the store and lets the buyer pay. Then
 * the purchase goes to the payment record (Firebase payments/<order id>), where the test plays the
 * backend: it writes the verdict and credits the coins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BuyCoinsTest {

    private ActivityController<BuyCoinsActivity> mController;

    /** The packs of the seed's server product list, as the store would sell them. */
    @Before
    public void stockTheStore() {
        PlayStoreForTests.stock("com.popcomics.cre8_coins_500", "$4.99", 4990000, "USD");
        PlayStoreForTests.stock("com.popcomics.cre8_coins_1200", "$9.99", 9990000, "USD");
        PlayStoreForTests.stock("com.popcomics.cre8_coins_2500", "$19.99", 19990000, "USD");
        Screens.logIn("reader@example.com", "secret1");
    }

    @After
    public void closeAndEmptyTheStore() {
        if (mController != null) mController.pause().stop().destroy();
        PlayStoreForTests.reset();
    }

    @Test
    public void serverPacksAreListedAndAnAttemptEndsUnpaid() {
        Object payments = valueAt("payments");
        BuyCoinsActivity buy = open();
        assertEquals(Arrays.asList("Buy PopCoins", "Pick a pack", "$4.99", "Buy now", "+20%", "$9.99", "Buy now",
                "Welcome pack", "once only", "$19.99", "Buy now"), Screens.texts(buy));

        // the buyer leaves the store without paying: nothing is owned, recorded or closed
        pack(buy, 0).performClick();
        Screens.settle();
        assertTrue(PlayStoreForTests.owned().isEmpty());
        assertEquals(payments, valueAt("payments"));
        assertFalse(buy.isFinishing());

        // the store no longer sells the listed pack: the store's code comes back as its message
        PlayStoreForTests.reset();
        pack(buy, 1).performClick();
        Screens.settle();
        assertEquals("This item is not available.", ShadowToast.getTextOfLatestToast());
        assertEquals(payments, valueAt("payments"));
        assertEquals(0, App.api().getUserWallet().toBlocking().first().money.get(0).balance);
    }

    @Test
    public void aPaidPurchaseReachesThePaymentRecordAndIsConsumedOnTheBackendsVerdict() {
        WalletActivity wallet = Screens.start(WalletActivity.class);
        wallet.findViewById(R.id.btnBuyCoins).performClick();
        ShadowActivity.IntentForResult toBuy = shadowOf(wallet).getNextStartedActivityForResult();
        mController = Robolectric.buildActivity(BuyCoinsActivity.class, toBuy.intent).setup();
        Screens.settle();
        BuyCoinsActivity buy = mController.get();

        PlayStoreForTests.setBuyerPays(true);
        pack(buy, 0).performClick();
        Screens.settle();
        Purchase purchase = PlayStoreForTests.owned().get(0);
        String key = "payments/" + purchase.getOrderId().replaceAll("[^a-zA-Z0-9]", "_");
        Map<String, Object> record = new HashMap<>();
        record.put("user_token", App.get().getUserToken());
        record.put("store_name", "GooglePlay");
        record.put("package_name", "pl.belsazo.popcomics");
        record.put("product_id", "com.popcomics.cre8_coins_500");
        record.put("token", purchase.getPurchaseToken());
        record.put("transaction_id", purchase.getOrderId());
        record.put("price", "4.99");
        record.put("currency", "USD");
        assertEquals(record, valueAt(key));
        assertFalse(buy.isFinishing());

        // the backend accepts the payment and credits the coins
        HostApp.backend.addCoins("reader@example.com", 500);
        FirebaseDatabase.getInstance().getReference().child(key).updateChildren(Collections.singletonMap("state", "accepted"));
        Screens.settle();
        assertTrue(PlayStoreForTests.owned().isEmpty());
        assertEquals("Thanks! The coins are in your wallet.", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isFinishing());
        assertEquals(BuyCoinsActivity.RESULT_OK, shadowOf(buy).getResultCode());

        shadowOf(wallet).receiveResult(toBuy.intent, shadowOf(buy).getResultCode(), shadowOf(buy).getResultIntent());
        Screens.settle();
        assertTrue(Screens.texts(wallet).containsAll(Arrays.asList("500", "500 coins")));
    }

    private BuyCoinsActivity open() {
        mController = Robolectric.buildActivity(BuyCoinsActivity.class).setup();
        Screens.settle();
        return mController.get();
    }

    /** The row of the n-th pack (after the header). */
    private static View pack(BuyCoinsActivity buy, int n) {
        return ((RecyclerView) buy.findViewById(R.id.recycler_coins)).getChildAt(n + 1);
    }

    /** What the in-memory database holds at the path. */
    private static Object valueAt(String path) {
        Object[] value = {null, false};
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child(path);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                value[1] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        reference.addValueEventListener(listener);
        Screens.waitUntil(() -> (Boolean) value[1]);
        reference.removeEventListener(listener);
        return value[0];
    }
}
