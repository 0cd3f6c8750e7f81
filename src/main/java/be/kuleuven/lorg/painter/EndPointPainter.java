/*
 * Marks an end point as a 12-pixel white dot with a 6-pixel black centre, through a fixed
 * DotPainter.
 */
package be.kuleuven.lorg.painter;

import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.Color;
import java.awt.Graphics2D;

public class EndPointPainter {

	private final DotPainter painter;
	
	public EndPointPainter() {
		painter = new DotPainter( Color.WHITE, Color.BLACK, 12, 6 );
	}
		
	public void paintShape( PointInt center, Graphics2D g2d ) {
		painter.paintShape( center, g2d );
	}
}
