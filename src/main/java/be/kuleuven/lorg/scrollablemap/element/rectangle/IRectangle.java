/*
 * A map rectangle that reacts to the pointer. Its hover area is exactly the translated corners
 * from NIRectangle, so it is current only after updateScrollableMapLocation. setState turns state
 * transitions into a pending event, and signalListener delivers that event once to the listener
 * with the wrapped object.
 */
package be.kuleuven.lorg.scrollablemap.element.rectangle;

import be.kuleuven.lorg.scrollablemap.LocationTranslator;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;

public class IRectangle extends NIRectangle implements InteractiveElement {
    public final InteractiveElementListener listener;
    
    public boolean inViewport = true;
    
    public IRectangle(Object object, LocationTranslator locationTranslator, InteractiveElementListener listener) {
        super(object, locationTranslator);
        this.listener = listener;
    }

    @Override
    public boolean isHoverX(int x) {
        if (x < scrMapUpperLeft.x) return false;
        if (x > scrMapLowerRight.x) return false;
        return true;
    }

    @Override
    public boolean isHoverY(int y) {
        if (y < scrMapUpperLeft.y) return false;
        if (y > scrMapLowerRight.y) return false;
        return true;
    }

    @Override
    public boolean isHover(int x, int y) {
        // Edges are inclusive, and the checks assume the upper-left corner translates to smaller x
        // and y than the lower-right corner. If it does not, no point can hover.
        if (x < scrMapUpperLeft.x) return false;
        if (x > scrMapLowerRight.x) return false;
        if (y < scrMapUpperLeft.y) return false;
        if (y > scrMapLowerRight.y) return false;
        return true;
    }

	public State state = InteractiveElement.State.UP;
	public Event event = null;
	
	@Override
	public State getState() {
		return this.state;
	}

	@Override
	public void setState(State state) {
		// DOWN to HOVER is a click, UP to HOVER starts hover, and HOVER or DOWN to UP stops it.
		// Other transitions keep the pending event, and a later transition overwrites an earlier
		// one not yet signalled.
		if (this.state == InteractiveElement.State.DOWN && state == InteractiveElement.State.HOVER) {
			this.event = Event.CLICKED;
		} else if (this.state == InteractiveElement.State.UP && state == InteractiveElement.State.HOVER) {
			this.event = Event.START_HOVER;
		} else if ((this.state == InteractiveElement.State.HOVER || this.state == InteractiveElement.State.DOWN) && state == InteractiveElement.State.UP) {
			this.event = Event.STOP_HOVER;
		}
		this.state = state;
	}

	@Override
	public boolean isInViewport() {
		return this.inViewport;
	}

	/**
	 * Sends elementHovered with true or false for hover events. Any other pending event is
	 * reported through elementClicked.
	 */
	@Override
	public void signalListener() {
		if (this.event != null) {
			if (this.event == Event.START_HOVER) {
				this.listener.elementHovered(true, this.object);
			} else if (this.event == Event.STOP_HOVER) {
				this.listener.elementHovered(false, this.object);
			} else {
				this.listener.elementClicked(this.object);
			}
			// Reset so the same event is not delivered twice.
			this.event = null;
		}
	}
}
