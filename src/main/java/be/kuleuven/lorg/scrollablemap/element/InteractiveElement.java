/*
 * Contract for pointer-aware elements: hover tests on integer positions, a viewport check, an UP,
 * HOVER or DOWN state, and listener signalling.
 */
package be.kuleuven.lorg.scrollablemap.element;

public interface InteractiveElement {
	
	boolean isHoverX(int x);
	
	boolean isHoverY(int y);
	
	boolean isHover(int x, int y);
	
	boolean isInViewport();
	
	State getState();
	
	void setState(State state);
	
	void signalListener();

	public enum Event { START_HOVER, STOP_HOVER, CLICKED }
	
	public enum State { UP, HOVER, DOWN }
}
