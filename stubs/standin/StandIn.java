// Shared by the ad-SDK stand-ins of stubs/: the main thread their callbacks run on, and the plain
// placeholder view that stands for an ad's creative, one solid colour per network.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A view showing "network kind", such as "TT splash". */
    public static TextView placeholder(Context context, String network, String kind) {
        TextView view = new TextView(context);
        view.setText(network + " " + kind);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(network.equals("OW") ? Color.BLACK : Color.WHITE);
        switch (network) {
            case "TT":
                view.setBackgroundColor(Color.rgb(200, 40, 40));
                break;
            case "GDT":
                view.setBackgroundColor(Color.rgb(30, 90, 200));
                break;
            case "JL":
                view.setBackgroundColor(Color.rgb(20, 140, 60));
                break;
            default:
                view.setBackgroundColor(Color.rgb(250, 160, 30));
                break;
        }
        return view;
    }
}
