package baseclasses;

/**
 * Raised to indicate a serious error reading from data source.
 * A DAO should throw this exception whenever invalid or corrupt data was read
 * or an error has prevented the data source from being accessed.
 */
public class DataLoadingException extends Exception
{
	private static final long serialVersionUID = 5260224263225588661L;

	public DataLoadingException()
	{
		
	}

    /**
     * Keeps the underlying failure as the cause, so the reason a load failed stays available.
     */
    public DataLoadingException(Throwable t) {
        super(t);
    }
}
