/*
 * A no-argument function that returns a new VerificationStepAdapter on every call.
 */
package app.verifyprofile.base;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory implements Function0 {
	@Override
	public final Object invoke() {
		return new VerificationStepAdapter();
	}
}
