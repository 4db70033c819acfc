/*
 * Describes a serializable type's shape: its serial name, kind, nullability, inline flag and
 * annotations, plus per-element names, descriptors, annotations and optionality addressed by
 * index, with getElementIndex mapping a name back to its index.
 */
package app.serialization2;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialKind;

public interface SerialDescriptor {
    List<Annotation> getAnnotations();

    List<Annotation> getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    int getElementIndex(String name);

    String getElementName(int index);

    int getElementsCount();

    SerialKind getKind();

    String getSerialName();

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();
}
