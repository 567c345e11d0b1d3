package app.verifyprofile.base;

import functions.Producer;

/**
 * Each invoke call yields a new VerificationStepAdapter, never a shared one.
 */
public final class ComponentFactory implements Producer {
	@Override
	public final Object invoke() {
		return new VerificationStepAdapter();
	}
}
