/*
 * Callback that writes an element object's upper-left and lower-right map corners into the
 * supplied points.
 */
package be.kuleuven.lorg.scrollablemap.element.rectangle;

import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

public interface RectangleBoundsSetter {
	public void setBounds(Object element, PointDouble upperLeft, PointDouble lowerRight);
}
