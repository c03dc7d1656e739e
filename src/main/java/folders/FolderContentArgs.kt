/*
 * Carries one nullable folder string as a navigation argument under the key "folder".
 */
package folders

import android.os.Bundle
import androidx.navigation.NavArgs

data class FolderContentArgs(
  val folder: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("folder", this.folder)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FolderContentArgs {
      bundle.setClassLoader(FolderContentArgs::class.java.classLoader)
      val __folder : String?
      if (bundle.containsKey("folder")) {
        __folder = bundle.getString("folder")
      } else {
        throw IllegalArgumentException("Required argument \"folder\" is missing and does not have an android:defaultValue")
      }
      return FolderContentArgs(__folder)
    }
  }
}
