package baseclasses;

import baseclasses.qualitypointscalculators.AircraftCapacityCalculator;
import baseclasses.qualitypointscalculators.InboundWithoutOutboundCalculator;
import baseclasses.qualitypointscalculators.IndividualQualityRuleCalculator;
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

import java.text.NumberFormat;

/**
 * Implementation of the DP Scheduler's published quality scoring methodology. Use this to get an idea of how well
 * your schedule satisfies the quality requirements.
 * <p>
 * A quality score of 0 would be ideal; any other score is a cost, measured in "Quality Points".
 * Your score should try to be as low as possible.
 * <p>
 * Some rules will cost points as soon as they are violated; schedules that violate these rules will never be close to the ideal.
 * Some rules are the opposite and have the potential to accumulate as many points as is physically possible.
 */
public final class QualityScoreCalculator
{
	/**
	 * One calculator per rule; the total score is the sum of their points.
	 */
	private IndividualQualityRuleCalculator[] rules;
	private Schedule s;
	
    public QualityScoreCalculator( IAircraftDAO aircraft, ICrewDAO crew, IPassengerNumbersDAO passengerNumbers, Schedule s )
    {
    	// The rules share this same Schedule, so allocation changes made later are seen by the
    	// next score call.
    	this.s = s;
    	
    	// Every rule receives the same four inputs. The order here sets the order of lines in
    	// describeQualityScore; the total does not depend on it.
    	rules = new IndividualQualityRuleCalculator[] {
    			new AircraftCapacityCalculator(aircraft, crew, passengerNumbers, s),
    			new ShortTurnaroundCalculator(aircraft, crew, passengerNumbers, s),
    			new PositioningFlightCalculator(aircraft, crew, passengerNumbers, s),
    			new PilotWrongSeatCalculator(aircraft, crew, passengerNumbers, s),
    			new UnqualifiedCrewCalculator(aircraft, crew, passengerNumbers, s),
    			new NightlyRestCalculator(aircraft, crew, passengerNumbers, s),
    			new WeeklyRestCalculator(aircraft, crew, passengerNumbers, s),
    			new RestBeforeDepartingWrongAirportCalculator(aircraft, crew, passengerNumbers, s),
    			new RestAfterLandingWrongAirportCalculator(aircraft, crew, passengerNumbers, s),
    			new OutboundWithoutInboundCalculator(aircraft, crew, passengerNumbers, s),
    			new InboundWithoutOutboundCalculator(aircraft, crew, passengerNumbers, s),
    			new MonthlyWorkingHoursCalculator(aircraft, crew, passengerNumbers, s)
    	};
    }
    
    /**
     * Returns the total quality score for this schedule.
     *
     * @return The number of Quality Points accrued by this schedule, or -1 if the schedule is not completed.
     */
    public long calculateQualityScore()
    {
    	// -1 marks a schedule that still has unallocated flights or has no completed flights at
    	// all; see Schedule.isCompleted.
    	if(!s.isCompleted())
    	{
    		return -1;
    	}
    	else
    	{
        	// Before we can constructively calculate the quality score, make sure the Schedule is usable!
    		s.sort();
    		
    		// Held as a long because some rules accumulate points without a fixed limit.
    		long score = 0;
        	for(int i = 0; i < rules.length; i++)
        	{
        		score += rules[i].calculatePoints();
        	}
        	return score;
    	}
    }

    /**
     * Describes the quality score of this schedule in a human-readable way. Could be useful to debug or justify your results.
     * Each entry holds the points accrued from one rule followed by that rule's description.
     *
     * @return a human-readable description of the quality of this schedule.
     */
    public String[] describeQualityScore()
    {
        // This path does not sort the schedule; calling calculateQualityScore first puts every
        // booking list in departure order.
        if(!s.isCompleted())
        {
        	return new String[]{"This schedule is inelligible for a quality score as it is not yet completed"};
        }
        else
        {
        	// One line per rule, in the order the rules array was built.
        	String[] output = new String[rules.length];
        	// Formats with the default locale, so large totals get grouping separators; 12345
        	// prints as 12,345 in an English locale.
        	NumberFormat nf = NumberFormat.getInstance();
        	
        	for(int i = 0; i < rules.length; i++)
        	{
        		// Points are recomputed here rather than taken from an earlier
        		// calculateQualityScore call.
        		output[i] = nf.format(rules[i].calculatePoints()) + " " + rules[i].getDescription();
        	}
        	return output;
        }
    }
}
