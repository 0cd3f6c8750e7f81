/*
 * Command-line entry point that reads an output folder, a base name and a count, creates the
 * folder if needed, loads one Configuration and writes that many generated instances as text
 * files.
 */
package asrs.generator;

import asrs.generator.io.InstanceWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Random;

public class GeneratorMain {
	
	public static void main(String[] args) throws FileNotFoundException {
		if(args.length != 3) {
			System.err.println("Usage: java -jar generator.jar OUTPUTFOLDER INSTANCENAME NROFINSTANCES");
			System.exit(1);
		}
		
		String outPutFolder = args[0];
		String instanceName = args[1];
		int nrOfInstances = new Integer(args[2]);
		
		File outPutFolderFile = new File(outPutFolder + "/");
		if(!outPutFolderFile.exists()) {
			outPutFolderFile.mkdirs();
		}
		
		Configuration config = new Configuration();
		InstanceGenerator ig = new InstanceGenerator();
		for(int i = 0; i < nrOfInstances; i++) {
			// Seeding with the loop index makes instance i repeat the same layout choices on every
			// run; its file is named NAME-i.txt.
			Instance instance = ig.generateInstance(config, new Random(i));
			String filePath = outPutFolder + "/" + instanceName + "-" + i + ".txt";
			InstanceWriter.writeInstance(instance, filePath);
			System.out.println("Writing file to:\t" + filePath);
		}
		System.out.println("Finished generating " + nrOfInstances + " instances.");
	}
}
