/*
 * Tests the two chart components. LineChart is placed in a visible frame and checked through its
 * ScrollableMap sm with pixel samples and synthetic mouse events from the ScrollableMapTest
 * helpers; PointChart is painted straight into an image without a frame. Both cases call setRange
 * and then resized before any point is added or plotted.
 */
package be.kuleuven.lorg.chart;

import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.canvas;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.mouse;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.shown;
import static be.kuleuven.lorg.scrollablemap.ScrollableMapTest.wheel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import be.kuleuven.lorg.chart.collection.ChartSeries;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultInteractivePointApp;
import be.kuleuven.lorg.scrollablemap.element.InteractiveElementListener;
import be.kuleuven.lorg.scrollablemap.element.point.IPoint;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ChartsTest {

	@Test
	public void lineChartDrawsItsSeriesAtTheirDataCoordinates() throws Exception {
		List<String> heard = new ArrayList<>();
		LineChart chart = new LineChart();
		JFrame frame = new JFrame();
		frame.add(chart);
		frame.setSize(500, 300);
		frame.setVisible(true);
		// The data range is 0..10 by 0..5; resized follows setRange so the new range takes effect
		// before the series is drawn.
		chart.setRange(0, 10, 0, 5);
		chart.resized();
		chart.setBackground(Color.BLUE);
		// The listener records hover and click events in heard, which must end as exactly one
		// hover and one click.
		ChartSeries series = chart.createSeries(new DefaultInteractivePointApp(), new InteractiveElementListener() {
			@Override
			public void elementHovered(boolean hovered, Object element) {
				heard.add("hover " + hovered);
			}

			@Override
			public void elementClicked(Object element) {
				heard.add("click");
			}
		});
		for (int i = 0; i < 10; i++) {
			series.addPoint(i, i / 2.0);
		}
		chart.refresh();
		// Waits up to five seconds for the frame to give the map its width, then pauses so pending
		// resizes settle before sampling.
		for (int i = 0; i < 100 && chart.sm.getWidth() < 400; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(300);
		try {
			SwingUtilities.invokeAndWait(() -> {
				// the range is the map's bounds, fitted to the canvas and centred on it
				assertEquals(5, chart.sm.translateToMapCoords(new Point(chart.sm.getWidth() / 2, 0)).x, 0.05);
				assertEquals(0, canvas(chart.sm, 0, 2.5).x, 1);
				assertEquals(chart.sm.getWidth(), canvas(chart.sm, 10, 2.5).x, 1);
				BufferedImage img = shown(chart.sm);
				assertEquals(Color.BLUE.getRGB(), img.getRGB(chart.sm.getWidth() / 2, 2));
				// Point 0 sits at the range's corner and is skipped; for each other point
				// DefaultInteractivePointApp must show orange at the centre and red five pixels to
				// the left.
				for (int i = 1; i < 10; i++) {
					Point p = canvas(chart.sm, i, i / 2.0);
					assertEquals(Color.ORANGE.getRGB(), img.getRGB(p.x, p.y));
					assertEquals(Color.RED.getRGB(), img.getRGB(p.x - 5, p.y));
				}

				// One wheel notch away from the user at (30,40) zooms; every element's
				// scrollableMapLocation must then equal the map's fresh translation of its data
				// point, so elements are retranslated after a zoom.
				wheel(chart.sm, 0, 1, new Point(30, 40));
				img = shown(chart.sm);
				for (int i = 1; i < 10; i++) {
					IPoint ip = series.elements.get(i);
					Point p = canvas(chart.sm, i, i / 2.0);
					assertEquals(new Point(chart.sm.translateMapX(i), chart.sm.translateMapY(i / 2.0)),
							new Point(ip.scrollableMapLocation.x, ip.scrollableMapLocation.y));
					assertEquals(Color.ORANGE.getRGB(), img.getRGB(p.x, p.y));
				}
				Point third = canvas(chart.sm, 3, 1.5);
				// An offset of six pixels right and six up from the third point still hovers it,
				// and the hovered appearance turns the pixel five to the left from red to white.
				mouse(chart.sm, MouseEvent.MOUSE_MOVED, new Point(third.x + 6, third.y - 6));
				assertEquals(Color.WHITE.getRGB(), shown(chart.sm).getRGB(third.x - 5, third.y));
				mouse(chart.sm, MouseEvent.MOUSE_PRESSED, third);
				mouse(chart.sm, MouseEvent.MOUSE_RELEASED, third);
				assertEquals("[hover true, click]", heard.toString());
			});
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void pointChartDrawsRedCirclesLargerYHigher() {
		PointChart chart = new PointChart();
		// Without a frame the chart is sized by hand; 200x100 pixels over a 10x5 range gives 20
		// pixels per unit on both axes.
		chart.setSize(200, 100);
		chart.setRange(0, 10, 0, 5);
		chart.resized();
		for (int i = 0; i < 10; i++) {
			chart.plot(i, i / 2.0);
		}
		BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		chart.paint(img.getGraphics());
		// the circle's top-left corner is at (x * xScale, height - y * yScale)
		for (int i = 1; i < 10; i++) {
			// For example point 3, data (3, 1.5), has its circle's top-left corner at (60, 100 -
			// 30) = (60, 70).
			int x = i * 20, y = 100 - i * 10;
			// Red two pixels along the top edge and two down the left edge, but not at (x+2, y+2)
			// inside, shows the circle is drawn as an outline.
			assertEquals("point " + i, Color.RED.getRGB(), img.getRGB(x + 2, y));
			assertEquals("point " + i, Color.RED.getRGB(), img.getRGB(x, y + 2));
			assertNotEquals(Color.RED.getRGB(), img.getRGB(x + 2, y + 2));
		}
		// the range's minimum sits at the bottom-left corner
		chart.setRange(10, 20, 5, 10);
		chart.resized();
		chart.plot(15, 9);
		img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		chart.paint(img.getGraphics());
		// With range 10..20 by 5..10, point (15, 9) has its corner at ((15-10)*20, 100-(9-5)*20) =
		// (100, 20), so pixel (102, 20) lies on the circle's top edge.
		assertEquals(Color.RED.getRGB(), img.getRGB(102, 20));
	}
}
