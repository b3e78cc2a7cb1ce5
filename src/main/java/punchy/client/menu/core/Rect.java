/*
 * A screen rectangle whose right and bottom edges fall outside it: Rect(20, 160, 90, 20) contains
 * x from 20 up to but not including 110.
 */
package punchy.client.menu.core;

/** A rectangle on the screen. */
public record Rect(int x, int y, int width, int height) {

	public int right() {
		return x + width;
	}

	public int bottom() {
		return y + height;
	}

	public boolean contains(double px, double py) {
		return px >= x && px < right() && py >= y && py < bottom();
	}
}
