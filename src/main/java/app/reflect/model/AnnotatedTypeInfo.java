/*
 * Something that can report the list of annotations on it.
 */
package app.reflect.model;

import java.lang.annotation.Annotation;
import java.util.List;

public interface AnnotatedTypeInfo
{
    List<Annotation> getAnnotations();
}
