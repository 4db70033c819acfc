/*
 * Starts fetching the receipt for one ride, given its id.
 */
package app.receipt;

public interface ReceiptFetcher {

    void fetchReceipt_9lGXn8w(String rideId);
}
