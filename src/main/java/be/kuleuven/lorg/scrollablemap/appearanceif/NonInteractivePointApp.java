/*
 * Appearance contract that paints a non-interactive point collection onto a Graphics2D.
 */
package be.kuleuven.lorg.scrollablemap.appearanceif;

import be.kuleuven.lorg.scrollablemap.element.collection.NIPointCollection;

import java.awt.Graphics2D;

public interface NonInteractivePointApp {

	void paint(NIPointCollection collection, Graphics2D g2d);
	
}
