/*
 * An AWT canvas that plots points as small red circles. Each plot call adds a point to a list and
 * repaints. A resize listener recomputes pixels per unit from the current ranges. paint places x
 * from the left edge and flips y, so larger values appear higher; the range's minimum x and y sit
 * at the bottom-left corner.
 */
package be.kuleuven.lorg.chart;

import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

public class PointChart extends Canvas {

	private static final long serialVersionUID = 1L;
	
	private double xMin = 0;
	private double xMax = 0;
	private double yMin = 0;
	private double yMax = 100;
	
	private double xRange = 100;
	private double yRange = 100;
	
	private double xScale = 1;
	private double yScale = 1;
	
	private ArrayList<PointDouble> data = new ArrayList<>();
	
	
	public PointChart() {
		super();
		setBackground( Color.white );
		// Keeps xScale and yScale matched to the canvas size whenever it changes.
		addComponentListener( new ComponentAdapter() {
			@Override
			public void componentResized( ComponentEvent e ) {
				resized();
			}
		});
	}
	
	public void plot( double x, double y ) {
		plot( new PointDouble( x, y ) );		
	}
	
	public void plot( PointDouble point ) {
		// Points are never removed, so each repaint draws every point plotted so far.
		data.add( point );
		repaint();
	}
	
	public void setRange( double xMin, double xMax, double yMin, double yMax ) {
		setXRange( xMin, xMax );
		setYRange( yMin, yMax );
	}
	
	/**
	 * The scale is not recomputed here, so a new range takes effect only at the next resize.
	 */
	public void setXRange( double xMin, double xMax ) {
		this.xMin = xMin;
		this.xMax = xMax;
		this.xRange = xMax - xMin;
		repaint();
	}
	
	public void setYRange( double yMin, double yMax ) {
		this.yMin = yMin;
		this.yMax = yMax;
		this.yRange = yMax - yMin;
		repaint();
	}
	
	public void resized() {
		// Integer width over a double range gives a double: 300 pixels over a range of 100 is 3
		// pixels per unit.
		xScale = getWidth() / xRange;
		yScale = getHeight() / yRange;
	}
	
	@Override
	public void paint( Graphics g ) {
		g.setColor( Color.red );
		
		// The mapped point is the circle's top-left corner, measured from the range's minimum. For
		// example, height 200, yScale 2, yMin 0 and y 30 give a y position of 200 - 60 = 140.
		for ( PointDouble p : data )
			g.drawOval( (int)( ( p.x - xMin ) * xScale ), (int)( this.getHeight() - ( p.y - yMin ) * yScale ), 5, 5 );
	}
}
