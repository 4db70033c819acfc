/*
 * TypeToken whose captured type is only Object, so it carries no specific target type.
 */
package taxi.tap30.passenger.utils;

import com.google.gson.reflect.TypeToken;

public final class HttpErrorParserKt$fromJson$1 extends TypeToken<Object> {
}
