/*
 * Declares no members; EventRuntime holds one as its uploader.
 */
package jobs;

public interface Uploader {
}
