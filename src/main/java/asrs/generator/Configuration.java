/*
 * Holds the generator's parameters with built-in defaults and, on construction, overwrites them
 * from config.properties in the working directory, printing each value read. If the file cannot be
 * opened or read, the IOException is printed and the defaults stay.
 */
package asrs.generator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Configuration {
	int rows 				= 10;
	int cols 				= 10;
	int IOSize 				= 1;
	int shuttles 			= 2;
	double load  			= 0.5;
	int jobs 				= 10;
	int nrOfPickingZones 	= 2;
	int maxZoneSize 		= 4;
	int lambdaRelease 		= 5;
	
	public Configuration() {
		loadFromFile();
	}
	
	private void loadFromFile()
	{
		Properties prop = new Properties();
		InputStream input = null;

		try {
			System.out.println("Loading properties file.");
			input = new FileInputStream("config.properties");

			prop.load(input);

			// Every key must be present and numeric: a missing key or bad number throws
			// NumberFormatException, which the IOException handler does not catch, and keys read
			// before it keep their new values.
			rows = new Integer(prop.getProperty("rows"));
			System.out.println("rows=" + rows);
			cols = new Integer(prop.getProperty("cols"));
			System.out.println("cols=" + cols);
			IOSize = new Integer(prop.getProperty("IOSize"));
			System.out.println("IOSize=" + IOSize);
			shuttles = new Integer(prop.getProperty("shuttles"));
			System.out.println("shuttles=" + shuttles);
			load = new Double(prop.getProperty("load"));
			System.out.println("load=" + load);
			jobs = new Integer(prop.getProperty("jobs"));
			System.out.println("jobs=" + jobs);
			nrOfPickingZones = new Integer(prop.getProperty("nrOfPickingZones"));
			System.out.println("nrOfPickingZones=" + nrOfPickingZones);
			maxZoneSize = new Integer(prop.getProperty("maxZoneSize"));
			System.out.println("maxZoneSize=" + maxZoneSize);
			lambdaRelease = new Integer(prop.getProperty("lambdaRelease"));
			System.out.println("lambdaRelease=" + lambdaRelease);

		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// input is still null when the file could not be opened, so only a stream that was
			// actually created gets closed.
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
