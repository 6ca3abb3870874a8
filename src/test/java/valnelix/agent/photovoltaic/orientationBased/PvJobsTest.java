/*
 * Tests the PV agent's calculations, static-parameter dialog and IO in four nested groups, all
 * sharing one agent and its option model controller, which JUnit creates anew for each test.
 * setTechnicalSystem puts a technical system with the given PV parameters on that controller, and
 * each calculation is then pointed at it. States are built by adding FixedDouble variables to a
 * TechnicalSystemStateEvaluation. Solar position and reference power are read back from the
 * variables a calculation fills in, production from the flow it returns, and the dialog is driven
 * through its text fields and buttons.
 */
package valnelix.agent.photovoltaic.orientationBased;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agentgui.simulationService.transaction.EnvironmentNotification;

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

import java.awt.Component;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * One test a job of ../shared/JOBS.md, then the rules they rest on; the classes are joined as
 * example/PvExample.java joins them.
 */
class PvJobsTest {

	private final PVAgent pvAgent = new PVAgent();
	/**
	 * This is the controller the internal data model creates lazily with the agent as controlling
	 * agent, so calculations given it can reach the agent.
	 */
	private final OptionModelController controller = pvAgent.getInternalDataModel().getOptionModelController();

	/** Gives the agent's controller a technical system at 51.45 N, 7.01 E with these PV parameters. */
	private PV_DataModel setTechnicalSystem(double ratedPower, double orientation, double tilt, double efficiency) {
		PV_DataModel pvDataModel = new PV_DataModel();
		pvDataModel.setRatedPowerTriPhase(ratedPower);
		pvDataModel.setOrientationAngle(orientation);
		pvDataModel.setTiltingAngle(tilt);
		pvDataModel.setEfficiencyFactor(efficiency);
		SystemVariableDefinitionStaticModel staticPvParameter = new SystemVariableDefinitionStaticModel();
		staticPvParameter.setVariableID("StaticPVParameter");
		staticPvParameter.setStaticModel(pvDataModel);
		TechnicalSystem technicalSystem = new TechnicalSystem();
		technicalSystem.setGeoCoordinate(new WGS84LatLngCoordinate(51.45, 7.01));
		technicalSystem.getSystemVariables().add(staticPvParameter);
		controller.setTechnicalSystem(technicalSystem);
		return pvDataModel;
	}

	private static FixedDouble addFixedDouble(TechnicalSystemStateEvaluation tsse, String variableID, double value) {
		FixedDouble fixedDouble = new FixedDouble();
		fixedDouble.setVariableID(variableID);
		fixedDouble.setValue(value);
		tsse.getIOlist().add(fixedDouble);
		return fixedDouble;
	}

	@Nested
	class SolarPosition {

		/** @return altitude and azimuth at the ISO date-time with its offset */
		private double[] solarPosition(String time) {
			setTechnicalSystem(9000, 0, 30, 90);
			SolarPositionCalculation calculation = new SolarPositionCalculation();
			calculation.setOptionModelController(controller);
			TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation();
			// Epoch milliseconds taken from the explicit offset make the result independent of the
			// default zone.
			tsse.setGlobalTime(OffsetDateTime.parse(time).toInstant().toEpochMilli());
			FixedDouble altitude = addFixedDouble(tsse, SolarPositionCalculation.SOLAR_ALTITUDE, 0);
			FixedDouble azimuth = addFixedDouble(tsse, SolarPositionCalculation.SOLAR_AZIMUTH, 0);
			calculation.updateInputMeasurement(tsse, altitude);
			calculation.updateInputMeasurement(tsse, azimuth);
			// Both values start at 0 and hold only what updateInputMeasurement wrote into them.
			return new double[] { altitude.getValue(), azimuth.getValue() };
		}

		/**
		 * References from NOAA's solar position formulas, whatever the JVM's zone; November's large
		 * equation of time (+16 min) checks its sign.
		 */
		@Test
		void matchesNoaaReference() {
			// Azimuth counts from north over east, so a June morning sun sits near 80° and a
			// November afternoon one past 180°; the tolerance is one degree.
			double[] juneMorning = solarPosition("2026-06-21T06:00Z");
			assertEquals(22.1, juneMorning[0], 1.0);
			assertEquals(79.7, juneMorning[1], 1.0);
			double[] novemberAfternoon = solarPosition("2026-11-02T13:00Z");
			assertEquals(19.9, novemberAfternoon[0], 1.0);
			assertEquals(206.9, novemberAfternoon[1], 1.0);
		}

