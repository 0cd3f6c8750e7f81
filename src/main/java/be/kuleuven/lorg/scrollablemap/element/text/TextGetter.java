/*
 * Callback contract that derives a text string from an arbitrary element object.
 */
package be.kuleuven.lorg.scrollablemap.element.text;

public interface TextGetter {
	public String getText(Object obj);
}
