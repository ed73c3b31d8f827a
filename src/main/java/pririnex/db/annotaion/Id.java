/*
 * Runtime annotation carrying a Class value, String.class when none is given.
 */
package pririnex.db.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
	Class value() default String.class;
}
