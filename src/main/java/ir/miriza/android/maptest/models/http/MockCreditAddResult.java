/*
 * Wraps a long balance and a numeric user id, read as data.credit; both holders are inner,
 * non-static classes.
 */
package ir.miriza.android.maptest.models.http;

public class MockCreditAddResult  {
    public CreditAddResultResponseDelegate data;

    public class CreditAddResultResponseDelegate {
    public MockCreditAddRepsonse credit;
    }
    public class MockCreditAddRepsonse{
        public long balance;
        public long userId;
    }
}
