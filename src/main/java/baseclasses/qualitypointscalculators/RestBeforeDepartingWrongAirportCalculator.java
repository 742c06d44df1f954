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
 * Calculates points for crew members not having enough rest
 * at times when they are departing from a UK airport other than
 * their home base.
 */
public class RestBeforeDepartingWrongAirportCalculator extends IndividualQualityRuleCalculator {
    public RestBeforeDepartingWrongAirportCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                                     IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    /**
     * Charges 500 when a crew member departs a UK airport other than their home base less than 24
     * whole hours after their previous landing, wherever that landing was. The first flight is
     * never checked, as it has no previous landing.
     */
    @Override
    public long calculatePoints() {
        int MINIMUM_REST_HOURS = 24; //requires minimum hours of rest if starting at different base
        int PENALTY = 500; //penalty for not allowing enough rest
        long total = 0;
        for (Crew c : crew.getAllCrew()) {
            List<FlightInfo> personalSchedule = s.getCompletedAllocationsFor(c);
            for (int i = 1; i< (personalSchedule.size()); i++){
                FlightInfo f = personalSchedule.get(i);
                //check flight doesn't depart from the crew member's home base
                if (!f.getFlight().getDepartureAirportCode().equals(c.getHomeBase())){
                    //check flight departs from a UK airport
                    if (Utilities.airportIsInUK(f.getFlight().getDepartureAirportCode())){
                        //arrival time of previous flight
                        FlightInfo previous = personalSchedule.get(i-1);
                        // Hours truncate, so 23h59m gives 23 and costs 500. A gap after landing at
                        // that same non-home UK airport is also charged by
                        // RestAfterLandingWrongAirportCalculator.
                        long rest = previous.getLandingDateTime().until(f.getDepartureDateTime(), ChronoUnit.HOURS);
                        //check difference between arrival and departure times against requirement
                        if (rest < MINIMUM_REST_HOURS) {
                            total += PENALTY;
                        }
                    }
                }
            }
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points for crew members not having enough rest before departing a UK airport other than their home base";
    }
}
