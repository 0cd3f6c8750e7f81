/*
 * Holds non-interactive text elements with one shared appearance and one location setter. Painting
 * passes the whole collection to the appearance. Only NICollection is implemented, so the texts
 * are drawn but never hover-tested.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractiveTextApp;
import be.kuleuven.lorg.scrollablemap.element.point.PointLocationSetter;
import be.kuleuven.lorg.scrollablemap.element.text.NIText;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class NITextCollection extends Collection implements NICollection {
	public final List<NIText> elements = new ArrayList<NIText>();
	
	public final NonInteractiveTextApp appearance;
	public final PointLocationSetter locationSetter;
	
	public NITextCollection(NonInteractiveTextApp appearance, PointLocationSetter locationSetter) {
		this.appearance = appearance;
		this.locationSetter = locationSetter;
	}

	@Override
	public void paint(Graphics2D g2d) {
		this.appearance.paint(this, g2d);
	}
}
