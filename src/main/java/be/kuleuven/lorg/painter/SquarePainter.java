/*
 * Paints a filled square in the border colour, then a smaller square in the centre colour on top,
 * both centred on the point.
 */
package be.kuleuven.lorg.painter;

import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.Color;
import java.awt.Graphics2D;

public class SquarePainter {

	private final Color borderColor, centerColor;
	private final int borderWidth, centerWidth, borderHalfWidth, centerHalfWidth;

	public SquarePainter( Color borderColor, Color centerColor, int borderWidth, int centerWidth ) {
		this.borderColor = borderColor;
		this.centerColor = centerColor;
		
		this.borderWidth = borderWidth;
		this.centerWidth = centerWidth;
		
		// Integer halves: widths 10 and 4 at x = 50 fill 45 to 54 and 48 to 51, leaving a 3-pixel
		// border on each side.
		borderHalfWidth = borderWidth / 2;
		centerHalfWidth = centerWidth / 2;
	}
		
	public void paintShape( PointInt center, Graphics2D g2d ) {
		g2d.setColor( borderColor );
		g2d.fillRect( center.x - borderHalfWidth, center.y - borderHalfWidth, borderWidth, borderWidth );
		
		g2d.setColor( centerColor );
		g2d.fillRect( center.x - centerHalfWidth, center.y - centerHalfWidth, centerWidth, centerWidth );
	}
}
