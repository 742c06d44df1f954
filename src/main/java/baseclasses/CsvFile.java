package baseclasses;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the data directory's CSV files for the DAOs: one header row, then one record a line, fields split on commas.
 */
final class CsvFile
{
	private CsvFile()
	{
	}

	/**
	 * Returns the fields of every line after the header row of the given file in the directory.
	 * @throws DataLoadingException if the file cannot be read, or a line does not hold the given number of fields.
	 */
	static List<String[]> read(Path directory, String fileName, int fields) throws DataLoadingException
	{
		List<String> lines;
		try
		{
			lines = Files.readAllLines(directory.resolve(fileName));
		}
		catch(IOException e)
		{
			throw new DataLoadingException(e);
		}

		List<String[]> rows = new ArrayList<String[]>();
		for(int i = 1; i < lines.size(); i++)
		{
			String[] row = lines.get(i).split(",", -1);
			if(row.length != fields)
			{
				throw new DataLoadingException(new IllegalArgumentException(fileName + " line " + (i + 1) + ": expected " + fields + " fields but found " + row.length));
			}
			rows.add(row);
		}
		return rows;
	}
}
