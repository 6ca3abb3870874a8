/*
 * Turns the sun angles and a weather factor from a state's IO list into the active and reactive
 * power of a tilted, oriented PV system. The constructor copies rated power, orientation, tilt and
 * efficiency from the static model registered as StaticPVParameter. getEnergyOrGoodFlow runs
 * executeCalculation, which writes into the reused p and q flows, then returns the flow that
 * matches the electrical interface's power type. It reads the variable IDs that
 * SolarPositionCalculation fills.
 */
package valnelix.agent.photovoltaic.orientationBased;

import energy.OptionModelController;
import energy.calculations.AbstractOptionModelCalculation;
import energy.domain.DefaultDomainModelElectricity;
import energy.optionModel.AbstractInterfaceFlow;
import energy.optionModel.Duration;
import energy.optionModel.EnergyCarrier;
import energy.optionModel.EnergyFlowInWatt;
import energy.optionModel.EnergyInterface;
import energy.optionModel.EnergyUnitFactorPrefixSI;
import energy.optionModel.FixedDouble;
import energy.optionModel.SystemVariableDefinitionStaticModel;
import energy.optionModel.TechnicalInterface;
import energy.optionModel.TechnicalSystemStateEvaluation;

public class SolarProductionCalculation extends AbstractOptionModelCalculation {

	/**
	 * The last state, compared by reference; executeCalculation never sets it, so it changes only
	 * through setTsse_old.
	 */
	private TechnicalSystemStateEvaluation tsse_old;

	/**
	 * Created lazily by getp/getq and overwritten in place by each calculation, so a reference
	 * returned earlier sees later results.
	 */
	private EnergyFlowInWatt p;
	private EnergyFlowInWatt q;

	private PV_DataModel pvDataModel;
	private double ratedPower; // Pmax
	private double orientationAngle;
	private double tiltingAngle;
	private double efficiencyFactor;
	/**
	 * Used only by the accessors; executeCalculation reads the WeatherFactor IO variable instead.
	 */
	private double weatherFactor;

	public SolarProductionCalculation(OptionModelController optionModelController) {
		super(optionModelController);
		
		// SystemVariableDefinition der in der Daten-Instanz der Technischen Systems
		// gespeichert ist, wird entsprechend gesetzt
		SystemVariableDefinitionStaticModel sysVarDefStaticModel = (SystemVariableDefinitionStaticModel) this.optionModelController
				.getSystemVariableDefinition(this.optionModelController.getTechnicalSystem().getSystemVariables(),
						"StaticPVParameter");
		// DM mit den im System gleichen Parametern wird erzeugt
		this.pvDataModel = (PV_DataModel) this.optionModelController
				.getStaticModelInstance(sysVarDefStaticModel);
		
		// Copied once here; a later setPvDataModel does not refresh these fields.
		this.ratedPower = this.pvDataModel.getRatedPowerTriPhase();
		this.orientationAngle = this.pvDataModel.getOrientationAngle();
		this.tiltingAngle = this.pvDataModel.getTiltingAngle();
		this.efficiencyFactor = this.pvDataModel.getEfficiencyFactor();
	}

	@Override
	public AbstractInterfaceFlow getEnergyOrGoodFlow(TechnicalSystemStateEvaluation tsse, TechnicalInterface ti,
			boolean isManualConfiguration) {
		// Recalculates when tsse is a different object from tsse_old or on manual configuration;
		// equal but distinct state objects still trigger a run.
		if (this.tsse_old == null || this.tsse_old != tsse || isManualConfiguration) {
			// get variables (as input for this calculation module)
			// execute calculation (calculated variables are part of the output of this
			// module)
			executeCalculation(tsse);
		}

		// Assumes an EnergyInterface; non-electric carriers and apparent power return null.
		EnergyInterface ei = (EnergyInterface) ti;
		if (ei.getEnergyCarrier() == EnergyCarrier.ELECTRICITY) {
			DefaultDomainModelElectricity myDomain = (DefaultDomainModelElectricity) ei.getDomainModel();
			switch (myDomain.getPowerType()) {
			case ActivePower:
				return this.getp();
			case ReactivePower:
				return this.getq();
			case ApparentPower:
				return null;
			}
		}

		return null;
	}

