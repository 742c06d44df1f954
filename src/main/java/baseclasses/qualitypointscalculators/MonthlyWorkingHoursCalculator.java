/*
 * For each crew member, splits the schedule period into month-long windows starting at the
 * schedule's start date. It sums the durations of flights lying wholly inside each window and
 * charges points for each whole hour above the monthly limit.
 */
package baseclasses.qualitypointscalculators;

import baseclasses.Crew;
import baseclasses.FlightInfo;
import baseclasses.IAircraftDAO;
import baseclasses.ICrewDAO;
import baseclasses.IPassengerNumbersDAO;
import baseclasses.Schedule;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Calculates points for exceeding working hours per month of the schedule.
 */
public class MonthlyWorkingHoursCalculator extends IndividualQualityRuleCalculator {
    public MonthlyWorkingHoursCalculator(IAircraftDAO aircraft, ICrewDAO crew,
                                         IPassengerNumbersDAO passengers, Schedule s) {
        super(aircraft, crew, passengers, s);
    }

    @Override
    public long calculatePoints() {
        int MAX_MONTHLY_HOURS = 100; //requires max working hours per month
        int POINTS_PER_HOUR_OVER = 10;
        long total = 0;
        for (Crew c : crew.getAllCrew()) {
            List<FlightInfo> personalSchedule = s.getCompletedAllocationsFor(c);
            List<LocalDateTime> monthStarts = new ArrayList<>();
            // Windows begin at midnight of the start date and step one calendar month at a time
            // while still before midnight of the end date, so the last window can run past the end
            // date.
            for (LocalDateTime currentDate = s.getStartDate().atTime(LocalTime.MIDNIGHT); currentDate.isBefore(s.getEndDate().atTime(LocalTime.MIDNIGHT)); currentDate = currentDate.plusMonths(1)) {
                monthStarts.add(currentDate);
            }
            for (LocalDateTime monthStart : monthStarts) {
                LocalDateTime monthEnd = monthStart.plusMonths(1);
                Duration d = Duration.ZERO;
                for (FlightInfo f : personalSchedule) {
                    // Both comparisons are strict, so a flight departing exactly at a window start
                    // is not counted, and a flight straddling a window boundary counts in neither
                    // month.
                    if (f.getDepartureDateTime().isAfter(monthStart) && f.getLandingDateTime().isBefore(monthEnd)) {
                        d = d.plus(f.getFlight().getDuration());
                    }
                }
                Duration totalOverage = d.minusHours(MAX_MONTHLY_HOURS);
                if (!totalOverage.isNegative() && !totalOverage.isZero()) {
                    // toHours truncates, so 105.5 hours gives 5 whole hours over and 50 points,
                    // while being less than one full hour over scores nothing.
                    total += POINTS_PER_HOUR_OVER * totalOverage.toHours();
                }
            }
        }
        return total;
    }

    @Override
    public String getDescription() {
        return "Points for crew members working more than their monthly limit";
    }
}
