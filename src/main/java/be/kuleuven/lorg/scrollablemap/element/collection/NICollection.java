/*
 * Contract for a collection that can only paint itself and exposes no elements for hover checks.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import java.awt.Graphics2D;

public interface NICollection {
	public void paint(Graphics2D g2d);
}
