/*
 * Source-only annotation that holds a required alert type and a configuration flag, false unless
 * set.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface Configurable {
    AlertType type();
    boolean enableConfiguration() default false;
}
