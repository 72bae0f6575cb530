/*
 * Runtime-retained method annotation that holds a required method string, an optional path string
 * and a hasBody flag, which is false unless set.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RouteMapping {
    String path() default "";

    String method();

    boolean hasBody() default false;
}
