/*
 * Callback set for SSN input: text change, verification, result reset, back press and TAC click.
 */
package app.ssn.state;

public interface SsnVerificationActions {

    void verifySsn();

    void resetVerificationResult();

    void onBackPressed();

    void onSsnChanged(String ssn);

    void onTACClicked();

}
