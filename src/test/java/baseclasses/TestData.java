package baseclasses;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes small data files for the tests, and loads a small fleet through the real DAOs: aircraft G-A (one cabin crew)
 * and G-B (two), pilots 0 (captain) and 1 (first officer) and cabin crew 0 on A320, cabin crew 1 on B738 only, all
 * based at MAN.
 */
final class TestData
{
	final AircraftDAO aircraft = new AircraftDAO();
	final CrewDAO crew = new CrewDAO();
	final RouteDAO routes = new RouteDAO();
	final PassengerNumbersDAO passengers = new PassengerNumbersDAO();

	/**
	 * @param routeLines lines of routes.csv, after its header
	 * @param passengerLines lines of passengers_offpeak.csv, after its header
	 */
	TestData(Path dir, String[] routeLines, String... passengerLines) throws IOException, DataLoadingException
	{
		write(dir, "aircraft.csv", "TailCode,TypeCode,StartingPosition,Seats,CabinCrewRequired", "G-A,A320,MAN,100,1", "G-B,A320,MAN,100,2");
		write(dir, "pilots.csv", "Forename,Surname,Rank,HomeBase,TypeRatings", "Cap,A,CAPTAIN,MAN,A320", "Fo,A,FIRST_OFFICER,MAN,A320");
		write(dir, "cabincrew.csv", "Forename,Surname,HomeBase,TypeRatings", "Cc,A,MAN,A320", "Cc,B,MAN,B738");
		Files.write(dir.resolve("routes.csv"), withHeader("FlightNumber,DayOfWeek,DepartureTime,DepartureAirport,ArrivalTime,ArrivalAirport,Duration", routeLines));
		// With no passenger lines the file holds only its header.
		Files.write(dir.resolve("passengers_offpeak.csv"), withHeader("FlightNumber,Date,Passengers", passengerLines));
		// A header-only boost file, so the passenger DAO finds the file and adds no entries.
		write(dir, "passengers_boost.csv", "FlightNumber,Date,Passengers");
		aircraft.loadAircraftData(dir);
		crew.loadCrewData(dir);
		routes.loadRouteData(dir);
		passengers.loadPassengerNumbersData(dir);
	}

	static void write(Path directory, String fileName, String... lines) throws IOException
	{
		// Files.write creates or truncates the file, so a test can rewrite the same file in one
		// directory.
		Files.write(directory.resolve(fileName), List.of(lines));
	}

	private static List<String> withHeader(String header, String[] lines)
	{
		// List.of is immutable, so it is copied before the lines are added.
		List<String> file = new ArrayList<String>(List.of(header));
		file.addAll(List.of(lines));
		return file;
	}

	/**
	 * The flight with the given number that departs on the given date, completed or not.
	 */
	static FlightInfo flight(Schedule s, int flightNumber, LocalDate date)
	{
		List<FlightInfo> all = s.getRemainingAllocations();
		// Both lists are searched so a flight is found after completion too.
		all.addAll(s.getCompletedAllocations());
		// get() throws when no flight matches, failing the test there.
		return all.stream().filter(f -> f.getFlight().getFlightNumber() == flightNumber && f.getDepartureDateTime().toLocalDate().equals(date)).findFirst().get();
	}

	/**
	 * Allocates the aircraft, captain, first officer and cabin crew at the given indices to the flight and completes it.
	 */
	void staff(Schedule s, FlightInfo f, int plane, int captain, int firstOfficer, int... cabinCrew) throws Exception
	{
		s.allocateAircraftTo(aircraft.getAllAircraft().get(plane), f);
		s.allocateCaptainTo(crew.getAllPilots().get(captain), f);
		s.allocateFirstOfficerTo(crew.getAllPilots().get(firstOfficer), f);
		for(int c : cabinCrew)
		{
			s.allocateCabinCrewTo(crew.getAllCabinCrew().get(c), f);
		}
		// Throws InvalidAllocationException when the indices leave the flight under-staffed.
		s.completeAllocationFor(f);
	}
}
