/*
 * Appearance contract for interactive points: paints a collection and assigns each point's
 * interactive area.
 */
package be.kuleuven.lorg.scrollablemap.appearanceif;

import be.kuleuven.lorg.scrollablemap.element.collection.IPointCollection;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;

import java.awt.Graphics2D;
import java.util.List;

public interface InteractivePointApp {

	void paint(IPointCollection collection, Graphics2D g2d);

	void setInteractiveWidthAndHeight(List<IPoint> elements);
	
}
