package app.model2;

/**
 * A geofence to add: a circle of radius around latitude/longitude, with its name, description,
 * altitude and address.
 */
public class ControlType {
    private String vin;
    private String name;
    private double radius;
    private String latitude;
    private String longitude;
    private String description;
    private String altitude;
    private String address;
    private String startTime;
    private String endTime;

    public ControlType(String name, double radius, String latitude, String longitude, String description,
                       String altitude, String address) {
        this.name = name;
        this.radius = radius;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
        this.altitude = altitude;
        this.address = address;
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
