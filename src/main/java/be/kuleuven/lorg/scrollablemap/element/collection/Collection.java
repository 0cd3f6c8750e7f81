/*
 * Base state shared by every map element collection: the upper-left and lower-right bounds corners
 * and a background image, all null until assigned.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.element.point.NIPoint;

import java.awt.Image;

public abstract class Collection {
	public NIPoint boundsUpperLeft = null;
	public NIPoint boundsLowerRight = null;
	public Image background = null;
	
}
