/*
 * Contract for a collection that paints itself and exposes its elements as InteractiveElement
 * instances for hover checks.
 */
package be.kuleuven.lorg.scrollablemap.element.collection;

import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;

import java.awt.Graphics2D;
import java.util.List;

public interface ICollection {	
	public void paint(Graphics2D g2d);
	public List<? extends InteractiveElement> getInteractiveElements();
}
