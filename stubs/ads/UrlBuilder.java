// Stand-in for the ad service's tracking URL builder.
package ads;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills each URL's macros: the ad unit, the refresh flag, the user id and the custom data (empty
 * when null).
 */
public final class UrlBuilder {
	public List<String> buildUrls(AdResponse response, AdConfiguration configuration, boolean refresh, String userId, String customData, List<String> urls) {
		List<String> out = new ArrayList<>();
		for (String url : urls) {
			out.add(url.replace("@gw_adlocid@", response.adUnitId).replace("@gw_adnetrefresh@", refresh ? "1" : "0")
					.replace("@gw_rwd_userid@", userId == null ? "" : Uri.encode(userId))
					.replace("@gw_rwd_custom_data@", customData == null ? "" : Uri.encode(customData)));
		}
		return out;
	}
}
