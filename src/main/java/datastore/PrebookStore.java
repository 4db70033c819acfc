/*
 * Contract for prebook lists: a Flow observer, a setter taking a whole list, and a logout
 * notification.
 */
package datastore;

import java.util.List;

import taxi.tap30.passenger.datastore.Prebook;

import kotlinx.coroutines.flow.Flow;

public interface PrebookStore {

    Flow<List<Prebook>> observePrebook();

    void setPrebook(List<Prebook> prebook);

    void userLoggedOut();
}
