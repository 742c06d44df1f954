/*
 * Tests each DAO against the CSV files in the data directory and against small files written to a
 * temporary directory. The shipped-data tests pin counts, the file order of query results, copied
 * lists and reset. The temporary-file tests check that bad values, wrong field counts and absent
 * files surface as DataLoadingException with the underlying cause, and how route queries order
 * results and match day names.
 */
package baseclasses;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DAOTest
{
	/**
	 * A relative path, so these tests expect to run from the directory that holds data.
	 */
	private static final Path DATA = Path.of("data");

	/**
	 * JUnit gives each test method a fresh empty directory and deletes it afterwards.
	 */
	@TempDir
	Path dir;

	@Test
	void aircraftDAOLoadsShippedData() throws DataLoadingException
	{
		AircraftDAO dao = new AircraftDAO();
		dao.loadAircraftData(DATA);
		assertEquals(4, dao.getNumberOfAircraft());
		Aircraft a = dao.findAircraftByTailCode("G-DPBA");
		assertEquals("B738", a.getTypeCode());
		assertEquals("STN", a.getStartingPosition());
		assertEquals(189, a.getSeats());
		assertEquals(4, a.getCabinCrewRequired());
		assertNull(dao.findAircraftByTailCode("G-NONE"));
		assertEquals(List.of("G-DPAA", "G-DPAB"), tailCodes(dao.findAircraftByType("A320")));
		assertEquals(List.of("G-DPBA", "G-DPBB"), tailCodes(dao.findAircraftBySeats(189)));
		assertEquals(List.of("G-DPAB", "G-DPBB"), tailCodes(dao.findAircraftByStartingPosition("MAN")));
		// The list is a copy, yet its elements are the same aircraft objects the DAO holds.
		assertSame(a, dao.getAllAircraft().get(2));
		// Clearing the returned copy must not reach the DAO's own list.
		dao.getAllAircraft().clear();
		assertEquals(4, dao.getNumberOfAircraft());
		dao.reset();
		assertEquals(0, dao.getNumberOfAircraft());
	}

	@Test
	void crewDAOLoadsShippedData() throws DataLoadingException
	{
		CrewDAO dao = new CrewDAO();
		dao.loadCrewData(DATA);
		assertEquals(10, dao.getNumberOfPilots());
		assertEquals(16, dao.getNumberOfCabinCrew());
		assertEquals(26, dao.getAllCrew().size());
		// The fifth pilot in pilots.csv order.
		Pilot ann = dao.getAllPilots().get(4);
		assertEquals("Ash", ann.getSurname());
		assertEquals(Pilot.Rank.CAPTAIN, ann.getRank());
		// Ratings are expected in the order they were listed in the file.
		assertEquals(List.of("A320", "B738"), ann.getTypeRatings());
		// Expected names follow file order, not alphabetical order.
		assertEquals(List.of("Ben", "Ivy", "Ann", "Eve", "Jon", "Finn"), forenames(dao.findPilotsByTypeRating("A320")));
		assertEquals(List.of("Ben", "Eve"), forenames(dao.findPilotsByHomeBase("LGW")));
		assertEquals(List.of("Dan", "Ann", "Hal", "Finn"), forenames(dao.findPilotsByHomeBaseAndTypeRating("MAN", "B738")));
		assertEquals(10, dao.findCabinCrewByTypeRating("B738").size());
		assertEquals(List.of("Quin", "Rae", "Uma", "Yan"), forenames(dao.findCabinCrewByHomeBase("STN")));
		assertEquals(List.of("Yan"), forenames(dao.findCabinCrewByHomeBaseAndTypeRating("STN", "A320")));
		// getAllCrew lists pilots first, so index 4 is the same pilot as in getAllPilots.
		assertSame(ann, dao.getAllCrew().get(4));
		dao.reset();
		assertTrue(dao.getAllCrew().isEmpty());
	}

	@Test
	void routeDAOLoadsShippedData() throws DataLoadingException
	{
		RouteDAO dao = new RouteDAO();
		dao.loadRouteData(DATA);
		assertEquals(42, dao.getNumberOfRoutes());
		List<Route> all = dao.getAllRoutes();
		assertEquals(101, all.get(0).getFlightNumber());
		assertEquals(402, all.get(41).getFlightNumber());
		Route r = dao.findRoutesByDepartureAirportAndDay("TFE", "Tuesday").get(0);
		assertEquals(402, r.getFlightNumber());
		// Arrival 02:45 is earlier than departure 22:15 because the flight lands the next day; the
		// duration PT4H30M is held separately.
		assertEquals("22:15-02:45 MAN PT4H30M", r.getDepartureTime() + "-" + r.getArrivalTime() + " " + r.getArrivalAirportCode() + " " + r.getDuration());
		assertEquals(3, dao.findRoutesDepartingAirport("TFE").size());
		assertSame(r, dao.findRoutesDepartingAirport("TFE").get(0));
		dao.reset();
		assertEquals(0, dao.getNumberOfRoutes());
	}

	@Test
	void passengerNumbersDAOLoadsShippedDataWithBoostOverOffPeak() throws DataLoadingException
	{
		PassengerNumbersDAO dao = new PassengerNumbersDAO();
		dao.loadPassengerNumbersData(DATA);
		// Every line of both files is counted, so a flight and date present in both counts twice.
		assertEquals(48, dao.getNumberOfEntries());
		assertEquals(161, dao.getPassengerNumbersFor(101, LocalDate.of(2027, 1, 4)));
		// 101 on 2027-01-08 is in both files: the boost line's 199 stands.
		assertEquals(199, dao.getPassengerNumbersFor(101, LocalDate.of(2027, 1, 8)));
		// A flight and date in neither file gives 0 rather than an error.
		assertEquals(0, dao.getPassengerNumbersFor(101, LocalDate.of(2027, 1, 11)));
		dao.reset();
		assertEquals(0, dao.getNumberOfEntries());
	}

	@Test
	void malformedLinesAndMissingFilesRaiseDataLoadingException() throws Exception
	{
		TestData.write(dir, "aircraft.csv", "TailCode,TypeCode,StartingPosition,Seats,CabinCrewRequired", "G-AAAA,A320,MAN,many,4");
		assertCause(NumberFormatException.class, () -> new AircraftDAO().loadAircraftData(dir));
		TestData.write(dir, "pilots.csv", "Forename,Surname,Rank,HomeBase,TypeRatings", "Ann,Ash,PURSER,MAN,A320");
		// PURSER is not a rank, so Rank.valueOf throws IllegalArgumentException.
		assertCause(IllegalArgumentException.class, () -> new CrewDAO().loadCrewData(dir));
		TestData.write(dir, "routes.csv", "FlightNumber,DayOfWeek,DepartureTime,DepartureAirport,ArrivalTime,ArrivalAirport,Duration", "1,Monday,07:00,MAN,09:00,PMI,2 hours");
		// The duration column expects ISO-8601 text such as PT2H, so "2 hours" fails to parse.
		assertCause(DateTimeException.class, () -> new RouteDAO().loadRouteData(dir));
		TestData.write(dir, "passengers_offpeak.csv", "FlightNumber,Date,Passengers", "1,2027-01-04");
		// Two fields where three are required, so CsvFile.read wraps an IllegalArgumentException.
		assertCause(IllegalArgumentException.class, () -> new PassengerNumbersDAO().loadPassengerNumbersData(dir));
		TestData.write(dir, "passengers_offpeak.csv", "FlightNumber,Date,Passengers", "1,2027-01-04,10");
		// With the off-peak file now valid, loading goes on to passengers_boost.csv, which was
		// never written to dir, so reading it fails.
		assertCause(NoSuchFileException.class, () -> new PassengerNumbersDAO().loadPassengerNumbersData(dir));
	}

	@Test
	void routeQueriesAreOrderedAndMatchTheDay() throws Exception
	{
		TestData.write(dir, "routes.csv", "FlightNumber,DayOfWeek,DepartureTime,DepartureAirport,ArrivalTime,ArrivalAirport,Duration",
				"7,Monday,09:00,MAN,11:00,PMI,PT2H", "5,monday,09:00,MAN,11:00,FAO,PT2H", "9,Monday,06:00,MAN,08:00,PMI,PT2H",
				"2,Monday,12:00,BHX,14:00,PMI,PT2H", "8,Tuesday,06:00,LGW,08:00,PMI,PT2H");
		RouteDAO dao = new RouteDAO();
		dao.loadRouteData(dir);
		// "mONDAY" still matches both "Monday" and "monday"; BHX's flight comes before MAN's,
		// MAN's by departure time, and the 09:00 tie as 5 before 7 although 7 is first in the
		// file.
		assertEquals(List.of(2, 9, 5, 7), flightNumbers(dao.findRoutesByDayOfWeek("mONDAY")));
		assertEquals(List.of(9, 5, 7), flightNumbers(dao.findRoutesByDepartureAirportAndDay("MAN", "MONDAY")));
		// An empty day name gives an empty list, not an exception.
		assertEquals(List.of(), dao.findRoutesByDayOfWeek(""));
		// 2027-01-05 is the Tuesday after the Monday 2027-01-04, and only route 8 flies on
		// Tuesday.
		assertEquals(List.of(8), flightNumbers(dao.findRoutesbyDate(LocalDate.of(2027, 1, 5))));
		// getAllRoutes is ordered by flight number, not by file order.
		assertEquals(List.of(2, 5, 7, 8, 9), flightNumbers(dao.getAllRoutes()));
	}

	private static void assertCause(Class<? extends Throwable> cause, org.junit.jupiter.api.function.Executable load)
	{
		// assertThrows returns the thrown exception, so its cause can be checked.
		assertInstanceOf(cause, assertThrows(DataLoadingException.class, load).getCause());
	}

	private static List<String> tailCodes(List<Aircraft> aircraft)
	{
		return aircraft.stream().map(Aircraft::getTailCode).collect(Collectors.toList());
	}

	private static List<String> forenames(List<? extends Crew> crew)
	{
		return crew.stream().map(Crew::getForename).collect(Collectors.toList());
	}

	private static List<Integer> flightNumbers(List<Route> routes)
	{
		return routes.stream().map(Route::getFlightNumber).collect(Collectors.toList());
	}
}
