/*
 * Callback that writes a map location for a given element object into the supplied point.
 */
package be.kuleuven.lorg.scrollablemap.element.point;

import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

public interface PointLocationSetter {
	public void setLocation(Object element, PointDouble location);
}
