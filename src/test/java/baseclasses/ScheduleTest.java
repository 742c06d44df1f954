/*
 * Checks Schedule's booking rules on one Monday of four short routes, built fresh by load before
 * each test. Tests cover refusing an aircraft or person on overlapping flights or twice on one
 * flight, completing only fully staffed flights and only once, and unAllocate returning a flight
 * to the remaining list and freeing its aircraft.
 */
package baseclasses;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScheduleTest
{
	private static final LocalDate MONDAY = LocalDate.of(2027, 1, 4);

	@TempDir
	Path dir;

	private TestData d;
	private Schedule s;
	private FlightInfo f1, f2, f3, f4;

	@BeforeEach
	void load() throws Exception
	{
		// Flights 1 and 2 depart together, 3 overlaps them, and 4 departs at 09:00 just as 1
		// lands.
		d = new TestData(dir, new String[] {"1,Monday,07:00,MAN,09:00,PMI,PT2H", "2,Monday,07:00,MAN,09:00,FAO,PT2H",
				"3,Monday,08:00,MAN,10:00,BCN,PT2H", "4,Monday,09:00,PMI,11:00,MAN,PT2H"});
		s = new Schedule(d.routes, MONDAY, MONDAY);
		// Start and end are both Monday, so all four Monday flights are scheduled.
		assertEquals(4, s.getRemainingAllocations().size()); // the end date is scheduled too
		f1 = TestData.flight(s, 1, MONDAY);
		f2 = TestData.flight(s, 2, MONDAY);
		f3 = TestData.flight(s, 3, MONDAY);
		f4 = TestData.flight(s, 4, MONDAY);
	}

	@Test
	void doubleBookingIsRefused() throws Exception
	{
		Aircraft plane = d.aircraft.getAllAircraft().get(0);
		Pilot captain = d.crew.getAllPilots().get(0);
		CabinCrew cabinCrew = d.crew.getAllCabinCrew().get(0);
		s.allocateAircraftTo(plane, f1);
		assertThrows(DoubleBookedException.class, () -> s.allocateAircraftTo(plane, f2)); // simultaneous
		assertThrows(DoubleBookedException.class, () -> s.allocateAircraftTo(plane, f3)); // overlapping
		// f4 departs exactly when f1 lands; touching flights are allowed, only overlaps are
		// refused.
		s.allocateAircraftTo(plane, f4); // back to back
		s.allocateCaptainTo(captain, f1);
		assertThrows(DoubleBookedException.class, () -> s.allocateCaptainTo(captain, f2));
		// One person cannot take two seats on the same flight.
		assertThrows(DoubleBookedException.class, () -> s.allocateFirstOfficerTo(captain, f1));
		s.allocateCabinCrewTo(cabinCrew, f1);
		assertThrows(DoubleBookedException.class, () -> s.allocateCabinCrewTo(cabinCrew, f1));
	}

	@Test
	void onlyFullyStaffedFlightsCompleteOnce() throws Exception
	{
		s.allocateAircraftTo(d.aircraft.getAllAircraft().get(0), f1);
		s.allocateCaptainTo(d.crew.getAllPilots().get(0), f1);
		s.allocateFirstOfficerTo(d.crew.getAllPilots().get(1), f1);
		assertThrows(InvalidAllocationException.class, () -> s.completeAllocationFor(f1)); // no cabin crew
		s.allocateCabinCrewTo(d.crew.getAllCabinCrew().get(0), f1);
		s.completeAllocationFor(f1);
		// A completed flight cannot be completed again.
		assertThrows(InvalidAllocationException.class, () -> s.completeAllocationFor(f1));

		// G-B needs two cabin crew
		s.allocateAircraftTo(d.aircraft.getAllAircraft().get(1), f4);
		// Captain 0 can fly f4 as well as f1, since f4 leaves as f1 lands.
		s.allocateCaptainTo(d.crew.getAllPilots().get(0), f4);
		s.allocateFirstOfficerTo(d.crew.getAllPilots().get(1), f4);
		s.allocateCabinCrewTo(d.crew.getAllCabinCrew().get(0), f4);
		assertThrows(InvalidAllocationException.class, () -> s.completeAllocationFor(f4));
	}

	@Test
	void unAllocatePutsAFlightBackAndFreesItsAircraft() throws Exception
	{
		d.staff(s, f1, 0, 0, 1, 0);
		s.unAllocate(f1);
		assertFalse(s.getCompletedAllocations().contains(f1));
		assertTrue(s.getRemainingAllocations().contains(f1));
		// The aircraft is released too, which is why it can then fly f2, which departs at the same
		// time as f1.
		assertNull(s.getAircraftFor(f1));
		d.staff(s, f2, 0, 0, 1, 0);
		assertTrue(s.getCompletedAllocations().contains(f2));
	}
}
