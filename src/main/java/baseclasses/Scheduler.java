/*
 * Builds a schedule by walking the flights in sorted order and, for each one, taking the first
 * aircraft in list order with no conflict, then rated, free pilots and cabin crew for that
 * aircraft's type. A flight that fails to complete is unallocated, freeing what it was given, and
 * the loop moves on. No choice is revisited, so an early pick can leave later flights unstaffed.
 */
package baseclasses;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

/**
 * Staffs each flight in departure order with the first aircraft and crew that are free for it.
 * A flight that cannot be fully staffed is left unallocated, and the schedule is then not completed.
 */
public class Scheduler implements IScheduler
{
	@Override
	public Schedule generateSchedule(IAircraftDAO aircraft, ICrewDAO crew, IRouteDAO routes, IPassengerNumbersDAO predictedPassengerNums, LocalDate startDate, LocalDate endDate)
	{
		Schedule schedule = new Schedule(routes, startDate, endDate);
		List<FlightInfo> flights = schedule.getRemainingAllocations();
		Collections.sort(flights);

		for(FlightInfo flight : flights)
		{
			try
			{
				// If no aircraft is free or crew run short, the flight is left partly staffed; the
				// exception from completing it sends control to unAllocate.
				allocate(schedule, aircraft, crew, flight);
				schedule.completeAllocationFor(flight);
			}
			catch(DoubleBookedException | InvalidAllocationException e)
			{
				schedule.unAllocate(flight);
			}
		}
		return schedule;
	}

	private void allocate(Schedule schedule, IAircraftDAO aircraft, ICrewDAO crew, FlightInfo flight) throws DoubleBookedException
	{
		for(Aircraft plane : aircraft.getAllAircraft())
		{
			if(!schedule.hasConflict(plane, flight))
			{
				schedule.allocateAircraftTo(plane, flight);
				allocateCrew(schedule, crew, plane, flight);
				// Stops at the first free aircraft even if its type lacks free crew; no other
				// aircraft is tried for this flight.
				return;
			}
		}
	}

	private void allocateCrew(Schedule schedule, ICrewDAO crew, Aircraft plane, FlightInfo flight) throws DoubleBookedException
	{
		boolean captain = false;
		boolean firstOfficer = false;
		for(Pilot p : crew.findPilotsByTypeRating(plane.getTypeCode()))
		{
			if(schedule.hasConflict(p, flight))
			{
				continue;
			}
			// Seats fill in pilot list order: the first free captain and the first free first
			// officer; later pilots of a filled rank are skipped, though the loop runs to the end.
			if(!captain && p.getRank() == Pilot.Rank.CAPTAIN)
			{
				schedule.allocateCaptainTo(p, flight);
				captain = true;
			}
			else if(!firstOfficer && p.getRank() == Pilot.Rank.FIRST_OFFICER)
			{
				schedule.allocateFirstOfficerTo(p, flight);
				firstOfficer = true;
			}
		}

		int cabinCrew = 0;
		for(CabinCrew c : crew.findCabinCrewByTypeRating(plane.getTypeCode()))
		{
			// Adds cabin crew until the aircraft's required count; if too few are free, the count
			// stays short.
			if(cabinCrew < plane.getCabinCrewRequired() && !schedule.hasConflict(c, flight))
			{
				schedule.allocateCabinCrewTo(c, flight);
				cabinCrew++;
			}
		}
	}
}
