/*
 * Single entry point for changing a map's settings so that dependent state follows. Bounds changes
 * recompute the ratio, then call checkAllIntElInBounds and resized on the map. Drawing options
 * redraw and repaint the map. The unbuffered color, zoom and pan flags are stored without any
 * redraw.
 */
package be.kuleuven.lorg.scrollablemap.settings;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;
import be.kuleuven.lorg.scrollablemap.geom.boundaries.BoundsReader;

import java.awt.Color;

public class ScrollableMapSettingsEditor {
	
	private final ScrollableMapSettings settings;
	private final ScrollableMap scrollableMap;

	
	public ScrollableMapSettingsEditor(ScrollableMapSettings settings, ScrollableMap scrollableMap) {
		this.settings=settings;
		this.scrollableMap=scrollableMap;
	}
	
	public void setBounds(double minX,double minY, double width, double height) {
		settings.bounds.setRect(minX, minY, width, height);
		settings.calculateBoundsRatio();
		scrollableMap.checkAllIntElInBounds();
		scrollableMap.resized();
	}
	
	/**
	 * Loads the outlines first, which replaces and pads BoundsReader's bounds and passes them to
	 * the map's settings editor; the ratio and map are then refreshed here.
	 */
	public void setBounds(BoundsReader.Country country) {
		BoundsReader.readBounds(country);
		BoundsReader.addToMap(scrollableMap);
		settings.calculateBoundsRatio();
		scrollableMap.checkAllIntElInBounds();
		scrollableMap.resized();
	}
	
	public void setBounds(BoundsReader.Country[] countries) {
		BoundsReader.readBounds(countries);
		BoundsReader.addToMap(scrollableMap);
		settings.calculateBoundsRatio();
		scrollableMap.checkAllIntElInBounds();
		scrollableMap.resized();
	}
	
	public void setBounds(RectangleDouble bounds) {
		// Stores the caller's rectangle itself, so later direct edits to it change the bounds
		// without updating boundsRatio.
		settings.bounds = bounds;
		settings.calculateBoundsRatio();
		scrollableMap.checkAllIntElInBounds();
		scrollableMap.resized();
	}
	
	public void setBlockUpdates(boolean value) {
		settings.blockUpdates = value;
		scrollableMap.drawMapAndRepaint();
	}
	
	public void setDrawBorder(boolean value) {
		settings.drawBorder = value;
		scrollableMap.drawMapAndRepaint();
	}
	
	public void setBorderColor(Color value) {
		settings.borderColor = value;
		scrollableMap.drawMapAndRepaint();
	}
	
	public void setClipping(boolean value) {
		settings.clip = value;
		scrollableMap.drawMapAndRepaint();
	}
	
	public void setAntiAlias(boolean value) {
		settings.antiAlias = value;
		scrollableMap.drawMapAndRepaint();
	}
	
	public void setBackgroundColor(Color value) {
		settings.backgroundColor = value;
		scrollableMap.drawMapAndRepaint();
	}
	
	/**
	 * Unlike the drawing setters, these only store the value and do not redraw.
	 */
	public void setUnbufferedColor(Color value) {
		settings.unbufferedColor = value;
	}
	
	public void setZoomX(boolean value) {
		settings.zoomX = value;
	}
	
	public void setZoomY(boolean value) {
		settings.zoomY = value;
	}
	
	public void setPanX(boolean value) {
		settings.panX = value;
	}
	
	public void setPanY(boolean value) {
		settings.panY = value;
	}
	
}
