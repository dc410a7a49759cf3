/*
 * One action to run against an AdService that the caller passes in.
 */
package ads;

public interface ServiceCall {
	void call(AdService service);
}
