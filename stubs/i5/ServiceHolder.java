// Stand-in for the analytics (measurement) service: holds the service.
package i5;

public final class ServiceHolder {
    public final MeasurementService service;

    public ServiceHolder(MeasurementService service) {
        this.service = service;
    }
}
