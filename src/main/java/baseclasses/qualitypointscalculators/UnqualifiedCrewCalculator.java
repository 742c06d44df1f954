/*
 * For every completed flight, charges a fixed penalty for each assigned crew member who is not
 * qualified for the aircraft allocated to that flight. The captain, the first officer and each
 * cabin crew member are checked separately, so one flight can collect several penalties.
 */
package baseclasses.qualitypointscalculators;

import baseclasses.CabinCrew;
import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;

import java.util.List;

/**
 * Calculates points from crew members being scheduled to fly on aircraft for which they are unqualified.
 */
public class UnqualifiedCrewCalculator extends IndividualQualityRuleCalculator {
    public UnqualifiedCrewCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                     IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    @Override
    public long calculatePoints() {
        int PENALTY = 50000;
        long total = 0;
        List<FlightInfo> flights = s.getCompletedAllocations();
        for (FlightInfo f : flights) {
            //check captain, first officer and every cabin crew member
            if (!s.getCaptainOf(f).isQualifiedFor(s.getAircraftFor(f))){
                total += PENALTY;
            }
            if (!s.getFirstOfficerOf(f).isQualifiedFor(s.getAircraftFor(f))){
                total += PENALTY;
            }
            // Example: a flight whose captain and two of its cabin crew lack qualification for its
            // aircraft adds 3 × 50000 = 150000 points.
            for (CabinCrew c : s.getCabinCrewOf(f)){
                if (!c.isQualifiedFor(s.getAircraftFor(f))){
                    total += PENALTY;
                }
            }
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points from crew members scheduled to fly on aircraft types for which they are unqualified";
    }
}
