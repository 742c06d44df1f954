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
 * Calculates points for departing from an airport outside the UK without
 * having landed there recently.
 * This rule applies to all crew members, whatever position they hold or
 * rank, and covers all flights departing from outside the UK.
 */
public class InboundWithoutOutboundCalculator extends IndividualQualityRuleCalculator {
    public InboundWithoutOutboundCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                            IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    /**
     * For each crew member, every flight after their first that departs outside the UK is checked
     * against the flight before it. Arriving at a different airport, or waiting more than 4 whole
     * hours, costs 1000. Either case costs 5000 more when the gap is under 48 hours.
     */
    @Override
    public long calculatePoints() {
        int MAX_WAIT_HOURS = 4; //requires max waiting time at destination
        int PENALTY = 1000; //penalty for all inbound flights violating rule
        int MIN_REST_HOURS_IF_VIOLATED = 48; //if rest period breached need additional points
        int ADDITIONAL_PENALTY = 5000;
        long total = 0;

        for (Crew c : crew.getAllCrew()) {
            List<FlightInfo> personalSchedule = s.getCompletedAllocationsFor(c);
            // Starts at index 1 because the first flight has no predecessor. A schedule with zero
            // or one flight adds nothing.
            for (int i = 1; i < personalSchedule.size(); i++) { //start from 2nd flight in schedule to check departure time
                FlightInfo f = personalSchedule.get(i); //current flight in schedule
                if (!Utilities.airportIsInUK(f.getFlight().getDepartureAirportCode())) { //check if departing from outside the UK
                    FlightInfo previous = personalSchedule.get(i - 1); //previous flight in schedule
                    //check previous flight landed where this one departs
                    if (!previous.getFlight().getArrivalAirportCode().equals(f.getFlight().getDepartureAirportCode())) {
                        total += PENALTY; //previous flight landed somewhere else
                        //check if rest period since previous landing is sufficient
                        if (previous.getLandingDateTime().until(f.getDepartureDateTime(), ChronoUnit.HOURS) < MIN_REST_HOURS_IF_VIOLATED) {
                            total += ADDITIONAL_PENALTY;
                        }
                        //check that previous landing wasn't too long ago
                    }else if (previous.getLandingDateTime().until(f.getDepartureDateTime(), ChronoUnit.HOURS) > MAX_WAIT_HOURS) {
                        total += PENALTY;
                        //check if rest period is sufficient
                        if (previous.getLandingDateTime().until(f.getDepartureDateTime(), ChronoUnit.HOURS) < MIN_REST_HOURS_IF_VIOLATED) {
                            total += ADDITIONAL_PENALTY;
                        }
                    }
                }
            }
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points for flying from an airport outside the UK without having landed there recently";
    }
}
