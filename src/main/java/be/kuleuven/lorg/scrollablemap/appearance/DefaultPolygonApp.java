/*
 * Draws a non-interactive point collection as an open polyline joining each point to the next in
 * list order. It uses a fixed colour and a round-capped, round-joined stroke of the given
 * thickness, and restores the previous stroke afterwards.
 */
package be.kuleuven.lorg.scrollablemap.appearance;

import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.collection.NIPointCollection;
import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class DefaultPolygonApp implements NonInteractivePointApp {

	private final Color color;
	private final BasicStroke stroke;
	
	public DefaultPolygonApp(Color color, float thikness) {
		this.color = color;
		this.stroke = new BasicStroke(thikness, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	}
	
	@Override
	public void paint(NIPointCollection collection, Graphics2D g2d) {
		Stroke prevStroke = g2d.getStroke();
		g2d.setColor(this.color);
		g2d.setStroke(stroke);
		PointInt p1, p2;
		// Starting at index 1 gives n-1 segments for n points. Zero or one point draws nothing,
		// and the last point is not joined back to the first.
		for (int i = 1; i < collection.elements.size(); i++) {
			p1 = collection.elements.get(i - 1).scrollableMapLocation;
			p2 = collection.elements.get(i).scrollableMapLocation;
			g2d.drawLine(p1.x, p1.y, p2.x, p2.y);
		}
		g2d.setStroke(prevStroke);
	}

}
