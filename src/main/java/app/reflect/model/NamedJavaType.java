/*
 * Redeclares getTypeName without a body, so implementers must supply it rather than inherit the
 * default from Type.
 */
package app.reflect.model;

import java.lang.reflect.Type;

public interface NamedJavaType extends Type {
    @Override // java.lang.reflect.Type
    String getTypeName();
}
