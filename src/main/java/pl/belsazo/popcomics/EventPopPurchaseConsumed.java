/*
 * Pairs an int response code, fixed at construction, with a TransactionModel reference that code
 * in the same package can reassign.
 */
package pl.belsazo.popcomics;

class EventPopPurchaseConsumed {

    private final int responseCode;
    TransactionModel purchase;

    public EventPopPurchaseConsumed(int aResponseCode,TransactionModel aTransaction) {
        this.responseCode = aResponseCode;
        this.purchase = aTransaction;
    }
}
