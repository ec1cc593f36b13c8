package app.model2;

/**
 * A geofence to add for a car: a circle of radius around latitude/longitude, with its name and the
 * start and end of its time (yyMMddHHmmss).
 */
public class ControlType {
    private String vin;
    private String name;
    private double radius;
    private String latitude;
    private String longitude;
    private String startTime;
    private String endTime;

    public ControlType(String vin, double radius, String latitude, String longitude, String name,
                       String startTime, String endTime) {
        this.vin = vin;
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getVin() {
        return vin;
    }

    public String getName() {
        return name;
    }

    public double getRadius() {
        return radius;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
