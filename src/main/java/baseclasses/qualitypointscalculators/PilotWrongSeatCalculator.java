/*
 * Adds a fixed penalty for each completed flight whose captain seat holds a first officer and for
 * each whose first officer seat holds a captain. The two checks run independently, so one flight
 * can collect both.
 */
package baseclasses.qualitypointscalculators;

import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Pilot;
import baseclasses.Schedule;

import java.util.List;

public class PilotWrongSeatCalculator extends IndividualQualityRuleCalculator {
    public PilotWrongSeatCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                    IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    @Override
    public long calculatePoints() {
        int CAPTAIN_FLYING_AS_FO_PENALTY = 1000;
        // A first officer acting as captain costs fifty times as much as a captain acting as first
        // officer (50000 versus 1000 points).
        int FO_FLYING_AS_CAPTAIN_PENALTY = 50000;
        long total = 0;
        List<FlightInfo> flights = s.getCompletedAllocations();
        for (FlightInfo f : flights) {
            if (s.getCaptainOf(f).getRank() == Pilot.Rank.FIRST_OFFICER){
                total += FO_FLYING_AS_CAPTAIN_PENALTY;
            }
            if (s.getFirstOfficerOf(f).getRank() == Pilot.Rank.CAPTAIN){
                total += CAPTAIN_FLYING_AS_FO_PENALTY;
            }            
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points from captains and first officers scheduled to fly in the wrong seat";
    }
}
