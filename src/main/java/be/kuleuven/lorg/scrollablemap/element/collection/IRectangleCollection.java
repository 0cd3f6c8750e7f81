/*
 * Holds interactive rectangles that share one appearance and one bounds setter, and hands painting
 * to that appearance with the whole collection as argument. The element list is final but mutable
 * and is returned directly, so hover checks iterate exactly what has been added. Hover areas come
 * from each rectangle's translated corners, so no separate sizing step is needed.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.appearanceif.InteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.rectangle.IRectangle;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class IRectangleCollection extends Collection implements ICollection {
	public final List<IRectangle> elements = new ArrayList<IRectangle>();
	
	public final InteractiveRectangleApp appearance;
	public final RectangleBoundsSetter boundsSetter;
	
	public IRectangleCollection(InteractiveRectangleApp appearance, RectangleBoundsSetter boundsSetter) {
		this.appearance = appearance;
		this.boundsSetter = boundsSetter;
	}

	@Override
	public void paint(Graphics2D g2d) {
		this.appearance.paint(this, g2d);
	}

	@Override
	public List<? extends InteractiveElement> getInteractiveElements() {
		// Returns the live list, not a copy.
		return this.elements;
	}
}
