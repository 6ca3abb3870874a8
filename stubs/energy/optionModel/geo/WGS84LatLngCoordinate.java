/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel.geo;

public class WGS84LatLngCoordinate {

	private double latitude;
	private double longitude;

	public WGS84LatLngCoordinate(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
}
