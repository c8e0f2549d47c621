/*
 * Lazily creates one process-wide wrapper around a cached thread pool and hands Runnables to it,
 * either returning a Future through commitTask or running them without a handle through
 * executeTask.
 */
package com.ixrinex.library.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CachedThreadProxy
{
	private static CachedThreadProxy instance = null;
	private ExecutorService executorService;

	private CachedThreadProxy() {
		executorService = Executors.newCachedThreadPool();// 缓存线程池
	}

	public static CachedThreadProxy getInstance() {
		if (instance == null) {
			instance = new CachedThreadProxy();
		}
		return instance;
	}

	/**
	 * With submit, an exception thrown by the Runnable is held in the returned Future instead of
	 * reaching the pool thread.
	 */
	public Future<?> commitTask(Runnable runnable) {
		return executorService.submit(runnable);
	}

	public void executeTask(Runnable runnable) {
		executorService.execute(runnable);
	}
}
