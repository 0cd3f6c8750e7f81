/*
 * Paints interactive points as squares whose look follows each point's state, and gives every
 * point a fixed interactive area. The three painters are built once per instance and reused on
 * every paint call. ElementManager calls setInteractiveWidthAndHeight right after a collection's
 * points are created, before any painting.
 */
package be.kuleuven.lorg.scrollablemap.appearance;

import be.kuleuven.lorg.painter.SquarePainter;
import be.kuleuven.lorg.scrollablemap.appearanceif.InteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.collection.IPointCollection;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.List;

public class DefaultInteractivePointApp implements InteractivePointApp {

	private SquarePainter upPainter = new SquarePainter(Color.RED, Color.ORANGE, 12, 8);
	private SquarePainter hoverPainter = new SquarePainter(Color.WHITE, Color.ORANGE, 12, 8);
	private SquarePainter downPainter = new SquarePainter(Color.WHITE, Color.RED, 12,  8);
	
	@Override
	public void paint(IPointCollection collection, Graphics2D g2d) {
		for (IPoint element : collection.elements) {
			// UP selects the red-edged painter and DOWN the red-filled one. Any other state, which
			// can only be HOVER, gets the white-edged painter.
			if (element.state == InteractiveElement.State.UP)
				upPainter.paintShape(element.scrollableMapLocation, g2d);
			else if (element.state == InteractiveElement.State.DOWN)
				downPainter.paintShape(element.scrollableMapLocation, g2d);
			else
				hoverPainter.paintShape(element.scrollableMapLocation, g2d);
		}
	}

	@Override
	public void setInteractiveWidthAndHeight(List<IPoint> elements) {
		for (IPoint element : elements)
			element.setInteractiveWidthAndBound(12, 12);
	}

}
