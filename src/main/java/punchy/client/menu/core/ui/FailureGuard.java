/*
 * Runs menu code and catches runtime and linkage errors. The first failure is logged and sets a
 * static flag that nothing clears, so the menu stays given up for the rest of the process. Later
 * failures just return false.
 */
package punchy.client.menu.core.ui;

import punchy.client.menu.api.MenuLog;

/** Gives the menu up once its own code has failed. */
public final class FailureGuard {

	private static boolean gaveUp;

	private FailureGuard() {
	}

	public static boolean gaveUp() {
		return gaveUp;
	}

	/** Returns whether the code ran through; the first failure is logged, and gives the menu up. */
	public static boolean run(Runnable code) {
		try {
			code.run();
			return true;
		} catch (RuntimeException | LinkageError e) {
			if (!gaveUp) {
				gaveUp = true;
				MenuLog.warn("Punchy menu: gave up after a failure", e);
			}
			return false;
		}
	}
}
