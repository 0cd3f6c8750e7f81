/*
 * A map point that reacts to the pointer. updateScrollableMapLocation translates the map location
 * and then derives an inclusive hover box from the half sizes. setState records an event from the
 * transition between states, and signalListener later delivers it once to the listener with the
 * wrapped object, then clears it.
 */
package be.kuleuven.lorg.scrollablemap.element.point;

import be.kuleuven.lorg.scrollablemap.LocationTranslator;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.geom.PointInt;

public class IPoint extends NIPoint implements InteractiveElement {
    public final PointInt hoverMin = new PointInt();
    public final PointInt hoverMax = new PointInt();
    
    public final InteractiveElementListener listener;
    
    public int halfWidth = 0;
    public int halfHeight = 0;
    
    public boolean inViewport = true;
    
    public IPoint(Object object, LocationTranslator locationTranslator, InteractiveElementListener listener) {
        super(object, locationTranslator);
        this.listener = listener;
    }

    /**
     * Integer division drops odd remainders. For example, 15 by 9 gives halves 7 and 4, so the box
     * runs from x-7 to x+7 and y-4 to y+4, inclusive: 15 by 9 pixels. The new size applies only
     * after updateScrollableMapLocation runs again.
     */
    public void setInteractiveWidthAndBound(int xDim, int yDim) {
        halfWidth = xDim / 2;
        halfHeight = yDim / 2;
    }

    @Override
    public boolean isHoverX(int x) {
        // Both edges count as inside. With hoverMin.x 10 and hoverMax.x 20, both 10 and 20 hover.
        if (x < hoverMin.x) return false;
        if (x > hoverMax.x) return false;
        return true;
    }

    @Override
    public boolean isHoverY(int y) {
        if (y < hoverMin.y) return false;
        if (y > hoverMax.y) return false;
        return true;
    }

    @Override
    public boolean isHover(int x, int y) {
        if (x < hoverMin.x) return false;
        if (x > hoverMax.x) return false;
        if (y < hoverMin.y) return false;
        if (y > hoverMax.y) return false;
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
		// DOWN to HOVER yields CLICKED, UP to HOVER yields START_HOVER, and HOVER or DOWN to UP
		// yields STOP_HOVER. Other transitions leave any pending event as it is. Only the latest
		// event is kept: UP to HOVER then back to UP before signalListener leaves just STOP_HOVER.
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

	@Override
	public void signalListener() {
		// Any event that is neither START_HOVER nor STOP_HOVER is reported as a click.
		if (this.event != null) {
			if (this.event == Event.START_HOVER) {
				this.listener.elementHovered(true, this.object);
			} else if (this.event == Event.STOP_HOVER) {
				this.listener.elementHovered(false, this.object);
			} else {
				this.listener.elementClicked(this.object);
			}
			// Clearing the event makes each event reach the listener at most once.
			this.event = null;
		}
	}

	@Override
	public void updateScrollableMapLocation() {
		// The translation must come first, because the hover box is computed around the new
		// scrollableMapLocation. For example, with center (100, 50) and halves 7 and 4, the box is
		// (93, 46) to (107, 54).
		this.locationTranslator.translateMapCoords(this.mapLocation, this.scrollableMapLocation);
		this.hoverMin.x = this.scrollableMapLocation.x - this.halfWidth;
		this.hoverMin.y = this.scrollableMapLocation.y - this.halfHeight;
		this.hoverMax.x = this.scrollableMapLocation.x + this.halfWidth;
		this.hoverMax.y = this.scrollableMapLocation.y + this.halfHeight;
	}
}
