/*
 * Maps the two session SKU identifiers to readable labels; labelFor throws q for any other
 * identifier.
 */
package session;

import com.mapbox.common.SessionSKUIdentifier;

import h30.q;

public final class SessionLabels {
  public static final String labelFor(SessionSKUIdentifier sessionSKUIdentifier) {
    String string;
    // A null identifier throws NullPointerException here.
    switch(sessionSKUIdentifier) {
      case NAV2_SES_TRIP:
        string = "Active Guidance Trip Session";
        break;
      case NAV2_SES_FDTRIP:
        string = "Free Drive Trip Session";
        break;
      default:
        throw new q();
    }
    return string;
  }
}
