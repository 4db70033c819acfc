/*
 * Makes Gson read every type except VoidDto through a DtoTypeAdapter that takes the value from a
 * top-level "data" member; VoidDto gets the next adapter in the chain unchanged.
 */
package taxi.tap30.api.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import taxi.tap30.api.VoidDto;

/**
 * Unwraps the "data" object of each response, except for {@link VoidDto}.
 */
@Deprecated
public class DtoAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType().equals(VoidDto.class))
            return gson.getDelegateAdapter(this, type);

        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new DtoTypeAdapter<>("data", delegate);
    }
}
