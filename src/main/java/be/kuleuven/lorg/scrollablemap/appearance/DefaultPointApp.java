/*
 * Paints non-interactive points as dots through one DotPainter. The no-argument constructor shares
 * a single static painter across all such instances. The other constructor builds its own painter
 * from the given colours and diameters.
 */
package be.kuleuven.lorg.scrollablemap.appearance;

import be.kuleuven.lorg.painter.DotPainter;
import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.collection.NIPointCollection;
import be.kuleuven.lorg.scrollablemap.element.point.NIPoint;

import java.awt.Color;
import java.awt.Graphics2D;

public class DefaultPointApp implements NonInteractivePointApp {

	private static DotPainter defaultPainter = new DotPainter(Color.BLACK, Color.GREEN, 12, 8);
	private DotPainter painter;
	
	public DefaultPointApp() {
		this.painter = defaultPainter;
	}
	
	public DefaultPointApp(Color edgeColor, Color fillColor, int outerDiameter, int innerDiameter) {
		this.painter = new DotPainter(edgeColor, fillColor, outerDiameter, innerDiameter);
	}
	
	@Override
	public void paint(NIPointCollection collection, Graphics2D g2d) {
		// Each dot is drawn at the point's already translated scrollable map location.
		for (NIPoint nip : collection.elements)
			painter.paintShape(nip.scrollableMapLocation, g2d);
	}
}
