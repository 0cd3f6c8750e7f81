/*
 * Wraps arbitrary application objects in map elements and groups them into collections that
 * appearance objects paint. Each create method builds a collection and asks a setter callback to
 * write every object's map coordinates into its new element. It then translates those coordinates
 * to scrollable map positions at once and records the element in one of four lists held here.
 * These lists outlive the returned collections, so calculateScrollablemapLocations can later
 * re-translate every element created through this manager. Optional bounds add two corner points
 * to a collection.
 */
package be.kuleuven.lorg.scrollablemap.element;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.appearanceif.InteractivePointApp;
import be.kuleuven.lorg.scrollablemap.appearanceif.InteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.appearanceif.NonInteractiveTextApp;
import be.kuleuven.lorg.scrollablemap.element.collection.Collection;
import be.kuleuven.lorg.scrollablemap.element.collection.ICollection;
import be.kuleuven.lorg.scrollablemap.element.collection.IPointCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NICollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NIPointCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NIRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NITextCollection;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;
import be.kuleuven.lorg.scrollablemap.element.point.NIPoint;
import be.kuleuven.lorg.scrollablemap.element.point.PointLocationSetter;
import be.kuleuven.lorg.scrollablemap.element.rectangle.IRectangle;
import be.kuleuven.lorg.scrollablemap.element.rectangle.NIRectangle;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;
import be.kuleuven.lorg.scrollablemap.element.text.NIText;
import be.kuleuven.lorg.scrollablemap.element.text.TextGetter;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;

import java.util.ArrayList;
import java.util.List;

public class ElementManager {

	/**
	 * Holds plain non-interactive points, and also text elements and collection bound corners, so
	 * all of them are re-translated together.
	 */
	private final List<NIPoint> niPoints = new ArrayList<NIPoint>();
	private final List<NIRectangle> niRectangles = new ArrayList<NIRectangle>();
	private final List<IPoint> iPoints = new ArrayList<IPoint>();
	private final List<IRectangle> iRectangles = new ArrayList<IRectangle>();
	
	/**
	 * Acts as the coordinate translator and is handed to every element created here.
	 */
	private final ScrollableMap scrollableMap;
	
	public ElementManager(ScrollableMap scrollableMap) {
		this.scrollableMap = scrollableMap;
	}
	
	/**
	 * Re-translates every registered element through its own updateScrollableMapLocation. No
	 * method here removes elements, so the work grows with every collection created.
	 */
	public void calculateScrollablemapLocations() {
		for (NIPoint nip : this.niPoints)
			nip.updateScrollableMapLocation();
		for (NIRectangle nir : this.niRectangles)
			nir.updateScrollableMapLocation();
		for (IPoint ip : this.iPoints)
			ip.updateScrollableMapLocation();
		for (IRectangle ir : this.iRectangles)
			ir.updateScrollableMapLocation();
	}
	
	/**
	 * The returned collection already holds translated elements; a null bounds argument leaves its
	 * bound corners unset.
	 */
	public NICollection createNonInteractivePoints(List<?> objects, PointLocationSetter locationSetter, NonInteractivePointApp appearance, RectangleDouble bounds) {
		NIPointCollection collection = new NIPointCollection(appearance, locationSetter);
		
		setNonInteractivePoints(collection, objects);
		createBounds(collection, bounds);
		
		return collection;
	}
	
	/**
	 * The points must exist and be in the collection before the appearance assigns their
	 * interactive width and height. The listener is given to each point for its hover and click
	 * callbacks.
	 */
	public ICollection createInteractivePoints(List<?> objects, PointLocationSetter locationSetter, InteractivePointApp appearance, InteractiveElementListener listener, 
			RectangleDouble bounds) {
		IPointCollection collection = new IPointCollection(appearance, locationSetter);
		
		this.setInteractivePoints(collection, objects, listener);
		this.iPoints.addAll(collection.elements);
		appearance.setInteractiveWidthAndHeight(collection.elements);	
		createBounds(collection, bounds);
		
		return collection;
	}

	public NICollection createNonInteractiveRectangles(List<?> objects, RectangleBoundsSetter boundsSetter, NonInteractiveRectangleApp appearance, RectangleDouble bounds) {
		NIRectangleCollection collection = new NIRectangleCollection(appearance, boundsSetter);
		
		this.setNonInteractiveRectangles(collection, objects);
		createBounds(collection, bounds);
		
		return collection;
	}
	
	/**
	 * No appearance call sets an interactive size here, because InteractiveRectangleApp offers
	 * none; each rectangle carries its own two corners.
	 */
	public ICollection createInteractiveRectangles(List<?> objects, RectangleBoundsSetter boundsSetter, InteractiveRectangleApp appearance, 
			InteractiveElementListener listener, RectangleDouble bounds) {
		IRectangleCollection collection = new IRectangleCollection(appearance, boundsSetter);
		
		this.setInteractiveRectangles(collection, objects, listener);
		createBounds(collection, bounds);
		
		return collection;
	}
	
