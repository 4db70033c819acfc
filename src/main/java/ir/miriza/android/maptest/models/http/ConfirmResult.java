/*
 * Empty class with no fields or methods of its own.
 */
package ir.miriza.android.maptest.models.http;

public class ConfirmResult {
}
