/*
 * Callbacks through which interactive elements report hover changes and clicks to application
 * code. ElementManager passes one to each interactive point or rectangle it creates.
 */
package be.kuleuven.lorg.scrollablemap.element;

public interface InteractiveElementListener {
	
	/**
	 * Method called when the hover state of an interactive element changes.
	 * 
	 * @param hovered whether the element is hovered.
	 * @param element the user defined element: the object wrapped by the master element.
	 */
	void elementHovered(boolean hovered, Object element);
	
	/**
	 * Method called to signal the fact that an activity has been performed on the element. 
	 */
	void elementClicked(Object element);
}
