package baseclasses.qualitypointscalculators;

import baseclasses.Crew;
import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;
import baseclasses.Utilities;

import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * Calculates points for having insufficient rest between a UK landing
 * and the next UK departure.
 */
public class NightlyRestCalculator extends IndividualQualityRuleCalculator {
    public NightlyRestCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                 IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    /**
     * Adds 20000 each time a crew member departs a UK airport less than 12 whole hours after their
     * previous flight landed in the UK. The two UK airports need not be the same.
     */
    @Override
    public long calculatePoints() {
        int MIN_REST_PERIOD_HOURS = 12; //requires rest period between UK landing and UK departure
        int PENALTY = 20000;
        long total = 0;
        for (Crew c : crew.getAllCrew()) {
            List<FlightInfo> personalSchedule = s.getCompletedAllocationsFor(c);
            for (int i = 1; i < personalSchedule.size(); i++) {
                FlightInfo f = personalSchedule.get(i); //current flight in schedule
                if (Utilities.airportIsInUK(f.getFlight().getDepartureAirportCode())){ //check if current flight departs from UK
                    FlightInfo previous = personalSchedule.get(i-1); //previous flight in schedule
                    if (Utilities.airportIsInUK(previous.getFlight().getArrivalAirportCode())) { //check destination is UK
                        // Hours truncate, so 11h59m counts as 11 and is penalised, while exactly
                        // 12 hours is not. A negative gap also counts as under 12.
                        if (previous.getLandingDateTime().until(f.getDepartureDateTime(), ChronoUnit.HOURS) < MIN_REST_PERIOD_HOURS){
                            total+=PENALTY;
                        }
                    }
                }
            }
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points for crew departing a UK airport without enough rest after their previous UK landing";
    }
}
