/*
 * No-op listener for when zoom changes need no response.
 */
package be.kuleuven.lorg.scrollablemap.listener;

public class DummyScrollableMapListener implements ScrollableMapListener {

	@Override
	public void zoomLevelChanged(int zoomLevelX, int zoomLevelY) {
	}

}
