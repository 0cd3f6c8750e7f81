/*
 * Axis-aligned rectangle in double precision whose public fields hold the corners, center, size
 * and half size together. The constructor and setRect take a min corner and a size and derive the
 * rest. setMinValues and setMaxValues move one corner and rebuild the other from the stored width
 * and height. setCenter and the corner setters shift every position field by the same delta and
 * leave the size alone. Fields are public, so writing one directly leaves the others stale.
 */
package be.kuleuven.lorg.scrollablemap.geom;

public class RectangleDouble {

	public double minX, minY, maxX, maxY, centerX, centerY, width, height,
	halfWidth, halfHeight;

	public RectangleDouble() {
		minX = 0;
		minY = 0;
		maxX = 0;
		maxY = 0;
		centerX = 0;
		centerY = 0;
		width = 0;
		height = 0;
	}

	public RectangleDouble(double minX, double minY, double width, double height) {
		this.minX = minX;
		this.minY = minY;
		this.width = width;
		this.height = height;
		// Example: (10,20,100,50) gives halves 50 and 25, max corner (110,70) and center (60,45);
		// the halves must be set before calculateCenter reads them.
		halfWidth = width / 2;
		halfHeight = height / 2;
		calculateMaxValues();
		calculateCenter();
	}

	public void setRect(double minX, double minY, double width, double height) {
		this.minX = minX;
		this.minY = minY;
		this.width = width;
		this.height = height;
		halfWidth = width / 2;
		halfHeight = height / 2;
		calculateMaxValues();
		calculateCenter();
	}

	public void setMinValues(double minX, double minY) {
		this.minX = minX;
		this.minY = minY;
		calculateMaxValues();
		calculateCenter();
	}

	public void setMaxValues(double maxX, double maxY) {
		this.maxX = maxX;
		this.maxY = maxY;
		calculateMinValues();
		calculateCenter();
	}

	public void setCenter(double centerX, double centerY) {
		double deltaX = centerX - this.centerX;
		double deltaY = centerY - this.centerY;
		this.centerX = centerX;
		this.centerY = centerY;
		this.minX += deltaX;
		this.maxX += deltaX;
		this.minY += deltaY;
		this.maxY += deltaY;
	}

	public void setUpperRightCorner(double maxX, double minY) {
		double deltaX = maxX - this.maxX;
		double deltaY = minY - this.minY;
		this.maxX = maxX;
		this.minY = minY;
		this.minX += deltaX;
		this.maxY += deltaY;
		this.centerX += deltaX;
		this.centerY += deltaY;
	}

	public void setLowerRightCorner(double minX, double maxY) {
		double deltaX = minX - this.minX;
		double deltaY = maxY - this.maxY;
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
