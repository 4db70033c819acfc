/*
 * Immutable holder for one query string, fixed by the constructor.
 */
package ir.miriza.android.maptest.models.http;

public class QueryAddressParam {
    public final String query;

    public QueryAddressParam(String query) {
        this.query = query;
    }
}
