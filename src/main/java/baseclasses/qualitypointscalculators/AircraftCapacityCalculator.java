/*
 * Scores each completed flight allocation by comparing the assigned aircraft's seat count with the
 * forecast passenger number for that flight's number and departure date, and sums the penalties
 * across all flights. A shortfall costs more per passenger than an empty seat does, and a
 * shortfall on a flight departing from outside the UK costs twice as much per passenger as one
 * departing from the UK.
 */
package baseclasses.qualitypointscalculators;

import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;
import baseclasses.Utilities;

import java.util.List;

/**
 * Calculates points for flying aircraft larger or smaller than needed.
 */
public class AircraftCapacityCalculator extends IndividualQualityRuleCalculator {
    public AircraftCapacityCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                      IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    @Override
    public long calculatePoints() {
        int EMPTY_SEAT_PENALTY = 1;
        int LEFT_BEHIND_UK_PENALTY = 50;
        int LEFT_BEHIND_ABROAD_PENALTY = 100;
        long total = 0;
        List<FlightInfo> flights = s.getCompletedAllocations();
        for (FlightInfo f : flights) {
            int forecast = passengers.getPassengerNumbersFor(f.getFlight().getFlightNumber(),
                    f.getDepartureDateTime().toLocalDate());
            int seats = s.getAircraftFor(f).getSeats();
            // Example: 180 seats against a forecast of 200 from a UK airport gives 20 × 50 = 1000
            // points, and from abroad gives 20 × 100 = 2000. An exact match adds nothing.
            if (seats<forecast) {
                if (Utilities.airportIsInUK(f.getFlight().getDepartureAirportCode())) {
                    total += (forecast-seats) *LEFT_BEHIND_UK_PENALTY;
                } else {
                    total += (forecast-seats) *LEFT_BEHIND_ABROAD_PENALTY;
                }
            }else if (seats>forecast){
                total += (seats-forecast) *EMPTY_SEAT_PENALTY;
            }
                        
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points from allocating aircraft larger or smaller than the forecast passenger numbers";
    }
    
}
