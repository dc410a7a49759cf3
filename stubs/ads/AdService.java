// Stand-in for the ad service: it records the apps registered with it.
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import wrapper.ObjectHolder;

public final class AdService {
	/** Each registration as {context, id, package name}. */
	public final List<Object[]> registered = new ArrayList<>();
	
	public void register(ObjectHolder<Context> context, String id, String packageName) {
		registered.add(new Object[] {context.value, id, packageName});
	}
}
