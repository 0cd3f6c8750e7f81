/*
 * One generated grid instance: the grid size, the zone of each cell and the load standing in it
 * (-1 for none), the jobs that move loads to zones, and the number of shuttles. InstanceGenerator
 * fills it, InstanceWriter and InstanceReader write and read it, and the viewer shows it.
 */
package asrs.generator;

public class Instance {
	public int nrOfRows;
	public int nrOfCols;
	public int nrOfLoads;
	public int nrOfZones;
	/**
	 * Indexed by zone number: 0 is IN, 1 OUT, 2 STOR, and 3+p picking zone p.
	 */
	public String[] zoneNames;
	/**
	 * Zone number and load number of each cell, by row then column.
	 */
	public int[][] zones;
	public int[][] loadsInCells;

	public int nrOfJobs;
	/**
	 * Per job: the load it moves, the zone it brings the load to, its priority and its release
	 * time.
	 */
	public int[] jobLoad;
	public int[] jobZone;
	public int[] jobPriority;
	public int[] jobRelease;

	public int nrOfShuttles;
}
