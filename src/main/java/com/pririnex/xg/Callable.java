/*
 * Runtime marker that a push-named class must carry before it is invoked.
 */
package com.pririnex.xg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Callable {

}
