/*
 * Mutable pair of double coordinates with public x and y fields.
 */
package be.kuleuven.lorg.scrollablemap.geom;

public class PointDouble {

	public double x, y;
	
	public PointDouble() {
		x=0;
		y=0;
	}
	
	public PointDouble(double x, double y) {
		this.x=x;
		this.y=y;
	}
	
}