		/** Solar noon at 7.01 E on 21 June is about 11:34 UTC. */
		@Test
		void azimuthIsBelow180BeforeSolarNoonAndAboveAfter() {
			// These times are 14 minutes before and 16 minutes after the solar noon in the comment
			// above.
			assertTrue(solarPosition("2026-06-21T11:20Z")[1] < 180);
			assertTrue(solarPosition("2026-06-21T11:50Z")[1] > 180);
		}

		@Test
		void leavesOtherVariablesUntouched() {
			setTechnicalSystem(9000, 0, 30, 90);
			SolarPositionCalculation position = new SolarPositionCalculation();
			position.setOptionModelController(controller);
			RefPVPowerAcquisition refPvPower = new RefPVPowerAcquisition();
			refPvPower.setOptionModelController(controller);
			// A nonzero reference power makes a wrong write visible.
			pvAgent.getInternalDataModel().setReferencePvPower(8.5);
			TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation();
			FixedDouble weather = addFixedDouble(tsse, "WeatherFactor", 42);
			// Both calculations are handed a variable whose ID they do not handle; its value must
			// stay 42.
			position.updateInputMeasurement(tsse, weather);
			refPvPower.updateInputMeasurement(tsse, weather);
			assertEquals(42, weather.getValue());
		}
	}

	@Nested
	class ReferencePvPower {

		@Test
		void isTheControllingAgentsReferencePower() {
			// The reference power must be set on the same model object that acquisition later
			// reads.
			assertSame(pvAgent.getInternalDataModel(), pvAgent.getInternalDataModel());
			// Acquisition finds the agent through the controller's controlling agent.
			assertSame(pvAgent, controller.getControllingAgent());
			pvAgent.getInternalDataModel().setReferencePvPower(8.5);
			RefPVPowerAcquisition acquisition = new RefPVPowerAcquisition();
			acquisition.setOptionModelController(controller);
			TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation();
			FixedDouble powerOfRefPV = addFixedDouble(tsse, "PowerOfRefPV", 0);
			acquisition.updateInputMeasurement(tsse, powerOfRefPV);
			assertEquals(8.5, powerOfRefPV.getValue());
		}

		@Test
		void isRandomInZeroToFifteenWithoutAgent() {
			RefPVPowerAcquisition acquisition = new RefPVPowerAcquisition();
			// A bare controller has no controlling agent, so no reference power can be found.
			acquisition.setOptionModelController(new OptionModelController());
			TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation();
			// Starting at -1, outside the range, shows that every call writes a value.
			FixedDouble powerOfRefPV = addFixedDouble(tsse, "PowerOfRefPV", -1);
			List<Double> values = new ArrayList<>();
			for (int i = 0; i < 50; i++) {
				acquisition.updateInputMeasurement(tsse, powerOfRefPV);
				assertTrue(powerOfRefPV.getValue() >= 0 && powerOfRefPV.getValue() <= 15);
				values.add(powerOfRefPV.getValue());
			}
			// Fifty draws with more than one distinct value show that the value is drawn anew on
			// each call rather than fixed.
			assertTrue(values.stream().distinct().count() > 1);
		}
	}

	@Nested
	class PvProduction {

		private final EnergyInterface activePower = getElectricityInterface(PowerType.ActivePower);
		private final EnergyInterface reactivePower = getElectricityInterface(PowerType.ReactivePower);

		private EnergyInterface getElectricityInterface(PowerType powerType) {
			DefaultDomainModelElectricity domainModel = new DefaultDomainModelElectricity();
			domainModel.setPowerType(powerType);
			EnergyInterface energyInterface = new EnergyInterface();
			energyInterface.setEnergyCarrier(EnergyCarrier.ELECTRICITY);
			energyInterface.setDomainModel(domainModel);
			return energyInterface;
		}

