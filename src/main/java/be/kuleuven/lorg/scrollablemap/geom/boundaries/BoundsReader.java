/*
 * Loads country outline polygons from bundled CSV resources into static state, turns longitude and
 * latitude into metre-scale map coordinates and hands them to a map. readBounds fills boundaries
 * and the degree extents, sizes bounds by ground distance and rescales every point in place.
 * addToMap reads that state, so it must run afterwards. Everything is static and shared between
 * calls.
 */
package be.kuleuven.lorg.scrollablemap.geom.boundaries;

import be.kuleuven.lorg.scrollablemap.ScrollableMap;
import be.kuleuven.lorg.scrollablemap.appearance.DefaultPolygonApp;
import be.kuleuven.lorg.scrollablemap.element.collection.NICollection;
import be.kuleuven.lorg.scrollablemap.element.point.PointLocationSetter;
import be.kuleuven.lorg.scrollablemap.geom.PointDouble;
import be.kuleuven.lorg.scrollablemap.geom.RectangleDouble;

import java.awt.Color;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class BoundsReader {
	
	public enum Country {
		BELGIUM ("Belgium_Boundaries.csv"),
		NETHERLANDS ("Netherlands_Boundaries.csv"),
		UNITED_STATES ("UnitedStates_Boundaries.csv");
		
		private final String stringValue;
		
		Country(String fileName) {
			stringValue=fileName;
		}
		
        public String toString() {
        	return stringValue;
        }
    }
	
	/**
	 * Degree extents that readBounds resets and then widens, so they span every point of the
	 * countries read by its last call.
	 */
	public static double minLon = Double.POSITIVE_INFINITY,
		maxLon = Double.NEGATIVE_INFINITY,
		minLat = Double.POSITIVE_INFINITY,
		maxLat = Double.NEGATIVE_INFINITY;
	
	public static RectangleDouble bounds;
	public static ArrayList<ArrayList<PointDouble>> boundaries;

	public static void readBounds(Country country) {
		readBounds(new Country[] {country});
	}
	
	public static void readBounds(Country[] countries) {
		boundaries=new ArrayList<ArrayList<PointDouble>>();
		minLon = minLat = Double.POSITIVE_INFINITY;
		maxLon = maxLat = Double.NEGATIVE_INFINITY;
		for(Country country : countries) {
			InputStream stream = BoundsReader.class.getResourceAsStream("/be/kuleuven/lorg/scrollablemap/geom/boundaries/resources/"+country);
			Scanner sc = new Scanner(stream);
			// Each polygon is a run of lines starting with a lon;lat token and ends at a token
			// that is a lone semicolon; a missing terminator makes next() throw at end of input.
			while (sc.hasNext()) {
				ArrayList<PointDouble> polygon=new ArrayList<PointDouble>();
				String line = sc.next();
				while (!line.equals(";")) {
					String[] coords = line.split(";");
					PointDouble point = new PointDouble();
					point.x = Double.parseDouble(coords[0]);
					point.y = Double.parseDouble(coords[1]);
					sc.nextLine();
					polygon.add(point);
					if (point.x<minLon) {
						minLon=point.x;
					}
					if (point.x>maxLon) {
						maxLon=point.x;
					}
					if (point.y<minLat) {
						minLat=point.y;
					}
					if (point.y>maxLat) {
						maxLat=point.y;
					}
					line=sc.next();
				}
				boundaries.add(polygon);
			}
			sc.close();
		}
		bounds = new RectangleDouble();
		// Ground distance in metres along the southern latitude gives the width, and along the
		// western meridian gives the height.
		double width=distance(minLon, minLat, maxLon, minLat);
		double height=distance(minLon, minLat, minLon, maxLat);
		bounds.setRect(0,0,width,height);
		toCartesianCoords();
	}

	public static void addToMap(ScrollableMap sm) {
		// Pads 10000 on every side: 0..300000 becomes -10000..310000, width 320000; a second call
		// pads again.
		bounds.setRect(bounds.minX-10000, bounds.minY-10000, bounds.maxX+20000-bounds.minX, bounds.maxY+20000-bounds.minY);
		sm.getSettingsEditor().setBounds(bounds.minX, bounds.minY, bounds.width, bounds.height);
		// Elements are the converted PointDouble objects, so the setter copies their coordinates
		// unchanged.
		PointLocationSetter plsForBoundaries = new PointLocationSetter() {
			public void setLocation(Object o, PointDouble location) {
				PointDouble p = (PointDouble) o;
				location.x = p.x;
				location.y = p.y;
			}
		};
		DefaultPolygonApp boundaryApp = new DefaultPolygonApp(new Color(0.7f, 0.3f, 0f), 1.5f);
		for(ArrayList<PointDouble> polygon : boundaries) {
			NICollection boundariesCollection = sm.getElementManager().
					createNonInteractivePoints(polygon, plsForBoundaries, boundaryApp, null);
			sm.addBoundaries(boundariesCollection);
		}
	}

	/**
	 * Linear rescale with y counted down from maxLat so north is on top; lon 2..6 over width
	 * 300000 gives 75000 per degree, so lon 4 maps to 150000.
	 */
	private static void toCartesianCoords() {
		double lonFactor=bounds.width/(maxLon-minLon);
		double latFactor=bounds.height/(maxLat-minLat);
		for(ArrayList<PointDouble> polygon : boundaries) {
			for(PointDouble p : polygon) {
				p.x=(p.x-minLon)*lonFactor;
				p.y=(maxLat-p.y)*latFactor;
			}
		}
	}

	
	private static  double distance(double lon1, double lat1, double lon2, double lat2) {

		double theta = lon1 - lon2;
		// The spherical law of cosines gives the central angle, which is turned into degrees and
		// then, via 60 * 1.1515, into miles.
		double dist = Math.sin(deg2rad(lat1))*Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1))*Math.cos(deg2rad(lat2))*Math.cos(deg2rad(theta));
		dist = Math.acos(dist);
		dist = rad2deg(dist);
		dist = dist * 60 * 1.1515;
		dist = dist * 1.609344; // conversion from miles to kilometers
		dist *= 1000;
		return dist;
	}

	private static  double deg2rad(double deg){
		return (deg * Math.PI / 180.0);
	}

	/*:: This function converts radians to decimal degrees :*/
	private static  double rad2deg(double rad){
		return (rad * 180 / Math.PI);
	}
}
