/*
 * An abstract Swing panel whose whole area is one ScrollableMap, laid out in a one-column grid.
 * Subclasses draw through the map and its settings editor.
 */
package be.kuleuven.lorg.chart;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.settings.ScrollableMapSettingsEditor;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JPanel;

public abstract class Chart extends JPanel {

	protected ScrollableMap sm;
	protected ScrollableMapSettingsEditor se;
	
	public Chart() {
		super();
		sm = new ScrollableMap();
		// The editor is stored before setBackground is called below, so an override that forwards
		// colours to it works here.
		se = sm.getSettingsEditor();
		setLayout( new GridLayout( 0, 1, 0, 0 ) );
		add( sm );
		setBackground( Color.white );
	}
	
	public void refresh() {
		// Redraws the map's contents and then repaints it.
		sm.drawMapAndRepaint();
	}
}
