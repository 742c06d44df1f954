package baseclasses;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Writes small data files for the tests.
 */
final class TestData
{
	private TestData()
	{
	}

	static Path write(Path directory, String fileName, String... lines) throws IOException
	{
		Files.write(directory.resolve(fileName), List.of(lines));
		return directory;
	}
}
