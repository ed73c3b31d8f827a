/*
 * Runtime annotation carrying a Class value that defaults to String.class.
 */
package pririnex.db.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ListType {
	
	Class value() default String.class;
}
