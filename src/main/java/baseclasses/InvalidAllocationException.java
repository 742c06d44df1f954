/*
 * Checked exception Schedule throws when completing a flight that lacks required assignments or is
 * already completed.
 */
package baseclasses;

public class InvalidAllocationException extends Exception
{
	private static final long serialVersionUID = 7057016174120566821L;

	public InvalidAllocationException()
    {
    }

    public InvalidAllocationException(String reason)
    {
        super(reason);
    }
}