	private void executeCalculation(TechnicalSystemStateEvaluation tsse) {
		// get input data
		FixedDouble fdSolarAltitude = (FixedDouble) getVariable(tsse.getIOlist(), "SolarAltitude"); // [deg]
		FixedDouble fdSolarAzimuth = (FixedDouble) getVariable(tsse.getIOlist(), "SolarAzimuth"); // [deg]

		// TODO: get weather value from sensor
		FixedDouble dWeather = (FixedDouble) getVariable(tsse.getIOlist(), "WeatherFactor"); // TODO: [%]
		// dCosPhi starts null, so it is always replaced by 1; the real part then equals the
		// magnitude and the reactive part is sqrt(0) = 0.
		FixedDouble dCosPhi = null;
		if (dCosPhi == null) {
			dCosPhi = new FixedDouble();
			dCosPhi.setValue(1);
		}

		double dSolarAltitude = fdSolarAltitude.getValue();
		double dSolarAzimuth = fdSolarAzimuth.getValue();

		// Calculate Angle of incidence
		double dTetta = (180 / Math.PI) * Math.acos(-1 * Math.cos(dSolarAltitude * Math.PI / 180) * Math.sin(tiltingAngle * Math.PI / 180)
				* Math.cos((dSolarAzimuth - orientationAngle) * Math.PI / 180)
				+ Math.sin(dSolarAltitude * Math.PI / 180) * Math.cos(tiltingAngle * Math.PI / 180));

		// Cos of angle of incidence
		double dCosTetta = Math.cos(dTetta * Math.PI / 180);
		// dCosTetta equals the acos argument above; a negative value means the sun lies behind the
		// module plane, and clamping it to zero keeps the output non-negative.
		if(dCosTetta < 0) {
			dCosTetta = 0;
		}

		// powerproduction is some magic calculation of static values and some changing
		// values, like solar angles and weatherinformation
		double dCalculatedSolarPowerAbs = this.efficiencyFactor / 100 * this.ratedPower / 3 * dWeather.getValue() / 100 * dCosTetta;
		// Example: efficiency 90, rated 9000 W, weather 80, cosine 0.5 gives 0.9*3000*0.8*0.5 =
		// 1080 W. The cap is one third of ratedPower, 3000 W here.
		if (dCalculatedSolarPowerAbs > this.ratedPower / 3) {
			dCalculatedSolarPowerAbs = this.ratedPower / 3;
		}
		double dCalculatedSolarPowerRealPhase = dCalculatedSolarPowerAbs * dCosPhi.getValue();
		double dCalculatedSolarPowerImagPhase = Math.sqrt((dCalculatedSolarPowerAbs * dCalculatedSolarPowerAbs)
				- (dCalculatedSolarPowerRealPhase * dCalculatedSolarPowerRealPhase));

		this.getp().setValue(dCalculatedSolarPowerRealPhase);
		this.getq().setValue(dCalculatedSolarPowerImagPhase);
	}

	@Override
	public EnergyFlowInWatt getEnergyFlowForLosses(TechnicalSystemStateEvaluation tsse) {
		return null;
	}

	@Override
	public Duration getDuration(AbstractOptionModelCalculation.DurationType durationType, TechnicalSystemStateEvaluation tsse) {
		return null;
	}

	/**
	 * Uses no SI prefix, so the value is plain watts; the same instance is returned on every call.
	 */
	public EnergyFlowInWatt getp() {
		if (this.p == null) {
			this.p = new EnergyFlowInWatt();
			this.p.setSIPrefix(EnergyUnitFactorPrefixSI.NONE_0);
		}
		return this.p;
	}

	/**
	 * Reactive counterpart of getp, created and reused the same way.
	 */
	public EnergyFlowInWatt getq() {
		if (this.q == null) {
			this.q = new EnergyFlowInWatt();
			this.q.setSIPrefix(EnergyUnitFactorPrefixSI.NONE_0);
		}
		return this.q;
	}

	public TechnicalSystemStateEvaluation getTsse_old() {
		return tsse_old;
	}

	public void setTsse_old(TechnicalSystemStateEvaluation tsse_old) {
		this.tsse_old = tsse_old;
	}

	public PV_DataModel getPvDataModel() {
		return pvDataModel;
	}

	public void setPvDataModel(PV_DataModel pvDataModel) {
		this.pvDataModel = pvDataModel;
	}

	public double getRatedPower() {
		return ratedPower;
	}

	/**
	 * Takes effect at the next executeCalculation, which reads this field directly.
	 */
	public void setRatedPower(double ratedPower) {
		this.ratedPower = ratedPower;
	}

	public double getOrientationAngle() {
		return orientationAngle;
	}

	public void setOrientationAngle(double orientationAngle) {
		this.orientationAngle = orientationAngle;
	}

	public double getTiltingAngle() {
		return tiltingAngle;
	}

	public void setTiltingAngle(double tiltingAngle) {
		this.tiltingAngle = tiltingAngle;
	}

	public double getEfficiencyFactor() {
		return efficiencyFactor;
	}

	public void setEfficiencyFactor(double efficiencyFactor) {
		this.efficiencyFactor = efficiencyFactor;
	}

	public double getWeatherFactor() {
		return weatherFactor;
	}

	public void setWeatherFactor(double weatherFactor) {
		this.weatherFactor = weatherFactor;
	}

}
