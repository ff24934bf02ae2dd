package val.gp2x;

import garrilix.VMGp2x;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Vector;

import val.gp2x.cl.StandardClassLoader;

/**
 * Launcher loop: show the file navigator, load the selected app in a fresh class loader, run it,
 * then return to the navigator until the user quits.
 */
public class AppLauncher {

	public AppLauncher() {
		// loads libraries provided from sdljava
		System.loadLibrary("sdljava");
		System.loadLibrary("sdljava_image");
		System.loadLibrary("sdljava_ttf");
		System.loadLibrary("sdljava_mixer");
		System.loadLibrary("sdljava_gfx");
	}

	public static void main(String[] args) {
		// Created but not started here; finished starts true, so the first loop pass replaces
		// it with a started monitor.
		BatteryMonitor bm = new BatteryMonitor();
		GP2x gp2x = null;
		try {
			
			gp2x = new GP2x();
			FileSystemNavigator fns = null;
			boolean finished = false;
			ClassLoader parentCL = ClassLoader.getSystemClassLoader(); 

			while(!finished) {
				if(bm.finished) {
					bm = new BatteryMonitor();
					bm.start();
				}
				// start navigation
				fns = new FileSystemNavigator();
				fns.initialize(gp2x);
				int exitCode = fns.mainLoop();
				String appDescriptor = fns.getDescriptorFileName();
				fns.finish();
				fns = null;
				
				// The navigator's fonts and surfaces become garbage here, so they are collected
				// before the app starts.
				System.gc();
				System.runFinalization();
				// app selected
				if(exitCode == FileSystemNavigator.EXITCODE_LOAD) {
					System.out.println("Want to load: "+appDescriptor);
					AppProperties ap = new AppProperties(appDescriptor);
					if(ap.isValid()) {
						// first of all set system property paths
						// for apps use
						File descriptorFile = new File(appDescriptor);
						String newAppPath = descriptorFile.getParent();
						// Set before the app class is loaded, so static initialisers of the app
						// can already read it.
						System.setProperty("application.root.path", newAppPath);
						System.out.println("application.root.path: "+newAppPath);
						// second create a new classloader
						StandardClassLoader scl = 
							new StandardClassLoader(parentCL);
						// third add classpath
						scl.setDebug(1);
						// Repository paths are relative to the descriptor's directory, not to the
						// working directory.
						scl.addRepository("file:"+newAppPath+File.separator+ap.getMainJar());
						Vector extraCP = ap.getExtraClasspath();
						for (int i = 0; i < extraCP.size(); i++) {
							scl.addRepository("file:"+newAppPath+File.separator+extraCP.get(i));
						}

						// forth load main class and main method
						Class mainClass = Class.forName(ap.getMainClass(),true,scl);
						// The main class must have a public constructor taking exactly one GP2x;
						// otherwise NoSuchMethodException ends the whole launcher, which stops the
						// monitor and destroys the device first.
						Constructor mainClassC = mainClass.getConstructor(new Class[] {GP2x.class});
						Method mainMethod = mainClass.getMethod(ap.getMainMethod(),null);
						Object mainObject = mainClassC.newInstance(new Object[] {gp2x});
						
						// fifth stop battery monitor if the app does not want it
						if(!ap.wantsBatteryMonitor()) {
							System.out.println("Waiting for Battery Monitor to stop...");
							// This only sets the flag; the monitor thread notices it within about
							// a second, so the message after it may appear before the thread has
							// really stopped.
							bm.finished = true;
							System.out.println("Battery Monitor stopped...");
						}
						
						// sixth set cpu clock
						int cpuClock = ap.getDesiredCpuClock(); 
						// Zero means the property was absent or not a number, and the clock is
						// left unchanged.
						if(cpuClock != 0) {
							VMGp2x.cpuClockControl(cpuClock);
						}
						
						// seventh run application
						mainMethod.invoke(mainObject,null);
						
						
					}
				}
				else {
					// exit app
					finished = true;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// The monitor thread keeps running until this flag is seen, so it must be set before
			// leaving main.
			bm.finished = true;
			
			if (gp2x != null)
				gp2x.destroy();
		}
	}
}
