/*
 * A sample application object for the map demo: a rectangle with an integer top-left corner and
 * size. The demo's setters turn it into a point at its centre or a rectangle on the map. The demo
 * also passes a name, which nothing reads, so it is not kept.
 */
package be.kuleuven.lorg.scrollablemap.example;

public class MyObject {

	private final int x, y, width, height;

	public MyObject(int x, int y, int width, int height, String name) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
