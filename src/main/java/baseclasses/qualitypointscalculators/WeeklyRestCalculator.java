/*
 * For each crew member, divides the schedule period into seven-day windows from the start date and
 * checks whether each window holds a gap of at least 36 hours between consecutive departure and
 * landing times. Each week without such a gap adds a fixed penalty. The window start and end act
 * as the outer boundaries of the gaps.
 */
package baseclasses.qualitypointscalculators;

import baseclasses.Crew;
import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public class WeeklyRestCalculator extends IndividualQualityRuleCalculator {
    public WeeklyRestCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    @Override
    public long calculatePoints() {
        int MIN_REST_PERIOD_HOURS = 36;
        int PENALTY = 10000;
        long total = 0;
        for (Crew c : crew.getAllCrew()) {
            List<FlightInfo> personalSchedule = s.getCompletedAllocationsFor(c); //flights for single crew member
            List<LocalDateTime> weekStarts = new ArrayList<>(); //holds dates of first day of each week
            for (LocalDateTime currentDate = s.getStartDate().atTime(LocalTime.MIDNIGHT); currentDate.isBefore(s.getEndDate().atTime(LocalTime.MIDNIGHT)); currentDate = currentDate.plusDays(7)) { //incrementing until end of schedule
                weekStarts.add(currentDate);
            }
            //goes through all weeks
            for (LocalDateTime weekStart : weekStarts) {
                LocalDateTime weekEnd = weekStart.plusDays(7);
                List<LocalDateTime> times = new ArrayList<>();
                for (FlightInfo f : personalSchedule) { //go through all flights of this crew member
                    // Strict comparisons mean an event falling exactly on a window boundary is not
                    // recorded for that window.
                    if (f.getDepartureDateTime().isAfter(weekStart) && f.getDepartureDateTime().isBefore(weekEnd)) { //if it happens in this week
                        times.add(f.getDepartureDateTime());
                    }
                    if (f.getLandingDateTime().isAfter(weekStart) && f.getLandingDateTime().isBefore(weekEnd)) {
                        times.add(f.getLandingDateTime());
                    }
                }
                // The times are not sorted, so gaps follow the order in which flights appear in
                // the crew member's list, each departure followed by its landing. The check
                // therefore needs that list already in time order.
                times.add(0, weekStart);
                times.add(weekEnd);
                boolean found = false;
                //check whether any duration between the times is long enough
                for (int i=0; i<times.size()-1; i++) {
                    // Example: if all of a week's flights land by 10:00 on its first day, the gap
                    // from that landing to the window end is about 158 hours, so no penalty
                    // applies.
                    if (times.get(i).until(times.get(i+1), ChronoUnit.HOURS) >= MIN_REST_PERIOD_HOURS){
                        found = true;
                        break;
                    }
                }
                if (!found){
                    total+=PENALTY;
                }
            }
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points for crew members not having a long break during each week in lieu of a weekend";
    }
}
