/*
 * Holds interactive points that share one appearance and one location setter. Painting and hover
 * sizing are both delegated to the appearance, which receives the whole collection or its live
 * element list. getInteractiveElements returns that same list rather than a copy, so additions
 * made later are seen by whoever iterates it.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.appearanceif.InteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;
import be.kuleuven.lorg.scrollablemap.element.point.PointLocationSetter;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class IPointCollection extends Collection implements ICollection {
	public final List<IPoint> elements = new ArrayList<IPoint>();
	public final InteractivePointApp appearance;
	public final PointLocationSetter locationSetter;
	
	public IPointCollection(InteractivePointApp appearance, PointLocationSetter locationSetter) {
		this.appearance = appearance;
		this.locationSetter = locationSetter;
	}

	/**
	 * Passes the live list to the appearance for sizing. IPoint hover boxes change only when each
	 * point's updateScrollableMapLocation runs again afterwards.
	 */
	public void updateInteractiveBounds() {
		appearance.setInteractiveWidthAndHeight(this.elements);
	}

	@Override
	public List<? extends InteractiveElement> getInteractiveElements() {
		return this.elements;
	}

	@Override
	public void paint(Graphics2D g2d) {
		// The appearance gets this whole collection, so it can read the elements and the inherited
		// bounds and background.
		this.appearance.paint(this, g2d);
	}
}
