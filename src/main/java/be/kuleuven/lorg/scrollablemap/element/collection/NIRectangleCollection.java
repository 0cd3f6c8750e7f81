/*
 * Holds non-interactive rectangles that share one appearance and one bounds setter. Painting goes
 * to the appearance with the whole collection, including the inherited bounds and background. No
 * element list is exposed for hover checks, so these rectangles draw but never react to the
 * pointer.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.rectangle.NIRectangle;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class NIRectangleCollection extends Collection implements NICollection {
	public final List<NIRectangle> elements = new ArrayList<NIRectangle>();
	
	public final NonInteractiveRectangleApp appearance;
	public final RectangleBoundsSetter boundsSetter;	
	
	public NIRectangleCollection(NonInteractiveRectangleApp appearance, RectangleBoundsSetter boundsSetter) {
		this.appearance = appearance;
		this.boundsSetter = boundsSetter;
	}

	@Override
	public void paint(Graphics2D g2d) {
		this.appearance.paint(this, g2d);
	}
}
