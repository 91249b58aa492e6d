/*
 * Provides one lazily built shared AppSingleton: getInstance creates it with kind 0, so its lock
 * field holds a nested kind-1 instance, whose own lock is a plain Object.
 */
package app.core;

import java.util.concurrent.Executors;

/**
 * Lazily created shared instance. Kind 1 holds a plain lock object; any other kind wraps a kind-1
 * instance.
 */
public final class AppSingleton {
	// volatile for the double-checked locking in getInstance()
	public static volatile AppSingleton instance;

	public final Object lock;

	public AppSingleton(int kind) {
		super();
		switch (kind) {
			case 1:
				lock = new Object();
				Executors.newFixedThreadPool(4, new PoolThreadFactory());
				return;
			default:
				lock = new AppSingleton(1);
				return;
		}
	}

	public static AppSingleton getInstance() {
		// This read takes no lock; the second null check inside the synchronized block keeps two
		// racing threads from both constructing.
		if (instance != null) {
			return instance;
		}
		synchronized(AppSingleton.class) {
			if (instance == null) {
				instance = new AppSingleton(0);
			}
		}
		return instance;
	}
}
