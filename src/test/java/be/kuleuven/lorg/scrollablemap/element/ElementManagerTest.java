/*
 * Creates one collection of each element kind through the map's ElementManager over the same two
 * PointDouble objects, then zooms once and checks each element's screen position against the map's
 * translateMapX and translateMapY. The collections are never passed to addCollection, yet they
 * must follow the zoom. The test also checks the hover areas of interactive points and rectangles
 * and the corner point derived from a collection's bounds argument.
 */
package be.kuleuven.lorg.scrollablemap.element;

import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.AT;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.ScrollableMapTest;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultInteractiveRectangleApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultPointApp;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultRectangleApp;
import be.kuleuven.lorg.scrollablemap.element.collection.IPointCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.IRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NIPointCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NIRectangleCollection;
import be.kuleuven.lorg.scrollablemap.element.collection.NITextCollection;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;
import be.kuleuven.lorg.scrollablemap.element.point.NIPoint;
import be.kuleuven.lorg.scrollablemap.element.rectangle.IRectangle;
import be.kuleuven.lorg.scrollablemap.element.rectangle.RectangleBoundsSetter;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.PointInt;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;

import java.awt.Point;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ElementManagerTest {

	/**
	 * Compares without the offset that ScrollableMapTest.canvas adds, so element screen positions
	 * are checked in the map's own translated coordinates.
	 */
	private static void assertAt(ScrollableMap map, PointDouble mapLocation, PointInt scr) {
		assertEquals(map.translateMapX(mapLocation.x), scr.x);
		assertEquals(map.translateMapY(mapLocation.y), scr.y);
	}

	@Test
	public void everyKindOfElementIsRetranslatedAtEachRedraw() throws Exception {
		ScrollableMap map = ScrollableMapTest.sized();
		map.getSettingsEditor().setBounds(0, 0, 200, 100);
		ElementManager em = map.getElementManager();
		List<PointDouble> objects = Arrays.asList(new PointDouble(20, 30), new PointDouble(150, 80));
		// Each rectangle's upper-left corner is its object's point and its lower-right corner lies
		// 10 units right and 5 down.
		RectangleBoundsSetter around = (o, ul, lr) -> {
			AT.setLocation(o, ul);
			lr.x = ul.x + 10;
			lr.y = ul.y + 5;
		};
		// Bounds (10,20,100,50) give the lower-right corner (110,70) checked at the end, so the
		// arguments are x, y, width and height.
		RectangleDouble bounds = new RectangleDouble(10, 20, 100, 50);
		NIPointCollection points = (NIPointCollection) em.createNonInteractivePoints(objects, AT, new DefaultPointApp(), bounds);
		IPointCollection iPoints = (IPointCollection) em.createInteractivePoints(objects, AT, new DefaultInteractivePointApp(), null, null);
		NIRectangleCollection rects = (NIRectangleCollection) em.createNonInteractiveRectangles(objects, around, new DefaultRectangleApp(), null);
		IRectangleCollection iRects = (IRectangleCollection) em.createInteractiveRectangles(objects, around, new DefaultInteractiveRectangleApp(), null, null);
		// Each text is "t" followed by the object's x as a double, so 20 gives "t20.0"; the
		// painter lambda draws nothing.
		NITextCollection texts = (NITextCollection) em.createNonInteractiveTexts(objects, AT, o -> "t" + ((PointDouble) o).x, (c, g) -> {}, null);
		assertEquals("t20.0", texts.elements.get(0).text);
		// Positions must already match before any zoom, so creating the collection translates its
		// elements.
		assertAt(map, objects.get(1), iPoints.elements.get(1).scrollableMapLocation);

		wheel(map, 0, -1, new Point(123, 77));
		for (int i = 0; i < 2; i++) {
			assertAt(map, objects.get(i), points.elements.get(i).scrollableMapLocation);
			assertAt(map, objects.get(i), texts.elements.get(i).scrollableMapLocation);
			assertAt(map, objects.get(i), rects.elements.get(i).scrMapUpperLeft);
			assertAt(map, new PointDouble(objects.get(i).x + 10, objects.get(i).y + 5), iRects.elements.get(i).scrMapLowerRight);
			IPoint ip = iPoints.elements.get(i);
			assertAt(map, objects.get(i), ip.scrollableMapLocation);
			// The point's hover area includes offset (6,-6) but not (7,0), so it reaches six
			// pixels along each axis and stops before seven.
			assertTrue(ip.isHover(ip.scrollableMapLocation.x + 6, ip.scrollableMapLocation.y - 6));
			assertFalse(ip.isHover(ip.scrollableMapLocation.x + 7, ip.scrollableMapLocation.y));
			IRectangle ir = iRects.elements.get(i);
			// The rectangle's hover area includes its right edge and excludes the pixel just past
			// it.
			assertTrue(ir.isHover(ir.scrMapLowerRight.x, ir.scrMapUpperLeft.y));
			assertFalse(ir.isHover(ir.scrMapLowerRight.x + 1, ir.scrMapUpperLeft.y));
		}
		// The bounds corner is an NIPoint retranslated along with the elements; the interactive
		// point collection got null bounds, so its corner field stays null.
		NIPoint corner = points.boundsLowerRight;
		assertEquals(110, corner.mapLocation.x, 0);
		assertEquals(70, corner.mapLocation.y, 0);
		assertAt(map, corner.mapLocation, corner.scrollableMapLocation);
		assertEquals(null, iPoints.boundsUpperLeft);
	}
}
