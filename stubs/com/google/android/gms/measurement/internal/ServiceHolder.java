// Stand-in for the analytics (measurement) service: holds the service.
package com.google.android.gms.measurement.internal;

public final class ServiceHolder {
    public final MeasurementService service;

    public ServiceHolder(MeasurementService service) {
        this.service = service;
    }
}
