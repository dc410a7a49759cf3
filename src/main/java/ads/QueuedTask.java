package ads;

import android.os.AsyncTask;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.ui.SerialTaskExecutor;

/**
 * A task run by owner; when it is done the owner's next pending task starts. Its parameters are
 * Objects: the owner starts it as a raw AsyncTask, which passes an Object[].
 */
public abstract class QueuedTask extends AsyncTask<Object, Void, Void> {
	public SerialTaskExecutor owner;
	
	@Override
	protected void onPostExecute(Void result) {
		AsyncTask next = (AsyncTask) ((ArrayDeque) owner.pending).poll();
		owner.running = next;
		if (next != null) next.executeOnExecutor((Executor) owner.executor);
	}
}
