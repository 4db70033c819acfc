/*
 * Maps safety-contact DTOs into SafetyContact models and turns null input into empty values
 * instead of passing null on. The list function keeps the input order and hands each element to
 * toContactModel, which builds the model from id, name and phone number.
 */
package app.contact;

import kotlin.collections.CollectionsKt;

import autoshare.SafetyContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import taxi.tap30.passenger.safety.api.dto.ContactDto;

public final class ContactMapperKt {
    public static final List<SafetyContact> convertDtoToModelContactDto(List<ContactDto> list) {
        // A null list gives a new, empty, mutable list rather than null.
        if (list == null) {
            return new ArrayList<>();
        }
        List<ContactDto> list2 = list;
        // The capacity comes from the list's size, so no regrowth happens while adding; 10 is only
        // the fallback for an iterable that is not a collection.
        ArrayList<SafetyContact> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
        Iterator<ContactDto> it = list2.iterator();
        while (it.hasNext()) {
            arrayList.add(toContactModel(it.next()));
        }
        return arrayList;
    }

    public static final SafetyContact toContactModel(ContactDto contactDto) {
        String id;
        String name;
        String phoneNumber;
        String str = "";
        // A null DTO and a null field are handled alike: with id "7" and a null name, the result
        // is ("7", "", phone).
        if (contactDto == null || (id = contactDto.getId()) == null) {
            id = "";
        }
        if (contactDto == null || (name = contactDto.getName()) == null) {
            name = "";
        }
        if (contactDto != null && (phoneNumber = contactDto.getPhoneNumber()) != null) {
            str = phoneNumber;
        }
        return new SafetyContact(id, name, str);
    }
}
