/*
 * Writes an Instance as text in the line order that InstanceReader reads back. It writes
 * "key;value" header lines, then the zone and load grids, each after a blank line and a label
 * line. The job arrays follow in Arrays.toString form, then the shuttle count.
 */
package asrs.generator.io;

import asrs.generator.Instance;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.Arrays;

public class InstanceWriter {
	
	public static void writeInstance( Instance in, String outFile ) throws FileNotFoundException {
		// A PrintWriter on a File replaces any existing content, and throws FileNotFoundException
		// if the file cannot be created.
		PrintWriter pw = new PrintWriter( new File( outFile ) );
		
		pw.println( "nrOfRows;" + in.nrOfRows );
		pw.println( "nrOfCols;" + in.nrOfCols );
		pw.println( "nrOfLoads;" + in.nrOfLoads );
		pw.println( "nrOfZones;" + in.nrOfZones );
		// Arrays.toString gives "[a, b]"; the reader strips the brackets and spaces again.
		pw.println( "zoneNames;" + Arrays.toString( in.zoneNames ) );
		
		// The leading newline writes the blank line that the reader skips before the label line.
		pw.println( "\nzones;" );
		for ( int r = 0; r < in.nrOfRows; ++r ) {
			// Each cell is followed by a space, so every row ends in a space.
			for ( int c = 0; c < in.nrOfCols; ++c )
				pw.print( in.zones[r][c] + " " );
			pw.println();
		}
		
		pw.println( "\nloads;" );
		for ( int r = 0; r < in.nrOfRows; ++r ) {
			for ( int c = 0; c < in.nrOfCols; ++c )
				pw.print( in.loadsInCells[r][c] + " " );
			pw.println();
		}
		
		pw.println( "nrOfJobs;" + in.nrOfJobs );
		pw.println( "jobLoad;" + Arrays.toString( in.jobLoad ) );
		pw.println( "jobZone;" + Arrays.toString( in.jobZone ) );
		pw.println( "jobPriority;" + Arrays.toString( in.jobPriority ) );
		pw.println( "jobRelease;" + Arrays.toString( in.jobRelease ) );
		pw.println( "nrOfShuttles;" + in.nrOfShuttles );
		
		pw.close();
	}
}
