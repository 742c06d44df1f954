package baseclasses.qualitypointscalculators;

import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;

/**
 * This is an abstract class defining an interface for simple
 * rule-based calculators of quality points to calculate point
 * totals for specific rules that can be considered in isolation.
 */
public abstract class IndividualQualityRuleCalculator {
    /**
     * Subclasses read these directly. They are set only in the constructor, so each calculator
     * scores the one Schedule it was built with.
     */
    protected IAircraftDAO aircraft;
    protected ICrewDAO crew;
    protected IPassengerNumbersDAO passengers;
    protected Schedule s;

    public IndividualQualityRuleCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                           IPassengerNumbersDAO passengers, Schedule s) {
        this.aircraft = aircraft;
        this.crew = crew;
        this.passengers = passengers;
        this.s = s;
    }

    /**
     * Returns this rule's points for s. Every subclass shown only adds non-negative penalties.
     */
    public abstract long calculatePoints();

    public abstract String getDescription();
}
