/*
 * Draws an outlined circle centred on a point, with a set colour, diameter and stroke width. The
 * caller's stroke is restored afterwards.
 */
package be.kuleuven.lorg.painter;

import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class CirclePainter {

	private final Color color;
	private final int diam, halfDiam;

	private final BasicStroke stroke;
	
	public CirclePainter( Color color, int diam, int strokeWidth ) {
		this.color = color;
		// drawOval outlines span width + 1 pixels, so a diameter of 10 stored as 9 spans 10
		// pixels. The half diameter uses the given value, so 10 gives an offset of 5.
		this.diam = diam - 1;
		halfDiam = diam / 2;
		this.stroke = new BasicStroke( strokeWidth );
	}
		
	public void paintShape( PointInt center, Graphics2D g2d ) {
		Stroke previousStroke = g2d.getStroke();
		g2d.setStroke( stroke );
		
		g2d.setColor( color );
		g2d.drawOval( center.x - halfDiam, center.y - halfDiam, diam, diam );
		// Only the stroke is restored; the colour stays set to this painter's colour.
		g2d.setStroke( previousStroke );
	}
}
