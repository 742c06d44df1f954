/*
 * Static helper that tests an airport code against a fixed list of nine codes.
 */
package baseclasses;

public class Utilities
{
	public static boolean airportIsInUK(String airportCode)
	{
		String[] ukAirports = new String[]{"BFS", "GLA", "NCL", "MAN", "EMA", "BHX", "STN", "LGW", "CWL"};
		
		for(int i = 0; i < ukAirports.length; i++)
		{
			// Case-sensitive exact match.
			if(airportCode.equals(ukAirports[i]))
			{
				return true;
			}
		}
		
		return false;
	}
}
