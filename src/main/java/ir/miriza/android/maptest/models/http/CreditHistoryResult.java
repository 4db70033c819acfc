/*
 * Extends GeneralModel with a credit history read as data.creditHistory, which holds a user id, a
 * long balance and a list of TapTransaction entries.
 */
package ir.miriza.android.maptest.models.http;

import ir.miriza.android.maptest.models.entities.GeneralModel;
import ir.miriza.android.maptest.models.entities.TapTransaction;

import java.util.ArrayList;

public class CreditHistoryResult extends GeneralModel {

    public TransactionHistoryDelegate data;

    /**
     * Inner, non-static class, so each instance belongs to an enclosing CreditHistoryResult.
     */
    public class TransactionHistoryDelegate {

        public TransactionHistory creditHistory;
    }

    public class TransactionHistory {
        public String userId;
        public long balance;
        public ArrayList<TapTransaction> transactions;

    }
}
