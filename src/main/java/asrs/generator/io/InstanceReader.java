/*
 * Builds a new Instance from a text file by reading lines strictly in order, with no check of the
 * keys. It reads the grid header counts and zone names, then two row-by-column integer grids, then
 * four per-job integer arrays and the shuttle count. Each value line is "key;value", and only the
 * part after the semicolon is used. The file must follow the exact layout that InstanceWriter
 * writes: a missing line throws NoSuchElementException and a bad number throws
 * NumberFormatException.
 */
package asrs.generator.io;

import asrs.generator.Instance;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class InstanceReader {

	public static Instance readInstanceFromFile( File instanceFile ) throws FileNotFoundException {
		Instance in = new Instance();
		try ( Scanner sc = new Scanner( instanceFile ) ) {
			
			String line = sc.nextLine();
			// Element [1] is the text after the first semicolon, so a line without a semicolon throws
			// ArrayIndexOutOfBoundsException.
			in.nrOfRows = new Integer( line.split( ";" )[1] );
			line = sc.nextLine();
			in.nrOfCols = new Integer( line.split( ";" )[1] );
			line = sc.nextLine();
			in.nrOfLoads = new Integer( line.split( ";" )[1] );
			line = sc.nextLine();
			in.nrOfZones = new Integer( line.split( ";" )[1] );
			line = sc.nextLine();
			// Strips the brackets and spaces that Arrays.toString adds before splitting, so
			// "zoneNames;[A, B]" becomes {"A", "B"}.
			in.zoneNames = line.split( ";" )[1].replace( "[", "" ).replace( "]", "" ).replace( " ", "" ).split( "," );
			
			line = sc.nextLine(); // skip next empty line
			line = sc.nextLine(); // skip next comment line
			
			// The grid is sized from the header counts above, so those lines must come first.
			in.zones = new int[ in.nrOfRows ][ in.nrOfCols ];
			for ( int r = 0; r < in.nrOfRows; ++r ) {
				line = sc.nextLine();
				// Trailing empty strings are dropped by split, so the writer's trailing space adds no
				// extra column. Columns past nrOfCols are ignored, and too few columns throw.
				String[] zoneLine = line.split( " " );
				for ( int c = 0; c < in.nrOfCols; ++c )
					in.zones[r][c] = new Integer( zoneLine[c] );
			}
			
			line = sc.nextLine(); // skip next empty line
			line = sc.nextLine(); // skip next comment line
			
			in.loadsInCells = new int[ in.nrOfRows ][ in.nrOfCols ];
			for ( int r = 0; r < in.nrOfRows; ++r ) {
				line = sc.nextLine();
				String[] loadLine = line.split( " " );
				for ( int c = 0; c < in.nrOfCols; ++c )
					in.loadsInCells[r][c] = new Integer( loadLine[c] );
			}
			
			line = sc.nextLine();
			in.nrOfJobs = new Integer( line.split( ";" )[1] );
			
			line = sc.nextLine();
			// Only the first nrOfJobs entries are read, and a shorter list throws
			// ArrayIndexOutOfBoundsException.
			in.jobLoad = new int[ in.nrOfJobs ];
			String[] splitLine = line.split( ";" )[1].replace( "[", "" ).replace( "]", "" ).replace( " ", "" ).split( "," );
			for ( int i = 0; i < in.nrOfJobs; ++i )
				in.jobLoad[i] = new Integer( splitLine[i].trim() );
			
			line = sc.nextLine();
			in.jobZone = new int[ in.nrOfJobs ];
			splitLine = line.split( ";" )[1].replace( "[", "" ).replace( "]", "" ).replace( " ", "" ).split( "," );
			for ( int i = 0; i < in.nrOfJobs; ++i )
				in.jobZone[i] = new Integer( splitLine[i].trim() );
			
			line = sc.nextLine();
			in.jobPriority = new int[ in.nrOfJobs ];
			splitLine = line.split( ";" )[1].replace( "[", "" ).replace( "]", "" ).replace( " ", "" ).split( "," );
			for ( int i = 0; i < in.nrOfJobs; ++i )
				in.jobPriority[i] = new Integer( splitLine[i].trim() );
			
			line = sc.nextLine();
			in.jobRelease = new int[ in.nrOfJobs ];
			splitLine = line.split( ";" )[1].replace( "[", "" ).replace( "]", "" ).replace( " ", "" ).split( "," );
			for ( int i = 0; i < in.nrOfJobs; ++i )
				in.jobRelease[i] = new Integer( splitLine[i].trim() );
			
			line = sc.nextLine();
			in.nrOfShuttles = new Integer( line.split( ";" )[1] );
			
			return in;
		}
	}
}
