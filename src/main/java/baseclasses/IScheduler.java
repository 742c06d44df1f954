package baseclasses;

import java.time.LocalDate;

/**
 * SchedulerRunner calls this on a separate thread and stops waiting after two minutes, so a result
 * returned later than that is not used.
 */
public interface IScheduler
{
    /**
	 * Generates a schedule using the supplied data stores between {@code LocalDate}s startDate and endDate (inclusive).
	 * @param aircraft An instance of IAircraftDAO, contains all Aircraft that can be scheduled.
	 * @param crew An instance of ICrewDAO, contains all crew members that can be scheduled.
	 * @param routes An instance of IRouteDAO, contains all routes that can be scheduled.
	 * @param predictedPassengerNums An instance of IPassengerNumsDAO, can be queried for predicted passenger numbers.
	 * @param startDate The first date for which flights need to be scheduled.
	 * @param endDate The last date for which flights need to be scheduled.
	 * @return A Schedule instance containing all scheduled flights.
	 */
	Schedule generateSchedule(IAircraftDAO aircraft, ICrewDAO crew, IRouteDAO routes, IPassengerNumbersDAO predictedPassengerNums, LocalDate startDate, LocalDate endDate);
}
