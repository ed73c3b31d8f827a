/*
 * Runtime annotation whose single required element is a Class value.
 */
package pririnex.db.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Index {
	Class value();
}
