/*
 * Appearance contract that paints every rectangle of an interactive rectangle collection.
 */
package be.kuleuven.lorg.scrollablemap.appearanceif;

import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;

import java.awt.Graphics2D;

public interface InteractiveRectangleApp {

	void paint(IRectangleCollection collection, Graphics2D g2d);

}
