/*
 * Checks each painter by painting it on a black 40x40 image around (20,20) and reading pixel
 * colours along the horizontal line through that centre. Each expected array lists the colours at
 * the given x offsets from left to right, so it reads the shape's rings across its width.
 */
package be.kuleuven.lorg.painter;

import static org.junit.Assert.assertEquals;

import be.kuleuven.lorg.scrollablemap.geom.PointInt;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.BiConsumer;

import org.junit.Test;

public class PaintersTest {

	/** Paints on a black 40x40 image centred on (20,20); returns the colours at the given x offsets along y = 20. */
	private static Color[] along(BiConsumer<PointInt, Graphics2D> painter, int... dx) {
		// A new TYPE_INT_RGB image is all black, so B in the expected arrays marks pixels the
		// painter left untouched.
		BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		PointInt c = new PointInt();
		c.x = 20;
		c.y = 20;
		painter.accept(c, img.createGraphics());
		Color[] colors = new Color[dx.length];
		for (int i = 0; i < dx.length; i++) {
			// new Color(int) ignores the alpha byte, so the read colours compare equal to the
			// opaque Color constants.
			colors[i] = new Color(img.getRGB(20 + dx[i], 20));
		}
		return colors;
	}

	@Test
	public void paintTheirShapesCentredOnThePoint() {
		Color B = Color.BLACK, W = Color.WHITE, R = Color.RED, G = Color.GREEN, Y = Color.YELLOW;
		// For example, DotPainter with 12 and 6 must paint red at offsets -5 and 5, green at -2
		// and 2, and nothing at -7 and 7.
		assertArrayEquals(new Color[] { B, R, G, G, R, B },
				along(new DotPainter(R, G, 12, 6)::paintShape, -7, -5, -2, 2, 5, 7));
		assertArrayEquals(new Color[] { B, R, G, G, R, B },
				along(new SquarePainter(R, G, 10, 4)::paintShape, -6, -5, -2, 1, 4, 5));
		assertArrayEquals(new Color[] { B, R, G, R, Y, R, G, R, B },
				along(new DoubleSquarePainter(R, G, Y, 15, 11, 7, 3)::paintShape, -8, -7, -5, -3, 0, 3, 5, 7, 8));
		assertArrayEquals(new Color[] { B, G, B, G, B },
				along(new CirclePainter(G, 10, 1)::paintShape, -6, -5, 0, 4, 6));
		assertArrayEquals(new Color[] { W, B, B, W },
				along(new StartPointPainter()::paintShape, -6, -4, 3, 5));
		assertArrayEquals(new Color[] { W, W, B, W, W },
				along(new EndPointPainter()::paintShape, -6, -4, 0, 3, 5));
	}

	/**
	 * Delegates to JUnit's Object[] comparison, which checks element by element with equals.
	 */
	private static void assertArrayEquals(Color[] expected, Color[] actual) {
		org.junit.Assert.assertArrayEquals(expected, actual);
	}
}
