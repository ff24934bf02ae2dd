package val.gp2x.cl;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads an app's classes from the repositories (jar URLs) added to it. The parent is asked first,
 * so the launcher's own classes are shared with the app.
 */
public class StandardClassLoader extends URLClassLoader {

	private int debug = 0;

	public StandardClassLoader(ClassLoader parent) {
		// No URLs yet: nothing loads from this loader until addRepository is called.
		super(new URL[0], parent);
	}

	/**
	 * Above 0, each class this loader loads itself is printed.
	 */
	public void setDebug(int debug) {
		this.debug = debug;
	}

	/**
	 * @param repository a URL such as "file:/apps/hello/hello.jar"
	 */
	public void addRepository(String repository) {
		try {
			addURL(new URL(repository));
		}
		catch (MalformedURLException e) {
			// A bad URL becomes an unchecked exception, with the cause kept.
			throw new IllegalArgumentException("Invalid repository " + repository, e);
		}
	}

	protected Class findClass(String name) throws ClassNotFoundException {
		// Reached only for classes the parent could not load, so the debug line names only classes
		// taken from the repositories.
		Class loaded = super.findClass(name);
		if (debug > 0) {
			System.out.println("StandardClassLoader: loaded " + name + " from "
				+ loaded.getProtectionDomain().getCodeSource().getLocation());
		}
		return loaded;
	}
}
