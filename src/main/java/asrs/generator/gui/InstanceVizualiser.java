/*
 * Opens a window that shows an Instance as a scrollable grid map and logs clicked cells. It builds
 * one {row, column} pair per cell and hands the pairs to the map's element manager, together with
 * a bounds setter that turns a pair into a square and a CellInteractiveRectangleApp that paints
 * it. The frame registers itself as the click listener. main opens it on an instance file read with
 * InstanceReader.
 */
package asrs.generator.gui;

import asrs.generator.Instance;
import asrs.generator.io.InstanceReader;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.element.ElementManager;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.element.collection.ICollection;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;

public class InstanceVizualiser extends JFrame implements InteractiveElementListener {

	private ScrollableMap map;
	private ElementManager mem;

	private int defaultCellSize = 10;
	private Instance instance;
	
	public InstanceVizualiser(Instance instance) {
		this.instance = instance;
		
		setSize(1000, 700);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		List<int[]> positions = new LinkedList<int[]>();
		for (int r = 0; r < instance.nrOfRows; r++) {
			for (int c = 0; c < instance.nrOfCols; c++) {
				positions.add(new int[] { r, c });
			}
		}
		
		map = new ScrollableMap();
		// World bounds are the grid size times defaultCellSize, with columns along x and rows
		// along y, matching the bounds setter below.
		map.getSettingsEditor().setBounds(0, 0, instance.nrOfCols * defaultCellSize, instance.nrOfRows * defaultCellSize);
		map.getSettingsEditor().setClipping(false);
		mem = map.getElementManager();
		
		RectangleBoundsSetter boundsSetter = new RectangleBoundsSetter() {
			@Override
			public void setBounds(Object obj, PointDouble pd1, PointDouble pd2) {
				int[] pos = (int[]) obj;
				// With the default cell size of 10, cell (r, c) covers x from c*10 to c*10+10 and
				// y from r*10 to r*10+10.
				pd1.x = pos[1] * defaultCellSize;
				pd1.y = pos[0] * defaultCellSize;
				pd2.x = pos[1] * defaultCellSize + defaultCellSize;
				pd2.y = pos[0] * defaultCellSize + defaultCellSize;
			}
		};

		ICollection ic = mem.createInteractiveRectangles(positions, boundsSetter, new CellInteractiveRectangleApp(instance), this, null);
		map.addCollection(ic);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(map, BorderLayout.CENTER);

		setVisible(true);
	}

	public static void main(String[] args) throws FileNotFoundException {
		if(args.length != 1) {
			System.err.println("Usage: java -cp generator.jar asrs.generator.gui.InstanceVizualiser INSTANCEFILE");
			System.exit(1);
		}
		new InstanceVizualiser(InstanceReader.readInstanceFromFile(new File(args[0])));
	}

	@Override
	public void elementClicked(Object obj) {
		int[] pos = (int[]) obj;
		// obj is the same {row, column} pair, so the cell's zone number picks the name to print,
		// for example STOR.
		System.out.println("Clicked position: " + pos[0] + "," + pos[1] + " zone: " + instance.zoneNames[instance.zones[pos[0]][pos[1]]]);
	}

	@Override
	public void elementHovered(boolean hovered, Object element) {
	}

}
