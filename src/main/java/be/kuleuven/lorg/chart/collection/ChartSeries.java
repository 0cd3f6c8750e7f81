/*
 * A point collection for a chart. Each added point becomes an IPoint placed at the given map
 * coordinates, translated into the scrollable map's position and given its hover size by the
 * appearance. Every paint re-translates the points, so they follow resizes, pans and zooms. A null
 * listener is replaced by a shared no-op listener, so the points always have one to call.
 */
package be.kuleuven.lorg.chart.collection;

import be.kuleuven.lorg.chart.Chart;
import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.appearanceif.InteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.element.collection.IPointCollection;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;

import java.awt.Graphics2D;
import java.util.Collections;

public class ChartSeries extends IPointCollection {

	/**
	 * One stateless no-op listener is shared by every series that gets no listener.
	 */
	private static final InteractiveElementListener dummyListener = new InteractiveElementListener() {
		@Override
		public void elementClicked( Object element ) {}
		@Override
		public void elementHovered( boolean enter, Object element ) {}
	};

	private final Chart chart;
	private final ScrollableMap sm;
	private final InteractiveElementListener listener;
	public ChartSeries( Chart chart, InteractivePointApp appearance, ScrollableMap sm, InteractiveElementListener listener ) {
		super( appearance, null );
		this.chart = chart;
		this.sm = sm;
		this.listener = null == listener ? dummyListener : listener;
	}
	
	public void addPoint( double x, double y ) {
		IPoint ip = new IPoint( null, sm, listener );
		
		// The point is added before its coordinates are set; the map reads them only when drawing.
		elements.add( ip );
		ip.mapLocation.x = x;
		ip.mapLocation.y = y;
		// Both coordinates must be set first, because the translation reads mapLocation and fills
		// scrollableMapLocation.
		sm.translateMapCoords( ip.mapLocation, ip.scrollableMapLocation );
		appearance.setInteractiveWidthAndHeight( Collections.singletonList( ip ) );
	}

	@Override
	public void paint( Graphics2D g2d ) {
		for ( IPoint ip : elements )
			ip.updateScrollableMapLocation();
		super.paint( g2d );
	}
}
