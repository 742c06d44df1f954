/*
 * Runs Scheduler through SchedulerRunner on the shipped data for one week. The first test checks
 * that every flight is completed with a captain, a first officer and enough cabin crew, all rated
 * for the aircraft, and that no aircraft or crew member is on overlapping flights. The second cuts
 * pilots to one per rank, which must leave flights unstaffed and the quality score at -1.
 */
package baseclasses;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchedulerTest
{
	private static final LocalDate START = LocalDate.of(2027, 1, 4);
	private static final LocalDate END = LocalDate.of(2027, 1, 10);

	/**
	 * JUnit builds a new test instance for each method, so each test loads into empty DAOs.
	 */
	private final AircraftDAO aircraft = new AircraftDAO();
	private final CrewDAO crew = new CrewDAO();
	private final RouteDAO routes = new RouteDAO();
	private final PassengerNumbersDAO passengers = new PassengerNumbersDAO();

	private Schedule run(Path data) throws DataLoadingException
	{
		aircraft.loadAircraftData(data);
		crew.loadCrewData(data);
		routes.loadRouteData(data);
		passengers.loadPassengerNumbersData(data);
		return new SchedulerRunner(aircraft, crew, routes, passengers, START, END, new Scheduler()).run();
	}

	@Test
	void schedulerStaffsEveryFlightOfTheShippedWeek() throws DataLoadingException
	{
		Schedule s = run(Path.of("data"));
		assertTrue(s.isCompleted());
		int flights = 0;
		// Counts the expected flights day by day, end date included.
		for(LocalDate day = START; !day.isAfter(END); day = day.plusDays(1))
		{
			flights += routes.findRoutesbyDate(day).size();
		}
		assertEquals(flights, s.getCompletedAllocations().size());

		for(FlightInfo f : s.getCompletedAllocations())
		{
			Aircraft plane = s.getAircraftFor(f);
			assertEquals(Pilot.Rank.CAPTAIN, s.getCaptainOf(f).getRank());
			assertTrue(s.getCaptainOf(f).isQualifiedFor(plane));
			assertEquals(Pilot.Rank.FIRST_OFFICER, s.getFirstOfficerOf(f).getRank());
			assertTrue(s.getFirstOfficerOf(f).isQualifiedFor(plane));
			// At least the required number, not exactly it.
			assertTrue(s.getCabinCrewOf(f).size() >= plane.getCabinCrewRequired());
			s.getCabinCrewOf(f).forEach(c -> assertTrue(c.isQualifiedFor(plane)));
		}

		// The overlap check compares only neighbours, so it needs allocations in departure order.
		s.sort();
		for(Aircraft plane : aircraft.getAllAircraft())
		{
			assertNoOverlap(s.getCompletedAllocationsFor(plane));
		}
		for(Crew c : crew.getAllCrew())
		{
			assertNoOverlap(s.getCompletedAllocationsFor(c));
		}
	}

	private static void assertNoOverlap(List<FlightInfo> flights)
	{
		for(int i = 1; i < flights.size(); i++)
		{
			// A departure may equal the previous landing but not come before it.
			assertFalse(flights.get(i).getDepartureDateTime().isBefore(flights.get(i - 1).getLandingDateTime()));
		}
	}

	@Test
	void tooFewCrewLeaveTheScheduleNotCompleted(@TempDir Path dir) throws Exception
	{
		for(String file : List.of("aircraft.csv", "cabincrew.csv", "routes.csv", "passengers_offpeak.csv", "passengers_boost.csv"))
		{
			Files.copy(Path.of("data", file), dir.resolve(file));
		}
		// One captain and one first officer cannot cover simultaneous flights, so some must stay
		// unallocated.
		TestData.write(dir, "pilots.csv", "Forename,Surname,Rank,HomeBase,TypeRatings", "Ann,Ash,CAPTAIN,MAN,A320;B738", "Finn,Fox,FIRST_OFFICER,MAN,A320;B738");
		Schedule s = run(dir);
		assertFalse(s.isCompleted());
		assertFalse(s.getRemainingAllocations().isEmpty());
		// An incomplete schedule scores -1.
		assertEquals(-1, new QualityScoreCalculator(aircraft, crew, passengers, s).calculateQualityScore());
	}
}
