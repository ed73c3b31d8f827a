/*
 * Extends Robolectric's Android configuration so classes under com.caucho. are loaded outside the
 * instrumenting sandbox.
 */
package pririnex.test;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Keeps Hessian out of Robolectric's sandbox: loaded there, its serializers no longer match the
 * interfaces it checks them against.
 */
public class HessianConfigurer extends AndroidConfigurer {

	public HessianConfigurer(ShadowProviders shadowProviders) {
		super(shadowProviders);
	}

	@Override
	public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
		// super runs first, so all the Android defaults stay in force and only this exclusion is
		// added.
		super.configure(builder, interceptors);
		builder.doNotAcquirePackage("com.caucho.");
	}
}
