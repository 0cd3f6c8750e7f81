/*
 * Checks that giving a sized map one or more countries stores one outline polygon per country in
 * BoundsReader's static fields, spanning the stored bounds less 10000 on each side. The outlines
 * must also draw more than 250 brown pixels. The varargs helper sets the bounds, checks those
 * fields, then hands the map to the pixel-counting overload.
 */
package be.kuleuven.lorg.scrollablemap.geom.boundaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.ScrollableMapTest;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.boundaries.BoundsReader.Country;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import org.junit.Test;

public class BoundsReaderTest {

	/**
	 * Compared as one packed RGB int, so only exactly matching pixels count.
	 */
	private static final int BROWN = new Color(0.7f, 0.3f, 0f).getRGB();

	private static int outlinePixels(Country... countries) throws Exception {
		ScrollableMap map = ScrollableMapTest.sized();
		// One country goes through the single-argument setBounds and several through the array
		// one, so both are exercised.
		if (countries.length == 1) {
			map.getSettingsEditor().setBounds(countries[0]);
		} else {
			map.getSettingsEditor().setBounds(countries);
		}
		assertEquals(countries.length, BoundsReader.boundaries.size());
		// Maxima start at -MAX_VALUE because Double.MIN_VALUE is the smallest positive double, not
		// the most negative.
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (ArrayList<PointDouble> polygon : BoundsReader.boundaries) {
			assertTrue(polygon.size() > 20);
			for (PointDouble p : polygon) {
				minX = Math.min(minX, p.x);
				maxX = Math.max(maxX, p.x);
				minY = Math.min(minY, p.y);
				maxY = Math.max(maxY, p.y);
			}
		}
		// the outlines fill the bounds up to the 10000 padding on every side
		assertEquals(BoundsReader.bounds.minX + 10000, minX, 1e-6);
		assertEquals(BoundsReader.bounds.maxX - 10000, maxX, 1e-6);
		assertEquals(BoundsReader.bounds.minY + 10000, minY, 1e-6);
		assertEquals(BoundsReader.bounds.maxY - 10000, maxY, 1e-6);
		return outlinePixels(map);
	}

	/** The number of pixels in the outline colour that the map shows. */
	public static int outlinePixels(ScrollableMap map) {
		BufferedImage img = ScrollableMapTest.shown(map);
		int count = 0;
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				count += img.getRGB(x, y) == BROWN ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void eachCountryOutlineFillsItsOwnBounds() throws Exception {
		assertTrue(outlinePixels(Country.BELGIUM) > 250);
		assertTrue(outlinePixels(Country.NETHERLANDS) > 250);
		assertTrue(outlinePixels(Country.UNITED_STATES) > 250);
		// Two countries must share one bounds with both outlines inside it.
		assertTrue(outlinePixels(Country.BELGIUM, Country.NETHERLANDS) > 250);
	}
}
