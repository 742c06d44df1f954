/*
 * Tracks which aircraft, captain, first officer and cabin crew are assigned to each flight between
 * two dates, and which flights are finished. The constructor expands the route DAO into one
 * FlightInfo per route per day, all starting as remaining. Each allocate method records an
 * assignment in both a per-flight map and a per-resource reverse map, and refuses any that
 * overlaps the resource's other flights. completeAllocationFor moves a fully staffed flight to
 * completed, and unAllocate undoes all of it.
 */
package baseclasses;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Schedule
{
	/**
	 * Flights move between these two lists: completeAllocationFor moves them from remaining to
	 * completed, and unAllocate moves them back.
	 */
	private List<FlightInfo> remainingAllocations;
	private List<FlightInfo> completedAllocations;
	
	private LocalDate start;
	private LocalDate end;
	
	/**
	 * Reverse maps from each resource to the flights it is assigned to, used for conflict checks;
	 * a pilot's flights are split across the captain and first-officer maps.
	 */
	private Map<Pilot, List<FlightInfo>> r_captains;
	private Map<Pilot, List<FlightInfo>> r_firstOfficers;
	private Map<CabinCrew, List<FlightInfo>> r_cabinCrew;
	private Map<Aircraft, List<FlightInfo>> r_aircraft;
	
	/**
	 * Forward maps from each flight to its assignees, kept in step with the reverse maps by the
	 * allocate methods and unAllocate.
	 */
	private Map<FlightInfo, Pilot> captains;
	private Map<FlightInfo, Pilot> firstOfficers;
	private Map<FlightInfo, List<CabinCrew>> cabinCrew;
	private Map<FlightInfo, Aircraft> aircraft;
	
	public Schedule(IRouteDAO routes, LocalDate startDate, LocalDate endDate)
	{
		remainingAllocations = new ArrayList<FlightInfo>();
		completedAllocations = new ArrayList<FlightInfo>();
		
		r_captains = new HashMap<Pilot, List<FlightInfo>>();
		r_firstOfficers = new HashMap<Pilot, List<FlightInfo>>();
		r_cabinCrew = new HashMap<CabinCrew, List<FlightInfo>>();
		r_aircraft = new HashMap<Aircraft, List<FlightInfo>>();
		
		captains = new HashMap<FlightInfo, Pilot>();
		firstOfficers = new HashMap<FlightInfo, Pilot>();
		cabinCrew = new HashMap<FlightInfo, List<CabinCrew>>();
		aircraft = new HashMap<FlightInfo, Aircraft>();
		
		start = startDate;
		end = endDate;
		
		LocalDate currentDate = start;
		List<Route> routesToday;
		// The day count excludes endDate, so the loop's <= makes the range inclusive: equal dates
		// give 0 and one pass, and an end before the start gives a negative count and no flights.
		long days = currentDate.until(endDate, ChronoUnit.DAYS);
		
		for(int i = 0; i <= days; i++)
		{
			routesToday = routes.findRoutesbyDate(currentDate);
			for(Route r : routesToday)
			{
				remainingAllocations.add(new FlightInfo(r, currentDate));
			}
			currentDate = currentDate.plusDays(1);
		}
	}
	
	/**
	 * Rejects the plane if any flight already assigned to it overlaps this one; assigning the same
	 * plane to the same flight twice also throws, since identical times count as spanning.
	 */
	public void allocateAircraftTo(Aircraft plane, FlightInfo flight) throws DoubleBookedException
	{
		if(hasConflict(plane, flight))
		{
			throw new DoubleBookedException("This aircraft is already being used for another flight");
		}
		
		this.aircraft.put(flight, plane);
		
		if(r_aircraft.get(plane) == null)
		{
			r_aircraft.put(plane, new ArrayList<FlightInfo>());
		}
		
		r_aircraft.get(plane).add(flight);
	}
	
	public void allocateCabinCrewTo(CabinCrew crew, FlightInfo flight) throws DoubleBookedException
	{
		// Checked before hasConflict, which would also reject a repeat of the same flight, so a
		// duplicate gets this more specific message.
		if(cabinCrew.get(flight) != null && cabinCrew.get(flight).contains(crew))
		{
			throw new DoubleBookedException("This cabin crew member has already been allocated to this flight");
		}
		if(hasConflict(crew, flight))
		{
			throw new DoubleBookedException("This cabin crew member is working another conflicting flight");
		}
		
		// Unlike the pilot seats, a flight holds a list of cabin crew, so each call appends one
		// member.
		if(!cabinCrew.containsKey(flight))
		{
			cabinCrew.put(flight, new ArrayList<CabinCrew>());
		}

		cabinCrew.get(flight).add(crew);
		
		if(!r_cabinCrew.containsKey(crew))
		{
			r_cabinCrew.put(crew, new ArrayList<FlightInfo>());
		}
		r_cabinCrew.get(crew).add(flight);
	}
	
	public void allocateCaptainTo(Pilot captain, FlightInfo flight) throws DoubleBookedException
	{
		// Compared by reference: the same Pilot object already seated as first officer gets this
		// message; otherwise hasConflict checks both the pilot's captain and first-officer
		// flights.
		if(firstOfficers.get(flight) == captain)
		{
			throw new DoubleBookedException("This captain has already been made first officer of this flight");
		}
		else if(hasConflict(captain, flight))
		{
			throw new DoubleBookedException("This captain is already working another conflicting flight");
		}
		
		// put replaces any captain previously stored for this flight in the forward map.
		this.captains.put(flight, captain);
		
		if(!r_captains.containsKey(captain))
		{
			r_captains.put(captain, new ArrayList<FlightInfo>());
		}
		
		r_captains.get(captain).add(flight);
	}
	
	public void allocateFirstOfficerTo(Pilot firstOfficer, FlightInfo flight) throws DoubleBookedException
	{
		// Mirror of allocateCaptainTo's check, stopping one Pilot object from holding both seats
		// on this flight.
		if(captains.get(flight) == firstOfficer)
		{
			throw new DoubleBookedException("This first officer has already been made captain of this flight");
		}
		else if(hasConflict(firstOfficer, flight))
		{
			throw new DoubleBookedException("This first officer is working another conflicting flight");
		}
		
		this.firstOfficers.put(flight, firstOfficer);
		
		if(!r_firstOfficers.containsKey(firstOfficer))
		{
			r_firstOfficers.put(firstOfficer, new ArrayList<FlightInfo>());
		}
		
		r_firstOfficers.get(firstOfficer).add(flight);
	}
	
	// A conflict is any flight that departs or lands strictly within toCheck, or spans all of it.
	private boolean checkConflictsList(List<FlightInfo> scheduleSoFar, FlightInfo toCheck)
	{
		// Example with toCheck 10:00 to 12:00: a flight 11:00 to 13:00 departs inside it (first
		// test), 08:00 to 11:00 lands inside it (second), 09:00 to 12:00 spans it (third), and
		// 08:00 to 10:00 only touches the departure instant and is not a conflict.
		for(FlightInfo their : scheduleSoFar)
		{
			if(their.getDepartureDateTime().isBefore(toCheck.getLandingDateTime()) && their.getDepartureDateTime().isAfter(toCheck.getDepartureDateTime()))
			{
				return true;
			}
			else if(their.getLandingDateTime().isAfter(toCheck.getDepartureDateTime()) && their.getLandingDateTime().isBefore(toCheck.getLandingDateTime()))
			{
				return true;
			}
			else if(!their.getDepartureDateTime().isAfter(toCheck.getDepartureDateTime()) && !their.getLandingDateTime().isBefore(toCheck.getLandingDateTime()))
			{
				return true;
			}
		}
		return false;
	}

	public Aircraft getAircraftFor(FlightInfo flight)
	{
		return aircraft.get(flight);
	}
	
	/**
	 * Returns a new list each call, empty when no cabin crew is assigned, so callers cannot change
	 * the stored assignment through it.
	 */
	public List<CabinCrew> getCabinCrewOf(FlightInfo flight)
	{
		List<CabinCrew> result = new ArrayList<CabinCrew>();
		if(cabinCrew.get(flight) != null)
		{
			result.addAll(cabinCrew.get(flight));
		}
		return result;
	}
	
	public Pilot getCaptainOf(FlightInfo flight)
	{
		return captains.get(flight);
	}

	public List<FlightInfo> getCompletedAllocations()
	{
		ArrayList<FlightInfo> output = new ArrayList<FlightInfo>();
		output.addAll(completedAllocations);
		
		return output;
	}
	
	/**
	 * Returns every flight currently assigned to the plane, completed or not, as a new list in
	 * assignment order unless sort has run.
	 */
	public List<FlightInfo> getCompletedAllocationsFor(Aircraft plane)
	{
		List<FlightInfo> results = new ArrayList<FlightInfo>();
		
		if(r_aircraft.get(plane) != null)
		{
			results.addAll(r_aircraft.get(plane));
		}
		
		return results;
	}
	
	public List<FlightInfo> getCompletedAllocationsFor(CabinCrew crew)
	{
		List<FlightInfo> results = new ArrayList<FlightInfo>();
		if(r_cabinCrew.get(crew) != null)
		{
			results.addAll(r_cabinCrew.get(crew));
		}
		return results;
	}
	
	/**
	 * Overloads are chosen at compile time, so this dispatches on the runtime type; a Crew that is
	 * neither Pilot nor CabinCrew gets an empty list.
	 */
	public List<FlightInfo> getCompletedAllocationsFor(Crew crew)
	{
		if(crew instanceof Pilot)
		{
			return getCompletedAllocationsFor((Pilot) crew);
		}
		else if (crew instanceof CabinCrew)
		{
			return getCompletedAllocationsFor((CabinCrew) crew);
		}
		else
		{
			return new ArrayList<FlightInfo>();
		}
	}
	
	/**
	 * Concatenates captain flights then first-officer flights, so the result is not in time order
	 * even after sort.
	 */
	public List<FlightInfo> getCompletedAllocationsFor(Pilot crew)
	{
		List<FlightInfo> results = new ArrayList<FlightInfo>();
		
		if(r_captains.get(crew) != null)
		{
			results.addAll(r_captains.get(crew));
		}
		if(r_firstOfficers.get(crew) != null)
		{
			results.addAll(r_firstOfficers.get(crew));
		}
		
		return results;
	}

	public LocalDate getEndDate()
	{
		return end;
	}
	
	public Pilot getFirstOfficerOf(FlightInfo flight)
	{
		return firstOfficers.get(flight);
	}
	
	public List<FlightInfo> getRemainingAllocations()
	{
		ArrayList<FlightInfo> output = new ArrayList<FlightInfo>();
		output.addAll(remainingAllocations);
		
		return output;
	}
	
	public LocalDate getStartDate()
	{
		return start;
	}
		
	public boolean hasConflict(Aircraft a, FlightInfo toCheck)
	{
		List<FlightInfo> scheduleSoFar = getCompletedAllocationsFor(a);
		return checkConflictsList(scheduleSoFar, toCheck);
	}
	
	public boolean hasConflict(CabinCrew c, FlightInfo toCheck)
	{
		List<FlightInfo> scheduleSoFar = getCompletedAllocationsFor(c);
		return checkConflictsList(scheduleSoFar, toCheck);
	}
	
	public boolean hasConflict(Pilot p, FlightInfo toCheck)
	{
		List<FlightInfo> scheduleSoFar = getCompletedAllocationsFor(p);
		return checkConflictsList(scheduleSoFar, toCheck);
	}
	
	public boolean isCompleted()
	{
		// An empty range or a span with no routes never counts as completed, because at least one
		// completed flight is required.
		if(remainingAllocations.size() == 0 && completedAllocations.size() > 0)
		{
			return true;
		}
		return false;
	}
	
	public boolean isValid(FlightInfo flight)
	{
		// A completed flight is reported valid without rechecking its assignments.
		if(completedAllocations.contains(flight))
		{
			return true;
		}
		else
		{
			if(captains.get(flight) == null || firstOfficers.get(flight) == null || cabinCrew.get(flight) == null || aircraft.get(flight) == null)
			{
				return false;
			}
			// Requires at least as many cabin crew as the assigned aircraft's
			// getCabinCrewRequired; extra crew are allowed.
			if(cabinCrew.get(flight).size() < aircraft.get(flight).getCabinCrewRequired())
			{
				return false;
			}
			return true;
		}
	}
	
	public void completeAllocationFor(FlightInfo f) throws InvalidAllocationException
	{
		// isValid returns true for completed flights, so the inner contains check is what catches
		// a second completion.
		if(isValid(f))
		{
			if(completedAllocations.contains(f))
			{
				throw new InvalidAllocationException("This FlightAllocation has already been completed");
			}
			completedAllocations.add(f);
			remainingAllocations.remove(f);
		}
		else
		{
			throw new InvalidAllocationException("This FlightAllocation is invalid, and cannot be completed");
		}
	}
	
	public void sort()
	{
		// Orders by departure time via FlightInfo.compareTo; QualityScoreCalculator calls this
		// before scoring.
		Collections.sort(completedAllocations);
		Collections.sort(remainingAllocations);
		
		for(List<FlightInfo> flights : r_aircraft.values())
		{
			Collections.sort(flights);
		}
		
		for(List<FlightInfo> flights : r_captains.values())
		{
			Collections.sort(flights);
		}
		
		for(List<FlightInfo> flights : r_firstOfficers.values())
		{
			Collections.sort(flights);
		}
		
		for(List<FlightInfo> flights : r_cabinCrew.values())
		{
			Collections.sort(flights);
		}
	}
	
	public void unAllocate(FlightInfo flight)
	{
		// Assignees are read before the forward entries are removed, since they are the keys
		// needed to clean the reverse maps.
		Aircraft plane = aircraft.get(flight);
		Pilot captain = captains.get(flight);
		Pilot firstOfficer = firstOfficers.get(flight);
		List<CabinCrew> crew = cabinCrew.get(flight);
		
		if(r_aircraft.get(plane) != null)
		{
			r_aircraft.get(plane).remove(flight);
		}
		if(r_captains.get(captain) != null)
		{
			r_captains.get(captain).remove(flight);
		}
		if(r_firstOfficers.get(firstOfficer) != null)
		{
			r_firstOfficers.get(firstOfficer).remove(flight);
		}
		if(crew != null)
		{
			for(CabinCrew c : crew)
			{
				if(r_cabinCrew.get(c) != null)
				{
					r_cabinCrew.get(c).remove(flight);
				}
			}
		}
		
		aircraft.remove(flight);
		captains.remove(flight);
		firstOfficers.remove(flight);
		cabinCrew.remove(flight);
		
		if(completedAllocations.contains(flight))
		{
			completedAllocations.remove(flight);
		}
		
		// Returns the flight to remaining without duplicating it, whether or not it was completed.
		if(!remainingAllocations.contains(flight))
		{
			remainingAllocations.add(flight);
		}
	}
}
