/*
 * Appearance contract that paints a non-interactive rectangle collection onto a Graphics2D.
 */
package be.kuleuven.lorg.scrollablemap.appearanceif;

import be.kuleuven.lorg.scrollablemap.element.collection.NIRectangleCollection;

import java.awt.Graphics2D;

public interface NonInteractiveRectangleApp {

	void paint(NIRectangleCollection collection, Graphics2D g2d);

}
