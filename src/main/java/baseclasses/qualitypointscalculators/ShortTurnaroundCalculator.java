package baseclasses.qualitypointscalculators;

import baseclasses.Aircraft;
import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;

import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * Calculates points for schedules with aircraft having short turnarounds.
 * A penalty is applied to turnarounds of less than 30 minutes;
 * a second level of penalty is applied to even shorter turnarounds.
 */
public class ShortTurnaroundCalculator extends IndividualQualityRuleCalculator {
    public ShortTurnaroundCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                     IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    /**
     * For each aircraft, each gap between a landing and the next departure costs 500 if under 15
     * whole minutes, or otherwise 100 if under 30. Only one of the two applies per gap.
     */
    @Override
    public long calculatePoints() {
        int SHORT_TURNAROUND_MINS = 30;
        int SHORT_TURNAROUND_PENALTY = 100; // penalty per turnaround under SHORT_TURNAROUND_MINS
        int V_SHORT_TURNAROUND_MINS = 15;
        int V_SHORT_TURNAROUND_PENALTY = 500; // penalty per turnaround under V_SHORT_TURNAROUND_MINS
        long total = 0;
        List<Aircraft> allAircraft = aircraft.getAllAircraft();
        
        for (Aircraft a: allAircraft){
            List<FlightInfo> aircraftSchedule = s.getCompletedAllocationsFor(a);
            // Stops one short so i+1 stays in range. An aircraft with zero or one flight adds
            // nothing.
            for (int i=0; i<aircraftSchedule.size()-1; i++) {
                FlightInfo thisFlight = aircraftSchedule.get(i);
                FlightInfo nextFlight = aircraftSchedule.get(i+1);

                // Minutes truncate, so 14m59s counts as 14 and costs 500. A gap of 15 to 29
                // minutes costs 100, and 30 or more costs nothing. A negative gap falls in the
                // first case.
                if (thisFlight.getLandingDateTime().until(nextFlight.getDepartureDateTime(), ChronoUnit.MINUTES) < V_SHORT_TURNAROUND_MINS){
                    total+= V_SHORT_TURNAROUND_PENALTY;
                }else if (thisFlight.getLandingDateTime().until(nextFlight.getDepartureDateTime(), ChronoUnit.MINUTES) < SHORT_TURNAROUND_MINS){
                    total += SHORT_TURNAROUND_PENALTY;
                }

            }
        }
        
        return total;
    }

    @Override
    public String getDescription() {
        return "Points from aircraft schedules with short turnarounds";
    }
}
