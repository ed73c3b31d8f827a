/*
 * Marker annotation with no elements, kept at runtime for reflective lookup.
 */
package pririnex.db.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassName {
	
}
