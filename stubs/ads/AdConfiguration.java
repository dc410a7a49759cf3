// Stand-in for the ad service's configuration of one ad.
package ads;

import java.util.List;

public final class AdConfiguration {
	public final List<String> trackingUrls;
	
	public AdConfiguration(List<String> trackingUrls) {
		this.trackingUrls = trackingUrls;
	}
}
