/*
 * Appearance contract that paints a non-interactive text collection onto a Graphics2D.
 */
package be.kuleuven.lorg.scrollablemap.appearanceif;

import be.kuleuven.lorg.scrollablemap.element.collection.NITextCollection;

import java.awt.Graphics2D;

public interface NonInteractiveTextApp {

	void paint(NITextCollection collection, Graphics2D g2d);

}
