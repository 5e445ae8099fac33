package b.b.b.a.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's ad request, which the SDK is not to be had for. With no ad network it
 * carries nothing; its builder collects the test device ids that the app adds.
 */
public class e {

	/** The request's builder. */
	public static class a_2 {
		public final Values a = new Values();

		public e b() {
			return new e();
		}
	}

	/** What the builder has collected so far; d holds the test device ids. */
	public static class Values {
		public final Set<String> d = new HashSet<String>();
	}
}
