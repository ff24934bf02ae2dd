/*
 * Serves as both filter and sort order for the browser listing: accepts directories and files
 * named launcher.properties, and puts directories before files, each group in case-sensitive name
 * order.
 */
package val.gp2x;

import java.io.File;
import java.io.FileFilter;
import java.util.Comparator;

public class MyFileNameChecker implements Comparator,FileFilter {

	public int compare(Object a1, Object a2) {
		File file1 = (File)a1;
		File file2 = (File)a2;
		if(file1.isDirectory() && !file2.isDirectory()) { 
			return -1;
		}

		if(!file1.isDirectory() && file2.isDirectory()) {
			return 1;
		}

		return file1.getName().compareTo(file2.getName());
	}

	public boolean accept(File a1) {
		if(a1.isDirectory()) { 
			return true;
		}
		else {
			return(a1.getName().equals("launcher.properties"));
		}
	}

}
