/*
 * Runtime annotation carrying a class, required tags, and a method name defaulting to execute.
 */
package pririnex.db.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClientMethod {
	String method() default "execute";
	String[] tags();
	Class value();
}
