/* Stand-in for the Rong Cloud IM library (io.rong.imlib), an IM service that cannot be had here:
 * the annotation that names a message type and says how it is stored. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int ISCOUNTED = 3;

    /** The type name, e.g. "RC:TxtMsg". */
    String value();

    int flag() default ISCOUNTED;
}
