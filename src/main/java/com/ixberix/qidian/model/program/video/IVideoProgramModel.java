/*
 * Declares a source that loads a video program list by online id.
 */
package com.ixberix.qidian.model.program.video;

import net.obvitra.common.Source;

public interface IVideoProgramModel extends Source {

    void getVideoProgram(String onlineId, CallBack callBack);

}
