/*
 * Walks each aircraft's completed allocations in list order and adds a fixed penalty whenever a
 * flight departs from an airport other than the one where that aircraft's previous flight arrived.
 */
package baseclasses.qualitypointscalculators;

import baseclasses.Aircraft;
import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;

import java.util.List;

/**
 * A calculator for quality points for flights scheduled for an aircraft
 * that isn't currently at the departure airport.
 */
public class PositioningFlightCalculator extends IndividualQualityRuleCalculator {
    public PositioningFlightCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                       IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    @Override
    public long calculatePoints() {
        int POSITIONING_PENALTY = 20000;
        long total = 0;
        List<Aircraft> allAircraft = aircraft.getAllAircraft();
        for (Aircraft a: allAircraft){
            List<FlightInfo> aircraftSchedule = s.getCompletedAllocationsFor(a);
            // Compares consecutive entries, so the result depends on the list being in time order.
            // An aircraft with zero or one flight adds nothing, since size()-1 is then -1 or 0 and
            // the loop never runs.
            for (int i=0; i<aircraftSchedule.size()-1; i++) {
                FlightInfo thisFlight = aircraftSchedule.get(i);
                FlightInfo nextFlight = aircraftSchedule.get(i+1);
                // Example: flights A→B, B→C, D→E give one mismatch (C against D) and 20000 points.
                if (!thisFlight.getFlight().getArrivalAirportCode().equals(nextFlight.getFlight().getDepartureAirportCode())){
                    total += POSITIONING_PENALTY;  
                }                                   
            }
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points from scheduling aircraft to depart from airports other than where they last landed";
    }
}
