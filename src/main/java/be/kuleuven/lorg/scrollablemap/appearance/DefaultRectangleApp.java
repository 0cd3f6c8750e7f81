/*
 * Fills each non-interactive rectangle in solid green between its translated upper-left and
 * lower-right corners.
 */
package be.kuleuven.lorg.scrollablemap.appearance;

import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.collection.NIRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.rectangle.NIRectangle;

import java.awt.Color;
import java.awt.Graphics2D;

public class DefaultRectangleApp implements NonInteractiveRectangleApp {

	@Override
	public void paint(NIRectangleCollection collection, Graphics2D g2d) {
		NIRectangle nir;
		for (int i = 0; i < collection.elements.size(); i++) {
			nir = collection.elements.get(i);
			g2d.setColor(Color.GREEN);
			// Width and height are the corner differences, so (5,5) to (25,15) gives 20 by 10. If
			// lower-right lies left of or above upper-left, fillRect draws nothing.
			g2d.fillRect(nir.scrMapUpperLeft.x, nir.scrMapUpperLeft.y, nir.scrMapLowerRight.x - nir.scrMapUpperLeft.x, nir.scrMapLowerRight.y - nir.scrMapUpperLeft.y);
		}
	}
}