	/**
	 * The text is read from textGetter once per object, when its element is built.
	 */
	public NICollection createNonInteractiveTexts(List<?> objects, PointLocationSetter locationSetter, TextGetter textGetter, NonInteractiveTextApp appearance, 
			RectangleDouble bounds) {
		NITextCollection collection = new NITextCollection(appearance, locationSetter);
		
		this.setNonInteractiveTexts(collection, objects, textGetter);
		createBounds(collection, bounds);
		
		return collection;
	}
	
	/**
	 * Translation must follow the setter call, or the element would be placed from its initial map
	 * location rather than the one the setter wrote.
	 */
	private void setNonInteractivePoints(NIPointCollection collection, List<?> objects) {
		NIPoint nip;
		for (Object o : objects) {
			nip = new NIPoint(o, this.scrollableMap);
			// The setter writes into the element's own mapLocation instead of returning a value.
			collection.locationSetter.setLocation(o, nip.mapLocation);
			this.scrollableMap.translateMapCoords(nip.mapLocation, nip.scrollableMapLocation);
			this.niPoints.add(nip);
			collection.elements.add(nip);
		}
	}
	
	private void setInteractivePoints(IPointCollection collection, List<?> objects, InteractiveElementListener listener) {
		IPoint ip;
		for (Object o : objects) {
			ip = new IPoint(o, this.scrollableMap, listener);
			collection.locationSetter.setLocation(o, ip.mapLocation);
			this.scrollableMap.translateMapCoords(ip.mapLocation, ip.scrollableMapLocation);
			this.iPoints.add(ip);
			collection.elements.add(ip);
		}	
	}
	
	private void setNonInteractiveRectangles(NIRectangleCollection collection, List<?> objects) {
		NIRectangle nir;
		for (Object o : objects) {
			nir = new NIRectangle(o, this.scrollableMap);
			// The setter fills both map corners, and each corner is translated separately into its
			// matching scrollable corner.
			collection.boundsSetter.setBounds(o, nir.mapUpperLeft, nir.mapLowerRight);
			this.scrollableMap.translateMapCoords(nir.mapUpperLeft, nir.scrMapUpperLeft);
			this.scrollableMap.translateMapCoords(nir.mapLowerRight, nir.scrMapLowerRight);
			this.niRectangles.add(nir);
			collection.elements.add(nir);
		}		
	}
	
	private void setInteractiveRectangles(IRectangleCollection collection, List<?> objects, InteractiveElementListener listener) {
		IRectangle ir;
		for (Object o : objects) {
			ir = new IRectangle(o, this.scrollableMap, listener);
			collection.boundsSetter.setBounds(o, ir.mapUpperLeft, ir.mapLowerRight);
			this.scrollableMap.translateMapCoords(ir.mapUpperLeft, ir.scrMapUpperLeft);
			this.scrollableMap.translateMapCoords(ir.mapLowerRight, ir.scrMapLowerRight);
			this.iRectangles.add(ir);
			collection.elements.add(ir);
		}		
 	}

	private void setNonInteractiveTexts(NITextCollection collection, List<?> objects, TextGetter textGetter) {
		NIText nit;
		for (Object o : objects) {
			nit = new NIText(o, this.scrollableMap, textGetter.getText(o));
			collection.locationSetter.setLocation(o, nit.mapLocation);
			scrollableMap.translateMapCoords(nit.mapLocation, nit.scrollableMapLocation);
			// NIText can be stored in niPoints only because it is an NIPoint, so texts are
			// re-translated together with plain points.
			niPoints.add(nit);
			collection.elements.add(nit);
		}
	}
	
	private void createBounds(Collection collection, RectangleDouble bounds) {
		if (bounds != null) {
			// Corner points wrap null and get only map coordinates here. Their scrollable
			// positions are first filled by the next calculateScrollablemapLocations, which
			// reaches them through niPoints.
			collection.boundsUpperLeft = new NIPoint(null, this.scrollableMap);
			collection.boundsLowerRight = new NIPoint(null, this.scrollableMap);
			
			// Bounds with minX 0, minY 0, maxX 100 and maxY 50 give corners (0,0) and (100,50).
			collection.boundsUpperLeft.mapLocation.x = bounds.minX;
			collection.boundsUpperLeft.mapLocation.y = bounds.minY;
			
			collection.boundsLowerRight.mapLocation.x = bounds.maxX;
			collection.boundsLowerRight.mapLocation.y = bounds.maxY;
			
			this.niPoints.add(collection.boundsUpperLeft);
			this.niPoints.add(collection.boundsLowerRight);
		}
	}
	
}
