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
 * at times when they are landing at a UK airport other than
 * their home base.
 */
public class RestAfterLandingWrongAirportCalculator extends IndividualQualityRuleCalculator {
    public RestAfterLandingWrongAirportCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                                  IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    /**
     * Charges 500 when a crew member lands at a UK airport other than their home base and their
     * next flight departs less than 24 whole hours later. Landings at the home base or abroad are
     * ignored, as is a crew member's last flight.
     */
    @Override
    public long calculatePoints() {
        int MINIMUM_REST_HOURS = 24; //requires minimum hours of rest if landed at different base
        int PENALTY = 500; //penalty for not allowing enough rest
        long total = 0;
        for (Crew c : crew.getAllCrew()) {
            List<FlightInfo> personalSchedule = s.getCompletedAllocationsFor(c);
            for (int i = 0; i< (personalSchedule.size() - 1); i++){
                FlightInfo f = personalSchedule.get(i);
                //check flight didn't land at the crew member's home base
                if (!f.getFlight().getArrivalAirportCode().equals(c.getHomeBase())){
                    //check flight landed at a UK airport
                    if (Utilities.airportIsInUK(f.getFlight().getArrivalAirportCode())){
                        //departure time of next flight
                        FlightInfo next = personalSchedule.get(i+1);
                        // Truncated to whole hours, so 23h59m gives 23 and is penalised while
                        // exactly 24 hours is not. The next flight's departure airport is not
                        // checked.
                        long rest = f.getLandingDateTime().until(next.getDepartureDateTime(), ChronoUnit.HOURS);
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
        return "Points for crew members not having enough rest after landing at a UK airport other than their home base";
    }
}
