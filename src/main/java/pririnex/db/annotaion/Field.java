/*
 * Runtime annotation whose only element is a required Class value.
 */
package pririnex.db.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Field {
	Class value();
}
