/*
 * Paints four concentric filled squares, largest first, in border, square, border and centre
 * colours. Each layer shows only if d1 > d2 > d3 > d4.
 */
package be.kuleuven.lorg.painter;

import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.Color;
import java.awt.Graphics2D;

public class DoubleSquarePainter {

	private final Color borderColor, squareColor, centerColor;
	private final int d1, d2, d3, d4;

	public DoubleSquarePainter( Color borderColor, Color squareColor, Color centerColor, int d1, int d2, int d3, int d4 ) {
		this.borderColor = borderColor;
		this.squareColor = squareColor;
		this.centerColor = centerColor;
		
		this.d1 = d1;
		this.d2 = d2;
		this.d3 = d3;
		this.d4 = d4;
	}
		
	public void paintShape( PointInt center, Graphics2D g2d ) {
		g2d.setColor( borderColor );
		// Each square starts half its size before the centre (integer division); d1 = 15 at x =
		// 100 starts at 93.
		g2d.fillRect( center.x - d1 / 2, center.y - d1 / 2, d1, d1 );
		
		g2d.setColor( squareColor );
		g2d.fillRect( center.x - d2 / 2, center.y - d2 / 2, d2, d2 );
		
		g2d.setColor( borderColor );
		// The border colour is used again for the third layer, giving a second border ring inside
		// the square colour.
		g2d.fillRect( center.x - d3 / 2, center.y - d3 / 2, d3, d3 );
		
		g2d.setColor( centerColor );
		g2d.fillRect( center.x - d4 / 2, center.y - d4 / 2, d4, d4 );
	}
}
