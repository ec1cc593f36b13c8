/*
 * A mutable latitude/longitude pair whose toString joins them with a comma, so (31.2, 121.5)
 * prints as "31.2,121.5".
 */
package app.nav;

public class GeoPoint{

	public double latitude;
	public double longitude;
	
	public GeoPoint(double latitude, double longitude) {
		setLatitude(latitude);
		setLongitude(longitude);
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	
	@Override
	public String toString() {
		return latitude+","+longitude;
	}
}
