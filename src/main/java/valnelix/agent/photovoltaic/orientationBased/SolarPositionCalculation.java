/*
 * Computes the sun's altitude and azimuth in degrees for the technical system's WGS84 position at
 * a state's global time. The framework hands in the variable to fill. updateInputMeasurement
 * computes both angles on every call but writes only the one whose ID matches SOLAR_ALTITUDE or
 * SOLAR_AZIMUTH. The cost overrides return null or zero, so this class adds no costs.
 */
package valnelix.agent.photovoltaic.orientationBased;

import energy.calculations.AbstractEvaluationCalculation;
import energy.optionModel.Connectivity;
import energy.optionModel.CostFunctionDataSeries;
import energy.optionModel.FixedDouble;
import energy.optionModel.FixedVariable;
import energy.optionModel.InputMeasurement;
import energy.optionModel.SystemVariableDefinition;
import energy.optionModel.TechnicalInterface;
import energy.optionModel.TechnicalSystemState;
import energy.optionModel.TechnicalSystemStateEvaluation;
import energy.optionModel.geo.WGS84LatLngCoordinate;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SolarPositionCalculation extends AbstractEvaluationCalculation {

	/**
	 * The IDs compared with the incoming variable; the same strings appear as literals in
	 * SolarProductionCalculation's IO lookups.
	 */
	public static final String SOLAR_ALTITUDE = "SolarAltitude";
	public static final String SOLAR_AZIMUTH = "SolarAzimuth";

	@Override
	public InputMeasurement getInputMeasurement(SystemVariableDefinition sysVarDef) {
		// No measurement object is supplied for any definition.
		return null;		
	}

	@Override
	public void updateInputMeasurement(TechnicalSystemState tss, FixedVariable variableToUpdate) {
		// Calculate Solar Altitude for e.g. calculation of power production values
		WGS84LatLngCoordinate geoCoordinate = (WGS84LatLngCoordinate)this.getOptionModelController().getTechnicalSystem().getGeoCoordinate();
		// The cast requires the system's geo-coordinate to be a WGS84LatLngCoordinate; any other
		// type throws ClassCastException.
		double dLatitude = geoCoordinate.getLatitude();
		double dLongitude = geoCoordinate.getLongitude();

		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+2"));
		// The hour and minute below are the wall clock at UTC+2, whatever the JVM's zone; the mean
		// local time takes 60 minutes off to UTC+1, whose meridian is 15 E, and 4 minutes a degree
		// west of it.
		cal.setTime(new Date(tss.getGlobalTime()));
		// Hour
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// Minute
		int minute = cal.get(Calendar.MINUTE);

		double dDay2Predict = cal.get(Calendar.DAY_OF_YEAR);
		double dMinuteOfDay = hour * 60 + minute;
		// Maps the day of year onto a 0 to 360 degree cycle for the cosine series below; day 91
		// gives 360*91/365 ≈ 89.75.
		double dayOfYear = 360 * dDay2Predict / 365;

		// Biemer equation -> Zeitgleichung (Korrektur der Sonnenzeit)
		double dZgl = (0.0066 + 7.3525 * Math.cos((dayOfYear + 85.9) * Math.PI / 180) + 9.9359 * Math.cos((2 * dayOfYear + 108.9) * Math.PI / 180) + 0.3387 * Math.cos((3 * dayOfYear + 105.2) * Math.PI / 180)) / 60;

		// declination
		double dDeclination = 0.3948 - 23.2559 * Math.cos((dayOfYear + 9.1) * Math.PI / 180) - 0.3915 * Math.cos((2 * dayOfYear + 5.4) * Math.PI / 180) - 0.1764 * Math.cos((3 * dayOfYear + 26.0) * Math.PI / 180);

		// Mean local time -> Moz (Mittlere Ortszeit)
		double dMoz = (dMinuteOfDay + 1 - 60 - 4 * (15 - dLongitude)) / 60;

		// WOZ (Wahre Ortszeit)
		double dWoz = dMoz + dZgl;

		// Sun-angle
		double dTau = (12 - dWoz) * 15;

		// Solar altitude angle
		double dSolarAltitude = 180 / Math.PI * Math.asin(Math.cos(dTau * Math.PI / 180) * Math.cos(dLatitude * Math.PI / 180) * Math.cos(dDeclination * Math.PI / 180) + Math.sin(dLatitude * Math.PI / 180) * Math.sin(dDeclination * Math.PI / 180));

		// Azimuth cosine from the altitude just computed, the latitude and the declination; the
		// divisor cos(altitude)*cos(latitude) is zero at a pole or with the sun at the zenith.
		double dCosAzimuth = (Math.sin(dSolarAltitude * Math.PI / 180) * Math.sin(dLatitude * Math.PI / 180) - Math.sin(dDeclination * Math.PI / 180)) / (Math.cos(dSolarAltitude * Math.PI / 180) * Math.cos(dLatitude * Math.PI / 180));
		double dSolarAzimuth = 0;
		// dWoz is true solar time in hours: before noon the acos angle is subtracted from 180,
		// afterwards added. Example at 15 E, 12:00 UTC+2: dMoz = (720+1-60-0)/60 ≈ 11.02, so with
		// a small dZgl the morning branch runs.
		if (dWoz > 0 && dWoz < 12) {
			dSolarAzimuth = 180 - Math.acos(dCosAzimuth) * 180 / Math.PI;
		} else {
			dSolarAzimuth = 180 + Math.acos(dCosAzimuth) * 180 / Math.PI;
		}

		// Any other ID leaves the variable untouched; a matching variable must be a FixedDouble or
		// the cast throws.
		if (variableToUpdate.getVariableID().equals(SOLAR_ALTITUDE)) {
			FixedDouble fdSolarAltitude = (FixedDouble)variableToUpdate;
			fdSolarAltitude.setValue(dSolarAltitude);
		} else if (variableToUpdate.getVariableID().equals(SOLAR_AZIMUTH)) {
			FixedDouble fdSolarAzimuth = (FixedDouble)variableToUpdate;
			fdSolarAzimuth.setValue(dSolarAzimuth);
		}
	
	}

	@Override
	public CostFunctionDataSeries getCostFunctionDataSeries(String domain, Connectivity connectivity) {
		return null;
	}

	@Override
	public double getAmountCosts(TechnicalInterface ti, Connectivity connectivity, long time1, long time2, double flowValue1, double flowValue2) {
		return 0;
	}

	@Override
	public double getStateCosts(TechnicalSystemStateEvaluation tsse) {
		return 0;
	}
}
