/*
 * Builds one random grid instance from a Configuration by laying out zones, scattering loads,
 * creating jobs that move loads between zones, and drawing release times. Zone numbers index
 * zoneNames: 0 is IN, 1 OUT, 2 STOR, and 3+p picking zone p. The steps share the zone counts and
 * load lists built along the way, so they must run in this order.
 */
package asrs.generator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class InstanceGenerator {
	private final int maxPriority = 5;

	public Instance generateInstance(Configuration config, Random rand) {
		Instance instance = new Instance();

		int R = instance.nrOfRows = config.rows;
		int C = instance.nrOfCols = config.cols;

		if (R < 2) {
			System.err.println("There should be at least 2 rows.");
			System.exit(1);
		}

		if (C < 2) {
			System.err.println("There should be at least 2 columns.");
			System.exit(1);
		}

		// IN and OUT cells sit side by side on row 0, so they need 2*IOSize columns; with IOSize
		// 1, column 0 is IN and column 1 is OUT.
		if (config.IOSize * 2 > C) {
			System.err.println("There should be at least " + (2 * config.IOSize) + " columns given the current IOSize.");
			System.exit(1);
		}

		int Z = instance.nrOfZones = 3 + config.nrOfPickingZones;

		instance.zoneNames = new String[Z];
		instance.zoneNames[0] = "IN";
		instance.zoneNames[1] = "OUT";
		instance.zoneNames[2] = "STOR";
		for (int p = 0; p < config.nrOfPickingZones; p++) {
			instance.zoneNames[3 + p] = "PICK" + p;
		}

		// dummy setup for layout
		instance.zones = new int[R][C];

		// first set everything to STOR
		for (int r = 0; r < R; r++) {
			for (int c = 0; c < C; c++) {
				instance.zones[r][c] = 2;
			}
		}
		// 0=IN, 1=OUT, 2=STOR
		// then set the appropriate IOSizes
		for (int i = 0; i < config.IOSize; i++) {
			instance.zones[0][i] = 0;
		}
		for (int o = 0; o < config.IOSize; o++) {
			instance.zones[0][config.IOSize + o] = 1;
		}

		// add picking zones
		for (int p = 0; p < config.nrOfPickingZones; p++) {
			boolean ok = false;
			while (!ok) {
				// should not have bigger size than the available ones
				int psize = 1 + rand.nextInt(config.maxZoneSize);
				int rc = rand.nextInt(C - psize + 1);
				int rr = rand.nextInt(R);

				ok = true;
				for (int c = rc; c < rc + psize; c++) {
					if (instance.zones[rr][c] != 2) {
						ok = false;
						break;
					}
				}
				if (ok) {
					// place zone
					for (int c = rc; c < rc + psize; c++) {
						instance.zones[rr][c] = 3 + p;
					}
				}
			}
		}

		// Place the loads in the cells
		// first count the types of zones
		int[] zonesTypeCount = new int[Z];
		// zonesTypeCount[z] becomes the number of cells in zone z; it later caps how many jobs may
		// target each zone.
		for (int r = 0; r < R; r++) {
			for (int c = 0; c < C; c++) {
				zonesTypeCount[instance.zones[r][c]]++;
			}
		}
		instance.loadsInCells = new int[R][C];
		// 0=IN, 1=OUT, 2=STOR
		// then random place in the other ones
		int L = instance.nrOfLoads = (int) Math.round(config.load * R * C);
		List<int[]> availablePositions = new LinkedList<int[]>();// all positions except those in OUT
		for (int r = 0; r < R; r++) {
			for (int c = 0; c < C; c++) {
				instance.loadsInCells[r][c] = -1;
				if (instance.zones[r][c] != 1) {
					availablePositions.add(new int[] { r, c });
				}
			}
		}

		// set of all loads
		List<Integer> setOfLoadsInStorage = new LinkedList<Integer>();
		List<Integer> setOfLoadsInPicking = new LinkedList<Integer>();
		List<Integer> setOfLoadsAtIN = new LinkedList<Integer>();
		int[][] loadToPositionMap = new int[L][];
		for (int l = 0; l < L; l++) {
			int randPosition[] = availablePositions.remove(rand.nextInt(availablePositions.size()));
			int r = randPosition[0];
			int c = randPosition[1];
			instance.loadsInCells[r][c] = l;
			if (instance.zones[r][c] == 0) {
				setOfLoadsAtIN.add(l);
			} else if (instance.zones[r][c] == 2) {
				setOfLoadsInStorage.add(l);
			} else {
				setOfLoadsInPicking.add(l);
			}
			loadToPositionMap[l] = new int[] { r, c };
		}

		// Place the jobs
		// out zone has (very unlikely) a job
		// first IN
		int J = instance.nrOfJobs = config.jobs;
		instance.jobLoad = new int[J];
		instance.jobPriority = new int[J];
		instance.jobZone = new int[J];
		instance.jobRelease = new int[J];

		int jc = 0;
		// Every load standing at IN gets a job bringing it to STOR (zone 2), then picking-zone
		// loads do the same until J jobs exist.
		for (int l : setOfLoadsAtIN) {
			// one job per load at IN
			int priority = 1 + rand.nextInt(maxPriority);
			instance.jobLoad[jc] = l;
			instance.jobPriority[jc] = priority;
			instance.jobZone[jc] = 2;
			// release time generated hereafter
			jc++;
		}
		// then all the ones from PICKING
		for (int l : setOfLoadsInPicking) {
			int priority = 1 + rand.nextInt(maxPriority);
			instance.jobLoad[jc] = l;
			instance.jobPriority[jc] = priority;
			instance.jobZone[jc] = 2;
			jc++;
			if (jc == J) {
				break;
			}
		}
		// now the rest
		List<Integer> availableZones = new ArrayList<>();
		for (int z = 1; z < Z; z++) {
			availableZones.add(z);
		}
		// Each remaining job takes a distinct random storage load and a destination zone other
		// than the load's current one.
		for (int j = jc; j < J; j++) {
			int load = setOfLoadsInStorage.remove(rand.nextInt(setOfLoadsInStorage.size()));
			int priority = 1 + rand.nextInt(maxPriority);
			int zone = availableZones.get(rand.nextInt(availableZones.size()));
			int[] loadPosition = loadToPositionMap[load];
			// OUT zone can have a job as well
			while (zone == instance.zones[loadPosition[0]][loadPosition[1]]) {
				zone = availableZones.get(rand.nextInt(availableZones.size()));
			}
			if (zone == 1) {
				// do not subtract
			} else {
				// A non-OUT destination uses up one of that zone's cells; a zone whose count hits
				// zero is dropped, and when none remain the loop stops early, leaving later job
				// slots at their default zeros.
				zonesTypeCount[zone]--;
				if (zonesTypeCount[zone] == 0) {
					availableZones.remove(new Integer(zone));
					if (availableZones.isEmpty()) {
						System.err.println("WARNING! less than " + J + " jobs generated.");
						break;
					}
				}
			}
			instance.jobLoad[j] = load;
			instance.jobPriority[j] = priority;
			instance.jobZone[j] = zone;
		}

		// generate release times
		for (int j = 0; j < J; j++) {
			// Release times are negated Poisson draws, so every value is zero or below.
			instance.jobRelease[j] = -getPoisson(config.lambdaRelease, rand);
		}

		instance.nrOfShuttles = config.shuttles;

		return instance;
	}

	/**
	 * This function allows to create release times.
	 *
	 * @param lambda
	 *            The lambda parameter as in Poisson distribution
	 * @param rand
	 *            The generator of the uniform draws
	 * @return The generated value
	 */
	public static int getPoisson(double lambda, Random rand) {
		// Multiplies uniform draws from rand, the Random passed to generateInstance, until the
		// product drops to e^-lambda or below; the draw count minus one is Poisson-distributed
		// with mean lambda. For lambda 5 the threshold is about 0.0067.
		double L = Math.exp(-lambda);
		double p = 1.0;
		int k = 0;

		do {
			k++;
			p *= rand.nextDouble();
		} while (p > L);

		return k - 1;
	}

}
