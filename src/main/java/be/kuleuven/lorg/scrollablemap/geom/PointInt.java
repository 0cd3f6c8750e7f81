/*
 * Mutable pair of int coordinates with public x and y fields: a position on the scrollable map.
 */
package be.kuleuven.lorg.scrollablemap.geom;

public class PointInt {

	public int x, y;
	
	public PointInt() {
		x=0;
		y=0;
	}
	
}
