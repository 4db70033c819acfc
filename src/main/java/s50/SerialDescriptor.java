/*
 * Describes the shape of a serializable type: its serial name, kind, nullability and inline flag.
 * Each element is addressed by an integer index for its name, descriptor, annotations and
 * optionality, and getElementIndex maps a name back to that index.
 */
package s50;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {
    List<Annotation> getAnnotations();

    SerialDescriptor getElementDescriptor(int index);

    int getElementIndex(String name);

    List<Annotation> getElementAnnotations(int index);

    String getElementName(int index);

    int getElementsCount();

    SerialKind getKind();

    String getSerialName();

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();
}
