/*
 * Runs QueuedTask instances one at a time on a one-thread pool, holding later tasks in a deque
 * until running is empty.
 */
package app.ui;

import android.os.AsyncTask;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.QueuedTask;

public final class SerialTaskExecutor {
	public final Object pending;
	public Object running;
	public final Object executor, queue;
	
	/**
	 * Sets the owner before queuing; enqueue itself never clears running, so while it is non-null
	 * new tasks only wait in pending.
	 */
	public final void enqueue(QueuedTask runnable) {
		runnable.owner = this;
		
		((ArrayDeque) this.pending).add(runnable);
		// start the next task only when none is running
		if ((QueuedTask) this.running == null) {
			AsyncTask poll = (QueuedTask) ((ArrayDeque) this.pending).poll();
			this.running = poll;
			if (poll != null) {
				poll.executeOnExecutor((ThreadPoolExecutor) this.executor);
			}
		}
	}
	
	public SerialTaskExecutor(LinearLayout root, Button first, Button second, RecyclerView content) {
		this.queue = root;
		this.executor = first;
		this.pending = second;
		this.running = content;
	}
	
	public SerialTaskExecutor() {
		this.pending = new ArrayDeque<>();
		this.running = null;
		this.queue = new LinkedBlockingQueue<>();
		// Core and maximum pool size are both one with an unbounded LinkedBlockingQueue, so the
		// pool never runs two tasks at once.
		this.executor = new ThreadPoolExecutor(1, 1, 1L, 
		TimeUnit.SECONDS, (BlockingQueue) this.queue);
	}
}
