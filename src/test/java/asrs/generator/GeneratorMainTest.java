/*
 * Tests the generator end to end by launching GeneratorMain in a child JVM whose working directory
 * is a temporary folder holding a config.properties, then reading the written instance files back
 * with InstanceReader and checking their contents. One test drives InstanceGenerator directly with
 * seeded Random objects instead. The static run helper is public because the visualiser test
 * reuses it for its usage check. The defaults test leaves the folder without a config file and
 * expects the run to succeed anyway.
 */
package asrs.generator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import asrs.generator.io.InstanceReader;
import asrs.generator.io.InstanceWriter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorMainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Runs a main class in a new JVM in dir; returns the exit code followed by its output. */
	public static String[] run(File dir, String mainClass, String... args) throws Exception {
		// The child uses the running JVM's own java binary and class path, so it sees the same
		// compiled classes, including the main class named by the caller.
		List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), mainClass));
		cmd.addAll(Arrays.asList(args));
		// redirectErrorStream merges stderr into stdout, so error messages and exception traces,
		// such as the FileNotFoundException checked in the defaults test, appear in the returned
		// output.
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		// All output is read before waitFor; readAllBytes returns only at end of stream, when the
		// child closes its output, so the child cannot block on a full pipe.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// Index 0 holds the exit code as text and index 1 the combined output; callers pass the
		// output as the assertion message so a failing run shows what the child printed.
		return new String[] { String.valueOf(p.waitFor()), out };
	}

	private File config(String rows, String cols, String ioSize) throws IOException {
		File dir = tmp.newFolder();
		// Only rows, cols and IOSize vary between calls; the fixed keys give, for example, 24
		// loads on a 6x8 grid (load 0.5 of 48 cells) and 6 jobs.
		Files.write(new File(dir, "config.properties").toPath(), ("rows=" + rows + "\ncols=" + cols + "\nIOSize=" + ioSize
				+ "\nshuttles=3\nload=0.5\njobs=6\nnrOfPickingZones=2\nmaxZoneSize=3\nlambdaRelease=5\n").getBytes());
		return dir;
	}

	@Test
	public void generatesInstancesThatReadBackAsPromised() throws Exception {
		File dir = config("6", "8", "1");
		String[] res = run(dir, "asrs.generator.GeneratorMain", "out", "inst", "2");
		assertEquals(res[1], "0", res[0]);
		// The generator is expected to echo its configuration, at least the rows and lambdaRelease
		// entries.
		assertTrue(res[1], res[1].contains("rows=6") && res[1].contains("lambdaRelease=5"));
		for (int i = 0; i < 2; i++) {
			File file = new File(dir, "out/inst-" + i + ".txt");
			Instance in = InstanceReader.readInstanceFromFile(file);
			assertEquals(6, in.nrOfRows);
			assertEquals(8, in.nrOfCols);
			assertEquals(3, in.nrOfShuttles);
			// With IOSize 1, cell (0,0) is expected in the IN zone and cell (0,1) in the OUT zone.
			assertEquals("IN", in.zoneNames[in.zones[0][0]]);
			assertEquals("OUT", in.zoneNames[in.zones[0][1]]);
			assertEquals(24, in.nrOfLoads);
			// Counts the cells holding each load: every load must stand in exactly one cell, and
			// none may stand in zone 1, the OUT zone.
			int[] cellsOfLoad = new int[in.nrOfLoads];
			for (int r = 0; r < 6; r++) {
				for (int c = 0; c < 8; c++) {
					int load = in.loadsInCells[r][c];
					if (load != -1) {
						cellsOfLoad[load]++;
						assertNotEquals(1, in.zones[r][c]);
					}
				}
			}
			for (int count : cellsOfLoad) {
				assertEquals(1, count);
			}
			assertEquals(6, in.nrOfJobs);
			Set<Integer> jobLoads = new HashSet<>();
			for (int j = 0; j < in.nrOfJobs; j++) {
				// HashSet.add returns false on a duplicate, so no two jobs may move the same load;
				// each job must also send its load to a zone other than the one it stands in.
				assertTrue(jobLoads.add(in.jobLoad[j]));
				for (int r = 0; r < 6; r++) {
					for (int c = 0; c < 8; c++) {
						if (in.loadsInCells[r][c] == in.jobLoad[j]) {
							assertNotEquals(in.zones[r][c], in.jobZone[j]);
						}
					}
				}
				assertTrue(in.jobRelease[j] <= 0);
			}
			// Writing the instance just read must reproduce the generated file byte for byte, so
			// reader and writer agree on this format.
			File copy = tmp.newFile();
			InstanceWriter.writeInstance(in, copy.getPath());
			assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(copy.toPath()));
		}
	}

	@Test
	public void placesZonesAndJobsWithinTheirSizesAndRepeatsASeed() {
		// The configuration is built in code, not read from a file; fields not set here keep the
		// Configuration defaults.
		Configuration config = new Configuration();
		config.rows = 3;
		config.cols = 4;
		config.IOSize = 1;
		config.load = 0.95;
		config.jobs = 8;
		config.nrOfPickingZones = 2;
		config.maxZoneSize = 2;
		// These flags collect over all 100 seeds: widest proves that some seed gives a picking
		// zone the full maxZoneSize of 2 cells, lastColumn that some seed places a picking zone in
		// column 3, the last one.
		boolean widest = false, lastColumn = false;
		for (int seed = 0; seed < 100; seed++) {
			Instance in = new InstanceGenerator().generateInstance(config, new Random(seed));
			int[] cells = new int[in.nrOfZones], jobs = new int[in.nrOfZones];
			for (int r = 0; r < 3; r++) {
				for (int c = 0; c < 4; c++) {
					cells[in.zones[r][c]]++;
					lastColumn |= c == 3 && in.zones[r][c] > 2;
				}
			}
			for (int z : in.jobZone) {
				jobs[z]++;
			}
			// Zones from 3 up are the picking zones; each may receive no more jobs than it has
			// cells, which is tight here with 8 jobs and zones of at most 2 cells.
			for (int z = 3; z < in.nrOfZones; z++) {
				widest |= cells[z] == 2;
				assertTrue("seed " + seed + " zone " + z, jobs[z] <= cells[z]);
			}
			// A second generator given a Random with the same seed must produce the same release
			// times.
			assertArrayEquals(in.jobRelease, new InstanceGenerator().generateInstance(config, new Random(seed)).jobRelease);
		}
		assertTrue(widest && lastColumn);
	}

	@Test
	public void rejectsBadArgumentsAndConfigurations() throws Exception {
		// Only two of the three required arguments are given, so the run must exit with code 1 and
		// print the usage line.
		String[] res = run(tmp.getRoot(), "asrs.generator.GeneratorMain", "out", "inst");
		assertEquals("1", res[0]);
		assertTrue(res[1].contains("Usage: java -jar generator.jar OUTPUTFOLDER INSTANCENAME NROFINSTANCES"));

		res = run(config("1", "8", "1"), "asrs.generator.GeneratorMain", "out", "inst", "1");
		assertEquals("1", res[0]);
		assertTrue(res[1].contains("There should be at least 2 rows."));

		res = run(config("6", "1", "1"), "asrs.generator.GeneratorMain", "out", "inst", "1");
		assertEquals("1", res[0]);
		assertTrue(res[1].contains("There should be at least 2 columns."));

		// With IOSize 2, a grid of 3 columns is rejected because the minimum becomes 4 columns.
		res = run(config("6", "3", "2"), "asrs.generator.GeneratorMain", "out", "inst", "1");
		assertEquals("1", res[0]);
		assertTrue(res[1].contains("There should be at least 4 columns given the current IOSize."));
	}

	@Test
	public void keepsTheDefaultsWithoutConfigFile() throws Exception {
		File dir = tmp.newFolder();
		// The folder has no config.properties: the run still exits with 0, prints the
		// FileNotFoundException, and writes a 10x10 instance with 50 loads, 10 jobs, 2 shuttles
		// and 5 zones, which is the three fixed zones plus two picking zones.
		String[] res = run(dir, "asrs.generator.GeneratorMain", "out", "inst", "1");
		assertEquals(res[1], "0", res[0]);
		assertTrue(res[1].contains("FileNotFoundException"));
		Instance in = InstanceReader.readInstanceFromFile(new File(dir, "out/inst-0.txt"));
		assertEquals(10, in.nrOfRows);
		assertEquals(10, in.nrOfCols);
		assertEquals(50, in.nrOfLoads);
		assertEquals(10, in.nrOfJobs);
		assertEquals(2, in.nrOfShuttles);
		assertEquals(5, in.nrOfZones);
	}
}
