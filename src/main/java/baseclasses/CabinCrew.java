/*
 * Marks a crew member as cabin crew; it adds nothing to Crew itself.
 */
package baseclasses;

public class CabinCrew extends Crew
{

}
