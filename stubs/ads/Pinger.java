// Stand-in for the ad service's pinger: there is no network here, so it keeps what it was sent.
package ads;

import java.util.ArrayList;
import java.util.List;

public final class Pinger {
	public final List<String> sent = new ArrayList<>();
	
	public void send(List<String> urls) {
		sent.addAll(urls);
	}
}
