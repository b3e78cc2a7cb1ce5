/*
 * Filters presses by key: once hold marks a key, press reports false for it until release clears
 * the mark, so a key already down can't act.
 */
package punchy.client.api;

import java.util.HashSet;
import java.util.Set;

/** Holds back presses of keys already down, until their release is seen. */
public final class KeyGuard {

	private final Set<Integer> held = new HashSet<>();

	/** Marks the key as held from before. */
	public void hold(int key) {
		held.add(key);
	}

	/** Returns whether a press of the key counts. */
	public boolean press(int key) {
		return !held.contains(key);
	}

	public void release(int key) {
		held.remove(key);
	}
}
