/*
 * Launches ScrollableMapExample.main, finds its frame by a width of 636 pixels and gathers its
 * maps and text fields in depth-first component order. It checks that the lower map has drawn its
 * outline and that zooming and panning the top map change the lower map the same way. In that
 * gathered order, index 0 is the zoom-x field, 2 the top map and 5 the lower map.
 */
package be.kuleuven.lorg.scrollablemap.example;

import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.canvas;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.mouse;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.geom.boundaries.BoundsReaderTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ScrollableMapExampleTest {

	/**
	 * Depth-first, does not descend into maps or text fields, so the list order follows the
	 * component tree.
	 */
	private static void collect(Container c, List<Component> found) {
		for (Component child : c.getComponents()) {
			if (child instanceof ScrollableMap || child instanceof JTextField) {
				found.add(child);
			} else if (child instanceof Container) {
				collect((Container) child, found);
			}
		}
	}

	@Test
	public void demoOpensAndTheTopMapDrivesTheLowerOne() throws Exception {
		ScrollableMapExample.main(new String[0]);
		JFrame frame = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof JFrame && f.isVisible() && f.getWidth() == 636) {
				frame = (JFrame) f;
			}
		}
		List<Component> found = new ArrayList<>();
		collect(frame.getContentPane(), found);
		ScrollableMap top = (ScrollableMap) found.get(2), lower = (ScrollableMap) found.get(5);
		JTextField zoomX = (JTextField) found.get(0);
		// Waits up to five seconds for the lower map to grow wider than 100 pixels, then pauses so
		// layout and paints settle.
		for (int i = 0; i < 100 && lower.getWidth() < 100; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(300);
		try {
			SwingUtilities.invokeAndWait(() -> {
				// The lower map must have drawn more than 100 outline pixels by
				// BoundsReaderTest.outlinePixels' count.
				assertTrue(BoundsReaderTest.outlinePixels(lower) > 100);

				Point centre = new Point(top.getWidth() / 2, top.getHeight() / 2);
				// The pixel span of 100000 map units on the lower map must grow by 1.3, within two
				// pixels, after one wheel notch on the top map, and the zoom-x field must show
				// level 1.
				int before = canvas(lower, 100000, 0).x - canvas(lower, 0, 0).x;
				wheel(top, 0, -1, centre);
				assertEquals("1", zoomX.getText());
				assertEquals(before * 1.3, canvas(lower, 100000, 0).x - canvas(lower, 0, 0).x, 2);

				// A drag of (30,20) on the top map must move the lower map's point (50000,50000)
				// by the same 30 and 20 pixels.
				Point p = canvas(lower, 50000, 50000);
				mouse(top, MouseEvent.MOUSE_PRESSED, centre);
				mouse(top, MouseEvent.MOUSE_DRAGGED, new Point(centre.x + 30, centre.y + 20));
				mouse(top, MouseEvent.MOUSE_RELEASED, new Point(centre.x + 30, centre.y + 20));
				assertEquals(new Point(p.x + 30, p.y + 20), canvas(lower, 50000, 50000));
			});
		} finally {
			frame.dispose();
		}
	}
}
