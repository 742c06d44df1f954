/*
 * Reads three arguments: a data directory and a start and end date. It loads the aircraft, crew,
 * route and passenger DAOs from that directory, has SchedulerRunner build a schedule with a new
 * Scheduler, then prints each completed allocation, the quality score and its description lines.
 * The exit status is 2 for bad arguments, 1 when loading fails and 0 otherwise.
 */
package baseclasses;

import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * Starts the program: loads the data directory, generates a schedule between two dates (inclusive) and prints it
 * with its quality score.
 */
public class Main
{
	public static void main(String[] args)
	{
		System.exit(run(args));
	}

	/**
	 * Runs the program and returns its exit status.
	 */
	static int run(String[] args)
	{
		LocalDate start;
		LocalDate end;
		try
		{
			if(args.length != 3)
			{
				throw new IllegalArgumentException("expected 3 arguments but found " + args.length);
			}
			// LocalDate.parse takes ISO-8601 dates only, so any other form lands in the catch
			// below and returns 2.
			start = LocalDate.parse(args[1]);
			end = LocalDate.parse(args[2]);
		}
		catch(IllegalArgumentException | DateTimeParseException e)
		{
			System.err.println("Error: " + e.getMessage());
			System.err.println("Usage: java -jar target/scheduler.jar DATA_DIR START_DATE END_DATE (dates yyyy-MM-dd)");
			return 2;
		}

		// Built only after the argument count is checked, so args[0] is known to exist.
		Path data = Path.of(args[0]);
		AircraftDAO aircraft = new AircraftDAO();
		CrewDAO crew = new CrewDAO();
		RouteDAO routes = new RouteDAO();
		PassengerNumbersDAO passengers = new PassengerNumbersDAO();
		try
		{
			// The first loader that throws skips the rest and ends the run with status 1; printing
			// getCause shows the underlying exception rather than the wrapper.
			aircraft.loadAircraftData(data);
			crew.loadCrewData(data);
			routes.loadRouteData(data);
			passengers.loadPassengerNumbersData(data);
		}
		catch(DataLoadingException e)
		{
			System.err.println("Could not load the data in " + data + ": " + e.getCause());
			return 1;
		}

		Schedule schedule = new SchedulerRunner(aircraft, crew, routes, passengers, start, end, new Scheduler()).run();
		// Sorted before printing, so lines appear in whatever order Schedule.sort sets.
		schedule.sort();
		for(FlightInfo f : schedule.getCompletedAllocations())
		{
			Route r = f.getFlight();
			// %4d right-aligns the flight number in four characters, so 12 prints as "  12".
			System.out.println(String.format("%s %4d %s-%s %s captain %s first officer %s cabin crew %d",
					f.getDepartureDateTime(), r.getFlightNumber(), r.getDepartureAirportCode(), r.getArrivalAirportCode(),
					schedule.getAircraftFor(f).getTailCode(), name(schedule.getCaptainOf(f)), name(schedule.getFirstOfficerOf(f)),
					schedule.getCabinCrewOf(f).size()));
		}

		QualityScoreCalculator quality = new QualityScoreCalculator(aircraft, crew, passengers, schedule);
		System.out.println("Quality score: " + quality.calculateQualityScore());
		for(String line : quality.describeQualityScore())
		{
			System.out.println(line);
		}
		return 0;
	}

	private static String name(Crew c)
	{
		return c.getForename() + " " + c.getSurname();
	}
}
