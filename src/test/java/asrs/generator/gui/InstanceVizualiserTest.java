/*
 * Writes a small hand-built instance to a temporary file, opens it with InstanceVizualiser.main
 * and checks the shown pixels and the console line printed for a clicked cell. A second test runs
 * the main class in a child JVM without an argument and expects the usage message. The drawing
 * checks reuse the ScrollableMapTest helpers, which turn grid coordinates, 10 map units per cell,
 * into canvas pixels.
 */
package asrs.generator.gui;

import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.canvas;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.mouse;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import asrs.generator.GeneratorMainTest;
import asrs.generator.Instance;
import asrs.generator.io.InstanceWriter;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InstanceVizualiserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void showsTheFileAndReportsClickedCells() throws Exception {
		Instance in = new Instance();
		in.nrOfRows = 2;
		in.nrOfCols = 3;
		in.nrOfLoads = 2;
		in.nrOfZones = 5;
		in.zoneNames = new String[] { "IN", "OUT", "STOR", "PICK0", "PICK1" };
		// A 2x3 grid: row 0 is IN, OUT, STOR and row 1 is PICK0, STOR, PICK1; load 0 stands at row
		// 0 column 2, load 1 at row 1 column 0.
		in.zones = new int[][] { { 0, 1, 2 }, { 3, 2, 4 } };
		in.loadsInCells = new int[][] { { -1, -1, 0 }, { 1, -1, -1 } };
		in.nrOfJobs = 1;
		in.jobLoad = new int[] { 0 };
		in.jobZone = new int[] { 3 };
		in.jobPriority = new int[] { 1 };
		in.jobRelease = new int[] { 0 };
		File file = tmp.newFile();
		InstanceWriter.writeInstance(in, file.getPath());

		InstanceVizualiser.main(new String[] { file.getPath() });
		InstanceVizualiser frame = null;
		// main gives no handle to its window, so the frame is found as the visible
		// InstanceVizualiser among all open frames.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof InstanceVizualiser && f.isVisible()) {
				frame = (InstanceVizualiser) f;
			}
		}
		ScrollableMap map = (ScrollableMap) frame.getContentPane().getComponent(0);
		// Waits up to five seconds for the frame to be laid out wider than 500 pixels, then pauses
		// again so pending resize and paint events can finish.
		for (int i = 0; i < 100 && map.getWidth() < 500; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(300);

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			SwingUtilities.invokeAndWait(() -> {
				BufferedImage img = shown(map);
				// Each cell is sampled 0.8 map units in from its top-left corner, in row-major
				// order; for example cell 4 is at map (10.8, 10.8), the STOR cell in row 1, and
				// must be white.
				Color[] expected = { Color.GREEN, Color.RED, Color.WHITE, Color.CYAN, Color.WHITE, Color.BLUE };
				for (int cell = 0; cell < 6; cell++) {
					Point corner = canvas(map, cell % 3 * 10 + 0.8, cell / 3 * 10 + 0.8);
					assertEquals("cell " + cell, expected[cell].getRGB(), img.getRGB(corner.x, corner.y));
				}
				// Point (23,7) lies in row 0 column 2, which holds load 0, so it shows the dark
				// grey load disc; (13,7) lies in the OUT cell without a load and stays red.
				Point disc = canvas(map, 23, 7);
				assertEquals(Color.darkGray.getRGB(), img.getRGB(disc.x, disc.y));
				Point noDisc = canvas(map, 13, 7);
				assertEquals(Color.RED.getRGB(), img.getRGB(noDisc.x, noDisc.y));

				// System.out is swapped only around the click so its printed line is captured; the
				// finally block restores it even if an assertion fails.
				System.setOut(new PrintStream(printed, true));
				// Map point (5,15) lies in column 0 of row 1, so the printed position reads row
				// then column, "1,0", with zone PICK0.
				Point cell = canvas(map, 5, 15);
				mouse(map, MouseEvent.MOUSE_MOVED, cell);
				mouse(map, MouseEvent.MOUSE_PRESSED, cell);
				mouse(map, MouseEvent.MOUSE_RELEASED, cell);
			});
		} finally {
			System.setOut(out);
			frame.dispose();
		}
		assertTrue(printed.toString(), printed.toString().contains("Clicked position: 1,0 zone: PICK0"));
	}

	@Test
	public void wrongArgumentCountPrintsUsage() throws Exception {
		String[] res = GeneratorMainTest.run(tmp.getRoot(), "asrs.generator.gui.InstanceVizualiser");
		assertEquals("1", res[0]);
		assertTrue(res[1], res[1].contains("Usage: java -cp generator.jar asrs.generator.gui.InstanceVizualiser INSTANCEFILE"));
	}
}
