package startup

import android.app.Activity
import com.blankj.utilcode.util.Utils

/** What the older screens need before they run: AndroidUtilCode bound to the application, on the main thread. */
object StartupTasks {
    fun run(activity: Activity) = activity.runOnUiThread { Utils.init(activity.application) }
}
