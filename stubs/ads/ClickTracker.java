// Stand-in for the ad service's tracker of one ad's events.
package ads;

public final class ClickTracker {
	public final Pinger pinger;
	public final UrlBuilder urlBuilder;
	public final AdResponse adResponse;
	public final AdConfiguration configuration;
	
	public ClickTracker(Pinger pinger, UrlBuilder urlBuilder, AdResponse adResponse, AdConfiguration configuration) {
		this.pinger = pinger;
		this.urlBuilder = urlBuilder;
		this.adResponse = adResponse;
		this.configuration = configuration;
	}
}
