package shared

import videolist.PathAdapter

/** The music page's list and its adapter, which the listing's search refills. */
object SharedVideoState {
    var musicList: ArrayList<String>? = null
    var musicAdapter: PathAdapter? = null
}
