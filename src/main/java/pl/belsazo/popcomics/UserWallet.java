/*
 * Keeps the user's coin balance in one process-wide instance, created lazily by get. destroy drops
 * it, so the next get starts again from a balance of 0. The balance is filled from a list of
 * server money entries and formatted with a singular or plural coin label.
 */
package pl.belsazo.popcomics;

import java.util.List;

import pl.belsazo.popcomics.network.dto.PopMoney;

public class UserWallet {

    private static final String CURRENCY_NAME = "pc1";
    private static UserWallet mInstance;

    public int balance;

    private UserWallet() {
    }

    public static UserWallet get() {
        if (mInstance == null) {
            mInstance = new UserWallet();
        }
        return mInstance;
    }

    public static void destroy() {
        mInstance = null;
    }

    /**
     * Only exactly 1 takes the singular label, so 0 and negative amounts use the plural one.
     */
    public static String stringForMoney(final int money) {
        return money + " " + ((money == 1) ? App.get().getString(R.string.pop_coin_singular) : App.get().getString(R.string.pop_coin_plural));
    }


    /**
     * Only entries whose currency is "pc1" count, and if several match the last one wins. A null
     * list or no match leaves the balance unchanged.
     */
    public void setBalanceFromMoneyArray(List<PopMoney> moneys) {
        if (moneys != null) {
            for (final PopMoney money : moneys) {
                if (money.currency != null && money.currency.equals(CURRENCY_NAME)) {
                    this.balance = money.balance;
                }
            }
        }
    }

    public String balanceAsString(){
        return stringForMoney(balance);
    }

}
