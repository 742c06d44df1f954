/*
 * Checked exception Schedule throws when an allocation would clash with an existing booking.
 */
package baseclasses;

public class DoubleBookedException extends Exception
{
	private static final long serialVersionUID = 1341193295760522073L;

	public DoubleBookedException()
    {
    }

    public DoubleBookedException(String reason)
    {
        super(reason);
    }
}
