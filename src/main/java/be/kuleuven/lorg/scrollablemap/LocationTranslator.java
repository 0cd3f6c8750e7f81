/*
 * Converts map coordinates, held as doubles, into integer positions on the scrollable map. The
 * single-axis methods return the converted value. The two translateMapCoords overloads instead
 * write their result into the second argument, so callers fill an object they already hold rather
 * than receiving a new one.
 */
package be.kuleuven.lorg.scrollablemap;

import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.PointInt;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;

public interface LocationTranslator {
	
	/**
	 * Translate the map x to the scrollable map x.
	 * @param mapX the x of the map.
	 * @return the x of the scrollable map.
	 */
	int translateMapX(double mapX);
	
	/**
	 * Translate the map y to the scrollable map y.
	 * @param mapY the y of the map.
	 * @return the y of the scrollable map.
	 */
	int translateMapY(double mapY);

	/**
	 * Translate the map coordinates to the scrollable map coordinates.
	 * @param mapLocation map location.
	 * @param scrollableMapLocation scrollable map location.
	 */
	void translateMapCoords(PointDouble mapLocation, PointInt scrollableMapLocation);

	/**
	 * Translate the map location to the scrollable map location.
	 * @param mapLocation map location.
	 * @param scrollableMapLocation scrollable map location.
	 */
	void translateMapCoords(PointDouble mapLocation, RectangleDouble scrollableMapLocation);
	
}
