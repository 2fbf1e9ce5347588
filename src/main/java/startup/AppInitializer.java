/*
 * Runs component initializers once each, in dependency order. getInstance lazily builds one shared
 * instance with double-checked locking. discoverInitializers collects the Initializer classes
 * named in a metadata bundle and initializes each one. initialize builds dependencies first
 * through recursion, caches each result in initialized, and tracks the active chain so that it can
 * reject cycles. All initialization runs under the shared lock.
 */
package startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.tracing.Trace;

public final class AppInitializer {

	/**
	 * volatile so that the unlocked first check in getInstance sees a fully built instance.
	 */
	public static volatile AppInitializer instance;
	public static final Object lock = new Object();
	public final Context context;
	public final HashMap initialized;
	public final HashSet discovering;

	public AppInitializer(Context context) {
		// Stores the application context, which every create call receives.
		this.context = context.getApplicationContext();
		this.discovering = new HashSet();
		this.initialized = new HashMap();
	}

	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new AppInitializer(context);
				}
			}
		}
		return instance;
	}

	public final Object initialize(Class<? extends Initializer<?>> component, HashSet initializing) {
		boolean traceEnabled = Trace.isEnabled();

		try {
			if (traceEnabled) {
				Trace.beginSection(component.getSimpleName());
			}
			synchronized (lock) {
			// Finding the class already in the in-progress set means a dependency path led back to
			// it, e.g. A needs B and B needs A.
			if (initializing.contains(component)) {
				throw new IllegalStateException(
						String.format("Cannot initialize %s. Cycle detected.", component.getName()));
			} else if (!initialized.containsKey(component)) {
				Object result = null;
				initializing.add(component);

				try {
					Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
					List dependencies = initializer.dependencies();
					boolean hasDependencies = !dependencies.isEmpty();
					if (hasDependencies) {
						Iterator iterator = dependencies.iterator();

						while (iterator.hasNext()) {
							Class dependency = (Class) iterator.next();
							// Dependencies that are already built are skipped; the recursive call
							// reenters the lock, which synchronized allows on the same thread.
							if (!initialized.containsKey(dependency)) {
								initialize(dependency, initializing);
							}
						}
					}

					result = initializer.create(context);
					// Leaves the in-progress set only after create succeeds; any throw, including
					// a cycle error from a dependency, is wrapped in StartupException.
					initializing.remove(component);
					initialized.put(component, result);
					return result;
				} catch (Throwable exception) {
					throw new StartupException(exception);
				}
			} else {
				return initialized.get(component);
			}
			}
		} finally {
			Trace.endSection();
		}
	}

	public final void discoverInitializers(Bundle metadata) {
		String initializerName = context.getString(R.string.androidx_startup);
		if (metadata != null) {
			try {
				Iterator iterator = metadata.keySet().iterator();

				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					String value = metadata.getString(key, (String) null);
					if (initializerName.equals(value)) {
						Class clazz = Class.forName(key);
						if (Initializer.class.isAssignableFrom(clazz)) {
							discovering.add(clazz);
						}
					}
				}

				HashSet initializing = new HashSet();
				Iterator components = discovering.iterator();

				while (components.hasNext()) {
					Class component = (Class) components.next();
					initialize(component, initializing);
				}
			} catch (ClassNotFoundException exception) {
				throw new StartupException(exception);
			}

		}
	}
}
