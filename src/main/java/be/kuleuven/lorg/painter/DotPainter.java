/*
 * Paints a dot as two filled circles centred on a point. The border-coloured disc is drawn first,
 * and the smaller centre disc on top leaves a ring (borderDiam - centerDiam) / 2 wide.
 */
package be.kuleuven.lorg.painter;

import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.Color;
import java.awt.Graphics2D;

public class DotPainter {

	private final Color borderColor, centerColor;
	private final int borderDiam, centerDiam, borderHalfDiam, centerHalfDiam;

	public DotPainter( Color borderColor, Color centerColor, int borderDiam, int centerDiam ) {
		this.borderColor = borderColor;
		this.centerColor = centerColor;
		this.borderDiam = borderDiam;
		this.centerDiam = centerDiam;
		
		// Integer halves: 12 gives 6 and 5 gives 2, so odd diameters sit one pixel toward the
		// lower right.
		borderHalfDiam = borderDiam / 2;
		centerHalfDiam = centerDiam / 2;
	}
		
	public void paintShape( PointInt center, Graphics2D g2d ) {
		g2d.setColor( borderColor );
		g2d.fillOval( center.x - borderHalfDiam, center.y - borderHalfDiam, borderDiam, borderDiam );
		
		// The centre is drawn second so it covers the middle of the border disc.
		g2d.setColor( centerColor );
		g2d.fillOval( center.x - centerHalfDiam, center.y - centerHalfDiam, centerDiam, centerDiam );
	}
}
