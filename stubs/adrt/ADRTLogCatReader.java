// Stand-in for the log reader hook of the IDE the app was written in; that IDE is a host program
// that is not here, so the hook does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

	public static void onContext(Context context, String idePackage) {
	}
}