		/**
		 * There is no global time, because production needs only these three variables.
		 */
		private TechnicalSystemStateEvaluation getState(double altitude, double azimuth, double weather) {
			TechnicalSystemStateEvaluation tsse = new TechnicalSystemStateEvaluation();
			addFixedDouble(tsse, "SolarAltitude", altitude);
			addFixedDouble(tsse, "SolarAzimuth", azimuth);
			addFixedDouble(tsse, "WeatherFactor", weather);
			return tsse;
		}

		private double getPower(SolarProductionCalculation calculation, TechnicalSystemStateEvaluation tsse, EnergyInterface energyInterface) {
			return ((EnergyFlowInWatt) calculation.getEnergyOrGoodFlow(tsse, energyInterface, false)).getValue();
		}

		@Test
		void perpendicularSunGivesEfficiencyTimesRatedPerPhaseTimesWeather() {
			// Worked example: 9000 W over three phases gives 3000 W; efficiency 90 and weather 80
			// give 0.9 × 3000 × 0.8 = 2160 W for a flat panel under an overhead sun, with zero
			// reactive power.
			setTechnicalSystem(9000, 0, 0, 90);
			SolarProductionCalculation calculation = new SolarProductionCalculation(controller);
			TechnicalSystemStateEvaluation tsse = getState(90, 180, 80);
			assertEquals(0.9 * 3000 * 0.8, getPower(calculation, tsse, activePower), 1e-6);
			assertEquals(0, getPower(calculation, tsse, reactivePower), 1e-6);
		}

		@Test
		void isCappedAtRatedPowerPerPhase() {
			// Efficiency 150 would give 1.5 × 3000 = 4500 W, so the limit of 3000 W a phase
			// applies.
			setTechnicalSystem(9000, 0, 0, 150);
			SolarProductionCalculation calculation = new SolarProductionCalculation(controller);
			assertEquals(3000, getPower(calculation, getState(90, 180, 100), activePower), 1e-6);
		}

		/** A vertical panel facing south, with the sun in the north. */
		@Test
		void sunBehindThePanelGivesZero() {
			setTechnicalSystem(9000, 0, 90, 90);
			SolarProductionCalculation calculation = new SolarProductionCalculation(controller);
			// The result is exactly 0, not a negative power.
			assertEquals(0, getPower(calculation, getState(10, 0, 100), activePower), 1e-6);
		}

		@Test
		void apparentPowerGivesNull() {
			setTechnicalSystem(9000, 0, 0, 90);
			SolarProductionCalculation calculation = new SolarProductionCalculation(controller);
			assertNull(calculation.getEnergyOrGoodFlow(getState(90, 180, 100), getElectricityInterface(PowerType.ApparentPower), false));
		}
	}

	@Nested
	class StaticPvParameters {

		/**
		 * The editor works on this test's controller, so each test starts without a static model
		 * set.
		 */
		private final PvStaticDataModel pvStaticDataModel = new PvStaticDataModel(controller);

		/** @return the dialog's text fields: rated power, orientation, tilt and efficiency */
		private List<JTextField> getTextFields(PvStaticModelDialog dialog) {
			List<JTextField> textFields = new ArrayList<>();
			for (Component component : dialog.getContentPane().getComponents()) {
				if (component instanceof JTextField) {
					textFields.add((JTextField) component);
				}
			}
			return textFields;
		}

		/**
		 * doClick runs the button's listeners before it returns, so the model can be checked right
		 * after.
		 */
		private void click(PvStaticModelDialog dialog, String buttonText) {
			for (Component component : dialog.getContentPane().getComponents()) {
				if (component instanceof JButton && ((JButton) component).getText().equals(buttonText)) {
					((JButton) component).doClick();
				}
			}
		}

		/**
		 * Only the first texts.length fields are set; the others keep their text.
		 */
		private void setTexts(List<JTextField> textFields, String... texts) {
			for (int i = 0; i < texts.length; i++) {
				textFields.get(i).setText(texts[i]);
			}
		}

