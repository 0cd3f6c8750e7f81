/*
 * Marks a start point as a 12-pixel white dot with a 10-pixel black centre, giving a thinner white
 * ring than EndPointPainter.
 */
package be.kuleuven.lorg.painter;

import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.Color;
import java.awt.Graphics2D;

public class StartPointPainter {

	private final DotPainter painter;
	
	public StartPointPainter() {
		painter = new DotPainter( Color.WHITE, Color.BLACK, 12, 10 );
	}
		
	public void paintShape( PointInt center, Graphics2D g2d ) {
		painter.paintShape( center, g2d );
	}
}
