/*
 * Holds non-interactive points that share one appearance and one location setter. Painting is
 * handed to the appearance together with the whole collection. Because the class implements
 * NICollection only, its points are never offered for hover checks.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.point.NIPoint;
import be.kuleuven.lorg.scrollablemap.element.point.PointLocationSetter;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class NIPointCollection extends Collection implements NICollection {
	public final List<NIPoint> elements = new ArrayList<NIPoint>();
	public final NonInteractivePointApp appearance;
	public final PointLocationSetter locationSetter;
	
	public NIPointCollection(NonInteractivePointApp appearance, PointLocationSetter locationSetter) {
		this.appearance = appearance;
		this.locationSetter = locationSetter;
	}

	@Override
	public void paint(Graphics2D g2d) {
		// Passing this gives the appearance the elements plus the inherited bounds and background.
		this.appearance.paint(this, g2d);
	}
}
