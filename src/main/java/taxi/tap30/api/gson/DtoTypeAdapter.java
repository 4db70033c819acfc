/*
 * Reads a value either directly or from one named member of a wrapping JSON object, depending on
 * whether the reader is at the document root; writing passes straight to the delegate, so output
 * is not wrapped.
 */
package taxi.tap30.api.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DtoTypeAdapter<T> extends TypeAdapter<T> {
    private final String root;
    private final TypeAdapter<T> delegate;

    public DtoTypeAdapter(String root, TypeAdapter<T> delegate) {
        this.root = root;
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        // Only the root value "$" is treated as a wrapper; nested values of the same type, e.g. at
        // "$.data.items[0]", go straight to the delegate.
        String jsonPath = in.getPath();
        if (!jsonPath.equalsIgnoreCase("$")) {
            return delegate.read(in);
        }

        in.beginObject();
        // Stays null if no member name matches root, ignoring case; when the name repeats, the
        // last one read wins, and all other members are skipped.
        T value = null;
        while (in.hasNext()) {
            String name = in.nextName();
            if (root.equalsIgnoreCase(name)) {
                value = delegate.read(in);
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return value;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}
