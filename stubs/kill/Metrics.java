// Stand-in for the statistics client; it sends nothing.
package kill;

import java.io.IOException;

public class Metrics {
	public Metrics(Object plugin) throws IOException {
	}

	public void start() {
	}
}
