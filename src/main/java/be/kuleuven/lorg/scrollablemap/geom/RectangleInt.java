/*
 * Integer twin of the double rectangle, with the corner, center, size and half-size fields kept in
 * step by the same setters. Moves shift all position fields by one delta; the size changes only
 * through the constructor or setRect. Writing the public fields directly bypasses this, so use the
 * methods.
 */
package be.kuleuven.lorg.scrollablemap.geom;

public class RectangleInt {

	public int minX, minY, maxX, maxY, centerX, centerY, width, height,
	halfWidth, halfHeight;

	public RectangleInt() {
		minX = 0;
		minY = 0;
		maxX = 0;
		maxY = 0;
		centerX = 0;
		centerY = 0;
		width = 0;
		height = 0;
	}

	public RectangleInt(int minX, int minY, int width, int height) {
		this.minX = minX;
		this.minY = minY;
		this.width = width;
		this.height = height;
		// Integer division rounds halves down: width 5 gives halfWidth 2, so a rectangle from 0 to
		// 5 has its center at 2.
		halfWidth = width / 2;
		halfHeight = height / 2;
		calculateMaxValues();
		calculateCenter();
	}

	public void setRect(int minX, int minY, int width, int height) {
		this.minX = minX;
		this.minY = minY;
		this.width = width;
		this.height = height;
		halfWidth = width / 2;
		halfHeight = height / 2;
		calculateMaxValues();
		calculateCenter();
	}

	public void setMinValues(int minX, int minY) {
		this.minX = minX;
		this.minY = minY;
		calculateMaxValues();
		calculateCenter();
	}

	public void setMaxValues(int maxX, int maxY) {
		this.maxX = maxX;
		this.maxY = maxY;
		calculateMinValues();
		calculateCenter();
	}

	public void setCenter(int centerX, int centerY) {
		int deltaX = centerX - this.centerX;
		int deltaY = centerY - this.centerY;
		this.centerX = centerX;
		this.centerY = centerY;
		this.minX += deltaX;
		this.maxX += deltaX;
		this.minY += deltaY;
		this.maxY += deltaY;
	}

	/**
	 * Moves the rectangle so its right edge is maxX and its minY is the given value; e.g. a right
	 * edge going from 10 to 15 also shifts minX and centerX by 5.
	 */
	public void setUpperRightCorner(int maxX, int minY) {
		int deltaX = maxX - this.maxX;
		int deltaY = minY - this.minY;
		this.maxX = maxX;
		this.minY = minY;
		this.minX += deltaX;
		this.maxY += deltaY;
		this.centerX += deltaX;
		this.centerY += deltaY;
	}

	public void setLowerRightCorner(int minX, int maxY) {
		int deltaX = minX - this.minX;
		int deltaY = maxY - this.maxY;
		this.minX = minX;
		this.maxY = maxY;
		this.maxX += deltaX;
		this.minY += deltaY;
		this.centerX += deltaX;
		this.centerY += deltaY;

	}

	private void calculateMinValues() {
		minX = maxX - width;
		minY = maxY - height;
	}

	private void calculateMaxValues() {
		maxX = minX + width;
		maxY = minY + height;
	}

	private void calculateCenter() {
		centerX = minX + halfWidth;
		centerY = minY + halfHeight;
	}

}
