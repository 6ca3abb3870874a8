/*
 * Parses coordinates, PV parameters, a weather percentage, a reference PV power and ISO times from
 * the command line. It builds a PV agent whose option model controller holds a technical system
 * with those static PV parameters, and prints the solar position, reference PV power and per-phase
 * active and reactive power for each time. The agent's controller is the state that all
 * calculations share, so the technical system must be set on it before they run. For each time,
 * the position and reference-power calculations first fill in a fresh state's IO list, and the
 * production calculation then reads that list.
 */
import energy.OptionModelController;
import energy.domain.DefaultDomainModelElectricity;
import energy.domain.DefaultDomainModelElectricity.PowerType;
import energy.optionModel.EnergyCarrier;
import energy.optionModel.EnergyFlowInWatt;
import energy.optionModel.EnergyInterface;
import energy.optionModel.FixedDouble;
import energy.optionModel.SystemVariableDefinitionStaticModel;
import energy.optionModel.TechnicalSystem;
import energy.optionModel.TechnicalSystemStateEvaluation;
import energy.optionModel.geo.WGS84LatLngCoordinate;

import java.time.OffsetDateTime;
import java.util.Locale;

import valnelix.agent.photovoltaic.orientationBased.PVAgent;
import valnelix.agent.photovoltaic.orientationBased.PV_DataModel;
import valnelix.agent.photovoltaic.orientationBased.PvStaticDataModel;
import valnelix.agent.photovoltaic.orientationBased.RefPVPowerAcquisition;
import valnelix.agent.photovoltaic.orientationBased.SolarPositionCalculation;
import valnelix.agent.photovoltaic.orientationBased.SolarProductionCalculation;

/**
 * Does the host's part: sets up a PV agent and its technical system, as the agent platform and
 * the energy option model would, and runs the PV calculations for the given times.
 */
public class PvExample {

	private static final String USAGE = "usage: [--dialog] latitude longitude ratedPowerW orientationDeg tiltDeg efficiencyPercent weatherPercent referencePvPowerW time...";

