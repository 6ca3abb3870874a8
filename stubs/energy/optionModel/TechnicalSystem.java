/** Stand-in for the energy option model library, which no registry serves. */
package energy.optionModel;

import energy.optionModel.geo.WGS84LatLngCoordinate;

import java.util.ArrayList;
import java.util.List;

public class TechnicalSystem {

	private WGS84LatLngCoordinate geoCoordinate;
	private List<SystemVariableDefinition> systemVariables;

	public WGS84LatLngCoordinate getGeoCoordinate() {
		return geoCoordinate;
	}
	public void setGeoCoordinate(WGS84LatLngCoordinate geoCoordinate) {
		this.geoCoordinate = geoCoordinate;
	}

	/**
	 * @return the live list of system variable definitions
	 */
	public List<SystemVariableDefinition> getSystemVariables() {
		if (systemVariables == null) {
			systemVariables = new ArrayList<>();
		}
		return systemVariables;
	}
}
