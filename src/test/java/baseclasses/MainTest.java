/*
 * Runs Main.run in-process with standard output and error redirected into byte buffers, so tests
 * can check exit codes, the printed schedule and error messages. The original streams are put back
 * after each test so the redirection does not leak into other tests.
 */
package baseclasses;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest
{
	/**
	 * Saved when the test instance is built, before capture swaps the streams, so restore can put
	 * them back.
	 */
	private final PrintStream stdout = System.out;
	private final PrintStream stderr = System.err;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final ByteArrayOutputStream err = new ByteArrayOutputStream();

	@BeforeEach
	void capture()
	{
		// Autoflush makes each println reach the buffer at once.
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
	}

	@AfterEach
	void restore()
	{
		System.setOut(stdout);
		System.setErr(stderr);
	}

	@Test
	void mainPrintsTheWeeksFlightsAndQuality()
	{
		// Arguments are the data directory, start date and end date; 0 means success.
		assertEquals(0, Main.run(new String[] {"data", "2027-01-04", "2027-01-10"}));
		String printed = out.toString();
		assertTrue(printed.startsWith("2027-01-04T06:30  201 LGW-FAO G-DPAA captain Ben Birch first officer Eve Elm cabin crew 4"));
		assertTrue(printed.contains("2027-01-10T13:00  302 BCN-STN"));
		assertTrue(printed.matches("(?s).*\nQuality score: \\d+\n.*"));
		// 42 flights, the score and the twelve rules
		assertEquals(42 + 1 + 12, printed.lines().count());
	}

	@Test
	void badArgumentsAndBrokenDataEndInAnError(@TempDir Path dir) throws Exception
	{
		// Exit 2 for a wrong argument count or an unparseable date, 1 for data that fails to load.
		assertEquals(2, Main.run(new String[] {"data"}));
		assertEquals(2, Main.run(new String[] {"data", "2027-01-04", "next week"}));
		TestData.write(dir, "aircraft.csv", "TailCode,TypeCode,StartingPosition,Seats,CabinCrewRequired", "G-AAAA,A320,MAN,many,4");
		assertEquals(1, Main.run(new String[] {dir.toString(), "2027-01-04", "2027-01-10"}));
		String printed = err.toString();
		assertTrue(printed.contains("Usage: java -jar target/scheduler.jar DATA_DIR START_DATE END_DATE"));
		assertTrue(printed.contains("Could not load the data in " + dir + ": java.lang.NumberFormatException"));
		// None of these failures print anything to standard output.
		assertEquals("", out.toString());
	}
}
