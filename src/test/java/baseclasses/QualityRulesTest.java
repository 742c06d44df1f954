package baseclasses;

import static org.junit.jupiter.api.Assertions.*;

import baseclasses.qualitypointscalculators.AircraftCapacityCalculator;
import baseclasses.qualitypointscalculators.InboundWithoutOutboundCalculator;
import baseclasses.qualitypointscalculators.MonthlyWorkingHoursCalculator;
import baseclasses.qualitypointscalculators.NightlyRestCalculator;
import baseclasses.qualitypointscalculators.OutboundWithoutInboundCalculator;
import baseclasses.qualitypointscalculators.PilotWrongSeatCalculator;
import baseclasses.qualitypointscalculators.PositioningFlightCalculator;
import baseclasses.qualitypointscalculators.RestAfterLandingWrongAirportCalculator;
import baseclasses.qualitypointscalculators.RestBeforeDepartingWrongAirportCalculator;
import baseclasses.qualitypointscalculators.ShortTurnaroundCalculator;
import baseclasses.qualitypointscalculators.UnqualifiedCrewCalculator;
import baseclasses.qualitypointscalculators.WeeklyRestCalculator;

import java.nio.file.Path;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each rule on a small completed schedule, flown by aircraft G-A with captain 0, first officer 1 and cabin crew 0
 * (all based at MAN) unless a test says otherwise. Rules that count per crew member count three times.
 */
class QualityRulesTest
{
	private static final LocalDate MONDAY = LocalDate.of(2027, 1, 4);

	@TempDir
	Path dir;

	private TestData d;

	/**
	 * Staffs every flight from start to end (inclusive) with G-A and the first crew, in departure order.
	 */
	private Schedule staffAll(LocalDate start, LocalDate end) throws Exception
	{
		// The schedule spans start to end inclusive.
		Schedule s = new Schedule(d.routes, start, end);
		s.sort();
		for(FlightInfo f : s.getRemainingAllocations())
		{
			// G-A, captain 0, first officer 1 and cabin crew 0 on every flight, so each crew rule
			// counts three times.
			d.staff(s, f, 0, 0, 1, 0);
		}
		return s;
	}

