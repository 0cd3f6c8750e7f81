/*
 * Paints each interactive rectangle as a frame with a 2-pixel border, choosing colours from its
 * state. UP gives a red border, while HOVER and DOWN give a white one; the inner fill is red only
 * when DOWN and orange otherwise.
 */
package be.kuleuven.lorg.scrollablemap.appearance;

import be.kuleuven.lorg.scrollablemap.appearanceif.InteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.rectangle.IRectangle;

import java.awt.Color;
import java.awt.Graphics2D;

public class DefaultInteractiveRectangleApp implements InteractiveRectangleApp {

	private Color upColor = Color.ORANGE;
	private Color downColor = Color.RED;
	private Color upBorderColor = Color.RED;
	private Color hoverBorderColor = Color.WHITE;
	
	@Override
	public void paint(IRectangleCollection collection, Graphics2D g2d) {
		IRectangle ir;
		for (int i = 0; i < collection.elements.size(); i++) {
			ir = collection.elements.get(i);
			
			g2d.setColor((ir.state == InteractiveElement.State.UP) ? this.upBorderColor : this.hoverBorderColor);
			// First fills the whole area with the border colour: corners (10,20) and (50,40) give
			// width 40 and height 20.
			g2d.fillRect(ir.scrMapUpperLeft.x, ir.scrMapUpperLeft.y, ir.scrMapLowerRight.x - ir.scrMapUpperLeft.x, ir.scrMapLowerRight.y - ir.scrMapUpperLeft.y);
			
			g2d.setColor((ir.state == InteractiveElement.State.DOWN) ? this.downColor : this.upColor);
			// Then overdraws all but a 2-pixel rim; the same example fills at (12,22) with width
			// 36 and height 16.
			g2d.fillRect(ir.scrMapUpperLeft.x + 2, ir.scrMapUpperLeft.y + 2,
					ir.scrMapLowerRight.x - ir.scrMapUpperLeft.x - 4, ir.scrMapLowerRight.y - ir.scrMapUpperLeft.y - 4);
		}	
	}

}
