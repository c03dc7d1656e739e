package events;

import cn.jzvd.JZUserAction;

/** The player's user events (JiaoZiVideoPlayer's JZUserAction) as the older player handles them. */
public interface UserActionListener extends JZUserAction {
}
