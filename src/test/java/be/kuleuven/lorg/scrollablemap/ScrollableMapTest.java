/*
 * Tests ScrollableMap's coordinate translation, wheel zoom, drag panning, hover and click signals,
 * drawing settings and event tunnelling, all by dispatching synthetic AWT events and painting into
 * images without a window. Its public static helpers are reused by the chart, visualiser, element
 * manager and demo tests. setUp gives each test a fresh 400x300 map over bounds 0..200 by 0..100,
 * so the scale is 2 and map point (100,50) falls on canvas (200,150); the cases below trace their
 * expected pixels from there.
 */
package be.kuleuven.lorg.scrollablemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.kuleuven.lorg.scrollablemap.appearance.DefaultInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultPointApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElement;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.element.collection.ICollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NICollection;
import be.kuleuven.lorg.scrollablemap.element.point.PointLocationSetter;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class ScrollableMapTest {

	/** The map's points are the PointDouble objects themselves. */
	public static final PointLocationSetter AT = (o, loc) -> {
		loc.x = ((PointDouble) o).x;
		loc.y = ((PointDouble) o).y;
	};

	private ScrollableMap map;
	private final List<String> heard = new ArrayList<>();
	private final InteractiveElementListener listener = new InteractiveElementListener() {
		@Override
		public void elementHovered(boolean hovered, Object element) {
			heard.add((hovered ? "hover " : "leave ") + name(element));
		}

		@Override
		public void elementClicked(Object element) {
			heard.add("click " + name(element));
		}
	};

	private static String name(Object o) {
		PointDouble p = (PointDouble) o;
		// Truncating both coordinates gives the labels the heard log compares against, for example
		// "100,50".
		return (int) p.x + "," + (int) p.y;
	}

	/** A 400x300 map over bounds 0..200 x 0..100: scale 2, map (100,50) at canvas (200,150). */
	@Before
	public void setUp() throws Exception {
		map = sized();
		map.getSettingsEditor().setBounds(0, 0, 200, 100);
	}

	/** A 400x300 map whose resize event has been handled, so it cannot refit the map later. */
	public static ScrollableMap sized() throws Exception {
		ScrollableMap map = new ScrollableMap();
		map.setSize(400, 300);
		// An empty task run with invokeAndWait returns only after events queued before it,
		// including the resize from setSize, have been handled.
		SwingUtilities.invokeAndWait(() -> {});
		return map;
	}

	public static Point canvas(ScrollableMap map, double x, double y) {
		// A canvas pixel is the translated map coordinate plus the map's current offset; in
		// setUp's map, (100,50) gives (200,150).
		return new Point(map.translateMapX(x) + map.getOffset().x, map.translateMapY(y) + map.getOffset().y);
	}

	public static void mouse(ScrollableMap map, int id, Point p) {
		// Every event carries button 1 down and a click count of 1, so presses and releases count
		// as left clicks.
		map.dispatchEvent(new MouseEvent(map, id, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
	}

	public static void wheel(ScrollableMap map, int modifiers, int rotation, Point p) {
		// Uses unit scrolling with a scroll amount of 1 and the given wheel rotation; the
		// modifiers choose which axis the wheel acts on in wheelRules.
		map.dispatchEvent(new MouseWheelEvent(map, MouseEvent.MOUSE_WHEEL, 0, modifiers, p.x, p.y, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
	}

	public static BufferedImage shown(ScrollableMap map) {
		// Paints into an ARGB image of the map's current size, so pixels can be read without
		// showing a window.
		BufferedImage img = new BufferedImage(map.getWidth(), map.getHeight(), BufferedImage.TYPE_INT_ARGB);
		map.paint(img.getGraphics());
		return img;
	}

	private ICollection interactive(PointDouble... points) {
		ICollection c = map.getElementManager().createInteractivePoints(Arrays.asList(points), AT, new DefaultInteractivePointApp(), listener, null);
		map.addCollection(c);
		return c;
	}

	private void click(Point p) {
		mouse(map, MouseEvent.MOUSE_MOVED, p);
		mouse(map, MouseEvent.MOUSE_PRESSED, p);
		mouse(map, MouseEvent.MOUSE_RELEASED, p);
	}

	@Test
	public void zoomsPansAndSignalsInteractiveElements() {
		int[] levels = new int[2];
		map.setScrollableMapListener((x, y) -> {
			levels[0] = x;
			levels[1] = y;
		});
		// One notch of rotation -1 at the canvas centre raises both zoom levels to 1 and keeps
		// (100,50) under the cursor, while 10 map units grow from 20 to 26 pixels, a factor of
		// 1.3.
		assertEquals(new Point(200, 150), canvas(map, 100, 50));
		wheel(map, 0, -1, new Point(200, 150));
		assertEquals(1, levels[0]);
		assertEquals(1, levels[1]);
		assertEquals(new Point(200, 150), canvas(map, 100, 50));
		assertEquals(226, canvas(map, 110, 50).x);

		// After a drag from (100,100) to (150,120), the map point first grabbed must sit exactly
		// under the release point.
		mouse(map, MouseEvent.MOUSE_PRESSED, new Point(100, 100));
		PointDouble grabbed = map.translateToMapCoords(new Point(100, 100));
		mouse(map, MouseEvent.MOUSE_DRAGGED, new Point(150, 120));
		mouse(map, MouseEvent.MOUSE_RELEASED, new Point(150, 120));
		assertEquals(new Point(150, 120), canvas(map, grabbed.x, grabbed.y));

		PointDouble element = new PointDouble(100, 50);
		interactive(element);
		Point at = canvas(map, 100, 50);
		// A move, press and release on the element gives hover then click; moving 40 pixels right
		// then gives leave.
		click(at);
		mouse(map, MouseEvent.MOUSE_MOVED, new Point(at.x + 40, at.y));
		assertEquals(Arrays.asList("hover 100,50", "click 100,50", "leave 100,50"), heard);
	}

	@Test
	public void wheelRules() {
		Point centre = new Point(200, 150);
		// With Shift held, one notch zooms only y: 10 units along x stay 20 pixels while 10 units
		// along y grow to 26.
		wheel(map, InputEvent.SHIFT_DOWN_MASK, -1, centre);
		assertEquals(220, canvas(map, 110, 50).x);
		assertEquals(176, canvas(map, 100, 60).y);
		wheel(map, InputEvent.CTRL_DOWN_MASK, 1, centre);
		// With Ctrl held, rotation 1 zooms out only x: 20 pixels shrink to 20*10/13 = 15 while y
		// stays at 176.
		assertEquals(new Point(200 + 20 * 10 / 13, 176), new Point(canvas(map, 110, 50).x, canvas(map, 100, 60).y));

		// zoomFit restores the fitted view between cases; with zoomX off, a plain wheel notch
		// zooms only y, matching the Shift case.
		map.zoomFit();
		map.getSettingsEditor().setZoomX(false);
		wheel(map, 0, -1, centre);
		assertEquals(220, canvas(map, 110, 50).x);
		assertEquals(176, canvas(map, 100, 60).y);
		map.getSettingsEditor().setZoomX(true);

		map.zoomFit();
		// With button 3 held, a wheel notch moves the view instead of zooming: (100,50) moves from
		// (200,150) to (200,100).
		wheel(map, InputEvent.BUTTON3_DOWN_MASK, 1, centre);
		assertEquals(new Point(200, 100), canvas(map, 100, 50));

		map.zoomFit();
		// With panX off, a drag by (50,20) moves the view only by 20 pixels down.
		map.getSettingsEditor().setPanX(false);
		mouse(map, MouseEvent.MOUSE_PRESSED, new Point(100, 100));
		mouse(map, MouseEvent.MOUSE_DRAGGED, new Point(150, 120));
		mouse(map, MouseEvent.MOUSE_RELEASED, new Point(150, 120));
		assertEquals(new Point(200, 170), canvas(map, 100, 50));
	}

	@Test
	public void hoverRules() {
		// inside and over lie at the same map point in two collections; the click reports a single
		// hover and click for 100,50, and the first collection's element is left in state UP.
		PointDouble inside = new PointDouble(100, 50), outside = new PointDouble(190, 80), over = new PointDouble(100, 50);
		ICollection first = interactive(inside, outside);
		interactive(over);
		click(canvas(map, 100, 50));
		assertEquals(Arrays.asList("hover 100,50", "click 100,50"), heard);
		assertEquals(InteractiveElement.State.UP, first.getInteractiveElements().get(0).getState());
		heard.clear();

		// Narrowing the bounds to 150 wide puts (190,80) outside the viewport; while clipping is
		// on, moving over it only ends the previous hover, and it becomes hoverable once clipping
		// is turned off.
		map.getSettingsEditor().setBounds(0, 0, 150, 100);
		assertFalse(first.getInteractiveElements().get(1).isInViewport());
		assertTrue(first.getInteractiveElements().get(0).isInViewport());
		mouse(map, MouseEvent.MOUSE_MOVED, canvas(map, 190, 80));
		assertEquals(Arrays.asList("leave 100,50"), heard);
		map.getSettingsEditor().setClipping(false);
		mouse(map, MouseEvent.MOUSE_MOVED, canvas(map, 190, 80));
		assertEquals(Arrays.asList("leave 100,50", "hover 190,80"), heard);

		heard.clear();
		// Pressing on an element and releasing elsewhere after a drag reports only its leave, not
		// a click.
		mouse(map, MouseEvent.MOUSE_PRESSED, canvas(map, 190, 80));
		mouse(map, MouseEvent.MOUSE_DRAGGED, new Point(10, 10));
		mouse(map, MouseEvent.MOUSE_RELEASED, new Point(10, 10));
		assertEquals(Arrays.asList("leave 190,80"), heard);
	}

	@Test
	public void settingsAndCollectionsShowInTheDrawing() {
		NICollection dots = map.getElementManager().createNonInteractivePoints(
				Arrays.asList(new PointDouble(100, 50), new PointDouble(100, 105)), AT, new DefaultPointApp(), null);
		map.addCollection(dots);
		Point dot = canvas(map, 100, 50), clipped = canvas(map, 100, 105);
		assertEquals(Color.GREEN.getRGB(), shown(map).getRGB(dot.x, dot.y));
		assertEquals(Color.BLACK.getRGB(), shown(map).getRGB(clipped.x, clipped.y));
		// The red pixel at (0,150) is the border on the bounds' left edge, which falls on the
		// canvas' left edge at scale 2.
		assertEquals(Color.RED.getRGB(), shown(map).getRGB(0, 150));

		map.getSettingsEditor().setClipping(false);
		map.getSettingsEditor().setDrawBorder(false);
		assertEquals(Color.GREEN.getRGB(), shown(map).getRGB(clipped.x, clipped.y));
		assertEquals(Color.BLACK.getRGB(), shown(map).getRGB(0, 150));

		// While updates are blocked, removing the collection leaves the old drawing in place; the
		// dot disappears only after unblocking.
		map.getSettingsEditor().setBlockUpdates(true);
		map.removeCollection(dots);
		assertEquals(Color.GREEN.getRGB(), shown(map).getRGB(dot.x, dot.y));
		map.getSettingsEditor().setBlockUpdates(false);
		assertEquals(Color.BLACK.getRGB(), shown(map).getRGB(dot.x, dot.y));

		map.getSettingsEditor().setBackgroundColor(Color.BLUE);
		map.getSettingsEditor().setDrawBorder(true);
		map.getSettingsEditor().setBorderColor(Color.YELLOW);
		// Bounds of 100x100 on a 400x300 canvas fit at scale 3, 300 pixels wide and centred, so
		// the left border lies at x = 200 - 150 = 50.
		map.getSettingsEditor().setBounds(new RectangleDouble(0, 0, 100, 100));
		BufferedImage img = shown(map);
		assertEquals(Color.BLUE.getRGB(), img.getRGB(200, 150));
		assertEquals(Color.YELLOW.getRGB(), img.getRGB(50, 150));

		BufferedImage other = new BufferedImage(800, 600, BufferedImage.TYPE_INT_ARGB);
		// On an 800x600 image the border lies at 250, again 150 pixels left of the centre, so
		// drawMap keeps the map's scale and centres the drawing on the new graphics.
		map.drawMap(other.createGraphics());
		assertEquals(Color.BLUE.getRGB(), other.getRGB(400, 300));
		assertEquals(Color.YELLOW.getRGB(), other.getRGB(250, 300));
	}

	@Test
	public void tunnelsEventsToLinkedMaps() throws Exception {
		ScrollableMap linked = sized();
		linked.getSettingsEditor().setBounds(0, 0, 200, 100);
		// Tunnelling is set both ways; one wheel notch on either map must change the other map's
		// zoom too.
		map.tunnelEventsTo(linked);
		linked.tunnelEventsTo(map);
		wheel(map, 0, -1, new Point(200, 150));
		// The zoom on map reaches linked, 10 units become 26 pixels; linked's zoom out then brings
		// map back to 20 pixels, and linked's centre still shows map x 100.
		assertEquals(226, canvas(linked, 110, 50).x);
		wheel(linked, 0, 1, new Point(200, 150));
		assertEquals(220, canvas(map, 110, 50).x);
		assertEquals(new PointDouble(100, 50).x, linked.translateToMapCoords(new Point(200, 150)).x, 1e-9);
	}
}