	@Test
	void aircraftRules() throws Exception
	{
		// G-A has 100 seats: 110 from MAN leaves 10 behind, 103 from PMI leaves 3 and 90 leaves 10
		// seats empty, charged at 50, 100 and 1 point each.
		d = new TestData(dir, new String[] {"1,Monday,06:00,MAN,08:00,PMI,PT2H", "2,Monday,08:10,PMI,10:00,MAN,PT1H50M",
				"3,Monday,10:20,MAN,12:00,PMI,PT1H40M", "4,Monday,12:30,PMI,14:00,MAN,PT1H30M", "5,Monday,15:00,LGW,16:00,MAN,PT1H"},
				"1,2027-01-04,110", "2,2027-01-04,103", "3,2027-01-04,90", "4,2027-01-04,100", "5,2027-01-04,100");
		Schedule s = staffAll(MONDAY, MONDAY);
		// 10 left behind in the UK, 3 abroad, 10 empty seats
		assertEquals(10 * 50 + 3 * 100 + 10, new AircraftCapacityCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		// 10 and 20 minute turnarounds; 30 and 60 minutes keep the rule
		assertEquals(500 + 100, new ShortTurnaroundCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		// flight 5 leaves LGW after landing at MAN
		assertEquals(20000, new PositioningFlightCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
	}

	@Test
	void seatAndQualificationRules() throws Exception
	{
		d = new TestData(dir, new String[] {"1,Monday,06:00,MAN,08:00,PMI,PT2H", "2,Monday,09:00,PMI,11:00,MAN,PT2H"});
		Schedule s = new Schedule(d.routes, MONDAY, MONDAY);
		// Pilot 1 is the first officer and pilot 0 the captain; the two wrong seats are charged
		// differently, 50000 and 1000.
		d.staff(s, TestData.flight(s, 1, MONDAY), 0, 1, 0, 0); // pilots swapped
		// Cabin crew 1 holds only a B738 rating and G-A is an A320.
		d.staff(s, TestData.flight(s, 2, MONDAY), 0, 0, 1, 1); // B738 cabin crew on an A320
		assertEquals(50000 + 1000, new PilotWrongSeatCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		assertEquals(50000, new UnqualifiedCrewCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
	}

	@Test
	void restRules() throws Exception
	{
		d = new TestData(dir, new String[] {"1,Monday,06:00,MAN,08:00,PMI,PT2H", "2,Monday,09:00,PMI,11:00,LGW,PT2H",
				"3,Monday,20:00,LGW,21:00,MAN,PT1H", "4,Tuesday,10:00,MAN,12:00,PMI,PT2H", "5,Wednesday,10:00,PMI,12:00,MAN,PT2H",
				"6,Thursday,10:00,MAN,12:00,PMI,PT2H", "7,Friday,10:00,PMI,12:00,MAN,PT2H", "8,Saturday,10:00,MAN,12:00,PMI,PT2H",
				"9,Sunday,10:00,PMI,12:00,MAN,PT2H"});
		// The week runs Monday to Sunday inclusive, one flight a day after Monday.
		Schedule s = staffAll(MONDAY, MONDAY.plusDays(6));
		// flight 3 leaves LGW 9 hours after landing there; flight 4 leaves MAN 13 hours after flight 3 lands
		assertEquals(3 * 20000, new NightlyRestCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		assertEquals(3 * 500, new RestBeforeDepartingWrongAirportCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		assertEquals(3 * 500, new RestAfterLandingWrongAirportCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		// a flight every day leaves no 36 hour break in the week, until Thursday's is taken off
		assertEquals(3 * 10000, new WeeklyRestCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		// Without Thursday's flight, Wednesday's 12:00 landing and Friday's 10:00 departure are 46
		// hours apart, over 36.
		s.unAllocate(TestData.flight(s, 6, MONDAY.plusDays(3)));
		assertEquals(0, new WeeklyRestCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
	}

	@Test
	void abroadRules() throws Exception
	{
		d = new TestData(dir, new String[] {"1,Monday,06:00,MAN,08:00,PMI,PT2H", "2,Monday,09:00,PMI,11:00,MAN,PT2H",
				"3,Monday,12:00,MAN,14:00,FAO,PT2H", "4,Monday,15:00,BCN,17:00,MAN,PT2H", "5,Monday,18:00,MAN,20:00,TFE,PT2H",
				"6,Tuesday,10:00,TFE,12:00,MAN,PT2H"});
		// Tuesday is included so flight 6 is staffed.
		Schedule s = staffAll(MONDAY, MONDAY.plusDays(1));
		// flights 1 and 2 turn round in an hour; flight 4 leaves BCN after 3 lands at FAO; flight 6 leaves TFE 14 hours after 5 lands
		assertEquals(3 * 2 * (1000 + 5000), new OutboundWithoutInboundCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		assertEquals(3 * 2 * (1000 + 5000), new InboundWithoutOutboundCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
	}

	@Test
	void monthlyHoursRule() throws Exception
	{
		// Each leg is 12.5 hours.
		d = new TestData(dir, new String[] {"1,Monday,08:00,MAN,20:30,JFK,PT12H30M", "2,Thursday,08:00,JFK,20:30,MAN,PT12H30M"});
		// eight flights are 100 hours, which keeps the rule; the ninth is 12.5 hours over
		Schedule s = staffAll(MONDAY, MONDAY.plusDays(27));
		assertEquals(0, new MonthlyWorkingHoursCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
		// One more day adds a Monday flight: 112.5 hours, whose half hour is not charged, so 12
		// hours at 10 points for each of three crew.
		s = staffAll(MONDAY, MONDAY.plusDays(28));
		assertEquals(3 * 12 * 10, new MonthlyWorkingHoursCalculator(d.aircraft, d.crew, d.passengers, s).calculatePoints());
	}
}