	public static void main(String[] args) {
		// The flag is recognised only as the first argument; it shifts every later index by one.
		int first = args.length > 0 && args[0].equals("--dialog") ? 1 : 0;
		// Eight numbers and at least one time are required; fewer prints the usage and returns
		// without an error.
		if (args.length - first < 9) {
			System.out.println(USAGE);
			return;
		}
		double[] values = new double[8];
		for (int i = 0; i < values.length; i++) {
			// A malformed number throws NumberFormatException out of main, since nothing here
			// catches it.
			values[i] = Double.parseDouble(args[first + i]);
		}

		// --- 1. The agent and its reference PV power -----------------------
		PVAgent pvAgent = new PVAgent();
		// RefPVPowerAcquisition later reads this value through the controller, whose controlling
		// agent is this agent, as PvJobsTest.isTheControllingAgentsReferencePower checks with 8.5.
		pvAgent.getInternalDataModel().setReferencePvPower(values[7]);

		// --- 2. The technical system with its static PV parameters ---------
		OptionModelController controller = pvAgent.getInternalDataModel().getOptionModelController();
		PV_DataModel pvDataModel = new PV_DataModel();
		// The rating covers all three phases while output is per phase, so 9000 W allows at most
		// 3000 W a phase.
		pvDataModel.setRatedPowerTriPhase(values[2]);
		pvDataModel.setOrientationAngle(values[3]);
		pvDataModel.setTiltingAngle(values[4]);
		// The efficiency is a percentage: 90 scales the per-phase rating by 0.9.
		pvDataModel.setEfficiencyFactor(values[5]);
		SystemVariableDefinitionStaticModel staticPvParameter = new SystemVariableDefinitionStaticModel();
		staticPvParameter.setVariableID("StaticPVParameter");
		staticPvParameter.setStaticModel(pvDataModel);
		TechnicalSystem technicalSystem = new TechnicalSystem();
		// The solar position is worked out for this coordinate.
		technicalSystem.setGeoCoordinate(new WGS84LatLngCoordinate(values[0], values[1]));
		technicalSystem.getSystemVariables().add(staticPvParameter);
		// This must come before steps 3 to 5, which reach the technical system through this
		// controller.
		controller.setTechnicalSystem(technicalSystem);

		// --- 3. Optionally edit the static PV parameters -------------------
		if (first == 1) {
			PvStaticDataModel pvStaticDataModel = new PvStaticDataModel(controller);
			pvStaticDataModel.setStaticDataModel(staticPvParameter.getStaticModel());
			pvStaticDataModel.getNewModelDialog(null).setVisible(true);
			// Whatever model the editor holds once setVisible returns is written back, so the
			// edited values reach the technical system.
			staticPvParameter.setStaticModel(pvStaticDataModel.getStaticDataModel());
		}

		// --- 4. The calculations and the electricity interfaces ------------
		SolarPositionCalculation solarPosition = new SolarPositionCalculation();
		solarPosition.setOptionModelController(controller);
		RefPVPowerAcquisition refPvPower = new RefPVPowerAcquisition();
		refPvPower.setOptionModelController(controller);
		SolarProductionCalculation solarProduction = new SolarProductionCalculation(controller);
		// Only active and reactive power are requested; for apparent power getEnergyOrGoodFlow
		// returns null, as PvJobsTest.apparentPowerGivesNull checks.
		EnergyInterface activePower = getElectricityInterface(PowerType.ActivePower);
		EnergyInterface reactivePower = getElectricityInterface(PowerType.ReactivePower);

		// --- 5. One state a time -------------------------------------------
		for (int i = first + 8; i < args.length; i++) {
			TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation();
			// The time needs an explicit offset, as in 2026-06-21T06:00Z; converting to epoch
			// milliseconds keeps the JVM's zone out of the result.
			tsse.setGlobalTime(OffsetDateTime.parse(args[i]).toInstant().toEpochMilli());
			FixedDouble altitude = addFixedDouble(tsse, SolarPositionCalculation.SOLAR_ALTITUDE, 0);
			FixedDouble azimuth = addFixedDouble(tsse, SolarPositionCalculation.SOLAR_AZIMUTH, 0);
			// The weather percentage is stored unchanged: 80 scales the output by 0.8.
			addFixedDouble(tsse, "WeatherFactor", values[6]);
			FixedDouble powerOfRefPV = addFixedDouble(tsse, "PowerOfRefPV", 0);
			// These calls must run before the production call, which reads altitude, azimuth and
			// weather from this state's IO list; each call writes into the variable it is handed.
			solarPosition.updateInputMeasurement(tsse, altitude);
			solarPosition.updateInputMeasurement(tsse, azimuth);
			refPvPower.updateInputMeasurement(tsse, powerOfRefPV);
			// false is the isManualConfiguration flag. Example: 9000 W rated, tilt 0, efficiency
			// 90, weather 80 and the sun straight overhead give 0.9 × 3000 × 0.8 = 2160 W.
			double p = ((EnergyFlowInWatt) solarProduction.getEnergyOrGoodFlow(tsse, activePower, false)).getValue();
			double q = ((EnergyFlowInWatt) solarProduction.getEnergyOrGoodFlow(tsse, reactivePower, false)).getValue();
			// Locale.ROOT keeps '.' as the decimal separator, whatever the default locale is.
			System.out.println(String.format(Locale.ROOT, "%s  SolarAltitude %.2f°  SolarAzimuth %.2f°  PowerOfRefPV %.2f W  P %.2f W  Q %.2f W per phase",
					args[i], altitude.getValue(), azimuth.getValue(), powerOfRefPV.getValue(), p, q));
		}
	}

	/**
	 * The production calculation tells active from reactive power only by this domain model's
	 * power type.
	 */
	private static EnergyInterface getElectricityInterface(PowerType powerType) {
		DefaultDomainModelElectricity domainModel = new DefaultDomainModelElectricity();
		domainModel.setPowerType(powerType);
		EnergyInterface energyInterface = new EnergyInterface();
		energyInterface.setEnergyCarrier(EnergyCarrier.ELECTRICITY);
		energyInterface.setDomainModel(domainModel);
		return energyInterface;
	}

	/**
	 * The added variable is returned so the caller can read what a calculation later writes into
	 * it.
	 */
	private static FixedDouble addFixedDouble(TechnicalSystemStateEvaluation tsse, String variableID, double value) {
		FixedDouble fixedDouble = new FixedDouble();
		fixedDouble.setVariableID(variableID);
		fixedDouble.setValue(value);
		tsse.getIOlist().add(fixedDouble);
		return fixedDouble;
	}
}
