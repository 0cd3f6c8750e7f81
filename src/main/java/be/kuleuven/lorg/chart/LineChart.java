/*
 * A Chart that keeps an axis range and a pixel scale, and creates ChartSeries that are registered
 * with the shared map. The range setters store min, max and their difference. resized turns the
 * ranges into pixels per unit: a width of 400 over an xRange of 100 gives an xScale of 4; it also
 * makes the range the map's bounds, so the series' points are drawn at their data coordinates.
 * Background colours go to the map's settings editor instead of the panel.
 */
package be.kuleuven.lorg.chart;

import be.kuleuven.lorg.chart.collection.ChartSeries;
import be.kuleuven.lorg.scrollablemap.appearanceif.InteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

import java.awt.Color;
import java.util.ArrayList;

public class LineChart extends Chart {
	private static final long serialVersionUID = 1L;

	protected double xMin = 0;
	protected double xMax = 0;
	protected double yMin = 100;
	protected double yMax = 100;
	
	protected double xRange = 100;
	protected double yRange = 100;
	
	protected double xScale = 1;
	protected double yScale = 1;
	
	protected ArrayList<PointDouble> data = new ArrayList<>();
	
	
	
	
	public ChartSeries createSeries( InteractivePointApp appearance, InteractiveElementListener listener ) {
		// The series is added to the map's collections so the map draws it; the caller keeps the
		// returned series to add points.
		ChartSeries cs = new ChartSeries( this, appearance, sm, listener );
		sm.addCollection( cs );
		return cs;
	}
	
	public void setRange( double xMin, double xMax, double yMin, double yMax ) {
		setXRange( xMin, xMax );
		setYRange( yMin, yMax );
	}
	
	public void setXRange( double xMin, double xMax ) {
		this.xMin = xMin;
		this.xMax = xMax;
		// Equal bounds give a range of 0, and resized then produces an infinite scale.
		this.xRange = xMax - xMin;
		repaint();
	}
	
	public void setYRange( double yMin, double yMax ) {
		this.yMin = yMin;
		this.yMax = yMax;
		this.yRange = yMax - yMin;
		repaint();
	}
	
	/**
	 * The range setters do not update the scale, so this must run after a range change for the new
	 * range to apply.
	 */
	public void resized() {
		xScale = getWidth() / xRange;
		yScale = getHeight() / yRange;
		se.setBounds( xMin, yMin, xRange, yRange );
	}
	
	// may be called from the super constructor, before the settings editor exists
	@Override
	public void setBackground( Color c ) {
		// The panel's own background stays unchanged because super is not called. The colour goes
		// to both the map's background colour and its unbuffered colour.
		if ( se != null ) {
			se.setBackgroundColor( c );
			se.setUnbufferedColor( c );
		}
	}
}
