// Stand-in for the ad service's response to an ad request.
package ads;

public final class AdResponse {
	public final String adUnitId;
	
	public AdResponse(String adUnitId) {
		this.adUnitId = adUnitId;
	}
}
