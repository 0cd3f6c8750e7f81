/*
 * Callback told the new horizontal and vertical zoom levels together.
 */
package be.kuleuven.lorg.scrollablemap.listener;

public interface ScrollableMapListener {
	
	public void zoomLevelChanged(int zoomLevelX, int zoomLevelY);

}
