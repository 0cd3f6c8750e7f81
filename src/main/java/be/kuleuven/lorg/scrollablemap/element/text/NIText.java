/*
 * Extends the point element with a public text string, stored exactly as the constructor receives
 * it, possibly null.
 */
package be.kuleuven.lorg.scrollablemap.element.text;

import be.kuleuven.lorg.scrollablemap.LocationTranslator;
import be.kuleuven.lorg.scrollablemap.element.point.NIPoint;

public class NIText extends NIPoint {
	public String text = null;

	public NIText(Object obj, LocationTranslator lt, String text) {
		super(obj, lt);

		this.text = text;
	}
}
