/*
 * Holds a map's display, zoom and pan options together with its bounds rectangle and the
 * width-to-height ratio derived from it. Each instance owns one editor bound to itself and the
 * map. Changes made through that editor keep boundsRatio in step and trigger the map updates.
 */
package be.kuleuven.lorg.scrollablemap.settings;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;

import java.awt.Color;

/**
 * Do not change settings via public fields!
 * (due to the applied settings are not updated)
 * Use {@link #getEditor()} instead for performing changes.
 */
public class ScrollableMapSettings {

	private ScrollableMapSettingsEditor smse;
	
	public boolean blockUpdates = false;
	public boolean drawBorder = true;
	public boolean drawBoundaries = false;
	public boolean clip = true;
	public boolean antiAlias = true;
	public boolean zoomX = true;
	public boolean zoomY = true;
	public boolean panX = true;
	public boolean panY = true;
	public Color backgroundColor = Color.BLACK;
	public Color unbufferedColor = Color.BLACK;
	public Color borderColor = Color.RED;
	public RectangleDouble bounds = new RectangleDouble(0,0,150,100);
	public double boundsRatio;
	
	public ScrollableMapSettings(ScrollableMap sm) {
		smse = new ScrollableMapSettingsEditor(this,sm);
		calculateBoundsRatio();
	}
	
	public ScrollableMapSettingsEditor getEditor() {
		return smse;
	}
	
	/**
	 * Default bounds of 150 by 100 give 1.5.
	 */
	public void calculateBoundsRatio() {
		boundsRatio = bounds.width/bounds.height;
	}
	
}
