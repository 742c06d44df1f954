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
 * Calculates points for flying abroad without a timely flight out again
 * from the same airport.
 * This rule applies to all crew members, whatever position they hold or
 * rank, and covers all flights landing outside the UK.
 */
public class OutboundWithoutInboundCalculator extends IndividualQualityRuleCalculator {
    public OutboundWithoutInboundCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                            IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    /**
     * For each crew member, every flight except their last that lands outside the UK is checked
     * against the next one. A next departure from another airport, or more than 4 whole hours
     * after landing, costs 1000. Either case costs 5000 more if under 48 hours. A last flight
     * landing abroad is never penalised.
     */
    @Override
    public long calculatePoints() {
        int MAX_WAIT_HOURS = 4; //requires max waiting time at destination
        int PENALTY = 1000; //penalty for all outbound flights not returning
        int MIN_REST_HOURS_IF_VIOLATED = 48; //if rest period breached need additional points
        int ADDITIONAL_PENALTY = 5000;
        long total = 0;

        for (Crew c : crew.getAllCrew()) {
            List<FlightInfo> personalSchedule = s.getCompletedAllocationsFor(c);
            // Stops one early so get(i + 1) stays in range. With zero flights size()-1 is -1 and
            // the loop does not run.
            for (int i=0; i<personalSchedule.size()-1; i++) { //stop at 2nd last flight in schedule to check next departure time
                FlightInfo f = personalSchedule.get(i); //current flight in schedule
                if (!Utilities.airportIsInUK(f.getFlight().getArrivalAirportCode())) { //check if landing outside the UK
                    FlightInfo next = personalSchedule.get(i + 1); //next flight in schedule
                    //check next flight departs from where this one landed
                    if (!next.getFlight().getDepartureAirportCode().equals(f.getFlight().getArrivalAirportCode())) {
                        total += PENALTY; //next flight departs from somewhere else
                        //check if rest period before next departure is sufficient
                        if (f.getLandingDateTime().until(next.getDepartureDateTime(), ChronoUnit.HOURS) < MIN_REST_HOURS_IF_VIOLATED) {
                            total += ADDITIONAL_PENALTY;
                        }
                    //check that next departure isn't too long after landing
                    }else if (f.getLandingDateTime().until(next.getDepartureDateTime(), ChronoUnit.HOURS) > MAX_WAIT_HOURS) {
                        total += PENALTY;
                        //check if rest period is sufficient
                        if (f.getLandingDateTime().until(next.getDepartureDateTime(), ChronoUnit.HOURS) < MIN_REST_HOURS_IF_VIOLATED) {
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
        return "Points for flying to an airport outside the UK without an upcoming return flight";
    }
}