		@Test
		void dialogShowsTheModelAndOkWritesIt() {
			PV_DataModel pvDataModel = setTechnicalSystem(9000, 0, 30, 90);
			pvStaticDataModel.setStaticDataModel(pvDataModel);
			PvStaticModelDialog dialog = (PvStaticModelDialog) pvStaticDataModel.getNewModelDialog(null);
			List<JTextField> textFields = getTextFields(dialog);
			// Values appear in Double.toString form, so 9000 shows as 9000.0.
			assertEquals(List.of("9000.0", "0.0", "30.0", "90.0"), textFields.stream().map(JTextField::getText).toList());
			setTexts(textFields, "4500", "15", "35.5", "80");
			click(dialog, "OK");
			assertEquals(4500, pvDataModel.getRatedPowerTriPhase());
			assertEquals(15, pvDataModel.getOrientationAngle());
			assertEquals(35.5, pvDataModel.getTiltingAngle());
			assertEquals(80, pvDataModel.getEfficiencyFactor());
		}

		@Test
		void okWithAFieldThatIsNoNumberOrCancelLeavesTheModelUnchanged() {
			PV_DataModel pvDataModel = setTechnicalSystem(9000, 0, 30, 90);
			pvStaticDataModel.setStaticDataModel(pvDataModel);
			PvStaticModelDialog dialog = (PvStaticModelDialog) pvStaticDataModel.getNewModelDialog(null);
			List<JTextField> textFields = getTextFields(dialog);
			// "." is a text the fields accept but not a number.
			setTexts(textFields, "4500", "15", ".", "80");
			click(dialog, "OK");
			// Rated power is still 9000 even though its field held 4500, so OK writes no field
			// when any one of them fails.
			assertEquals(9000, pvDataModel.getRatedPowerTriPhase());
			textFields.get(2).setText("35.5");
			// After the bad field is fixed, Cancel still discards every field.
			click(dialog, "Cancel");
			assertEquals(9000, pvDataModel.getRatedPowerTriPhase());
			assertEquals(30, pvDataModel.getTiltingAngle());
		}

		/** Double.toString writes 10 MW and more with an exponent. */
		@Test
		void okKeepsALargeRatedPower() {
			// Double.toString gives 2.5E7 here, and OK must parse that text back to the same
			// value.
			PV_DataModel pvDataModel = setTechnicalSystem(2.5E7, 0, 30, 90);
			pvStaticDataModel.setStaticDataModel(pvDataModel);
			click((PvStaticModelDialog) pvStaticDataModel.getNewModelDialog(null), "OK");
			assertEquals(2.5E7, pvDataModel.getRatedPowerTriPhase());
		}

		@Test
		void okWithoutModelCreatesAndRegistersOne() {
			// With no model set, OK creates a PV_DataModel and the editor then holds it.
			PvStaticModelDialog dialog = (PvStaticModelDialog) pvStaticDataModel.getNewModelDialog(null);
			setTexts(getTextFields(dialog), "4500");
			click(dialog, "OK");
			PV_DataModel pvDataModel = assertInstanceOf(PV_DataModel.class, pvStaticDataModel.getStaticDataModel());
			assertEquals(4500, pvDataModel.getRatedPowerTriPhase());
		}

		@Test
		void fieldsRefuseTextThatIsNotANumber() {
			PvStaticModelDialog dialog = (PvStaticModelDialog) pvStaticDataModel.getNewModelDialog(null);
			JTextField ratedPower = getTextFields(dialog).get(0);
			// setText replaces the whole text; when the result is no number the replacement is
			// refused, so the field keeps 0.0.
			ratedPower.setText("12a");
			assertEquals("0.0", ratedPower.getText());
			// This text is refused because it has two dots.
			ratedPower.setText("1.2.3");
			assertEquals("0.0", ratedPower.getText());
		}
	}

	@Nested
	class Agent {

		@Test
		void observesItsDataModelAndHandsOutItsIO() {
			// Exactly one observer is registered on the data model; registering twice would show
			// here as 2.
			assertEquals(1, pvAgent.getInternalDataModel().countObservers());
			IOSimulated ioSimulated = assertInstanceOf(IOSimulated.class, pvAgent.getIOSimulated());
			EnvironmentNotification notification = new EnvironmentNotification();
			// The notification comes back as the very same object.
			assertSame(notification, ioSimulated.onEnvironmentNotification(notification));
			// IOSimulated hands measurements to the agent manually.
			assertTrue(ioSimulated.commitMeasurementsToAgentsManually());
			assertInstanceOf(IOReal.class, pvAgent.getIOReal());
		}
	}
}
