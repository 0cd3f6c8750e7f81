/*
 * Paints each grid cell of the scrollable map with a fill in its zone's colour and a black
 * outline, and, when the cell holds a load, a dark grey disc labelled with the load number.
 */
package asrs.generator.gui;

import asrs.generator.Instance;

import be.kuleuven.lorg.scrollablemap.appearanceif.InteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.rectangle.IRectangle;

import java.awt.Color;
import java.awt.Graphics2D;

public class CellInteractiveRectangleApp implements InteractiveRectangleApp {

	Instance instance;
	
	/**
	 * Indexed by zone number (green IN, red OUT, white STOR, then picking zones), so zone numbers
	 * must stay below 9, that is at most six picking zones.
	 */
	Color[] colors = {Color.GREEN, Color.RED, Color.WHITE, Color.CYAN, Color.BLUE, Color.YELLOW, Color.ORANGE, Color.GRAY, Color.MAGENTA};
	
	public CellInteractiveRectangleApp(Instance instance) {
		super();
		this.instance = instance;
	}
	@Override
	public void paint(IRectangleCollection collection, Graphics2D g2d) {
		for (IRectangle ir : collection.elements) {
			// Each rectangle's object is the {row, column} pair the visualiser created it from.
			int[] position = (int[])ir.object;
			int zone = instance.zones[position[0]][position[1]];
			g2d.setColor(colors[zone]);
			g2d.fillRect(ir.scrMapUpperLeft.x, ir.scrMapUpperLeft.y, ir.scrMapLowerRight.x - ir.scrMapUpperLeft.x, ir.scrMapLowerRight.y - ir.scrMapUpperLeft.y);
			g2d.setColor(Color.black);
			g2d.drawRect(ir.scrMapUpperLeft.x, ir.scrMapUpperLeft.y, ir.scrMapLowerRight.x - ir.scrMapUpperLeft.x, ir.scrMapLowerRight.y - ir.scrMapUpperLeft.y);
			if(instance.loadsInCells[position[0]][position[1]] != -1) {
				g2d.setColor(Color.darkGray);
				g2d.fillOval(ir.scrMapUpperLeft.x, ir.scrMapUpperLeft.y, ir.scrMapLowerRight.x - ir.scrMapUpperLeft.x, ir.scrMapLowerRight.y - ir.scrMapUpperLeft.y);
				g2d.setColor(Color.white);
				// The label's baseline starts at the cell centre, so the text sits up and to the
				// right of the middle.
				g2d.drawString(instance.loadsInCells[position[0]][position[1]] + "", ir.scrMapUpperLeft.x + (ir.scrMapLowerRight.x - ir.scrMapUpperLeft.x)/2, ir.scrMapUpperLeft.y + (ir.scrMapLowerRight.y - ir.scrMapUpperLeft.y)/2);
			}
		
		
		}
	}

}
